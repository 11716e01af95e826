package com.pelronix.autoclicker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

/**
 * Layer that blocks touches.
 */
public final class MaskView extends FrameLayout {
    public MaskView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        // Consumes every touch, so the event stops here and views beneath it never receive it.
        return true;
    }
}
