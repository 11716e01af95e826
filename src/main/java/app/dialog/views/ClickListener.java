/*
 * Serves two kinds of target from one listener class, chosen by caseId. With 0, it passes the
 * clicked view's id to DrawerHost.onMenuButtonClicked. With any other value, it dismisses a
 * SatisfactionDialog. The target must match the case, or the cast throws ClassCastException.
 */
package app.dialog.views;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import app.autoclicker.dialogs.SatisfactionDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public ClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 0:
                DrawerHost drawerHost = (DrawerHost) this.target;
                Intrinsics.checkNotNullParameter(drawerHost, "this$0");
                drawerHost.onMenuButtonClicked(view.getId());
                return;
            default:
                DialogFragment dialogFragment = (SatisfactionDialog) this.target;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
        }
    }
}
