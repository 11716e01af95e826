/*
 * Suspend wrapper that starts processing on the given model.
 */
package app.mainmenu.processing

import com.pelronix.autoclicker.overlays.mainmenu.NewMainMenuModel

suspend fun runProcessJob(model: NewMainMenuModel){
    model.startProcessing()
}
