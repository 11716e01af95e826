package app.dialog.views;

import android.view.MotionEvent;
import android.view.View;

import functions.Function2;

import v.d_2;

public final class TouchListener implements View.OnTouchListener {
    public final Function2 handler;

    public TouchListener(Function2 function2) {
        this.handler = function2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Function2 function2 = this.handler;
        d_2.i(function2, "$tmp0");
        return (Boolean) function2.invoke(view, motionEvent);
    }
}
