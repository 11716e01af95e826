package f4;

// Compile-only stand-in for an internal class of the mobile ads SDK (ExoPlayer, Guava and Volley as
// bundled in it included), which no registry serves; only the members the library copies call.
public final class p_2 {
    public static p_2 d;
    public Flags c;

    public static final class Flags {
        public Object a(Object flag) {
            return null;
        }
    }
}
