package p7;

// Compile-only stand-in for an internal class of the Firebase components runtime, which no registry
// serves; only the members the library copies call.
public final class w {
    public static final w INSTANCE = new w();
}
