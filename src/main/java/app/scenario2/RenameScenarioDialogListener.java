/*
 * Applies a rename from the rename dialog. On OK, it reads the edited text from the binding that
 * RenameDialogShowListener prefilled and writes it into the captured EventSummary. It then
 * launches a RenameScenarioTask with that summary on the IO dispatcher in the view model's scope,
 * so the task is cancelled if the view model is cleared.
 */
package app.scenario2;

import android.content.DialogInterface;

import databinding.DialogEditTextBinding;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import com.pelronix.autoclicker.activity.ScenarioListFragment;

import java.util.Objects;


import kotlin.jvm.internal.Intrinsics;

import model.EventSummary;

public final class RenameScenarioDialogListener implements DialogInterface.OnClickListener {
    public final DialogEditTextBinding dialogViewBinding;
    public final ScenarioListFragment fragment;
    public final EventSummary scenario;

    public RenameScenarioDialogListener(ScenarioListFragment scenarioListFragment, EventSummary eventSummary, DialogEditTextBinding dialogViewBinding) {
        this.fragment = scenarioListFragment;
        this.scenario = eventSummary;
        this.dialogViewBinding = dialogViewBinding;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ScenarioListFragment scenarioListFragment = this.fragment;
        EventSummary eventSummary = this.scenario;
        DialogEditTextBinding dialogViewBinding = this.dialogViewBinding;
        Intrinsics.checkNotNullParameter(scenarioListFragment, "this$0");
        Intrinsics.checkNotNullParameter(eventSummary, "$scenario");
        Intrinsics.checkNotNullParameter(dialogViewBinding, "$dialogViewBinding");
        Intrinsics.checkNotNullParameter(dialogInterface, "$noName_0");
        ScenarioViewModel viewModel = scenarioListFragment.getScenarioViewModel();
        // The text is taken as typed: there is no trimming, and an empty field gives an empty
        // name.
        String name = dialogViewBinding.editText.getText().toString();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(name, "name");
        // The summary object itself is changed on the clicking thread before the task starts.
        // Anything else holding the same instance sees the new name before storage is updated, and
        // the task receives the already renamed object.
        eventSummary.name = name;
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new RenameScenarioTask(viewModel, eventSummary));
    }
}
