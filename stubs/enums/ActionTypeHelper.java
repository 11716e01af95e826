package enums;

/** Compile-only stand-in for an internal enum helper of the mobile ads SDK, which no registry serves; only the member that graphics.PaintMappings names. */
public final class ActionTypeHelper {
    public static int[] valuesOf(int count) {
        return new int[count];
    }
}
