/*
 * Reloads the saved profile by the current settings id and copies its loop and stop settings into
 * the live settings. The action list is cleared and refilled only when the profile has actions,
 * and nothing changes if no profile is found.
 */
package app.mainmenu.processing

import com.pelronix.autoclicker.overlays.mainmenu.NewMainMenuModel

suspend fun runResetEvent(model: NewMainMenuModel){
    val loadedProfile = model.clickService.loadProfile(model.settings.id)
    loadedProfile?.let { profile ->
        model.settings.loopSwitch = profile.loopSwitch
        model.settings.stopAfter = profile.stopAfter
        model.settings.loopState = profile.loopState
        model.settings.stopAfterTime = profile.stopAfterTime
        profile.actions?.let { actions ->
            model.settings.actions!!.clear()
            model.settings.actions!!.addAll(actions)
        }
    }
}
