/*
 * Turns the OK button of the add-scenario dialog into a background creation request. The list
 * fragment passes itself and the dialog's text-field binding. On click, the listener reads the
 * typed name and gets the fragment's ScenarioViewModel. It then launches a CreateScenarioTask on
 * the IO dispatcher inside that view model's scope.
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

public final class AddScenarioDialogListener implements DialogInterface.OnClickListener {
    public final DialogEditTextBinding dialogViewBinding;
    public final ScenarioListFragment fragment;

    public AddScenarioDialogListener(ScenarioListFragment scenarioListFragment, DialogEditTextBinding dialogViewBinding) {
        this.fragment = scenarioListFragment;
        this.dialogViewBinding = dialogViewBinding;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ScenarioListFragment scenarioListFragment = this.fragment;
        DialogEditTextBinding dialogViewBinding = this.dialogViewBinding;
        Intrinsics.checkNotNullParameter(scenarioListFragment, "this$0");
        Intrinsics.checkNotNullParameter(dialogViewBinding, "$dialogViewBinding");
        Intrinsics.checkNotNullParameter(dialogInterface, "$noName_0");
        ScenarioViewModel viewModel = scenarioListFragment.getScenarioViewModel();
        // The name is read at click time, so the last text typed is used; an empty field gives an
        // empty name, which is passed on unchanged.
        String name = dialogViewBinding.editText.getText().toString();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(name, "name");
        // Launching in the view model scope cancels the task if the view model is cleared, and the
        // IO dispatcher keeps storage work off the main thread.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new CreateScenarioTask(viewModel, name));
    }
}
