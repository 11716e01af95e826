package app.flags.internal;

// Compile-only stand-in for an internal class of the Google measurement SDK, which no registry
// serves; only the members the library copies call.
public final class w9_2 {
    public static w9_2 t;

    public w9_2 zza() {
        return this;
    }

    public Object j() {
        return null;
    }
}
