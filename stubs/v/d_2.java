package v;

// Compile-only stand-in for the Firestore SDK's internal logger, which no registry serves and which
// the copies name under the grab-bag v.d_2; only the members the library copies call.
public final class d_2 {
    public static void k(int level, String tag, String format, Object... args) {
    }
}
