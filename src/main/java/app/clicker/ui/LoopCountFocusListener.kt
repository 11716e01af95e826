/*
 * Sends the pan's cycle number to its listener only when the field loses focus, so typing each
 * digit reports nothing.
 */
package app.clicker.ui

import android.view.View
import com.pelronix.autoclicker.views.LoopSettingPan

/** Reports the cycle count to the pan's listener when its field loses focus. */
class LoopCountFocusListener(private val settingPan: LoopSettingPan) : View.OnFocusChangeListener {
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (!hasFocus) settingPan.listener.onCycleNumberChanged(settingPan.cycleNumber)
    }
}
