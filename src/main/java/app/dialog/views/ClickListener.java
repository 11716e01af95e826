package app.dialog.views;

import android.view.View;

import androidx.fragment.app.m_2;

import app.autoclicker.dialogs.SatisfactionDialog;

import v.d_2;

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
                d_2.i(drawerHost, "this$0");
                drawerHost.onButtonClick(view.getId());
                return;
            default:
                m_2 dialogFragment = (SatisfactionDialog) this.target;
                int i = SatisfactionDialog.NO_FLAGS;
                d_2.i(dialogFragment, "this$0");
                dialogFragment.C0(false, false);
                return;
        }
    }
}
