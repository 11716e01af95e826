/*
 * Checks two things under Robolectric. An unsubscribed user gets a single banner on the main
 * screen, even after a lifecycle round trip. A native ad loaded through FeedbackFailureCallback
 * shows the template and fills its text, rating and icon views.
 */
package ads

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.autoclicker.dialogs.FeedbackFailureCallback
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.nativead.NativeAd
import com.pelronix.autoclicker.R
import com.pelronix.autoclicker.activity.MainActivity
import com.pelronix.westabs.nativetemplates.TemplateView
import googlepay.GooglePayManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import testing.idle
import testing.resetGooglePayManager

@RunWith(AndroidJUnit4::class)
class BannerAndNativeAdTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        // Clears the shared billing manager so one test's subscription state cannot reach another.
        resetGooglePayManager()
    }

    @Test
    fun anUnsubscribedUserGetsExactlyOneBannerOnMain() {
        // Queries purchases with no callbacks and drains the main looper, so the result is in
        // before MainActivity starts.
        GooglePayManager.getInstance(app).checkConnectedAndQueryPurchases(null, null)
        idle()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Runs a full pause, stop, start and resume cycle before counting, so a banner added on
        // each resume would show up as a second child.
        controller.pause().stop().start().resume()
        val ads = controller.get().findViewById<ViewGroup>(R.id.ads_container)
        assertEquals(1, ads.childCount)
        assertTrue(ads.getChildAt(0) is AdView)
    }

    @Test
    fun aLoadedNativeAdFillsTheTemplate() {
        // As a layout inflates it: the default template, then onFinishInflate finds its views.
        val template = TemplateView(app, null)
        TemplateView::class.java.getDeclaredMethod("onFinishInflate").apply { isAccessible = true }.invoke(template)
        // Hidden first, so VISIBLE afterwards proves the load callback showed the template.
        template.visibility = View.GONE
        AdLoader.Builder(app, "unit").forNativeAd(FeedbackFailureCallback(template)).build().loadAd(AdRequest.Builder().build())
        idle()
        // The expected texts come from a freshly built NativeAd, which holds only if every
        // NativeAd carries the same fields as the one delivered.
        val ad = NativeAd()
        assertEquals(View.VISIBLE, template.visibility)
        assertEquals(ad.headline, template.findViewById<TextView>(R.id.primary).text.toString())
        assertEquals(ad.body, template.findViewById<TextView>(R.id.body).text.toString())
        assertEquals(ad.callToAction, template.findViewById<TextView>(R.id.cta).text.toString())
        assertEquals(ad.starRating!!.toFloat(), template.findViewById<RatingBar>(R.id.rating_bar).rating)
        assertEquals(View.VISIBLE, template.findViewById<View>(R.id.rating_bar).visibility)
        assertNotNull(template.findViewById<ImageView>(R.id.icon).drawable)
    }
}
