/*
 * Robolectric tests of the main activity's start flow, create dialog, start/stop toggle and back
 * handling. setUp clears the database and the static service instance and builds a fresh activity.
 * A service exists only after connect(), so tests choose whether the activity sees an
 * accessibility service. Dialogs are found by fragment tag after idling. tearDown stops and
 * unbinds the service only if one was connected.
 */
package com.pelronix.autoclicker.activity

import android.app.Application
import android.content.Intent
import android.provider.Settings
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.autoclicker.dialogs.ScenarioDialog
import app.event.db.ClickDatabase
import app.mainmenu.processing.MainMenuOverlay
import com.pelronix.autoclicker.R
import com.pelronix.autoclicker.SmartAutoClickerService
import data.ClickServiceHelper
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import testing.idle
import testing.waitFor
import testing.background

@RunWith(AndroidJUnit4::class)
class MainScreenTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private var service: SmartAutoClickerService? = null

    @Before
    fun setUp() {
        background { ClickDatabase.getDatabase(app).clearAllTables() }
        // With no static instance, the activity treats the service as absent until connect()
        // creates one.
        SmartAutoClickerService.instance = null
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
    }

    @After
    fun tearDown() {
        service?.let { main.viewModel.stopScenario(); it.onUnbind(Intent()) }
    }

    @Test
    fun startAsksForThePermissionUntilTheServiceConnectsThenOpensTheCreateDialog() {
        val hint = main.findViewById<View>(R.id.permission_start_hint_bar)
        assertEquals(View.VISIBLE, hint.visibility)
        click(R.id.start_server)
        val permission = dialog("permission_dialog")
        permission.dialog!!.findViewById<View>(R.id.confirm_btn).performClick()
        // Confirming the permission dialog opens the system accessibility settings.
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(main).nextStartedActivity.action)

        connect()
        assertEquals(View.GONE, hint.visibility)
        // Taking the activity through stop and restart makes its resume run with the service
        // connected. The create dialog is then expected to have replaced the permission dialog.
        controller.pause().stop().restart().start().resume()
        idle()
        assertTrue(dialog("CreateScenario") is ScenarioDialog)
        assertNull(main.supportFragmentManager.findFragmentByTag("permission_dialog"))
    }

    @Test
    fun theCreateDialogStartsTheNextNumberedScriptAndStartAndStopSwap() {
        // With "Script3" stored, the new script is expected to be named "Script4", one past that
        // number.
        background { ClickServiceHelper.getInstance(app).insert(ResourceUtils.createDefaultEvent(app, 0, 0, 0).apply { name = "Script3" }) }
        connect()
        click(R.id.start_server)
        val create = dialog("CreateScenario").dialog!!
        create.findViewById<View>(R.id.multi_point_pan).performClick()
        create.findViewById<View>(R.id.start_scenario).performClick()
        waitFor { service!!.ui != null }
        assertEquals("Script4", overlayScriptName())
        val start = main.findViewById<TextView>(R.id.start_server)
        // While a script runs, the start button reads as stop; pressing it again ends the run and
        // restores the label.
        assertEquals(main.getString(R.string.stop), start.text)

        click(R.id.start_server)
        assertNull(service!!.ui)
        assertEquals(main.getString(R.string.start), start.text)
    }

    @Test
    fun aSavedScriptPickedFromTheCreateDialogStartsWithItsActions() {
        val saved = ResourceUtils.createDefaultEvent(app, 0, 0, 1).apply { name = "Saved" }
        background { ClickServiceHelper.getInstance(app).insert(saved) }
        connect()
        click(R.id.start_server)
        val list = dialog("CreateScenario").dialog!!.findViewById<RecyclerView>(R.id.scenario_list)
        waitFor { list.adapter!!.itemCount == 1 }
        // The list is measured and laid out at a fixed size so it creates view holders; without a
        // layout, findViewHolderForAdapterPosition finds none.
        list.measure(0, 0)
        list.layout(0, 0, 500, 500)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals("Saved", overlayScriptName())
    }

    @Test
    fun backClosesAnOpenPageThenMovesTheAppBackAndTheFirstLaunchTimeStays() {
        // The first launch must have recorded a positive launch time.
        val firstLaunch = ResourceUtils.getEventPreferences(app).getLong("App_Launch_Time", -1)
        assertTrue(firstLaunch > 0)
        click(R.id.settings_btn)
        assertNotNull(main.currentFragment)
        // The first back closes the open page; the second is consumed without finishing the
        // activity.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        idle()
        assertNull(main.currentFragment)
        assertTrue(main.supportFragmentManager.fragments.none { it.isAdded && it.id == R.id.main_container })
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        assertFalse(main.isFinishing)

        // A second launch must not overwrite the first launch time.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(firstLaunch, ResourceUtils.getEventPreferences(app).getLong("App_Launch_Time", -1))
    }

    /** The name the overlay's save dialog offers for its script. */
    private fun overlayScriptName(): String {
        (service!!.ui as MainMenuOverlay).menuItems!![R.id.menu_btn_save]!!.performClick()
        idle()
        // Returns the text of the latest dialog's name field, which is the name the save dialog
        // offers for the script.
        return ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.scenario_name_edit).text.toString()
    }

    private fun connect() {
        // Robolectric's setupService does not connect the service, so onServiceConnected is called
        // here; idle lets the activity react.
        service = Robolectric.setupService(SmartAutoClickerService::class.java).also { it.onServiceConnected() }
        idle()
    }

    private fun click(id: Int) {
        main.findViewById<View>(id).performClick()
        idle()
    }

    private fun dialog(tag: String): DialogFragment {
        // idle first so any pending fragment transaction has committed before the lookup; the cast
        // throws if the tag is absent.
        idle()
        return main.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }
}
