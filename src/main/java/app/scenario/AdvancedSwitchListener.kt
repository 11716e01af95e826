/*
 * Each toggle writes the flag to the event preferences at once, and apply saves it in the
 * background. The context is read at toggle time, so requireContext throws if the page is no
 * longer attached.
 */
package app.scenario

import android.widget.CompoundButton
import graphics.ResourceUtils

/** Saves the settings page's advanced switch: 1 on, 0 off. */
class AdvancedSwitchListener(private val page: SettingPageFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        ResourceUtils.getEventPreferences(page.requireContext()).edit()
            .putInt("Action_Advanced_Switch", if (checked) 1 else 0)
            .apply()
    }
}
