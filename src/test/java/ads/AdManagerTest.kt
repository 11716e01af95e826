/*
 * Runs AdManager under Robolectric, covering the app-open ad from load through show and dismissal,
 * and the banner attach. The manager is a shared instance, so each test first clears its loading
 * flag, ad and load time. It also installs a listener that records each load result.
 */
package ads

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import java.util.Date

@RunWith(AndroidJUnit4::class)
class AdManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val manager = AdManager.INSTANCE.current()
    private val loads = mutableListOf<Boolean>()

    @Before
    fun setUp() {
        // The shared manager keeps its state between tests, so without this reset an ad loaded by
        // an earlier test would make needsLoad false from the start.
        manager.isLoading = false
        manager.appOpenAd = null
        manager.loadTime = 0L
        manager.listener = object : AdLoadListener {
            override fun onAdsLoadFinish(adsLoaded: Boolean) {
                loads += adsLoaded
            }
        }
    }

    /** The splash's check: load unless a load is running or a loaded ad is under four hours old. */
    private fun needsLoad() =
        !manager.isLoading && !(manager.appOpenAd != null && Date().time - manager.loadTime < 14400000L)

    @Test
    fun appOpenAdLoadsOnceWithinFourHoursAndShowsUntilClosed() {
        assertTrue(needsLoad())
        // Set by hand before the load starts, so needsLoad reads false while the request is
        // pending.
        manager.isLoading = true
        AppOpenAd.load(context, "unit", AdRequest.Builder().build(), 1, AdLoadCallback(manager))
        assertFalse(needsLoad())
        // Advances the main looper by two seconds so the pending load callback runs. The load must
        // report one success, clear isLoading and stamp loadTime within the last 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(listOf(true), loads)
        assertFalse(manager.isLoading)
        assertTrue(manager.appOpenAd != null && Date().time - manager.loadTime in 0..1000)
        assertFalse(needsLoad())

        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        var dismissed = 0
        manager.show(activity, object : AdDismissListener {
            override fun onAdsDismissed() {
                dismissed++
            }
        })
        val close = ArrayList<View>()
        // Finds the ad dialog's close control by its visible text; single() fails if none or
        // several match.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewsWithText(close, "Close", View.FIND_VIEWS_WITH_TEXT)
        close.single().performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, dismissed)
        assertNull(manager.appOpenAd)
        // Dismissal drops the ad, so a new load is needed even though the 14400000 ms (4 × 3600 ×
        // 1000) window has not passed.
        assertTrue(needsLoad())
    }

    @Test
    fun bannerIsOneAdViewInTheContainer() {
        val container = FrameLayout(context)
        AdManager(context).apply {
            // After the attach and load, the container must hold exactly one child, and that child
            // must be the AdView.
            attach(container, 20)
            adView.loadAd(AdRequest.Builder().build())
        }
        assertEquals(1, container.childCount)
        assertTrue(container.getChildAt(0) is AdView)
    }
}
