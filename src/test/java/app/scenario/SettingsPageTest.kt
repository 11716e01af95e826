/*
 * Robolectric tests for the settings page that opens from the main activity. They check that
 * stored event preferences fill the page's fields, that edits write back to the same preferences,
 * and that the size pickers store pixel dimensions and resize a running overlay. They also cover
 * how the page drives the satisfaction prompt and the web links. setUp seeds the preferences
 * before building the activity, so the page reads them when it is created, then opens the page and
 * keeps its root view for every test. Only one test connects the service, and tearDown stops and
 * unbinds it only in that case.
 */
package app.scenario

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.clicker.ui.SwipeOverlayView
import app.event.db.ClickDatabase
import app.mainmenu.processing.MainMenuOverlay
import app.model.ClickMode
import com.pelronix.autoclicker.R
import com.pelronix.autoclicker.SmartAutoClickerService
import com.pelronix.autoclicker.activity.MainActivity
import com.pelronix.autoclicker.activity.WebActivity
import com.pelronix.autoclicker.views.ActionTimeSettingPan
import com.pelronix.autoclicker.views.NewMenuContainer
import graphics.ResourceUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.idle

@RunWith(AndroidJUnit4::class)
class SettingsPageTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * This is the same preference store the page reads from and writes to, so the assertions can
     * read the page's saved values directly.
     */
    private val preferences = ResourceUtils.getEventPreferences(app)
    private lateinit var main: MainActivity
    private lateinit var page: View
    /**
     * Stays null unless a test connects the service; tearDown uses this to decide whether there is
     * a running scenario to stop.
     */
    private var service: SmartAutoClickerService? = null

    @Before
    fun setUp() {
        ClickDatabase.getDatabase(app)
        // Clearing the static instance stops a service left over from an earlier test from making
        // the page act as if a script could run.
        SmartAutoClickerService.instance = null
        // commit writes synchronously, so the values are stored before the activity builds. Loop
        // switch 1 with loop state 2 is expected to show a checked loop switch with the cycle
        // field visible, and a stop-after of 7 to show as "7".
        preferences.edit().putLong("Next_Action_Delay", 250).putInt("Action_Loop_Switch", 1).putInt("Action_Loop_State", 2)
            .putInt("Event_Stop_After", 7).putInt("Action_Advanced_Switch", 1).commit()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.settings_btn).performClick()
        idle()
        // The settings click must have set currentFragment; requireView throws if that fragment
        // has no view yet.
        page = main.currentFragment!!.requireView()
    }

    @After
    fun tearDown() {
        // The scenario is stopped before the unbind, while the service can still tear down its
        // overlay.
        service?.let { main.viewModel.stopScenario(); it.onUnbind(Intent()) }
    }

    @Test
    fun theSettingsShowAndSaveThePreferences() {
        assertEquals("250", page.findViewById<EditText>(R.id.click_action_delay).text.toString())
        assertTrue(page.findViewById<Switch>(R.id.loop_switch).isChecked)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.cycle_check).visibility)
        assertEquals("7", page.findViewById<EditText>(R.id.cycle_et).text.toString())
        assertTrue(page.findViewById<Switch>(R.id.advanced_switch).isChecked)

        // edit gives the field focus and then clears it, because the page is expected to save on
        // focus loss.
        edit(R.id.swipe_action_delay, "600")
        edit(R.id.cycle_et, "4")
        // Clicking the duration pane before typing selects duration mode, which is why the loop
        // state read below is 3 rather than the seeded 2.
        page.findViewById<View>(R.id.duration_pan).performClick()
        edit(R.id.duration_et, "00:02:00")
        page.findViewById<Switch>(R.id.loop_switch).isChecked = false
        page.findViewById<Switch>(R.id.advanced_switch).isChecked = false
        // Worked values: the swipe delay field saves 600 as Last_Swipe_Duration, and "00:02:00" (2
        // minutes) is stored as 120 seconds. Unchecking either switch stores 0, and the defaults
        // of 1 passed for those keys prove the 0 was written rather than missing.
        assertEquals(listOf<Any>(600L, 4, 120, 3, 0, 0), listOf(preferences.getLong("Last_Swipe_Duration", 0), preferences.getInt("Event_Stop_After", 0),
            preferences.getInt("Event_Stop_After_Time", 0), preferences.getInt("Action_Loop_State", 0),
            preferences.getInt("Action_Loop_Switch", 1), preferences.getInt("Action_Advanced_Switch", 1)))

        pickSize(R.id.point_size_setting, R.id.small_btn)
        pickSize(R.id.menu_size_setting, R.id.lager_btn)
        // The pickers store the pixel size from the matching dimension resource, not an index of
        // the choice.
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.action_point_small_size), preferences.getInt("Action_Point_Size", 0))
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.overlay_menu_lager_size), preferences.getInt("Menu_Button_Size", 0))
        assertEquals(main.getString(R.string.small), page.findViewById<TextView>(R.id.point_size_setting).text)
    }

    @Test
    fun aRunningScriptLocksTheTimesTakesTheNewSizesAndStopsFromThePage() {
        service = Robolectric.setupService(SmartAutoClickerService::class.java).also { it.onServiceConnected() }
        // Starting through the activity's view model with main as listener puts the page in its
        // running state.
        main.viewModel.startScenario(ResourceUtils.createDefaultEvent(app, 0, 0, 1), ClickMode.MULTI_POINTS, main)
        idle()
        val times = page.findViewById<ActionTimeSettingPan>(R.id.action_time_setting_pan)
        // While a script runs, the timing fields are disabled and the hint is shown.
        assertFalse(times.clickActionDelay.isEnabled)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.action_hint).visibility)

        pickSize(R.id.point_size_setting, R.id.lager_btn)
        pickSize(R.id.menu_size_setting, R.id.small_btn)
        // Sizes picked during a run reach the live overlay: the large point size becomes the
        // gesture view's stroke width, and the small menu size becomes the menu container's fixed
        // width.
        val overlay = service!!.ui as MainMenuOverlay
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.action_point_lager_size), (overlay.getGestureView() as SwipeOverlayView).strokeWidth)
        assertEquals(app.resources.getDimensionPixelSize(R.dimen.overlay_menu_small_size), (overlay.menuLayout as NewMenuContainer).fixedWidth)

        page.findViewById<View>(R.id.stop_script_btn).performClick()
        idle()
        // The page's stop button ends the run: the service drops its ui, the timing fields are
        // enabled again and the hint is hidden.
        assertNull(service!!.ui)
        assertTrue(times.clickActionDelay.isEnabled)
        assertEquals(View.GONE, page.findViewById<View>(R.id.action_hint).visibility)
    }

    @Test
    fun theSatisfactionPromptComesOnTheThirdCountedStopOrAfter72Hours() {
        val fragment = main.currentFragment!!
        // The first two counted calls must not show the prompt; the third must.
        repeat(2) { fragment.updateLaunchState(); idle() }
        assertNull(main.supportFragmentManager.findFragmentByTag("satisfied_dialog"))
        fragment.updateLaunchState()
        idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("satisfied_dialog"))

        main.supportFragmentManager.beginTransaction().remove(main.supportFragmentManager.findFragmentByTag("satisfied_dialog")!!).commitNow()
        // Once the dialog is dismissed, a fourth call shows nothing, so the count alone does not
        // reopen the prompt on every later call.
        fragment.updateLaunchState()
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("satisfied_dialog"))
        // Moving the launch time 73 hours into the past, beyond the 72-hour limit, makes the next
        // call show the prompt again.
        preferences.edit().putLong("App_Launch_Time", System.currentTimeMillis() - 73 * 3600_000L).commit()
        fragment.updateLaunchState()
        idle()
        assertNotNull(main.supportFragmentManager.findFragmentByTag("satisfied_dialog"))
    }

    @Test
    fun policyAndTermsOpenTheWebPageWithTheirAddressAndTitle() {
        for ((item, title) in listOf(R.id.policy_item to R.string.privacy_policy, R.id.terms_item to R.string.terms_of_service)) {
            page.findViewById<View>(item).performClick()
            // nextStartedActivity removes the intent it returns, so each loop pass sees only the
            // intent its own click started.
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(WebActivity::class.java.name, intent.component!!.className)
            assertEquals(main.getString(title), intent.getStringExtra("WEB_TITLE"))
            assertTrue(intent.getStringExtra("WEB_URL")!!.startsWith("https://"))
        }
    }

    private fun edit(id: Int, text: String) {
        val field = page.findViewById<EditText>(id)
        // The focus request and clear bracket setText because the page saves a field only when it
        // loses focus; idle then runs any queued work.
        field.requestFocus()
        field.setText(text)
        field.clearFocus()
        idle()
    }

    private fun pickSize(button: Int, size: Int) {
        page.findViewById<View>(button).performClick()
        idle()
        // The size choices appear in a popup window, and latestPopupWindow is the most recent
        // popup the app showed.
        shadowOf(app).latestPopupWindow.contentView.findViewById<View>(size).performClick()
        idle()
    }
}
