/*
 * Exercises script storage through ClickServiceHelper, EventListModel and the event-list task
 * classes against the app's ClickDatabase, whose tables are emptied before each test. Scripts
 * built by script() are saved, updated, copied, exported, imported or deleted through the tasks.
 * They are then read back with loadProfile or observeEvents to check names, actions, loop settings
 * and ids. Scenario grouping with script counts and the preference-backed defaults in
 * ResourceUtils are checked as well. Every storage call goes through background(), which runs it
 * on Dispatchers.IO while serving the main looper.
 */
package data

import android.content.Context
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.event.db.ClickDatabase
import app.eventlist.task.AddOrUpdateEventTask
import app.eventlist.task.CopyEventTask
import app.eventlist.task.DeleteEventTask
import app.eventlist.task.ExportScenarioTask
import com.pelronix.autoclicker.R
import com.pelronix.autoclicker.data.Action.SwipeAction
import com.pelronix.autoclicker.data.Action.TapAction
import com.pelronix.autoclicker.data.ClickProfile
import com.pelronix.autoclicker.overlays.eventlist.EventListModel
import graphics.ResourceUtils
import kotlinx.coroutines.flow.first
import model.EventSummary
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import java.io.File
import testing.background

@RunWith(AndroidJUnit4::class)
class ScriptsDataTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private lateinit var repository: ClickServiceHelper
    private lateinit var model: EventListModel

    @Before
    fun setUp() {
        // The numbering and list checks below assume no script is left over from an earlier test.
        background { ClickDatabase.getDatabase(context).clearAllTables() }
        repository = ClickServiceHelper.getInstance(context)
        model = EventListModel(context)
    }

    /**
     * A default event in scenario 0 whose actions are replaced by one tap and one swipe, both with
     * id and event id 0; the ids are zeroed again before comparing with what was stored.
     */
    private fun script(name: String) = ResourceUtils.createDefaultEvent(context, 0, 0, 1).apply {
        this.name = name
        actions = mutableListOf(
            TapAction(0, 0, "tap", 40, 150, 10, 20, false, 1),
            SwipeAction(0, 0, "swipe", 300, 250, 1, 2, 3, 4, 2),
        )
    }

    /**
     * The !! fails the test when nothing is stored under that id.
     */
    private fun saved(id: Long) = background { repository.loadProfile(id) }!!

    @Test
    fun savesReadsUpdatesAndDeletesAScript() {
        val profile = script("Script1")
        // The save writes the new id back into profile, and the loads below use that id.
        background { AddOrUpdateEventTask(profile, model).run() }
        val stored = saved(profile.id)
        assertEquals(listOf("tap", "swipe"), stored.actions!!.map { it.name })
        // Ids are zeroed on both sides, so only the tap's own fields are compared with the first
        // action of the built list.
        assertEquals(profile.actions!!.map { (it as? TapAction)?.copy(id = 0, eventId = 0) ?: it }.first(),
            (stored.actions!![0] as TapAction).copy(id = 0, eventId = 0))
        val swipe = stored.actions!![1] as SwipeAction
        // From SwipeAction(0, 0, "swipe", 300, 250, 1, 2, 3, 4, 2) the duration and delay come
        // back as Long 300 and 250, and the points as Int (1, 2) to (3, 4). listOf<Any> keeps the
        // boxed types, so 300L is not taken for 300.
        assertEquals(listOf<Any>(300L, 250L, 1, 2, 3, 4), listOf(swipe.swipeDuration, swipe.nextActionDelay, swipe.fromX, swipe.fromY, swipe.toX, swipe.toY))

        stored.name = "Renamed"
        stored.loopSwitch = 1
        stored.stopAfter = 5
        // Saving the same profile without its tap must delete the tap from storage, leaving only
        // the swipe.
        stored.actions!!.removeAt(0)
        background { AddOrUpdateEventTask(stored, model).run() }
        val updated = saved(profile.id)
        assertEquals("Renamed", updated.name)
        assertEquals(1, updated.loopSwitch)
        assertEquals(5, updated.stopAfter)
        assertEquals(listOf("swipe"), updated.actions!!.map { it.name })

        background { DeleteEventTask(model, updated).run() }
        // After the delete, both the lookup by id and the full list come back empty.
        assertNull(background { repository.loadProfile(profile.id) })
        assertTrue(background { repository.observeEvents().first() }.isEmpty())
    }

    @Test
    fun numbersNewScriptsAndCopies() {
        val base = context.getString(R.string.default_event_name)
        // With no script named after the default name the next number is "1"; once base + "1"
        // exists it is "2".
        assertEquals("1", background { model.getNewScripNumber(base) })
        val original = script(base + "1")
        background { repository.addEvent(original) }
        assertEquals("2", background { model.getNewScripNumber(base) })

        var copied = false
        // The copy reports success through the callback. It must get " (1)" appended to the name,
        // a new id and new action rows pointing at it, while the original keeps its name, its two
        // actions and action ids that no copied action shares.
        background { CopyEventTask(model, original, { copied = it }).run() }
        assertTrue(copied)
        val scripts = background { repository.observeEvents().first() }
        val copy = scripts.single { it.name == "$base" + "1 (1)" }
        assertNotEquals(original.id, copy.id)
        assertEquals(2, copy.actions!!.size)
        assertTrue(copy.actions!!.all { it.eventId == copy.id })
        val kept = saved(original.id)
        assertEquals(base + "1", kept.name)
        assertEquals(listOf("tap", "swipe"), kept.actions!!.map { it.name })
        assertTrue(kept.actions!!.none { a -> copy.actions!!.any { it.id == a.id } })
    }

    @Test
    fun exportThenImportGivesTheSameScript() {
        // Non-default loop and stop values show that the round trip both writes and reads them.
        val profile = script("Exported").apply { loopSwitch = 1; loopState = 2; stopAfter = 7; stopAfterTime = 30 }
        background { repository.addEvent(profile) }
        val file = File(context.filesDir, "script.json")
        var exported = false
        val stored = saved(profile.id)
        background { ExportScenarioTask(stored, model, Uri.fromFile(file), { exported = it }).run() }
        assertTrue(exported)

        // parseEvent gives null for text it cannot read; the parsed profile is saved again under a
        // new id.
        val imported = background { model.parseEvent(file.readText()) }!!
        background { AddOrUpdateEventTask(imported, model).run() }
        val again = saved(imported.id)
        assertNotEquals(profile.id, again.id)
        // model stays 1, the value createDefaultEvent gave the exported script.
        assertEquals(listOf(1, 2, 7, 30, 1), listOf(again.loopSwitch, again.loopState, again.stopAfter, again.stopAfterTime, again.model))
        // Actions are compared without ids, since the import stores new rows. The when needs no
        // else branch, so TapAction and SwipeAction are Action's only subtypes.
        fun shape(p: ClickProfile) = p.actions!!.map {
            when (it) {
                is TapAction -> it.copy(id = 0, eventId = 0)
                is SwipeAction -> it.copy(id = 0, eventId = 0)
            }
        }
        assertEquals(shape(stored), shape(again))

        assertNull(background { model.parseEvent("not a script") })
        // Setting the first action's type to 3 in otherwise valid exported text must also make
        // parseEvent return null.
        val paused = JSONObject(file.readText()).apply { getJSONArray("actions").getJSONObject(0).put("type", 3) }
        assertNull(background { model.parseEvent(paused.toString()) })
    }

    @Test
    fun anExportThatCannotBeWrittenReportsFailure() {
        // Reloads the added script so that the export gets its stored form, actions included.
        val stored = saved(background { script("Exported").also { repository.addEvent(it) } }.id)
        // Two unwritable targets. Writes to /dev/full fail for lack of space, and a file in a
        // folder that does not exist cannot be opened. Both exports must report false.
        for (target in listOf(File("/dev/full"), File(context.filesDir, "missing/script.json"))) {
            // Starts as null, so the assert tells a callback that never ran apart from one that
            // reported false.
            var exported: Boolean? = null
            background { ExportScenarioTask(stored, model, Uri.fromFile(target), { exported = it }).run() }
            assertEquals(false, exported)
        }
    }

    @Test
    fun addsRenamesAndDeletesScenariosWithTheirCounts() {
        // addScenario assigns the ids that first.id relies on below.
        val first = EventSummary(name = "Work")
        val second = EventSummary(name = "Games")
        background { repository.addScenario(first); repository.addScenario(second) }
        background { repository.addEvent(script("a").apply { scenarioId = first.id }) }
        background { repository.addEvent(script("b").apply { scenarioId = first.id }) }
        // Scenarios come back in the order they were added here, each with its number of scripts:
        // Work holds a and b, Games none.
        assertEquals(listOf("Work" to 2, "Games" to 0), background { repository.getScenarios().first() }.map { it.name to it.count })

        first.name = "Office"
        background { repository.updateScenario(first) }
        background { repository.removeScenario(second) }
        // After the rename and the removal, only the renamed scenario is left, still counting its
        // two scripts; the check relies on EventSummary's equals.
        assertEquals(listOf(EventSummary(first.id, "Office", 2)), background { repository.getScenarios().first() })
    }

    @Test
    fun preferenceHelpersFallBackToResourceDefaults() {
        val preferences = ResourceUtils.getEventPreferences(context)
        // With the preferences cleared, each helper must fall back to its resource default.
        preferences.edit().clear().commit()
        val resources = context.resources
        assertEquals(resources.getInteger(R.integer.next_action_delay).toLong(), ResourceUtils.getNextActionDelay(preferences, context))
        assertEquals(resources.getInteger(R.integer.event_stop_after), ResourceUtils.getEventStopAfter(preferences, context))
        assertEquals(resources.getDimensionPixelSize(R.dimen.overlay_menu_btn_size), ResourceUtils.getMenuButtonSize(preferences, context))

        // These are the keys the helpers read: Next_Action_Delay is stored as a Long, the other
        // two as Int.
        preferences.edit().putLong("Next_Action_Delay", 25).putInt("Event_Stop_After", 3).putInt("Action_Loop_Switch", 1).commit()
        assertEquals(25L, ResourceUtils.getNextActionDelay(preferences, context))
        val created = ResourceUtils.createDefaultEvent(context, 4, 0, 1)
        // createDefaultEvent takes scenario 4 from its first argument, and stop-after 3 and loop
        // switch 1 from the preferences just written; model is 1.
        assertEquals(listOf<Any?>(4L, 3, 1, 1), listOf(created.scenarioId, created.stopAfter, created.loopSwitch, created.model))
    }
}
