/*
 * Shows a non-cancelable dialog with close, satisfied and unsatisfied buttons, each wired in
 * onStart to a listener object that receives this fragment. The constructor stores a
 * Boolean-taking callback, which this class itself never invokes.
 */
package app.autoclicker.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelronix.autoclicker.R;

import app.scenario2.MultiActionClickListener;
import app.dialog.views.DialogClickListener;
import app.dialog.views.ClickListener;

public final class SatisfactionDialog extends DialogFragment {
    public static final int NO_FLAGS = 0;
    /**
     * Public and kept as given, with no null check.
     */
    public kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> callback;

    public SatisfactionDialog(kotlin.jvm.functions.Function1<? super Boolean, kotlin.Unit> it) {
        callback = it;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context ctx = requireContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setView(R.layout.dialog_satisfied_layout);
        Dialog dialog = builder
                .create();
        // With both flags false, the back key and taps outside the dialog do not close it, so only
        // the three buttons end it.
        dialog.setCancelable(false);
        // The fragment hands its own flag to the dialog when it is shown, so it is cleared too.
        setCancelable(false);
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
        // The buttons are found only after super.onStart() has shown the dialog and so inflated
        // the layout.
        if (dialog != null) {
            TextView closeView = dialog.findViewById(R.id.close_btn);
            closeView.setOnClickListener(new ClickListener(this, 1));
            TextView satisfiedView = dialog.findViewById(R.id.satisfied_btn);
            satisfiedView.setOnClickListener(new DialogClickListener(this, 1));
            TextView unsatisfiedView = dialog.findViewById(R.id.un_satisfied_btn);
            unsatisfiedView.setOnClickListener(new MultiActionClickListener(this, 3));
        }
    }
}
