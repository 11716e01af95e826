/*
 * Shows a non-cancelable rating dialog built from a layout resource. onStart wires its close and
 * rate buttons to listener objects that receive this fragment. A RatingChangeListener copies each
 * rating bar change into the public rating field.
 */
package app.autoclicker.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelronix.autoclicker.R;

import app.scenario2.DialogDismissClickListener;
import app.scenario2.FeedbackClickListener;

public final class RateUsDialog extends DialogFragment {
    /**
     * Stays 0.0f until the rating bar reports a change.
     */
    public float rating;
    public static final int NO_FLAGS = 0;

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The views exist only once super.onStart() has shown the dialog, so they are looked up
        // here rather than in onCreateDialog.
        if (dialog != null) {
            TextView closeView = dialog.findViewById(R.id.close_btn);
            closeView.setOnClickListener(new DialogDismissClickListener(this, 1));
            TextView rateView = dialog.findViewById(R.id.rate_btn);
            rateView.setOnClickListener(new FeedbackClickListener(this, 1));
            RatingBar ratingView = dialog.findViewById(R.id.ratingbar);
            ratingView.setOnRatingBarChangeListener(new RatingChangeListener(this));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context ctx = requireContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setView(R.layout.dialog_rate_us_layout);
        Dialog dialog = builder
                .create();
        // With both flags false, the back key and taps outside the dialog do not close it.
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
}
