/*
 * String and integer helpers; scaleAndOffset multiplies before dividing, truncating toward zero,
 * so (7, 3, 2, 1) gives 11.
 */
package app.util;

public final class Util { public static String concatWithInt(String s, int x) { return s + x; } public static int scaleAndOffset(int x, int scale, int divisor, int offset) { return (x * scale) / divisor + offset; } public static String appendValue(v8.a_2 value, StringBuilder output) { output.append(value.v()); return output.toString(); } }
