/*
 * Adapts a Kotlin two-argument function to View.OnTouchListener. The handler gets the view and the
 * event, and its Boolean result becomes the consumed flag.
 */
package app.dialog.views;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class TouchListener implements View.OnTouchListener {
    public final Function2 handler;

    public TouchListener(Function2 function2) {
        this.handler = function2;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Function2 function2 = this.handler;
        Intrinsics.checkNotNullParameter(function2, "$tmp0");
        // The Boolean result is unboxed, so the handler must not return null.
        return (Boolean) function2.invoke(view, motionEvent);
    }
}
