/*
 * Checks GooglePayManager's purchase state before and after a query, and the pricing phases of the
 * offered product. It also checks that a billing flow buys nothing and that a recorded purchase
 * turns the user VIP. Finally it checks how the remote flag picks the plan. The listener records
 * every onPurchasesUpdated call as a (success, connected) pair in told and every product list in
 * products, and the assertions read those lists. setUp clears the singleton, so each test starts
 * with a fresh manager.
 */
package googlepay

import android.app.Activity
import android.app.Application
import android.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.android.billingclient.api.BillingClient
import com.google.android.gms.tasks.OnCompleteListener
import config.RemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.io.File
import testing.idle
import testing.resetGooglePayManager

@RunWith(AndroidJUnit4::class)
class GooglePayManagerTest {
    private val app: Application = ApplicationProvider.getApplicationContext()
    private val told = mutableListOf<Pair<Boolean, Boolean>>()
    private val products = mutableListOf<List<ProductInfo>>()
    private val listener = object : BillingListener {
        override fun onPurchasesUpdated(success: Boolean, connected: Boolean) { told += success to connected }
        override fun onProductsLoaded(products: List<ProductInfo>) { this@GooglePayManagerTest.products += products }
    }
    private lateinit var manager: GooglePayManager

    @Before
    fun setUp() {
        resetGooglePayManager()
        manager = GooglePayManager.getInstance(app)
    }

    @Test
    fun nothingBoughtMeansNotSubscribedAndListenersAreTold() {
        // The purchase state is -1 before any query, 0 after a query that finds nothing, and 1
        // once a purchase is found.
        assertEquals(-1, manager.purchaseState)
        manager.checkConnectedAndQueryPurchases("test", listener)
        idle()
        assertEquals(0, manager.purchaseState)
        assertFalse(manager.isVip)
        assertEquals(listOf(false to false), told)
    }

    @Test
    fun theOfferedProductsPricingPhasesReachTheListener() {
        manager.connectAndQueryProducts(true, listener)
        idle()
        // With the yearly flag the product has two phases, a free P3D trial and then $29.99 per
        // P1Y; pricingPhases holds the last list sent to the listener.
        assertEquals(listOf(listOf(ProductInfo("Free", "P3D"), ProductInfo("$29.99", "P1Y"))), products)
        assertEquals(products.last(), manager.pricingPhases)
    }

    @Test
    fun aBillingFlowBuysNothingAndFailsButARecordedPurchaseMakesTheUserVip() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager.connectAndQueryProducts(false, listener)
        idle()
        // launchBillingFlow returns true, yet nothing is bought and the listener gets one failure
        // pair.
        assertTrue(manager.launchBillingFlow(activity, "test", listener))
        idle()
        assertFalse(manager.isVip)
        assertEquals(listOf(false to false), told)

        // The purchase is handled asynchronously, so the loop serves the main looper for up to
        // 3000 ms until Vip_State_Key is set in the default preferences.
        BillingClient.recordPurchase(app, "clicker_billing_week")
        manager.checkConnectedAndQueryPurchases("test", listener)
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        val end = System.currentTimeMillis() + 3000
        while (!preferences.getBoolean("Vip_State_Key", false) && System.currentTimeMillis() < end) idle()
        assertTrue(preferences.getBoolean("Vip_State_Key", false))
        // The second query adds a success pair, still with connected false.
        assertEquals(listOf(false to false, true to false), told)
        assertEquals(1, manager.purchaseState)
    }

    @Test
    fun theRemoteFlagOffersTheYearlyPlanAndOtherwiseMostlyTheWeekly() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Queries the products again with the current flag each time a fetch completes.
        val query = OnCompleteListener<Boolean> { manager.connectAndQueryProducts(RemoteConfig.get().isActivated(), listener) }
        // With the properties file present, the fetch activates the flag and the one product list
        // ends with the yearly phase.
        File(app.filesDir, "remote_config.properties").writeText("offer_yearly_plan=true\n")
        RemoteConfig.get().fetch(activity, query)
        idle()
        assertEquals("P1Y", products.single().last().billingPeriod)

        // Without the file the flag is off and the plan varies per query. drop(1) removes the
        // flagged list and leaves 100 lists: one from this fetch and 99 from the loop. All three
        // periods must appear, with weekly more than 50 times.
        File(app.filesDir, "remote_config.properties").delete()
        RemoteConfig.get().fetch(activity, query)
        idle()
        repeat(99) { manager.connectAndQueryProducts(RemoteConfig.get().isActivated(), listener); idle() }
        val periods = products.drop(1).map { it.last().billingPeriod }
        assertEquals(setOf("P1W", "P1M", "P1Y"), periods.toSet())
        assertTrue(periods.count { it == "P1W" } > 50)
    }
}
