package app.flags.internal;

// Compile-only stand-in for an internal class of the Google measurement SDK, which no registry
// serves; only the members the library copies call.
public abstract class ServiceTask {
    public ServiceTask(AnalyticsService service, boolean flag) {
    }

    public abstract void execute();
}
