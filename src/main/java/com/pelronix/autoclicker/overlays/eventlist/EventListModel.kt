/*
 * Holds the state of an overlay that lists click events and imports a script from exported JSON
 * text. A private selected id drives a chain of flows: the id chooses one event to observe, and
 * that event's id chooses its actions to observe. A separate stamp starts, and later restarts, the
 * observation of all events. Each flow is shared in the view model scope and stays null until data
 * arrives. An import runs parseEvent, which names the new profile through getNewScripNumber and
 * builds each action through parseAction.
 */
package com.pelronix.autoclicker.overlays.eventlist

import android.content.Context
import com.pelronix.autoclicker.R
import androidx.lifecycle.viewModelScope
import com.pelronix.autoclicker.baseui.OverlayViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.pelronix.autoclicker.data.Action
import com.pelronix.autoclicker.data.ClickProfile
import data.ClickServiceHelper
import graphics.PaintMappings
import java.util.ArrayList
import java.util.Date

class EventListModel(
    context: Context,
) : OverlayViewModel(context) {
    val repository = ClickServiceHelper.getInstance(context)

    private val selectedEventId = MutableStateFlow<Long?>(null)
    private val refreshTrigger = MutableStateFlow<Long?>(null)
    val eventIdFlow: StateFlow<Long?> = selectedEventId
    /**
     * flatMapLatest cancels the observation of the previous id when the id changes. A null id
     * switches to an empty flow, which emits nothing, so the state keeps its last event and does
     * not go back to null. With WhileSubscribed(0, Long.MAX_VALUE), upstream stops as soon as the
     * last subscriber leaves, but the last value is kept.
     */
    val selectedEvent = selectedEventId.flatMapLatest {
        it?.let { id ->
            repository.observeEvent(id)
        } ?: emptyFlow()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(0, Long.MAX_VALUE),
        initialValue = null
    )
    /**
     * Because of filterNotNull, a null event never clears the actions, so they remain those of the
     * last event that was seen.
     */
    val actions = selectedEvent.filterNotNull().flatMapLatest {
        repository.observeActions(it.id)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(0, Long.MAX_VALUE),
        initialValue = null
    )
    /**
     * The stamp is ignored: the first non-null one starts observing all events, and each new
     * value restarts that observation.
     */
    val events = refreshTrigger.filterNotNull().flatMapLatest {
        repository.observeEvents()
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(0, Long.MAX_VALUE),
        initialValue = null
    )

    private val selectedIndex = MutableStateFlow(1)
    val indexFlow: StateFlow<Int> = selectedIndex

    /**
     * A MutableStateFlow drops a value equal to its current one, so the same stamp given twice
     * does not restart the observation. A different stamp is needed each time.
     */
    fun refreshEvents(stamp: Long) {
        this.refreshTrigger.value = stamp
    }

    suspend fun parseEvent(text: String): ClickProfile? {
        val defaultName = context.resources.getString(R.string.default_event_name)
        // The name is worked out before any parsing, so the repository is queried even when the
        // text turns out to be invalid.
        val name = defaultName + getNewScripNumber(defaultName)
        try {
            val jsonObject = JSONObject(text)
            // All five ints and the array are required. A missing key or a value that is not an
            // int throws JSONException, which is caught below and gives null.
            val loopSwitch = jsonObject.getInt("loopSwitch")
            val loopState = jsonObject.getInt("loopState")
            val stopAfter = jsonObject.getInt("stopAfter")
            val stopAfterTime = jsonObject.getInt("stopAfterTime")
            val model = jsonObject.getInt("model")
            val actionsArray: JSONArray = jsonObject.getJSONArray("actions")
            val actionList = mutableListOf<Action>()
            val length = actionsArray.length()
            for (i in 0 until length) {
                val action: Action? = parseAction(actionsArray.get(i).toString())
                // An action of any other type makes the whole import fail.
                actionList.add(action ?: return null)
            }
            // The two leading Long arguments are zero, the second list is empty and the last
            // argument is the current time in milliseconds.
            return ClickProfile(
                0L,
                0L,
                name,
                1,
                0,
                actionList,
                ArrayList(),
                loopSwitch,
                loopState,
                stopAfter,
                stopAfterTime,
                model,
                Date().time
            )
        } catch (e: JSONException) {
            // Any JSON error lands here, including one thrown by parseAction for a missing key,
            // and the result is null.
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns the number after the first matching name rather than the highest one, and null when
     * no name matches or parses. Names whose parenthesised part is not a number are skipped.
     */
    suspend fun findNextNumberedName(baseName: String, matchType: Int): String? {
        val existingNames = repository.getEventNames(baseName)

        var result: String? = null
        if (existingNames != null) {
            for (name in existingNames) {
                if (baseName == stripNumberSuffix(name)) {
                    // With matchType 1 the first '(' is used, otherwise the last. "Run (2)" gives
                    // "3", and "Run ()" gives "1".
                    val openParen: Int = if (matchType == 1) name.indexOf('(') else name.lastIndexOf('(')
                    val closeParen: Int = name.lastIndexOf(')')
                    // The open bracket must come before the close bracket, so a name such as "Run
                    // )(" is skipped and substring stays valid.
                    if (openParen != -1 && closeParen != -1 && openParen < closeParen) {
                        val numberStr: String = name.substring((openParen + 1), closeParen)
                        try {
                            result = if (numberStr.isEmpty()) {
                                "1"
                            } else {
                                (numberStr.toInt() + 1).toString()
                            }
                        } catch (e: NumberFormatException) {
                            e.printStackTrace()
                        }
                    }
                    if (result != null) {
                        break
                    }
                }
            }
        }
        return result
    }

    /**
     * Cuts from the last '(' and then drops at most one trailing space. "Run (2)" gives "Run",
     * "Run  (2)" gives "Run " and "Run" is returned unchanged.
     */
    fun stripNumberSuffix(name: String): String {
        var result = name
        val suffixIndex = name.lastIndexOf('(')
        if (suffixIndex != -1) {
            result = name.substring(0, suffixIndex)
            if (result.endsWith(" ")) {
                result = result.substring(0, result.length - 1)
            }
        }
        return result
    }

    /**
     * Reads the text between scriptName and the first '(' or the end of the name. For "Run", the
     * names "Run" and "Run4" give 1 and 5, so the result is "5". "Run (2)" yields " ", which does
     * not parse and is skipped. Each name must be at least as long as scriptName, with no '('
     * before that length, or the substring call throws. This error is not caught here.
     */
    suspend fun getNewScripNumber(scriptName: String): String {
        var scriptNumber: String? = null
        val existingNames = repository.getEventNames(scriptName)
        if (existingNames != null) {
            for (name in existingNames) {
                val numberStr: String = name.substring(
                    scriptName.length,
                    if (name.indexOf('(') != -1) name.indexOf('(') else name.length
                )
                try {
                    val next = if (numberStr.isEmpty()) {
                        "1"
                    } else {
                        (numberStr.toInt() + 1).toString()
                    }
                    // The highest number of all the names that parse is kept.
                    if (next.toInt() > (scriptNumber?.toInt() ?: 0)) scriptNumber = next
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
        }
        return scriptNumber ?: "1"
    }

    /**
     * A missing or mistyped field throws JSONException to the caller. parseEvent catches it there.
     */
    @Throws(JSONException::class)
    fun parseAction(jsonString: String?): Action? {
        val item = JSONObject(jsonString)
        val name = item.getString("name")
        val number = item.getInt("number")
        val nextActionDelay = item.getLong("nextActionDelay")
        // An exported script holds the type as its number, which is named first. Compared through
        // toString, so a type that is neither CLICK nor SWIPE returns null.
        val type = item["type"].let { if (it is Int) PaintMappings.actionTypeName(it) else it }
        if (type.toString() == "CLICK") {
            val duration = item.getLong("pressDuration")
            val x = item.getInt("x")
            val y = item.getInt("y")
            return Action.TapAction(
                0L,
                0L,
                name,
                duration,
                nextActionDelay,
                x,
                y,
                false,
                number,
                1
            )
        } else if (type.toString() == "SWIPE") {
            // A swipe reads its duration from "swipeDuration", while a click reads it from
            // "pressDuration".
            val duration = item.getLong("swipeDuration")
            val fromX = item.getInt("fromX")
            val fromY = item.getInt("fromY")
            val toX = item.getInt("toX")
            val toY = item.getInt("toY")
            return Action.SwipeAction(
                0L,
                0L,
                name,
                duration,
                nextActionDelay,
                fromX,
                fromY,
                toX,
                toY,
                number,
                2
            )
        }
        return null
    }
}
