/*
 * Handles the button on two dialogs by action code. Code 0 just dismisses a
 * PermissionsDialogFragment. Any other code dismisses a RateUsDialog and then branches on its
 * rating. Below 5 it shows a FeedbackDialog on the host activity. At 5 or more it opens the app's
 * store page through a VIEW intent built from the package name.
 */
package app.scenario2;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.autoclicker.dialogs.FeedbackDialog;
import app.autoclicker.dialogs.RateUsDialog;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public FeedbackClickListener(DialogFragment dialogFragment, int i) {
        this.action = i;
        this.target = dialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PermissionsDialogFragment permissionsDialogFragment = (PermissionsDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(permissionsDialogFragment, "this$0");
                permissionsDialogFragment.dismiss();
                return;
            default:
                RateUsDialog rateUsDialog = (RateUsDialog) this.target;
                Intrinsics.checkNotNullParameter(rateUsDialog, "this$0");
                rateUsDialog.dismiss();
                // Only a full score of 5.0 goes to the store: for example, 4.5 takes the feedback
                // branch and 5.0 the store branch.
                if (rateUsDialog.rating < 5.0f) {
                    androidx.fragment.app.FragmentActivity activity = rateUsDialog.getActivity();
                    // When getActivity() yields null, no feedback dialog is shown.
                    if (activity == null) {
                        return;
                    }
                    // The feedback dialog is attached to the host activity's fragment manager, not
                    // to the dismissed rating dialog, under the tag FeedbackDialog.
                    new FeedbackDialog().show(activity.getSupportFragmentManager(), "FeedbackDialog");
                    return;
                } else {
                    Context context = rateUsDialog.getContext();
                    String packageName = context == null ? null : context.getPackageName();
                    try {
                        // The market scheme hands the request to whichever installed app handles
                        // it, and the id comes from the dialog's own package name.
                        rateUsDialog.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Intrinsics.stringPlus("market://details?id=", packageName))));
                        return;
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                        return;
                    }
                }
        }
    }
}
