package s7;

// Compile-only stand-in for an internal class of an SDK that no registry serves; only the members
// that the library cases merged into the app's click and runnable classes call.
public interface b_2 {
    void a(a_2 slots);
}
