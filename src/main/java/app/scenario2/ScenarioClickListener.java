/*
 * Binds one callback to one scenario: on click, it passes the captured EventSummary to the
 * callback. ScenarioAdapter creates a new instance per bind, so the summary is the one shown at
 * bind time.
 */
package app.scenario2;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import model.EventSummary;

public final class ScenarioClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final EventSummary scenario;

    public ScenarioClickListener(Function1 function1, EventSummary eventSummary) {
        this.callback = function1;
        this.scenario = eventSummary;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function1 function1 = this.callback;
        EventSummary eventSummary = this.scenario;
        Intrinsics.checkNotNullParameter(function1, "$it");
        Intrinsics.checkNotNullParameter(eventSummary, "$scenario");
        function1.invoke(eventSummary);
    }
}
