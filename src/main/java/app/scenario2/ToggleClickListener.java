/*
 * Two click actions chosen by code: 0 asks a PermissionsDialogFragment to open accessibility
 * settings, and any other code shows or hides the drawer of a DrawerHost overlay. target must be
 * of the type the code expects.
 */
package app.scenario2;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.views.DrawerHost;

public final class ToggleClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ToggleClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                PermissionsDialogFragment permissionsDialogFragment = (PermissionsDialogFragment) this.target;
                Intrinsics.checkNotNullParameter(permissionsDialogFragment, "this$0");
                permissionsDialogFragment.openAccessibilitySettings();
                return;
            default:
                DrawerHost drawerHost = (DrawerHost) this.target;
                Intrinsics.checkNotNullParameter(drawerHost, "this$0");
                View view2 = drawerHost.drawerView;
                // If the drawer view is not there yet, the click is ignored.
                if (view2 == null) {
                    return;
                }
                // 0 is View.VISIBLE and 8 is View.GONE: a visible drawer is hidden, and any other
                // state, including INVISIBLE, makes it visible.
                drawerHost.setDrawerVisibility(view2.getVisibility() == 0 ? 8 : 0);
                return;
        }
    }
}
