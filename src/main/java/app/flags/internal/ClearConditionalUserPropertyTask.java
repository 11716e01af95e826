package app.flags.internal;

import android.os.Bundle;

import java.util.Objects;

public final class ClearConditionalUserPropertyTask extends ServiceTask {
    public final String name;
    public final AnalyticsService service;
    public final String propertyName;
    public final Bundle params;

    /**
     * str becomes propertyName and str2 becomes name, passed on in that order.
     */
    public ClearConditionalUserPropertyTask(AnalyticsService analyticsService, String str, String str2, Bundle bundle) {
        super(analyticsService, true);
        this.service = analyticsService;
        this.propertyName = str;
        this.name = str2;
        this.params = bundle;
    }

    @Override
    public final void execute() {
        AppMeasurementProxy appMeasurementProxy = this.service.proxy;
        // A missing proxy fails only when the task runs, with "null reference".
        Objects.requireNonNull(appMeasurementProxy, "null reference");
        appMeasurementProxy.clearConditionalUserProperty(this.propertyName, this.name, this.params);
    }
}
