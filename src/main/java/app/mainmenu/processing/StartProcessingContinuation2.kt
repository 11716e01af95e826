package app.mainmenu.processing

import app.engine.ScenarioProcessor
import com.pelronix.autoclicker.overlays.mainmenu.NewMainMenuModel
import kotlinx.coroutines.delay

/**
 * Body of the coroutine started by startProcessing(): waits briefly, builds the
 * ScenarioProcessor with the current gesture callback and runs it once.
 */
suspend fun NewMainMenuModel.runStartProcessing() {
    delay(50)

    // The processor plays the current actions while running stays true.
    activeProcessor = ScenarioProcessor(actionsState.value.orEmpty(), clickService, onGesture, running)

    activeProcessor?.process()
}
