package app.scenario2;

import android.view.View;

import androidx.fragment.app.m_2;

import app.autoclicker.dialogs.RateUsDialog;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serves two dialogs. Action 0 casts the target to PermissionsDialogFragment
 * and any other value casts it to RateUsDialog. A mismatched pair throws ClassCastException on
 * click.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public DialogDismissClickListener(m_2 dialogFragment, int i) {
        this.action = i;
        this.target = dialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PermissionsDialogFragment permissionsDialogFragment = (PermissionsDialogFragment) this.target;
                int i = PermissionsDialogFragment.STATIC_INIT;
                Intrinsics.checkNotNullParameter(permissionsDialogFragment, "this$0");
                permissionsDialogFragment.C0(false, false);
                return;
            default:
                RateUsDialog rateUsDialog = (RateUsDialog) this.target;
                int i2 = RateUsDialog.STATIC_INIT;
                Intrinsics.checkNotNullParameter(rateUsDialog, "this$0");
                rateUsDialog.C0(false, false);
                return;
        }
    }
}
