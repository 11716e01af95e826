/*
 * Prefills the rename dialog when it appears. On show, it writes the scenario's current name into
 * the shared edit text and selects all of it, so typing replaces the old name at once.
 * RenameScenarioDialogListener later reads the same binding on OK.
 */
package app.scenario2;

import android.content.DialogInterface;
import android.widget.EditText;

import databinding.DialogEditTextBinding;

import com.pelronix.autoclicker.activity.ScenarioListFragment;

import kotlin.jvm.internal.Intrinsics;

import model.EventSummary;

public final class RenameDialogShowListener implements DialogInterface.OnShowListener {
    public final DialogEditTextBinding dialogViewBinding;
    public final EventSummary scenario;

    public RenameDialogShowListener(DialogEditTextBinding dialogViewBinding, EventSummary eventSummary) {
        this.dialogViewBinding = dialogViewBinding;
        this.scenario = eventSummary;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        DialogEditTextBinding dialogViewBinding = this.dialogViewBinding;
        EventSummary eventSummary = this.scenario;
        Intrinsics.checkNotNullParameter(dialogViewBinding, "$dialogViewBinding");
        Intrinsics.checkNotNullParameter(eventSummary, "$scenario");
        EditText editText = dialogViewBinding.editText;
        editText.setText(eventSummary.name);
        // The selection runs from 0 to the name's length, for example 0 to 5 for a five-letter
        // name; an empty name gives an empty selection at 0.
        editText.setSelection(0, eventSummary.name.length());
    }
}
