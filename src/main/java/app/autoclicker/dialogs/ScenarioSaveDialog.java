/*
 * Asks for a name and saves a ClickProfile through the ClickServiceHelper singleton. Close sets
 * result to 1 and dismisses. Abandon calls the menu callback's resetEvent and dismisses. Confirm
 * reads the typed name on the main thread and launches a SaveScenarioContinuation on the IO
 * dispatcher in this dialog's own coroutine scope; this click handler does not dismiss the dialog
 * itself.
 */
package app.autoclicker.dialogs;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import com.pelronix.autoclicker.R;

import com.pelronix.autoclicker.data.ClickProfile;
import app.mainmenu.MenuCallbacks;
import data.ClickServiceHelper;
import app.dialog.views.BaseDialogFragment;

public final class ScenarioSaveDialog extends BaseDialogFragment implements View.OnClickListener {
    public final MenuCallbacks callback;

    public EditText scenarioNameEdit;
    public ClickProfile scenario;

    /**
     * Each dialog gets its own Job, so its save coroutine is not bound to any outside lifecycle.
     */
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(JobKt.Job(null));
    public final ClickServiceHelper repository;

    public ScenarioSaveDialog(Context context, MenuCallbacks callback, ClickProfile scenario) {
        super(context);
        this.callback = callback;
        this.scenario = scenario;
        this.repository = ClickServiceHelper.getInstance(context);
    }

    @Override
    public AlertDialog.Builder createBuilder() {
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_scenario_save, null);
        TextView closeBtn = rootView.findViewById(R.id.close_btn);
        closeBtn.setOnClickListener(this);
        TextView abandonBtn = rootView.findViewById(R.id.abandon_btn);
        abandonBtn.setOnClickListener(this);
        TextView confirmBtn = rootView.findViewById(R.id.confirm_btn);
        confirmBtn.setOnClickListener(this);

        scenarioNameEdit = rootView.findViewById(R.id.scenario_name_edit);
        // TextUtils.isEmpty treats null and "" alike, so an unnamed profile leaves the field empty
        // with whatever hint the layout sets.
        if (!TextUtils.isEmpty(scenario.getName())) {
            scenarioNameEdit.setText(scenario.getName(), TextView.BufferType.EDITABLE);
        }

        // initialize dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(rootView);
        return builder;
    }

    @Override
    public void onDialogShown() {
        // Focus is requested only once the dialog is shown, when the field is attached to a
        // window.
        scenarioNameEdit.requestFocus();
    }

    @Override
    public void onClick(View v) {
        Integer id = v == null ? null : v.getId();
        if (id == null || id != R.id.close_btn) {
            if (id == null || id != R.id.abandon_btn) {
                if (id != null && id == R.id.confirm_btn) {
                    // The text is read here rather than inside the coroutine, because the view
                    // must be read on the main thread and the coroutine runs on the IO dispatcher.
                    String scenarioNameInput = scenarioNameEdit.getText().toString();
                    BuildersKt.launch(
                        this.scope,
                        Dispatchers.getIO(),
                        CoroutineStart.DEFAULT,
                        new SaveScenarioContinuation(this, scenarioNameInput)
                    );
                }
            } else {
                // Abandon does not touch result; only the close branch sets it.
                callback.resetEvent();
                dismissDialog();
            }
        } else {
            // result is set before dismissDialog, so the value is already in place when dismissal
            // runs.
            result = 1;
            dismissDialog();
        }
    }

    @Override
    public void onDialogCreated(AlertDialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.CenterDialogAnimBottom);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (dialog.getWindow() != null) {
            // Keeps the soft keyboard shown for the name field.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }
}
