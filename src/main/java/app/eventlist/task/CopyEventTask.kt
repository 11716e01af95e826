package app.eventlist.task

import com.pelronix.autoclicker.data.Action.SwipeAction
import com.pelronix.autoclicker.data.Action.TapAction
import com.pelronix.autoclicker.data.ClickProfile
import com.pelronix.autoclicker.overlays.eventlist.EventListModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class CopyEventTask(
    private val model: EventListModel,
    private val scenario: ClickProfile,
    private val onResult: (success: Boolean) -> Unit,
) {
    suspend fun run() {
        val name = scenario.name
        val start = name.lastIndexOf('(')
        val end = name.lastIndexOf(')')

        // Type 2 only when the last "(...)" holds an integer other than -1, e.g. "Tap (3)";
        // otherwise type 1, e.g. "Tap" or "Tap (x)".
        val matchType: Int = if (start == -1 || end == -1 || start >= end) {
            1
        } else {
            val numberStr = name.subSequence(start + 1, end).toString()
            val num = try {
                numberStr.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                -1
            }
            if (num == -1) 1 else 2
        }

        val base = if (matchType == 2) {
            model.stripNumberSuffix(scenario.name)
        } else {
            scenario.name
        }

        // 获取可用的“空位”，如 1、2、3...
        // With no free number returned, "Tap" becomes "Tap (1)".
        val displayNumber = model.findNextNumberedName(base, matchType) ?: "1"

        val newName = "$base ($displayNumber)"

        val copyEvent = ClickProfile(
            id = 0,
            name = newName,
            scenarioId = scenario.scenarioId,
            operator = scenario.operator,
            priority = scenario.priority,
            loopSwitch = scenario.loopSwitch,
            loopState = scenario.loopState,
            actions = scenario.actions,
            conditions = scenario.conditions,
            stopAfter = scenario.stopAfter,
            stopAfterTime = scenario.stopAfterTime,
            model = scenario.model,
            date = Date().time,
            changed = scenario.changed
        )

        // The copy shares this same actions list, so ids reset here reach the insert. Each
        // action's eventId keeps the source profile's id. The map result is discarded.
        scenario.actions?.map {
            when (it) {
                is TapAction -> {
                    it.id = 0
                    it.eventId = scenario.id
                }

                is SwipeAction -> {
                    it.id = 0
                    it.eventId = scenario.id
                }

                else -> {}
            }
        }

        val result = model.repository.addEvent(copyEvent)
        // The callback always runs on the main thread.
        withContext(Dispatchers.Main) {
            onResult(result)
        }
    }
}
