package app.dialog.views;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import tuples.Pair;

import v.d_2;

public final class DragTouchListener implements View.OnTouchListener {
    public final DrawerHost host;

    public DragTouchListener(DrawerHost drawerHost) {
        this.host = drawerHost;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        boolean z = true;
        DrawerHost drawerHost = this.host;
        d_2.i(drawerHost, "this$0");
        d_2.i(view, "$noName_0");
        d_2.i(motionEvent, "event");
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 2) {
                z = false;
            } else {
                int intValue = ((Number) drawerHost.dragStartPosition.s).intValue() + (((int) motionEvent.getRawX()) - ((Number) drawerHost.dragStartTouch.s).intValue());
                int intValue2 = ((Number) drawerHost.dragStartPosition.t).intValue() + (((int) motionEvent.getRawY()) - ((Number) drawerHost.dragStartTouch.t).intValue());
                drawerHost.moveTo(intValue, intValue2);
                drawerHost.windowManager.updateViewLayout(drawerHost.container, drawerHost.layoutParams);
            }
        } else {
            ViewGroup viewGroup = drawerHost.container;
            d_2.e(viewGroup);
            viewGroup.performHapticFeedback(0);
            Integer num = drawerHost.layoutParams.x;
            Integer num2 = drawerHost.layoutParams.y;
            drawerHost.dragStartPosition = new Pair(num, num2);
            drawerHost.dragStartTouch = new Pair(Integer.valueOf((int) motionEvent.getRawX()), Integer.valueOf((int) motionEvent.getRawY()));
        }
        return z;
    }
}
