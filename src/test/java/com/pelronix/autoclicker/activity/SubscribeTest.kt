/*
 * Drives the VIP subscription screen and the subscription dialog opened from the main screen under
 * Robolectric. It checks the offered plan text and that the agreement checkbox gates the Subscribe
 * button. It checks that an unpaid purchase shows the failure toast and leaves isVip false, and
 * that each agreement link starts WebActivity with a title and an https URL. Each test first
 * clears the GooglePayManager singleton and takes a fresh manager. After every click, idle() runs
 * the queued main-looper work before anything is asserted.
 */
package com.pelronix.autoclicker.activity

import android.app.Application
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.autoclicker.dialogs.VipSubscribeDialog
import com.android.billingclient.api.BillingClient
import com.pelronix.autoclicker.R
import googlepay.GooglePayManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import testing.idle
import testing.resetGooglePayManager

@RunWith(AndroidJUnit4::class)
class SubscribeTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private lateinit var manager: GooglePayManager

    @Before
    fun setUp() {
        // Clears the static instance field before getInstance, so a manager left by an earlier
        // test is not handed back.
        resetGooglePayManager()
        manager = GooglePayManager.getInstance(app)
    }

    @Test
    fun screenOffersTheYearlyTrialAndAnUnpaidSubscribeFailsAndStays() {
        // Written before the activity is built, so the screen can read the yearly-plan flag during
        // setup; the texts expected below are the yearly trial ones.
        File(app.filesDir, "remote_config.properties").writeText("offer_yearly_plan=true\n")
        val screen = Robolectric.buildActivity(VipSubscribeActivity::class.java).setup().get()
        idle()
        assertEquals("3-day free trial", screen.findViewById<TextView>(R.id.main_detail).text.toString())
        assertEquals("Then $29.99 / year after the 3-day trial", screen.findViewById<TextView>(R.id.sub_detail).text.toString())
        subscribeUnpaid(screen.findViewById(R.id.checkbox), screen.findViewById(R.id.charge_vip))
        // A failed purchase must not close the screen.
        assertFalse(screen.isFinishing)
        spansOpenPages(screen.findViewById(R.id.agreement_hint))
    }

    @Test
    fun dialogFromMainClosesOffersAPlanAndARecordedPurchaseHidesTheOfferAndTheBanner() {
        // Settles a purchase query with nothing bought before MainActivity is built, so the main
        // screen starts as a non-subscriber's.
        manager.checkConnectedAndQueryPurchases(null, null)
        idle()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val ads = main.findViewById<android.view.ViewGroup>(R.id.ads_container)
        // The first open only checks that the close button removes the dialog fragment; a second
        // open below is used for the purchase steps.
        open(main).dialog!!.findViewById<View>(R.id.close_btn).performClick()
        idle()
        assertNull(main.supportFragmentManager.findFragmentByTag("VipSubscribeDialog"))

        val dialog = open(main)
        // The plan offered can vary between queries, so any of the three offer texts is accepted.
        assertTrue(dialog.mainDetail.text.toString() in setOf("$2.99 / week", "$6.99 / month", "3-day free trial"))
        subscribeUnpaid(dialog.checkBox, dialog.subscribeBtn)
        spansOpenPages(dialog.dialog!!.findViewById(R.id.agreement_hint))
        // While the user is not subscribed, the ads container holds one banner view.
        assertEquals(1, ads.childCount)

        // The update after the recorded purchase arrives asynchronously, so the loop below serves
        // the main looper for up to 3000 ms until the banner is gone, instead of a single idle().
        BillingClient.recordPurchase(app, "clicker_billing_week")
        manager.checkConnectedAndQueryPurchases(null, null)
        val end = System.currentTimeMillis() + 3000
        while (ads.childCount > 0 && System.currentTimeMillis() < end) idle()
        assertEquals(0, ads.childCount)
        assertEquals(View.GONE, main.findViewById<View>(R.id.vip_entry).visibility)
    }

    /**
     * Clicks the VIP entry and returns the fragment shown under the tag VipSubscribeDialog; the
     * cast fails the test if no dialog appeared.
     */
    private fun open(main: MainActivity): VipSubscribeDialog {
        main.findViewById<View>(R.id.activate_vip).performClick()
        idle()
        return main.supportFragmentManager.findFragmentByTag("VipSubscribeDialog") as VipSubscribeDialog
    }

    /** The agreement box enables Subscribe; an unpaid flow shows the failure and leaves the user unsubscribed. */
    private fun subscribeUnpaid(box: View, subscribe: View) {
        // The box starts ticked: the first click unticks it and disables Subscribe, and the second
        // ticks it again.
        box.performClick()
        assertFalse(subscribe.isEnabled)
        box.performClick()
        assertTrue(subscribe.isEnabled)
        subscribe.performClick()
        idle()
        assertEquals(app.getString(R.string.purchase_failed), ShadowToast.getTextOfLatestToast())
        assertFalse(manager.isVip)
    }

    /**
     * Clicks each clickable span of the hint in order and pairs it with a page: first the privacy
     * policy and /policy.html, then the terms of service and /terms.html. zip stops at the shorter
     * list, so spans beyond two go unchecked.
     */
    private fun spansOpenPages(hint: TextView) {
        val spans = (hint.text as Spanned).getSpans(0, hint.text.length, ClickableSpan::class.java)
        for ((span, page) in spans.zip(listOf(R.string.privacy_policy to "/policy.html", R.string.terms_of_service to "/terms.html"))) {
            span.onClick(hint)
            // Robolectric records activities started on the application; each span click must have
            // started the one read here.
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(WebActivity::class.java.name, intent.component!!.className)
            assertEquals(app.getString(page.first), intent.getStringExtra("WEB_TITLE"))
            assertTrue(intent.getStringExtra("WEB_URL")!!.let { it.startsWith("https://") && it.endsWith(page.second) })
        }
    }
}
