package o7;

// Compile-only stand-in for an internal class of the Firebase components runtime, which no registry
// serves; only the members the library copies call.
public interface c_2 {
}
