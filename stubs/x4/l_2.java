package x4;

// Compile-only stand-in for an internal class of the mobile ads SDK (ExoPlayer, Guava and Volley as
// bundled in it included), which no registry serves; only the members the library copies call.
public final class l_2 {
    public static boolean a(Object first, Object second) {
        return false;
    }
}
