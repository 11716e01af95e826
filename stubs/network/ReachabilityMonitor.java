package network;

// Compile-only stand-in for an internal class of the Firestore SDK, which no registry serves; only
// the members the library copies call.
public interface ReachabilityMonitor {
    enum Reachability {
        REACHABLE,
        UNREACHABLE
    }
}
