package measurement;

// Compile-only stand-in for an internal class of the Google measurement SDK, which no registry
// serves; only the members the library copies call.
public class SessionTracker {
    public Object service;
    public EngagementTracker engagementTracker;

    public void checkOnWorkerThread() {
    }

    public static final class EngagementTracker {
        public Timer timer;

        public void recordEngagement(boolean force, boolean stop, long time) {
        }
    }

    public static final class Timer {
        public void cancel() {
        }
    }
}
