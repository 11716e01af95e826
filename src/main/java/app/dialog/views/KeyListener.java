package app.dialog.views;

import android.content.DialogInterface;
import android.view.KeyEvent;

import kotlin.jvm.internal.Intrinsics;

public final class KeyListener implements DialogInterface.OnKeyListener {
    public final BaseDialogFragment dialog;

    public KeyListener(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        BaseDialogFragment baseDialogFragment = this.dialog;
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        if ((i == 4 && keyEvent.getAction() == 1) || i == 3) {
            baseDialogFragment.onDialogDismissing();
            return true;
        }
        return false;
    }
}
