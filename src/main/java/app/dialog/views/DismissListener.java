/*
 * Cleans up BaseDialogFragment whenever its AlertDialog is dismissed, however that happens.
 * onDialogDismissing runs first, then showing and dialog are cleared, so later lifecycle and
 * hideKeyboard calls find no dialog.
 */
package app.dialog.views;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final BaseDialogFragment dialog;

    public DismissListener(BaseDialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BaseDialogFragment baseDialogFragment = this.dialog;
        Intrinsics.checkNotNullParameter(baseDialogFragment, "this$0");
        baseDialogFragment.onDialogDismissing();
        baseDialogFragment.showing = false;
        baseDialogFragment.dialog = null;
    }
}
