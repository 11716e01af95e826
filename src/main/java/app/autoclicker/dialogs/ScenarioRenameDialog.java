/*
 * Lets the user rename a ClickProfile. The dialog is built from the supplied ContextWrapper, so it
 * can be shown from a service as an overlay window. Confirm writes the new name to the profile
 * object and then starts a background coroutine that asks ClickServiceHelper to update it. Both
 * buttons dismiss the dialog at once, without waiting for the update.
 */
package app.autoclicker.dialogs;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelronix.autoclicker.R;
import com.pelronix.autoclicker.SmartAutoClickerService;

import com.pelronix.autoclicker.data.ClickProfile;
import data.ClickServiceHelper;
import screen.ScreenBounds;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

public final class ScenarioRenameDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Used for inflation and the builder instead of requireContext(), so the dialog takes its
     * theme and window token from this context.
     */
    public final ContextWrapper context;
    public final ClickProfile scenario;
    public final ClickServiceHelper repository;
    public EditText scenarioNameEdit;


    public ScenarioRenameDialog(ContextWrapper context, ClickProfile scenario, ClickServiceHelper repository) {
        this.context = context;
        this.scenario = scenario;
        this.repository = repository;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_scenario_rename, null);
        TextView cancelBtn = rootView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(this);
        TextView confirmBtn = rootView.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(this);

        scenarioNameEdit = rootView.findViewById(R.id.scenario_name_edit);
        // Pre-fills the field with the current name as editable text.
        scenarioNameEdit.setText(scenario.getName(), TextView.BufferType.EDITABLE);

        // initialize dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(rootView);
        AlertDialog dialog = builder
                .create();
        // When the context wraps SmartAutoClickerService, there is no activity window to attach
        // to. The dialog then needs the window type from ScreenBounds.overlayWindowType.
        boolean isFloatingWidgetVisible = context.getBaseContext() instanceof SmartAutoClickerService;
        if (isFloatingWidgetVisible && dialog.getWindow() != null) {
            dialog.getWindow().setType(ScreenBounds.overlayWindowType);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.CenterDialogAnimBottom);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (dialog.getWindow() != null) {
            // Keeps the soft keyboard up so the name field can be typed into at once.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // onCreateDialog runs before onStart, so scenarioNameEdit is already assigned here.
        scenarioNameEdit.requestFocus();
    }

    @Override
    public void onClick(View v) {
        Integer id = v == null ? null : v.getId();
        if (id == null || id != R.id.cancel_btn) {
            // Ids other than cancel and confirm, and a null view, do nothing.
            if (id != null && id == R.id.confirm_btn) {
                // The name is taken from the field on the main thread before the coroutine starts.
                // The input is not trimmed or checked, so an empty name is written as well.
                scenario.setName(scenarioNameEdit.getText().toString());
                // GlobalScope is not tied to this fragment, so the update keeps running after the
                // dismiss below. No result or error comes back to the dialog.
                BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> repository.update(scenario, continuation));
                dismiss();
            }
        } else {
            dismiss();
        }
    }


}
