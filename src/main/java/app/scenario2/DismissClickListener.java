/*
 * On click, asks the held PermissionsDialogFragment to open the accessibility settings; this
 * listener does not dismiss anything itself.
 */
package app.scenario2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Must be non-null: onClick throws NullPointerException if it was null.
     */
    public final PermissionsDialogFragment fragment;

    public DismissClickListener(PermissionsDialogFragment permissionsDialogFragment) {
        this.fragment = permissionsDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermissionsDialogFragment permissionsDialogFragment = this.fragment;
        Intrinsics.checkNotNullParameter(permissionsDialogFragment, "this$0");
        permissionsDialogFragment.openAccessibilitySettings();
    }
}
