/*
 * launch() builds each started activity with Robolectric and lets its main looper run. It then
 * takes the intent the activity started on its own, or has act() click what a first-time user
 * would. It follows intents until none comes and returns the class names of the screens seen. Two
 * launches in one test show that the second skips the guide, so what the first launch saved
 * carries over within the test. A recorded yearly purchase removes the offer screen, the banner
 * and the VIP entry.
 */
package start

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingClient
import com.pelronix.autoclicker.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration
import testing.resetGooglePayManager

/**
 * The start command (see README): starts the app from its launcher intent as Android would, goes
 * through its screens as a first-time user, saves a PNG of each screen into target/screens and
 * prints which screen shows.
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartAppTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Clears the billing singleton before each test, so a manager built in another test is not
        // reused.
        resetGooglePayManager()
    }

    @Test
    fun firstLaunchGoesThroughSplashOfferAndGuideToMainAndTheNextSkipsTheGuide() {
        assertEquals(listOf("SplashActivity", "VipSubscribeActivity", "GuideActivity", "MainActivity"), launch())
        assertEquals(listOf("SplashActivity", "VipSubscribeActivity", "MainActivity"), launch())
    }

    @Test
    fun aSubscriberGoesStraightOnAndSeesTheBadgeWithoutBannerOrOffer() {
        // Recorded before launching, so the subscriber's path skips the offer screen.
        BillingClient.recordPurchase(app, "clicker_billing_year")
        val screens = mutableListOf<Activity>()
        assertEquals(listOf("SplashActivity", "GuideActivity", "MainActivity"), launch(screens))
        val main = screens.last()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.vip_status).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.vip_entry).visibility)
        assertEquals(0, main.findViewById<android.view.ViewGroup>(R.id.ads_container).childCount)
    }

    /** Launches the app and returns the screens it showed, the started activities in [shown]. */
    private fun launch(shown: MutableList<Activity> = mutableListOf()): List<String> {
        // Starts from the launcher intent of this package; each turn of the loop shows one
        // activity.
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            // setup() takes the activity through create, start, resume and visible.
            val controller = Robolectric.buildActivity(type, intent).setup()
            val activity = controller.get()
            shown += activity
            println("Screen: ${type.simpleName}")
            // Reset, so an activity that starts nothing ends the walk.
            intent = null
            // Up to 20 steps, each sleeping 50 ms and advancing the main looper by one second, so
            // posts delayed by up to about 20 s get to run. The screen is saved once, after the
            // first second.
            for (step in 0 until 20) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                if (step == 0) save(activity, shown.size)
                // An activity started by the screen on its own comes first; only when there is
                // none does act() click.
                intent = shadowOf(app).nextStartedActivity ?: act(activity)
                if (intent != null) break
            }
            // Only a finishing activity is taken through pause, stop and destroy; one that is not
            // finishing is left as it is.
            if (activity.isFinishing) controller.pause().stop().destroy()
        }
        return shown.map { it.javaClass.simpleName }
    }

    /** What a first-time user does on each screen: closes the ad and the offer, reads the guide. */
    private fun act(activity: Activity): Intent? {
        // A showing dialog is handled before the screen under it, by clicking its first view whose
        // text contains "Close", in any case.
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog != null && dialog.isShowing) {
            val close = ArrayList<View>()
            dialog.window!!.decorView.findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT)
            // When no such view exists nothing is clicked, yet the message is still printed.
            close.firstOrNull()?.performClick()
            println("Closed the ad")
        } else when (activity.javaClass.simpleName) {
            "VipSubscribeActivity" -> activity.findViewById<View>(R.id.close_btn).performClick()
            "GuideActivity" -> activity.findViewById<View>(R.id.next_btn).performClick()
        }
        // Null when the click started nothing; launch then tries again on its next step.
        return shadowOf(app).nextStartedActivity
    }

    private fun save(activity: Activity, number: Int) {
        val view = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing when the window has no size yet.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // A relative path, so the PNG lands under the test run's working directory, named by its
        // place in the walk, e.g. 1-SplashActivity.png.
        val file = File("target/screens/$number-${activity.javaClass.simpleName}.png")
        file.parentFile!!.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.path}")
    }
}
