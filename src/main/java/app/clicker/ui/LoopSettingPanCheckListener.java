package app.clicker.ui;

import android.widget.CompoundButton;

import com.pelronix.autoclicker.views.LoopSettingPan;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the loop toggle of a LoopSettingPan to its listener and shows the pan's contents only
 * while the toggle is checked.
 */
public final class LoopSettingPanCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LoopSettingPan settingPan;

    public LoopSettingPanCheckListener(LoopSettingPan settingPan2) {
        this.settingPan = settingPan2;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        LoopSettingPan.LoopSettingListener loopSettingListener;
        LoopSettingPan settingPan2 = this.settingPan;
        Intrinsics.checkNotNullParameter(settingPan2, "this$0");
        // Checked sends 1 and unchecked sends 0 to onLoopToggled.
        if (b) {
            loopSettingListener = settingPan2.listener;
            // An unset listener throws here, so the visibility change below is skipped.
            if (loopSettingListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            loopSettingListener.onLoopToggled(1);
        } else {
            loopSettingListener = settingPan2.listener;
            if (loopSettingListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            loopSettingListener.onLoopToggled(0);
        }
        // This runs only after the listener has been told.
        settingPan2.setContentsVisible(b);
    }
}
