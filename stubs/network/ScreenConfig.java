package network;

// Compile-only stand-in for an internal class of the Firestore SDK, which no registry serves; only
// the members the library copies call.
public class ScreenConfig {
    public OnlineTracker onlineTracker;
    public boolean networkEnabled;

    public void restartStreams() {
    }

    public static final class OnlineTracker {
        public v7.ConnectionState state;
    }
}
