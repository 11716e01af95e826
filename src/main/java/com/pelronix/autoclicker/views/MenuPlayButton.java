package com.pelronix.autoclicker.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import menu.PlayMenuClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Text view that reports play clicks to a PlayMenuClickListener by tracking raw touch actions.
 */
public final class MenuPlayButton extends AppCompatTextView {

    public boolean pressed;

    public PlayMenuClickListener listener;

    public MenuPlayButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    /**
     * Action 0 is ACTION_DOWN and 2 is ACTION_MOVE: a down sets pressed and any move clears it.
     * listener must be set before it is reached.
     * Action 1 is ACTION_UP: an up while pressed tells the listener.
     */
    @Override
    public boolean onTouchEvent(final MotionEvent ev) {
        Integer action = ev == null ? null : ev.getAction();
        if (action == null || action.intValue() != MotionEvent.ACTION_DOWN) {
            if (action == null || action.intValue() != MotionEvent.ACTION_MOVE) {
                if (action != null && action.intValue() == MotionEvent.ACTION_UP) {
                    if (pressed && isEnabled()) {
                        PlayMenuClickListener clickListener = listener;
                        if (clickListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("listener");
                        }

                        clickListener.onPlayMenuClick();

                    }
                    pressed = false;
                }
            } else {
                pressed = false;
            }
        } else {
            pressed = true;
        }

        // super still runs for every event, so the normal pressed state and click handling stay
        // intact.
        return super.onTouchEvent(ev);
    }

    public final void setOnPlayMenuClickListener(PlayMenuClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }
}
