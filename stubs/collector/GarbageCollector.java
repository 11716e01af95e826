package collector;

// Compile-only stand-in for an internal class of an SDK that no registry serves; only the members
// that the library cases merged into the app's click and runnable classes call.
public class GarbageCollector {
    public static class Task {
        public CollectorHolder holder;
        public GarbageCollector owner;
        public boolean completed;

        public void finish() {
        }
    }

    public static class CollectionHandle {
    }
}
