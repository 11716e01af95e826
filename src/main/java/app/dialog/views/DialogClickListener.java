/*
 * Dispatches like ClickListener: caseId 0 forwards the clicked view's id to DrawerHost. Any other
 * value dismisses the SatisfactionDialog and then reports Boolean.TRUE through its callback. A
 * target whose type does not fit the case fails the cast.
 */
package app.dialog.views;

import android.view.View;

import app.autoclicker.dialogs.SatisfactionDialog;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object target;

    public DialogClickListener(Object target, int caseId) {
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
                SatisfactionDialog satisfactionDialog = (SatisfactionDialog) this.target;
                Intrinsics.checkNotNullParameter(satisfactionDialog, "this$0");
                satisfactionDialog.dismiss();
                // The callback runs after dismiss() has been called, so the dialog is already
                // closing when it is notified.
                satisfactionDialog.callback.invoke(Boolean.TRUE);
                return;
        }
    }
}
