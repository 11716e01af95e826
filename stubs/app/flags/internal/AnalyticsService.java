package app.flags.internal;

// Compile-only stand-in for an internal class of the Google measurement SDK, which no registry
// serves; only the members the library copies call.
public class AnalyticsService {
    public AppMeasurementProxy proxy;
}
