/*
 * Inflates its layout into itself and sends both fields' focus changes to one handler. Values move
 * as long milliseconds: setters write the number as text, and getters parse the text back. The
 * listener is told only when a field loses focus.
 */
package com.pelronix.autoclicker.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.pelronix.autoclicker.R;

/**
 * Panel for the click delay and the swipe duration, in milliseconds. A field that loses focus
 * reports its value to the listener; an empty field reads as 0.
 */
public final class ActionTimeSettingPan extends FrameLayout implements View.OnFocusChangeListener {

    public EditText clickActionDelay;
    public EditText swipeActionDelay;
    public View divideLine;
    public View swipePan;

    public ActionTimeListener listener;

    public ActionTimeSettingPan(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the layout's views become children of this panel and the
        // findViewById calls below search them.
        LayoutInflater.from(getContext()).inflate(R.layout.action_time_setting_layout, this, true);
        clickActionDelay = findViewById(R.id.click_action_delay);
        swipeActionDelay = findViewById(R.id.swipe_action_delay);
        divideLine = findViewById(R.id.divide_line);
        swipePan = findViewById(R.id.swipe_pan);
        clickActionDelay.setOnFocusChangeListener(this);
        swipeActionDelay.setOnFocusChangeListener(this);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Gaining focus is ignored, and so is losing it while no listener is set; no value is read
        // in either case.
        if (hasFocus || listener == null) {
            return;
        }
        // The constructor registers this handler on the two fields, so any view other than the
        // click field is taken as the swipe field.
        if (v == clickActionDelay) {
            listener.onClickDelayChanged(getClickActionDelay());
        } else {
            listener.onSwipeDurationChanged(getSwipeDuration());
        }
    }

    public final long getClickActionDelay() {
        return readMillis(clickActionDelay);
    }

    public final long getSwipeDuration() {
        return readMillis(swipeActionDelay);
    }

    /**
     * Writing text does not call the listener; the listener is called only on focus loss.
     */
    public final void setClickActionDelay(long delay) {
        clickActionDelay.setText(String.valueOf(delay));
    }

    public final void setSwipeDuration(long duration) {
        swipeActionDelay.setText(String.valueOf(duration));
    }

    /** Locks or unlocks both fields. */
    public final void setPanEnable(boolean enabled) {
        clickActionDelay.setEnabled(enabled);
        swipeActionDelay.setEnabled(enabled);
    }

    public final void setActionTimeChangedListener(ActionTimeListener listener) {
        this.listener = listener;
    }

    private static long readMillis(EditText field) {
        String text = field.getText().toString();
        // Example: an empty field reads 0 and "250" reads 250. Text that is not a whole number
        // makes Long.parseLong throw NumberFormatException, which is not caught here.
        return TextUtils.isEmpty(text) ? 0L : Long.parseLong(text);
    }

    public interface ActionTimeListener {
        void onClickDelayChanged(long duration);

        void onSwipeDurationChanged(long duration);
    }
}
