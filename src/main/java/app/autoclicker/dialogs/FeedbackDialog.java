/*
 * Shows a non-cancelable feedback dialog built from a layout resource and wires its close, submit
 * and cancel buttons to listener objects that receive this fragment. The views are looked up in
 * onStart rather than onCreateDialog, and the fields hold them for those listeners to use.
 */
package app.autoclicker.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelronix.autoclicker.R;

import app.scenario2.ClickActionListener;
import app.scenario2.DialogClickListener;
import app.scenario2.MultiActionClickListener;

public final class FeedbackDialog extends DialogFragment {

    public static final int NO_FLAGS = 0;

    public ProgressBar progressBar;

    public EditText textEdit;
    public TextView closeButton;
    public TextView submitButton;
    public TextView cancelButton;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context ctx = requireContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setView(R.layout.dialog_feedback_layout);
        Dialog dialog = builder
                .create();
        // With both flags false, the back key and taps outside the dialog do not close it, so only
        // the buttons can.
        dialog.setCancelable(false);
        // The fragment hands its own flag to the dialog when it is shown, so it is cleared too.
        setCancelable(false);
        // getWindow() can return null, so each window setting is guarded.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.CenterDialogAnimBottom);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // super.onStart() has already shown the dialog, so the layout passed to setView is
            // inflated and findViewById can find these views. The same lookups made inside
            // onCreateDialog would come back null.
            textEdit = dialog.findViewById(R.id.text_edit);
            progressBar = dialog.findViewById(R.id.progress_bar);

            closeButton = dialog.findViewById(R.id.close_btn);
            closeButton.setOnClickListener(new MultiActionClickListener(this, 2));

            submitButton = dialog.findViewById(R.id.submit_btn);
            submitButton.setOnClickListener(new DialogClickListener(this, 1));

            cancelButton = dialog.findViewById(R.id.cancel_btn);
            cancelButton.setOnClickListener(new ClickActionListener(this, 1));

        }
    }
}
