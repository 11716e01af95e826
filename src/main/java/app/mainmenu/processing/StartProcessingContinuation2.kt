package app.mainmenu.processing

import app.engine.ScenarioProcessor
import app.util.CommonUtils
import com.pelronix.autoclicker.overlays.mainmenu.NewMainMenuModel
import graphics.ResourceUtils
import kotlinx.coroutines.delay

/**
 * Body of the coroutine started by startProcessing(): waits briefly, builds the
 * ScenarioProcessor with the current gesture callback and runs it.
 */
suspend fun NewMainMenuModel.runStartProcessing() {
    delay(50)

    val advancedModeEnabled =
        ResourceUtils.getAdvancedSwitch(ResourceUtils.getEventPreferences(context), context)

    // onGesture must be set before this runs, or the !! throws. Only an advanced switch value of 1
    // turns on advanced mode.
    processor = ScenarioProcessor(
        CommonUtils.singletonList2(settings),
        { _, _, _ -> null },
        onGesture!!,
        { stopProcessing(false) },
        advancedModeEnabled == 1,
    )

    runProcessor()
}
