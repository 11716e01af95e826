package x7;

// Compile-only stand-in for an internal class of an SDK that no registry serves; only the members
// that the library cases merged into the app's click and runnable classes call.
public class s0 {
    public Object k(int key, byte[] data) {
        return null;
    }
}
