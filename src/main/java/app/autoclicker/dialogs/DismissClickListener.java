/*
 * Click listener that dismisses the VipSubscribeDialog it holds whenever its view is clicked.
 */
package app.autoclicker.dialogs;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final VipSubscribeDialog dialog;

    public DismissClickListener(VipSubscribeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        dialog.dismiss();
    }
}
