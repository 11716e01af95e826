/*
 * Lets the user drag DrawerHost's overlay container. On ACTION_DOWN it records the window's layout
 * position and the raw touch point. On each ACTION_MOVE it shifts the window by the finger's
 * offset from that starting touch and pushes the updated layout params to the window manager.
 * Other actions are not consumed.
 */
package app.dialog.views;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class DragTouchListener implements View.OnTouchListener {
    public final DrawerHost host;

    public DragTouchListener(DrawerHost drawerHost) {
        this.host = drawerHost;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Returns true for DOWN and MOVE so the rest of the gesture keeps arriving here; any other
        // action returns false.
        boolean z = true;
        DrawerHost drawerHost = this.host;
        Intrinsics.checkNotNullParameter(drawerHost, "this$0");
        Intrinsics.checkNotNullParameter(view, "$noName_0");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        int action = motionEvent.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_MOVE) {
                z = false;
            } else {
                // Example: start position (100, 200), touch started at raw (50, 60), finger now at
                // raw (80, 40) gives moveTo(130, 180).
                int intValue = ((Number) drawerHost.dragStartPosition.getFirst()).intValue() + (((int) motionEvent.getRawX()) - ((Number) drawerHost.dragStartTouch.getFirst()).intValue());
                int intValue2 = ((Number) drawerHost.dragStartPosition.getSecond()).intValue() + (((int) motionEvent.getRawY()) - ((Number) drawerHost.dragStartTouch.getSecond()).intValue());
                drawerHost.moveTo(intValue, intValue2);
                drawerHost.windowManager.updateViewLayout(drawerHost.container, drawerHost.layoutParams);
            }
        } else {
            ViewGroup viewGroup = drawerHost.container;
            Intrinsics.checkNotNull(viewGroup);
            // Gives haptic feedback as the drag begins.
            viewGroup.performHapticFeedback(0);
            Integer num = drawerHost.layoutParams.x;
            Integer num2 = drawerHost.layoutParams.y;
            drawerHost.dragStartPosition = new Pair(num, num2);
            // Raw coordinates are screen-based, so the offset stays correct while the window moves
            // under the finger.
            drawerHost.dragStartTouch = new Pair(Integer.valueOf((int) motionEvent.getRawX()), Integer.valueOf((int) motionEvent.getRawY()));
        }
        return z;
    }
}
