/*
 * Every hook defaults to doing nothing, so a page overrides only the calls it cares about.
 */
package app.scenario

import android.content.Context
import androidx.fragment.app.Fragment

/** A page of the main screen, told when a script starts and stops and when the service connects. */
abstract class BaseFragment : Fragment() {
    open fun showActionHint(context: Context) {}

    open fun updateLaunchState() {}

    open fun onAdvancedModeToggled(on: Boolean) {}

    open fun showSatisfiedDialog() {}

    open fun showMask() {}

    open fun hideMask() {}
}
