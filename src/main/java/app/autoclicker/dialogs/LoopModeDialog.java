/*
 * Builds a bottom-anchored dialog in which a LoopSettingPan shows and edits a ClickProfile's loop
 * mode, loop switch, cycle count and duration. The pan reports mode and switch changes through
 * listener callbacks, but confirm reads the cycle count and duration straight from the pan. Each
 * value that differs from the profile is then written to it, and the profile is marked changed.
 */
package app.autoclicker.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.pelronix.autoclicker.R;
import com.pelronix.autoclicker.views.LoopSettingPan;

import java.util.Objects;

import com.pelronix.autoclicker.data.ClickProfile;
import app.dialog.views.BaseDialogFragment;

/**
 * Edits the loop settings of a ClickProfile. The switch and loop state changes are staged in
 * savedLoopSwitch and savedLoopState and are written back only on confirm, so cancel discards them.
 */
public final class LoopModeDialog extends BaseDialogFragment implements View.OnClickListener, LoopSettingPan.LoopSettingListener {

    /**
     * Starts as the profile's current values, so confirming without touching the pan writes
     * nothing for these two.
     */
    public int savedLoopSwitch;
    public int savedLoopState;

    public final ClickProfile event;
    public LoopSettingPan loopSettingPan;

    public LoopModeDialog(Context context, ClickProfile event) {
        super(context);
        this.event = event;
        savedLoopState = this.event.getLoopState();
        savedLoopSwitch = this.event.getLoopSwitch();
    }

    @Override
    public AlertDialog.Builder createBuilder() {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(R.layout.dialog_loop_mode_setting, null);

        loopSettingPan = rootView.findViewById(R.id.setting_pan);
        loopSettingPan.setLoopSettingListener(this);
        loopSettingPan.setLoopSwitch(event.getLoopSwitch());
        // requireNonNull throws NullPointerException here if the profile has no stop-after count
        // or time, so both must be set before the dialog is built.
        loopSettingPan.setCycleNumber(Objects.requireNonNull(event.getStopAfter()));
        loopSettingPan.setDuration(Objects.requireNonNull(event.getStopAfterTime()));
        loopSettingPan.switchMode(event.getLoopState());

        Button cancelBtn = rootView.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(this);
        Button applyBtn = rootView.findViewById(R.id.confirm_btn);
        applyBtn.setOnClickListener(this);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(rootView);
        return builder;
    }

    @Override
    public void onClick(View v) {
        // A null view falls through both checks below and returns without dismissing.
        Integer id = v == null ? null : v.getId();
        // Cancel skips the write-back and goes straight to dismissDialog; ids other than cancel
        // and confirm return without dismissing.
        if (id == null || id != R.id.cancel_btn) {
            if (id == null || id != R.id.confirm_btn) {
                return;
            }
            // The changed flag is set only when a value really differs, so confirming unchanged
            // settings leaves the profile unmarked.
            if (event.getLoopState() != savedLoopState) {
                event.setLoopState(savedLoopState);
                event.setChanged(true);
            }
            if (event.getLoopSwitch() != savedLoopSwitch) {
                event.setLoopSwitch(savedLoopSwitch);
                event.setChanged(true);
            }
            // Duration and cycle count are not staged, because onDurationChanged and
            // onCycleNumberChanged ignore their values; the pan's current values are read here
            // instead.
            int duration = loopSettingPan.getDuration();
            // The null check comes first because the comparison unboxes the Integer. For example,
            // a stored 10 with a pan value of 10 sets nothing, while a null stored value is always
            // overwritten.
            if (event.getStopAfterTime() == null || event.getStopAfterTime() != duration) {
                event.setStopAfterTime(duration);
                event.setChanged(true);
            }
            int cycleNumber = loopSettingPan.getCycleNumber();
            if (event.getStopAfter() == null || event.getStopAfter() != cycleNumber) {
                event.setStopAfter(cycleNumber);
                event.setChanged(true);
            }
        }
        dismissDialog();
    }

    @Override
    public void onDialogCreated(AlertDialog dialog) {
        if (dialog.getWindow() != null) {
            dialog.getWindow().setWindowAnimations(R.style.BottomDialogAnimBottom);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        if (dialog.getWindow() != null) {
            // Keeps the soft keyboard shown while the dialog is open.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    @Override
    public void onDurationChanged(int value) {
        // not used
    }

    @Override
    public void onCycleNumberChanged(int value) {
        // not used
    }

    @Override
    public void onLoopToggled(int value) {
        // Staged only; onClick copies it to the profile on confirm.
        savedLoopSwitch = value;
    }

    @Override
    public void onModeSelected(int value) {
        savedLoopState = value;
    }
}
