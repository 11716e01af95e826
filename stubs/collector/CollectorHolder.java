package collector;

import android.animation.Animator;

// Compile-only stand-in for an internal class of an SDK that no registry serves; only the members
// that the library cases merged into the app's click and runnable classes call.
public class CollectorHolder {
    public Animator animator;
    public Submitter executor;

    public interface Submitter {
        Object submit(String label, Runnable task);
    }
}
