/*
 * Drives MainActivity's guide, rating and feedback dialogs by clicking their views and finding
 * each DialogFragment by tag. Rating starts at the satisfaction dialog. From there it goes either
 * to the rate dialog, where five stars open the store page and fewer open feedback, or straight to
 * feedback. Feedback is checked through the JSON files written under firestore/feedback in the
 * app's files folder, and through the latest toast.
 */
package app.autoclicker.dialogs

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import androidx.viewpager2.widget.ViewPager2
import com.pelronix.autoclicker.R
import com.pelronix.autoclicker.activity.MainActivity
import com.pelronix.autoclicker.views.GuidDialogTabBar
import org.json.JSONObject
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
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import testing.idle
import testing.resetGooglePayManager

/** The guide dialog (issue 8 job 6) and the rating and feedback dialogs (job 7), opened from the main screen. */
@RunWith(AndroidJUnit4::class)
class GuideAndRatingTest {
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        resetGooglePayManager()
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /**
     * Each click drains the main looper, so the dialogs and fragment transactions it starts finish
     * before the next check.
     */
    private fun click(view: View) { view.performClick(); idle() }

    /**
     * Null when no fragment has that tag or the fragment has no dialog.
     */
    private fun dialog(tag: String): Dialog? =
        (activity.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?)?.dialog

    @Test
    fun guideHasTwoPagesWithTabsAndOkCloses() {
        click(activity.findViewById(R.id.guide_btn))
        val dialog = dialog("GuideDialog")!!
        val tabs = dialog.findViewById<GuidDialogTabBar>(R.id.guide_tab_bar)
        val pager = dialog.findViewById<ViewPager2>(R.id.guide_content)
        assertEquals(2, pager.adapter!!.itemCount)
        assertTrue(tabs.getChildAt(0).isSelected)
        click(tabs.getChildAt(1))
        assertEquals(1, pager.currentItem)
        // ViewPager2's only child is its internal RecyclerView; the lookups below show that only
        // the second page holds point_2.
        val pages = pager.getChildAt(0) as RecyclerView
        assertNotNull(pages.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.point_2))
        assertNull(pages.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.point_2))
        // Moved without animation; idling then lets the tab bar update, showing that the selection
        // follows the pager as well as the tabs.
        pager.setCurrentItem(0, false)
        idle()
        assertTrue(tabs.getChildAt(0).isSelected)
        assertFalse(tabs.getChildAt(1).isSelected)
        click(dialog.findViewById(R.id.ok_btn))
        assertNull(activity.supportFragmentManager.findFragmentByTag("GuideDialog"))
    }

    /**
     * Reaches the rate dialog: script_center opens the satisfaction dialog, satisfied opens
     * RateUsDialog, and the rating is set before rate is pressed.
     */
    private fun rateWith(stars: Float) {
        click(activity.findViewById(R.id.script_center))
        click(dialog("satisfied_dialog")!!.findViewById(R.id.satisfied_btn))
        val rate = dialog("RateUsDialog")!!
        rate.findViewById<RatingBar>(R.id.ratingbar).rating = stars
        click(rate.findViewById(R.id.rate_btn))
    }

    @Test
    fun fiveStarsOpenTheStorePage() {
        rateWith(5f)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Five stars open a view intent for the app's own store listing, built from its package
        // name.
        assertEquals(Uri.parse("market://details?id=" + activity.packageName), intent.data)
        assertNull(activity.supportFragmentManager.findFragmentByTag("FeedbackDialog"))
    }

    @Test
    fun fewerStarsOpenFeedback() {
        rateWith(4f)
        // At four stars nothing is started and feedback opens instead, so the threshold sits
        // between four and five.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNotNull(dialog("FeedbackDialog"))
    }

    @Test
    fun unsatisfiedOpensFeedbackAndBackClosesNeither() {
        click(activity.findViewById(R.id.script_center))
        // Back on the satisfaction dialog must leave it open, since the next step finds it again.
        dialog("satisfied_dialog")!!.onBackPressed()
        idle()
        click(dialog("satisfied_dialog")!!.findViewById(R.id.un_satisfied_btn))
        assertNull(activity.supportFragmentManager.findFragmentByTag("satisfied_dialog"))
        dialog("FeedbackDialog")!!.onBackPressed()
        idle()
        assertTrue(dialog("FeedbackDialog")!!.isShowing)
    }

    private val feedbackFolder get() = File(activity.filesDir, "firestore/feedback")

    /** Opens the feedback dialog, submits [text] and waits for the store's answer. */
    private fun submit(text: String) {
        click(activity.findViewById(R.id.script_center))
        click(dialog("satisfied_dialog")!!.findViewById(R.id.un_satisfied_btn))
        val feedback = dialog("FeedbackDialog")!!
        feedback.findViewById<EditText>(R.id.text_edit).setText(text)
        click(feedback.findViewById(R.id.submit_btn))
        // Polls up to 100 times with 20 ms sleeps, about two seconds, and returns as soon as the
        // dialog is gone. When the input is rejected the dialog stays, so the full wait runs.
        for (i in 0 until 100) {
            if (activity.supportFragmentManager.findFragmentByTag("FeedbackDialog") == null) return
            Thread.sleep(20)
            idle()
        }
    }

    @Test
    fun emptyFeedbackSendsNothing() {
        submit("")
        // Empty text writes no file, shows no toast and keeps the dialog open.
        assertFalse(feedbackFolder.exists())
        assertNull(ShadowToast.getTextOfLatestToast())
        assertNotNull(dialog("FeedbackDialog"))
    }

    @Test
    fun feedbackIsStoredWithVersionModelAndDate() {
        submit("More speeds please")
        // Exactly one document must exist, holding the text, the installed version name, the
        // device model and today's date as yyyy-MM-dd.
        val doc = JSONObject(feedbackFolder.listFiles()!!.single().readText())
        assertEquals("More speeds please", doc.getString("content"))
        assertEquals(activity.packageManager.getPackageInfo(activity.packageName, 0).versionName, doc.getString("version"))
        assertEquals(android.os.Build.MODEL, doc.getString("model"))
        assertEquals(SimpleDateFormat("yyyy-MM-dd").format(Date()), doc.getString("date"))
        assertEquals(activity.getString(R.string.feedback_success), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aFailedStoreShowsTheFailureToast() {
        feedbackFolder.parentFile!!.mkdirs()
        // A plain file sits at the folder's path, so the folder cannot be created, the store fails
        // and the failure toast must appear.
        feedbackFolder.writeText("not a folder")
        submit("More speeds please")
        assertEquals(activity.getString(R.string.feedback_fail), ShadowToast.getTextOfLatestToast())
    }
}
