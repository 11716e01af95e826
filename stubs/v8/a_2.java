package v8;

// Compile-only stand-in for an internal class of an SDK that no registry serves; only the members
// the library copies call.
public interface a_2 {
    Object v();
}
