/*
 * Builds a default profile of the chosen mode, adds a number to its name so it differs from stored
 * names sharing its prefix, and hands it to the callback on the main dispatcher.
 */
package app.scenario2

import app.model.ClickMode
import com.pelronix.autoclicker.data.ClickProfile
import graphics.ResourceUtils.createDefaultEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ScenarioViewModel.createNewScrip(
    scenarioType: ClickMode,
    onCreated: (ClickProfile) -> Unit
) {
    val scripHolder = createDefaultEvent(getApplication(), 0, 0, scenarioType.ordinal)

    // Number the new name after the highest existing suffix that parses.
    val names = repository.findNamesStartingWith(scripHolder.name)
    var highest: Int? = null
    if (names != null) {
        for (existingName in names) {
            try {
                val length = scripHolder.name.length
                val num =
                    existingName.substring(length, existingName.indexOf("(").takeIf { i -> i != -1 } ?: existingName.length)
                // Each name yields its suffix, cut before any "(", plus one: for base "X", names
                // "X", "X2" and "X4(1)" give 1, 3 and 5, so the name becomes "X5"; unparsable
                // suffixes are skipped.
                val newNum = if (num.isEmpty()) 1 else num.toInt().inc()
                highest = maxOf(highest ?: newNum, newNum)
            } catch (e: NumberFormatException) {
                e.printStackTrace()
            }
        }
    }
    if (highest != null) scripHolder.name = scripHolder.name + highest

    withContext(Dispatchers.Main) {
        onCreated(scripHolder)
    }
}
