/*
 * Handles the back and home keys for BaseDialogFragment's non-cancelable dialog. Both are sent to
 * onDialogDismissing, and the event is consumed.
 */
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
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        BaseDialogFragment baseDialogFragment = this.dialog;
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        // Back acts only on ACTION_UP, so one press triggers once, while home acts on any action.
        // Every other key returns false and is left to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) || keyCode == KeyEvent.KEYCODE_HOME) {
            baseDialogFragment.onDialogDismissing();
            return true;
        }
        return false;
    }
}
