package app.flags.internal;

import android.os.Bundle;

// Compile-only stand-in for an internal class of the Google measurement SDK, which no registry
// serves; only the members the library copies call.
public class AppMeasurementProxy {
    public void clearConditionalUserProperty(String propertyName, String name, Bundle params) {
    }
}
