/*
 * Exercises MainActivity's scripts page and scenario list against the real database through
 * ClickServiceHelper. Each test clears every table and builds a fresh activity, and scripts are
 * saved directly through the repository. The test then acts on rows, popup menus, dialogs and the
 * document picker. It uses waitFor until the rows on screen and the stored names agree. Database
 * reads go through background and take the first Flow emission.
 */
package app.scenario

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.event.db.ClickDatabase
import com.pelronix.autoclicker.R
import com.pelronix.autoclicker.SmartAutoClickerService
import com.pelronix.autoclicker.activity.MainActivity
import com.pelronix.autoclicker.activity.ScenarioListFragment
import com.pelronix.autoclicker.data.Action.TapAction
import com.pelronix.autoclicker.data.ClickProfile
import data.ClickServiceHelper
import graphics.ResourceUtils
import kotlinx.coroutines.flow.first
import model.EventSummary
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPopupMenu
import java.io.File
import testing.idle
import testing.waitFor
import testing.background

@RunWith(AndroidJUnit4::class)
class ScriptsPageTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val repository = ClickServiceHelper.getInstance(app)
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        // Tables are cleared and the service instance reset, so no script or running service
        // carries over between tests.
        background { ClickDatabase.getDatabase(app).clearAllTables() }
        SmartAutoClickerService.instance = null
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun thePageListsTheScriptsWithTheirModePlaysOneAndItsFooterCreates() {
        save("Taps", 1)
        val list = openPage()
        // One script gives two rows: the script itself plus the trailing footer row, which the
        // last step clicks to create a script.
        waitFor { rows(list).size == 2 }
        assertEquals("Taps", rows(list)[0].findViewById<TextView>(R.id.name).text)
        assertEquals(main.getText(R.string.multi_point_mood_main_label), rows(list)[0].findViewById<TextView>(R.id.model).text)

        // A connected service is needed before play; pressing play must record the script as
        // pending and set the service running.
        val service = Robolectric.setupService(SmartAutoClickerService::class.java).also { it.onServiceConnected() }
        rows(list)[0].findViewById<View>(R.id.play_btn).performClick()
        idle()
        assertEquals("Taps", main.pendingEvent!!.name)
        assertTrue(service.running)
        main.viewModel.stopScenario()

        rows(list)[1].performClick()
        idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("CreateScenario") != null)
        service.onUnbind(Intent())
    }

    @Test
    fun rowActionsRenameCopyAndDeleteOnScreenAndInTheDatabase() {
        save("Taps", 0)
        val list = openPage()
        // The first pass renames to an empty name, which is accepted and stored as empty; the
        // second renames to Clicks. Each pass waits for both the database and the row text.
        for (name in listOf("", "Clicks")) {
            rowAction(list, R.id.rename)
            val rename = main.supportFragmentManager.findFragmentByTag("ScenarioRenameDialog") as DialogFragment
            rename.dialog!!.findViewById<EditText>(R.id.scenario_name_edit).setText(name)
            rename.dialog!!.findViewById<View>(R.id.confirm_btn).performClick()
            waitFor { names() == listOf(name) }
            waitFor { rows(list)[0].findViewById<TextView>(R.id.name).text.toString() == name }
        }

        rowAction(list, R.id.copy)
        // Copying appends a counter: Clicks becomes Clicks (1), and the original keeps its name.
        waitFor { names().sorted() == listOf("Clicks", "Clicks (1)") }

        waitFor { rows(list).size == 3 }
        // There are now two scripts plus the footer; the delete target is found by name because
        // the row order is not assumed.
        rowAction(list, R.id.delete, row = rows(list).indexOfFirst { it.findViewById<TextView>(R.id.name).text == "Clicks" })
        val delete = main.supportFragmentManager.findFragmentByTag("DeleteScenarioDialog") as DialogFragment
        delete.dialog!!.findViewById<View>(R.id.delete_btn).performClick()
        waitFor { names() == listOf("Clicks (1)") }
    }

    @Test
    fun anExportedScriptImportsAsANewScriptWithTheSameActions() {
        save("Taps", 0)
        val list = openPage()
        val file = Uri.fromFile(File(app.filesDir, "taps.json"))
        rowAction(list, R.id.export)
        answer(file)
        waitFor { File(app.filesDir, "taps.json").length() > 0 }

        rowAction(list, R.id.import_script)
        answer(file)
        waitFor { names().size == 2 }
        val scripts = background { repository.observeEvents().first() }
        // Ids and eventIds differ between the original and the imported rows, so both are zeroed
        // before comparing. The tap fields must match, and both scripts must keep loopSwitch 1.
        assertEquals(scripts[0].actions!!.map { (it as TapAction).copy(id = 0, eventId = 0) }, scripts[1].actions!!.map { (it as TapAction).copy(id = 0, eventId = 0) })
        assertEquals(listOf(1, 1), scripts.map { it.loopSwitch })
    }

    @Test
    fun theScenarioListAddsRenamesDeletesCountsAndSearches() {
        openPage()
        main.findViewById<View>(R.id.scenarios_btn).performClick()
        idle()
        // The scenario list is a child fragment of the activity's only fragment.
        val fragment = main.supportFragmentManager.fragments.single().childFragmentManager.fragments.single() as ScenarioListFragment
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.list)
        for (name in listOf("Morning", "Evening")) {
            fragment.requireView().findViewById<View>(R.id.add).performClick()
            idle()
            ShadowDialog.getLatestDialog().findViewById<EditText>(R.id.edit_text).setText(name)
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // Waits until the rows on screen equal the stored scenario count and the new name is
            // stored.
            waitFor { rows(list).size == names(scenarios = true).size && names(scenarios = true).contains(name) }
        }
        val morning = background { repository.getScenarios().first() }.first { it.name == "Morning" }
        save("Taps", 0, morning.id)
        // Saving one script into Morning makes its row, the first, read 1 script.
        waitFor { rows(list).firstOrNull()?.findViewById<TextView>(R.id.details)?.text == "1 script" }

        rows(list)[0].findViewById<View>(R.id.btn_rename).performClick()
        idle()
        val rename = ShadowDialog.getLatestDialog() as AlertDialog
        // The rename dialog opens prefilled with the current name.
        assertEquals("Morning", rename.findViewById<EditText>(R.id.edit_text)!!.text.toString())
        rename.findViewById<EditText>(R.id.edit_text)!!.setText("Dawn")
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { names(scenarios = true) == listOf("Dawn", "Evening") }

        // EVEN finds Evening, so the search ignores case.
        fragment.requireView().findViewById<EditText>(R.id.search).setText("EVEN")
        waitFor { rows(list).size == 1 }
        assertEquals("Evening", rows(list)[0].findViewById<TextView>(R.id.name).text)
        rows(list)[0].findViewById<View>(R.id.btn_delete).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { names(scenarios = true) == listOf("Dawn") }
    }

    /**
     * Saves a default script of the given mode into scenarioId with loopSwitch 1 and one tap:
     * press 40, delay 20, at x 10 and y 20, number 1.
     */
    private fun save(name: String, mode: Int, scenarioId: Long = 0) = background {
        repository.insert(ResourceUtils.createDefaultEvent(app, scenarioId, 0, mode).apply {
            this.name = name
            loopSwitch = 1
            actions = mutableListOf(TapAction(0, 0, "tap", 40, 20, 10, 20, number = 1))
        })
    }

    private fun openPage(): RecyclerView {
        main.findViewById<View>(R.id.script_btn).performClick()
        idle()
        return main.findViewById(R.id.event_list)
    }

    private fun rows(list: RecyclerView): List<View> {
        idle()
        // Robolectric does not lay views out by itself, so the list is measured and laid out at
        // 480 by 2000 px before its children are read. Only rows within that height are returned.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun rowAction(list: RecyclerView, item: Int, row: Int = 0) {
        // More than one row means at least one script is shown besides the footer.
        waitFor { rows(list).size > 1 }
        rows(list)[row].findViewById<View>(R.id.edit_btn).performClick()
        val menu = ShadowPopupMenu.getLatestPopupMenu()
        // Chooses the popup's item by calling its click listener directly with that menu item.
        shadowOf(menu).onMenuItemClickListener.onMenuItemClick(menu.menu.findItem(item))
        idle()
    }

    /** Answers the document picker the page opened with [uri]. */
    private fun answer(uri: Uri) {
        val request = shadowOf(main).nextStartedActivityForResult
        // Completes the latest startActivityForResult request with RESULT_OK and the uri as its
        // data.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    /**
     * Reads the first emission of the scripts, or of the scenarios when scenarios is set, and
     * returns their names.
     */
    private fun names(scenarios: Boolean = false): List<String> = background {
        if (scenarios) repository.getScenarios().first().map(EventSummary::name)
        else repository.observeEvents().first().map(ClickProfile::name)
    }
}
