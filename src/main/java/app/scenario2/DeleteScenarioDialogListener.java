/*
 * Confirms deletion of one scenario from the list screen. The fragment builds the confirmation
 * dialog with this listener, which captures the EventSummary to delete. On click, the listener
 * fetches the fragment's ScenarioViewModel and launches a DeleteScenarioTask for that summary on
 * the IO dispatcher in the view model's scope. The delete therefore runs off the main thread and
 * is cancelled with the view model.
 */
package app.scenario2;

import android.content.DialogInterface;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.pelronix.autoclicker.activity.ScenarioListFragment;

import java.util.Objects;


import kotlin.jvm.internal.Intrinsics;

import model.EventSummary;

public final class DeleteScenarioDialogListener implements DialogInterface.OnClickListener {
    public final ScenarioListFragment fragment;
    /**
     * The summary captured when the dialog was built is the one deleted, whatever the list holds
     * by the time of the click.
     */
    public final EventSummary scenario;

    public DeleteScenarioDialogListener(ScenarioListFragment scenarioListFragment, EventSummary eventSummary) {
        this.fragment = scenarioListFragment;
        this.scenario = eventSummary;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ScenarioListFragment scenarioListFragment = this.fragment;
        EventSummary eventSummary = this.scenario;
        Intrinsics.checkNotNullParameter(scenarioListFragment, "this$0");
        Intrinsics.checkNotNullParameter(eventSummary, "$scenario");
        Intrinsics.checkNotNullParameter(dialogInterface, "$noName_0");
        ScenarioViewModel viewModel = scenarioListFragment.getScenarioViewModel();
        Objects.requireNonNull(viewModel);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteScenarioTask(viewModel, eventSummary));
    }
}
