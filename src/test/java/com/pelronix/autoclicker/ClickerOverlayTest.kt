/*
 * Robolectric tests that drive the accessibility service's floating overlay through the scenario
 * view model: starting a script, editing its actions from the menu, playing gestures, looping,
 * saving and stopping. Each test clears the database, connects a fresh service, starts a script
 * through the view model and takes the MainMenuOverlay that the service exposes as ui. Menu items
 * are pressed with raw down and up touch events. Window counts come from the shadowed window
 * manager, and dispatched gestures from the service's shadow. Native graphics mode lets
 * Path.computeBounds measure real stroke geometry.
 */
package com.pelronix.autoclicker

import android.accessibilityservice.GestureDescription
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.Switch
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.event.db.ClickDatabase
import app.mainmenu.processing.MainMenuOverlay
import app.model.ClickMode
import app.scenario2.ScenarioViewModel
import com.pelronix.autoclicker.data.Action.SwipeAction
import com.pelronix.autoclicker.data.Action.TapAction
import com.pelronix.autoclicker.data.ClickProfile
import data.ClickServiceHelper
import graphics.ResourceUtils
import kotlinx.coroutines.flow.first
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl
import ui.ScenarioListener
import testing.idle
import testing.waitFor
import testing.background

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ClickerOverlayTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var service: SmartAutoClickerService
    private lateinit var viewModel: ScenarioViewModel
    /**
     * The listener appends a name for each callback, so tests can check both that a callback
     * happened and the order of callbacks.
     */
    private val events = mutableListOf<String>()
    private val listener = object : ScenarioListener {
        override fun onServiceStarted(serviceContext: Context) { events += "started" }
        override fun onServiceStopped() { events += "stopped" }
        override fun onServicePaused() { events += "paused" }
    }

    @Before
    fun setUp() {
        // Room's clearAllTables refuses to run on the main thread, so it runs through background.
        background { ClickDatabase.getDatabase(app).clearAllTables() }
        viewModel = ScenarioViewModel(app)
        service = Robolectric.setupService(SmartAutoClickerService::class.java)
        // setupService does not connect an accessibility service, so onServiceConnected is called
        // by hand.
        service.onServiceConnected()
    }

    @After
    fun tearDown() {
        // Stopping first lets the overlay close while the service is still bound.
        viewModel.stopScenario()
        service.onUnbind(Intent())
    }

    @Test
    fun viewModelSeesTheServiceConnectAndUnbind() {
        assertTrue(viewModel.isServiceConnected)
        // Unbinding must clear the static instance and make the view model report a disconnect;
        // connecting again must restore it.
        service.onUnbind(Intent())
        assertFalse(viewModel.isServiceConnected)
        assertNull(SmartAutoClickerService.instance)
        service.onServiceConnected()
        assertTrue(viewModel.isServiceConnected)
    }

    @Test
    fun onePointScriptShowsTheMenuAndOneTapAtTheCentre() {
        val script = newScript(ClickMode.ONE_POINT)
        val overlay = start(script, ClickMode.ONE_POINT)
        val size = app.resources.displayMetrics
        assertTrue(events.contains("started"))
        assertTrue(service.running)
        assertTrue(overlay.menuLayout!!.isAttachedToWindow)
        // A one-point script gets a single default tap at the screen centre; on a 1080x1920
        // display that is (540, 960).
        assertEquals(listOf(TapAction(0, 0, "Tap", 50, 100, size.widthPixels / 2, size.heightPixels / 2)), script.actions)
        // Windows grow by one per tap point and two per swipe over a base of two, so one tap gives
        // 3.
        assertEquals(3, windows().size)
        assertTrue(item(overlay, R.id.menu_btn_play).isEnabled)
    }

    @Test
    fun multiPointMenuAddsAndRemovesActions() {
        val script = newScript(ClickMode.MULTI_POINTS)
        val overlay = start(script, ClickMode.MULTI_POINTS)
        // An empty multi-point script cannot play or remove a point, but it can still be saved.
        assertFalse(item(overlay, R.id.menu_btn_play).isEnabled)
        assertFalse(item(overlay, R.id.menu_btn_minus_point).isEnabled)
        assertTrue(item(overlay, R.id.menu_btn_save).isEnabled)

        click(overlay, R.id.menu_btn_add_point)
        click(overlay, R.id.menu_btn_add_swipe)
        val size = app.resources.displayMetrics
        val (w, h) = size.widthPixels to size.heightPixels
        // A new swipe runs horizontally at two thirds of the height, from x = w/3 to x = 2w/3, and
        // is numbered 2 after the tap.
        assertEquals(SwipeAction(0, 0, "Swipe", 300, 100, w / 3, h * 2 / 3, w * 2 / 3, h * 2 / 3, number = 2), script.actions!![1])
        assertEquals(listOf(1, 2), script.actions!!.map { it.number })
        // Base 2, plus 1 for the tap, plus 2 for the swipe's ends.
        assertEquals(2 + 1 + 2, windows().size)
        assertTrue(item(overlay, R.id.menu_btn_play).isEnabled)

        // Minus removes the most recently added action, so the swipe goes first and leaves only
        // the tap (type 1).
        click(overlay, R.id.menu_btn_minus_point)
        assertEquals(listOf(1), script.actions!!.map { it.type })
        assertEquals(3, windows().size)
        click(overlay, R.id.menu_btn_minus_point)
        assertFalse(item(overlay, R.id.menu_btn_play).isEnabled)
        assertFalse(item(overlay, R.id.menu_btn_minus_point).isEnabled)
    }

    @Test
    fun playDispatchesTheGesturesInOrderThenStops() {
        val script = twoActionScript()
        val overlay = start(script, ClickMode.MULTI_POINTS)
        val play = item(overlay, R.id.menu_btn_play)
        // The offset of 2 pixels makes the down event land inside the play item rather than on its
        // edge.
        val at = IntArray(2).also { play.getLocationInWindow(it) }.map { it + 2f }
        val menu = play.rootView
        val y = (menu.layoutParams as WindowManager.LayoutParams).y
        // A drag that starts on play must move the menu window (y grows by 40) without starting
        // playback or sending any gesture.
        touch(menu, MotionEvent.ACTION_DOWN, at[0], at[1])
        touch(menu, MotionEvent.ACTION_MOVE, at[0] + 20f, at[1] + 20f)
        touch(menu, MotionEvent.ACTION_MOVE, at[0] + 40f, at[1] + 40f)
        touch(menu, MotionEvent.ACTION_UP, at[0] + 40f, at[1] + 40f)
        assertFalse(running(overlay))
        assertEquals(listOf(0, y + 40), listOf(gestures().size, (menu.layoutParams as WindowManager.LayoutParams).y))
        click(overlay, R.id.menu_btn_play)
        waitFor { !running(overlay) }

        val strokes = gestures().map { it.getStroke(0) }
        assertEquals(2, strokes.size)
        // From twoActionScript: the tap at (10, 20) has a zero-size path lasting 40 ms, and the
        // swipe from (1, 2) to (30, 40) lasts 60 ms. These match each action's fourth constructor
        // argument.
        assertEquals(RectF(10f, 20f, 10f, 20f), bounds(strokes[0]))
        assertEquals(40L, strokes[0].duration)
        assertEquals(RectF(1f, 2f, 30f, 40f), bounds(strokes[1]))
        assertEquals(60L, strokes[1].duration)
        // When a single pass ends, the button label returns to "play" and the listener's last
        // event is a pause.
        assertEquals("play", (item(overlay, R.id.menu_btn_play) as android.widget.TextView).text)
        assertEquals("paused", events.last())
    }

    @Test
    fun playAgainStopsALoopThatRunsUntilStopped() {
        // Loop switch 1 with loop state 1 makes the run repeat until play is pressed again.
        val script = twoActionScript().apply { loopSwitch = 1; loopState = 1 }
        val overlay = start(script, ClickMode.MULTI_POINTS)
        click(overlay, R.id.menu_btn_play)
        // Five gestures from a two-action script means the third pass has begun, so the run is
        // clearly looping.
        waitFor { gestures().size >= 5 }
        // Stop stays disabled while a script runs.
        assertFalse(item(overlay, R.id.menu_btn_stop).isEnabled)
        click(overlay, R.id.menu_btn_play)
        waitFor { !running(overlay) }
        val sent = gestures().size
        // An unchanged count after 300 ms shows that no gesture is sent once the loop has stopped.
        Thread.sleep(300)
        assertEquals(sent, gestures().size)
        assertTrue(item(overlay, R.id.menu_btn_stop).isEnabled)
    }

    @Test
    fun loopDialogSetsCyclesThatTheRunCounts() {
        val script = twoActionScript()
        val overlay = start(script, ClickMode.MULTI_POINTS)
        click(overlay, R.id.menu_btn_setting)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Switch>(R.id.loop_switch)!!.isChecked = true
        dialog.findViewById<View>(R.id.cycle_pan)!!.performClick()
        dialog.findViewById<EditText>(R.id.cycle_et)!!.setText("3")
        dialog.findViewById<View>(R.id.confirm_btn)!!.performClick()
        idle()
        // The dialog stores loop switch 1, loop state 2 (cycle count) and stopAfter 3, and marks
        // the script changed. Playing then gives 3 cycles × 2 actions = 6 gestures.
        assertEquals(listOf(1, 2, 3, true), listOf(script.loopSwitch, script.loopState, script.stopAfter, script.changed))

        click(overlay, R.id.menu_btn_play)
        waitFor { !running(overlay) }
        assertEquals(6, gestures().size)
    }

    @Test
    fun aDurationStopsTheLoopByItself() {
        val script = twoActionScript()
        val overlay = start(script, ClickMode.MULTI_POINTS)
        click(overlay, R.id.menu_btn_setting)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<Switch>(R.id.loop_switch)!!.isChecked = true
        dialog.findViewById<View>(R.id.duration_pan)!!.performClick()
        dialog.findViewById<EditText>(R.id.duration_et)!!.setText("00:00:01")
        dialog.findViewById<View>(R.id.confirm_btn)!!.performClick()
        // "00:00:01" is stored as 1 second with loop state 3, so the run must last at least 1000
        // ms and pass the two actions more than once.
        assertEquals(listOf(1, 3, 1), listOf(script.loopSwitch, script.loopState, script.stopAfterTime))
        val started = System.currentTimeMillis()
        click(overlay, R.id.menu_btn_play)
        // The wait limit is raised to 5000 because this run lasts a second by design.
        waitFor(5000) { !running(overlay) }
        assertTrue(System.currentTimeMillis() - started >= 1000)
        assertTrue(gestures().size > 2)
    }

    @Test
    fun saveInsertsThenUpdatesTheScript() {
        val script = newScript(ClickMode.MULTI_POINTS)
        var overlay = start(script, ClickMode.MULTI_POINTS)
        click(overlay, R.id.menu_btn_add_point)
        save(overlay, "Mine")
        // Saving also closes the overlay.
        assertNull(service.ui)
        // The first emission of observeEvents is the stored list, and single asserts exactly one
        // row.
        val stored = background { ClickServiceHelper.getInstance(app).observeEvents().first() }.single()
        assertEquals("Mine", stored.name)
        assertEquals(1, stored.actions!!.size)

        overlay = start(stored, ClickMode.MULTI_POINTS)
        click(overlay, R.id.menu_btn_add_swipe)
        // A second save of the loaded script must update it in place, keeping the same id. An
        // empty name falls back to "Script".
        save(overlay, "")
        val updated = background { ClickServiceHelper.getInstance(app).observeEvents().first() }.single()
        assertEquals(stored.id, updated.id)
        assertEquals("Script", updated.name)
        assertEquals(listOf(1, 2), updated.actions!!.map { it.type })
    }

    @Test
    fun stopWithChangesAsksToSaveAndAbandonClosesWithoutSaving() {
        val overlay = start(newScript(ClickMode.MULTI_POINTS), ClickMode.MULTI_POINTS)
        click(overlay, R.id.menu_btn_add_point)
        click(overlay, R.id.menu_btn_stop)
        // With unsaved changes, stop keeps the overlay open and shows a dialog instead.
        assertNotNull(service.ui)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.abandon_btn)!!.performClick()
        waitFor { service.ui == null }
        assertFalse(service.running)
        // Ignoring pause callbacks, the listener must hear exactly one start followed by one stop.
        // Abandoning saves nothing and removes every window.
        assertEquals(listOf("started", "stopped"), events.filter { it != "paused" })
        assertEquals(emptyList<ClickProfile>(), background { ClickServiceHelper.getInstance(app).observeEvents().first() })
        assertEquals(0, windows().size)
    }

    @Test
    fun stopWithoutChangesClosesAtOnce() {
        val overlay = start(twoActionScript(), ClickMode.MULTI_POINTS)
        click(overlay, R.id.menu_btn_stop)
        // An unchanged script closes on stop immediately, without a dialog.
        assertNull(service.ui)
        assertTrue(events.contains("stopped"))
    }

    @Test
    fun aScriptLoadedFromTheDatabasePlays() {
        val repository = ClickServiceHelper.getInstance(app)
        // The id is read from the object after insert, so this relies on insert writing the
        // generated id back to it.
        val id = background { twoActionScript().also { repository.insert(it) }.id }
        val loaded = background { repository.loadProfile(id) }!!
        val overlay = start(loaded, ClickMode.MULTI_POINTS)
        click(overlay, R.id.menu_btn_play)
        waitFor { !running(overlay) }
        assertEquals(2, gestures().size)
    }

    @Test
    fun draggingAPointMovesItsActionAndATapEditsItsDelay() {
        val script = newScript(ClickMode.ONE_POINT)
        start(script, ClickMode.ONE_POINT)
        val tap = script.actions!!.single() as TapAction
        val (x, y) = tap.x to tap.y
        // The last window added is the tap's point view.
        val target = windows().last()
        touch(target, MotionEvent.ACTION_DOWN, 100f, 100f)
        touch(target, MotionEvent.ACTION_MOVE, 150f, 130f)
        touch(target, MotionEvent.ACTION_UP, 150f, 130f)
        // A 50, 30 drag moves the tap's coordinates by the same amounts and marks it changed.
        assertEquals(listOf(x + 50, y + 30, 1), listOf(tap.x, tap.y, if (tap.changed) 1 else 0))

        // A down and up with no movement opens the action dialog; the swipe pane is hidden because
        // the action is a tap.
        touch(target, MotionEvent.ACTION_DOWN, 150f, 130f)
        touch(target, MotionEvent.ACTION_UP, 150f, 130f)
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.swipe_pan)!!.visibility)
        dialog.findViewById<EditText>(R.id.click_action_delay)!!.setText("250")
        dialog.findViewById<View>(R.id.confirm_btn)!!.performClick()
        assertEquals(250L, tap.nextActionDelay)
    }

    @Test
    fun actionConfigDialogChangesASwipeDuration() {
        val script = newScript(ClickMode.MULTI_POINTS)
        val overlay = start(script, ClickMode.MULTI_POINTS)
        click(overlay, R.id.menu_btn_add_swipe)
        // The last window belongs to the swipe just added, so tapping it opens the swipe's
        // settings dialog.
        val end = windows().last()
        touch(end, MotionEvent.ACTION_DOWN, 10f, 10f)
        touch(end, MotionEvent.ACTION_UP, 10f, 10f)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.swipe_action_delay)!!.setText("700")
        dialog.findViewById<View>(R.id.confirm_btn)!!.performClick()
        val swipe = script.actions!!.single() as SwipeAction
        assertEquals(700L, swipe.swipeDuration)
        assertTrue(swipe.changed)
    }

    /**
     * The mode's ordinal is passed as the last argument, so the default script matches the mode
     * under test.
     */
    private fun newScript(mode: ClickMode) = ResourceUtils.createDefaultEvent(app, 0, 0, mode.ordinal)

    /**
     * Two actions with fixed coordinates and durations, so gesture bounds and timings can be
     * asserted exactly.
     */
    private fun twoActionScript() = newScript(ClickMode.MULTI_POINTS).apply {
        actions = mutableListOf(
            TapAction(0, 0, "tap", 40, 20, 10, 20, number = 1),
            SwipeAction(0, 0, "swipe", 60, 10, 1, 2, 30, 40, number = 2),
        )
    }

    private fun start(script: ClickProfile, mode: ClickMode): MainMenuOverlay {
        viewModel.startScenario(script, mode, listener)
        // idle lets the service build its overlay before ui is read and cast.
        idle()
        return service.ui as MainMenuOverlay
    }

    private fun save(overlay: MainMenuOverlay, name: String) {
        click(overlay, R.id.menu_btn_save)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.scenario_name_edit)!!.setText(name)
        dialog.findViewById<View>(R.id.confirm_btn)!!.performClick()
        // Closing after a save may finish later, so the test waits for ui to clear.
        waitFor { service.ui == null }
    }

    private fun item(overlay: MainMenuOverlay, id: Int) = overlay.menuItems!![id]!!

    /** A tap as a finger gives it: down, then up. */
    private fun click(overlay: MainMenuOverlay, id: Int) {
        touch(item(overlay, id), MotionEvent.ACTION_DOWN, 1f, 1f)
        touch(item(overlay, id), MotionEvent.ACTION_UP, 1f, 1f)
    }

    /**
     * A play label of "stop" signals a run in progress; a missing menu counts as not running.
     */
    private fun running(overlay: MainMenuOverlay) = overlay.menuItems?.get(R.id.menu_btn_play)
        ?.let { (it as android.widget.TextView).text == "stop" } ?: false

    private fun touch(view: View, action: Int, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        // Down time and event time are both now, with no meta state. idle after every event lets
        // the handlers and posted work run before the next step.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
        idle()
    }

    private fun windows(): List<View> =
        Shadow.extract<ShadowWindowManagerImpl>(service.getSystemService(WindowManager::class.java)).views

    private fun gestures(): List<GestureDescription> =
        synchronized(service) { shadowOf(service).gesturesDispatched.map { it.description() } }

    private fun bounds(stroke: GestureDescription.StrokeDescription) =
        RectF().also { stroke.path.computeBounds(it, true) }
}
