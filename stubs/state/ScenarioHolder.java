package state;

import java.util.function.Consumer;

import entities.Scenario;

// Compile-only stand-in for an internal class of an SDK that no registry serves; only the members
// that the library cases merged into the app's click and runnable classes call.
public class ScenarioHolder {
    public Consumer<Scenario> callback;
}
