package app.dialog.views;

import android.view.View;

import app.autoclicker.dialogs.SatisfactionDialog;

import v.d_2;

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
                d_2.i(drawerHost, "this$0");
                drawerHost.onButtonClick(view.getId());
                return;
            default:
                SatisfactionDialog satisfactionDialog = (SatisfactionDialog) this.target;
                int i = SatisfactionDialog.NO_FLAGS;
                d_2.i(satisfactionDialog, "this$0");
                satisfactionDialog.C0(false, false);
                satisfactionDialog.feedbackResult.emit(Boolean.TRUE);
                return;
        }
    }
}
