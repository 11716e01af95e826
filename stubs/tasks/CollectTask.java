package tasks;

import collector.CollectorHolder;
import collector.GarbageCollector;

// Compile-only stand-in for an internal class of an SDK that no registry serves; only the members
// that the library cases merged into the app's click and runnable classes call.
public class CollectTask implements Runnable {
    public CollectTask(CollectorHolder holder, GarbageCollector owner) {
    }

    @Override
    public void run() {
    }
}
