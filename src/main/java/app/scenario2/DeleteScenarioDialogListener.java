package app.scenario2;

import android.content.DialogInterface;

import androidx.lifecycle.m0_2;

import eventloop.q0_2;

import com.pelronix.autoclicker.activity.ScenarioListFragment;

import java.util.Objects;

import app.flags.internal.w4_2;

import kotlin.jvm.internal.Intrinsics;

import model.EventSummary;

/**
 * Deletes the scenario captured when the dialog was built. The same EventSummary instance is
 * passed on.
 */
public final class DeleteScenarioDialogListener implements DialogInterface.OnClickListener {
    public final ScenarioListFragment fragment;
    public final EventSummary scenario;

    public DeleteScenarioDialogListener(ScenarioListFragment scenarioListFragment, EventSummary eventSummary) {
        this.fragment = scenarioListFragment;
        this.scenario = eventSummary;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ScenarioListFragment scenarioListFragment = this.fragment;
        EventSummary eventSummary = this.scenario;
        int i2 = ScenarioListFragment.STATIC_INIT;
        Intrinsics.checkNotNullParameter(scenarioListFragment, "this$0");
        Intrinsics.checkNotNullParameter(eventSummary, "$scenario");
        // A null dialog argument also throws here, even though it is not used afterwards.
        Intrinsics.checkNotNullParameter(dialogInterface, "$noName_0");
        ScenarioViewModel viewModel = scenarioListFragment.getScenarioViewModel();
        Objects.requireNonNull(viewModel);
        // Deletion is handed to DeleteScenarioTask with the view model and this scenario.
        m0_2.k(w4_2.b(viewModel), q0_2.b, 0, new DeleteScenarioTask(viewModel, eventSummary, null), 2, null);
    }
}
