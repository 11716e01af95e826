/*
 * Turns each action into a single-stroke gesture and hands it to onGesture. It then waits out the
 * stroke and the action's delay before the next action, checking the running flag between these
 * steps.
 */
package app.engine

import android.accessibilityservice.GestureDescription
import android.graphics.Path
import com.pelronix.autoclicker.data.Action
import data.ClickServiceHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.StateFlow

/**
 * Plays a script's actions once, in order: a tap is a stroke at x, y held for pressDuration, a
 * swipe a stroke from its start to its end over swipeDuration; each is followed by its
 * nextActionDelay. It stops as soon as [running] turns false.
 */
class ScenarioProcessor(
    private val actions: List<Action>,
    clickService: ClickServiceHelper,
    private val onGesture: (GestureDescription) -> Unit,
    private val running: StateFlow<Boolean>,
) {
    suspend fun process() {
        for (action in actions) {
            if (!running.value) return
            val path = Path()
            val duration = when (action) {
                is Action.TapAction -> {
                    path.moveTo(action.x.toFloat(), action.y.toFloat())
                    action.pressDuration
                }
                is Action.SwipeAction -> {
                    path.moveTo(action.fromX.toFloat(), action.fromY.toFloat())
                    path.lineTo(action.toX.toFloat(), action.toY.toFloat())
                    action.swipeDuration
                }
            }
            // The stroke length is raised to at least 1 ms, since a stroke description rejects a
            // zero duration; the wait below still uses the raw value.
            onGesture(GestureDescription.Builder()
                .addStroke(GestureDescription.StrokeDescription(path, 0, duration.coerceAtLeast(1)))
                .build())
            // Example: a pressDuration of 50 and a nextActionDelay of 200 start the next action
            // about 250 ms later.
            delay(duration)
            // Checked again so that a stop during the stroke skips the delay that follows it.
            if (!running.value) return
            delay(action.nextActionDelay)
        }
    }
}
