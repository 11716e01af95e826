package com.pelronix.autoclicker.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.pelronix.autoclicker.R;

import kotlin.jvm.internal.Intrinsics;

import app.clicker.ui.LoopCountFocusListener;
import app.clicker.ui.LoopSettingPanCheckListener;
import listeners.SelectionActionCallback;

import graphics.ResourceUtils;

/**
 * Panel for loop settings. Modes are 1 infinite, 2 cycle count and 3 duration, as used by onClick
 * and switchMode.
 */
public final class LoopSettingPan extends FrameLayout implements View.OnClickListener, ClockTimeEditView.DurationSettingListener {

    public static final int MODE_NONE = 0;

    public Switch loopSwitch;

    public LinearLayout settingContents;

    public TextView infinitelyLabel;
    public TextView cycleLabel;
    public TextView durationLabel;

    public TextView infinitelyCheck;
    public TextView cycleCheck;
    public TextView durationCheck;

    public EditText cycleNumberEt;
    public ClockTimeEditView durationEt;

    public LoopSettingListener listener;

    public LoopSettingPan(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Children are attached to this view, so the findViewById lookups below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.loop_setting_layout, this, true);
        loopSwitch = findViewById(R.id.loop_switch);
        loopSwitch.setOnCheckedChangeListener(new LoopSettingPanCheckListener(this));
        infinitelyCheck = findViewById(R.id.infinitely_check);
        cycleCheck = findViewById(R.id.cycle_check);
        durationCheck = findViewById(R.id.duration_check);

        infinitelyLabel = findViewById(R.id.infinitely_label);
        cycleLabel = findViewById(R.id.cycle_label);
        durationLabel = findViewById(R.id.duration_label);

        durationEt = findViewById(R.id.duration_et);
        durationEt.setDurationSettingListener(this);
        durationEt.setCustomSelectionActionModeCallback(new SelectionActionCallback());
        cycleNumberEt = findViewById(R.id.cycle_et);
        cycleNumberEt.setOnFocusChangeListener(new LoopCountFocusListener(this));

        findViewById(R.id.infinitely_pan).setOnClickListener(this);
        findViewById(R.id.cycle_pan).setOnClickListener(this);
        findViewById(R.id.duration_pan).setOnClickListener(this);

        settingContents = findViewById(R.id.setting_contents);
        // Runs only after settingContents is found, and hides the settings until the switch is on.
        setContentsVisible(loopSwitch.isChecked());
    }

    /**
     * listener must be set through setLoopSettingListener before any click, or this throws when it
     * reports the mode.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Starts at 3, so only the duration panel keeps it; the other branches overwrite it.
        int mode = 3;
        if (id == R.id.cycle_pan) {
            switchMode(2);
            mode = 2;
        } else if (id == R.id.duration_pan) {
            switchMode(3);
        } else {
            if (id == R.id.infinitely_pan) {
                switchMode(1);
            }
            // any other view reports the infinite mode
            mode = 1;
        }
        listener.onModeSelected(mode);
    }

    /**
     * Forwards straight to listener, which has the same non-null requirement.
     */
    @Override
    public void onDurationChanged(int duration) {
        listener.onDurationChanged(duration);
    }

    /**
     * Any value other than 2 or 3, including MODE_NONE, shows the infinite state. Each branch sets
     * every check, label and input, so nothing carries over from the previous mode.
     */
    public final void switchMode(int mode) {
        switch (mode) {
            case 2:
                infinitelyCheck.setVisibility(INVISIBLE);
                durationCheck.setVisibility(INVISIBLE);
                cycleCheck.setVisibility(VISIBLE);

                infinitelyLabel.setEnabled(false);
                durationLabel.setEnabled(false);
                cycleLabel.setEnabled(true);

                durationEt.setEnabled(false);
                cycleNumberEt.setEnabled(true);
                break;
            case 3:
                infinitelyCheck.setVisibility(INVISIBLE);
                durationCheck.setVisibility(VISIBLE);
                cycleCheck.setVisibility(INVISIBLE);

                infinitelyLabel.setEnabled(false);
                durationLabel.setEnabled(true);
                cycleLabel.setEnabled(false);

                durationEt.setEnabled(true);
                cycleNumberEt.setEnabled(false);
                break;
            default:
                infinitelyCheck.setVisibility(VISIBLE);
                durationCheck.setVisibility(INVISIBLE);
                cycleCheck.setVisibility(INVISIBLE);

                infinitelyLabel.setEnabled(true);
                durationLabel.setEnabled(false);
                cycleLabel.setEnabled(false);

                durationEt.setEnabled(false);
                cycleNumberEt.setEnabled(false);
                break;
        }
    }

    /**
     * Only 1 checks the switch; 0 or any other value unchecks it.
     */
    public final void setLoopSwitch(int loop) {
        loopSwitch.setChecked(loop == 1);
    }

    public final void setContentsVisible(boolean checked) {
        LinearLayout contents;
        if (checked) {
            contents = this.settingContents;
            if (contents == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settingContents");
            }
        } else {
            contents = this.settingContents;
            if (contents == null) {
                Intrinsics.throwUninitializedPropertyAccessException("settingContents");
            }

        }
        // GONE also removes the contents from layout, unlike INVISIBLE.
        contents.setVisibility(checked ? VISIBLE : GONE);
    }

    /**
     * Empty text falls back to the value stored in the event preferences. Text that is not a plain
     * integer makes Integer.parseInt throw NumberFormatException.
     */
    public final int getCycleNumber() {
        Context context = null;
        int cycle = 0;
        if (TextUtils.isEmpty((CharSequence) cycleNumberEt.getText().toString())) {
            SharedPreferences eventPrefs = ResourceUtils.getEventPreferences(getContext());
            context = getContext();
            cycle = ResourceUtils.getEventStopAfter(eventPrefs, context);
        } else {
            cycle = Integer.parseInt(cycleNumberEt.getText().toString());
        }

        return cycle;
    }

    public final int getDuration() {
        return this.durationEt.getTime();
    }

    public final void setCycleNumber(int cycleNumber) {
        // Stored as decimal text so that getCycleNumber can parse it back.
        cycleNumberEt.setText(String.valueOf(cycleNumber));

    }

    public final void setDuration(int duration) {
        durationEt.setTime(duration);
    }

    public final void setLoopSettingListener(LoopSettingListener listener) {
        this.listener = listener;
    }

    public interface LoopSettingListener {
        void onModeSelected(int mode);

        void onCycleNumberChanged(int cycleNumber);

        void onDurationChanged(int duration);

        void onLoopToggled(int checked);
    }
}
