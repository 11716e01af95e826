/*
 * New scripts are chosen by ClickMode; saved ones pass the ClickProfile itself.
 */
package app.setting

import app.model.ClickMode
import com.pelronix.autoclicker.data.ClickProfile

/** Starts scripts for the pages and dialogs: a new one of a mode, or a saved one. */
interface SettingPresenter {
    fun startScenario(mode: ClickMode)

    fun openScenario(event: ClickProfile)
}
