/*
 * Closes one of two dialog fragments on click: action 0 dismisses a PermissionsDialogFragment, and
 * any other value dismisses a RateUsDialog. The constructor accepts any DialogFragment, but
 * onClick casts it to the concrete type, so the code and the fragment type must agree.
 */
package app.scenario2;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.autoclicker.dialogs.RateUsDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogDismissClickListener implements View.OnClickListener {
    /**
     * 0 selects the permissions dialog; every other value selects the rate dialog.
     */
    public final int action;
    public final Object target;

    public DialogDismissClickListener(DialogFragment dialogFragment, int i) {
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
                return;
        }
    }
}
