package tasks;

import com.pelronix.autoclicker.data.Action;

import runner.ClickRunner;

// Compile-only stand-in for an internal class of an SDK that no registry serves; only the members
// that the library cases merged into the app's click and runnable classes call.
public class ActionTask implements Runnable {
    public ActionTask(ClickRunner runner, Action action, int kind) {
    }

    @Override
    public void run() {
    }
}
