/*
 * Wraps the Play Billing client as one shared object that loads a single subscription product,
 * launches its purchase flow and turns the resulting purchases into a VIP flag kept in default
 * shared preferences. connectAndQueryProducts stores a callback, connects if needed and queries
 * product details, which fill productDetails, offerToken and pricingPhases before the callback
 * hears the prices. launchBillingFlow depends on that query having succeeded, and otherwise only
 * shows a toast. Purchase results arrive at the client listener, and
 * checkConnectedAndQueryPurchases reloads existing subscriptions; both paths go through
 * handlePurchase, which updates purchaseState and isVip, notifies every keyed listener and saves
 * the flag.
 */
package googlepay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.preference.PreferenceManager
import android.util.Log
import android.widget.Toast
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.pelronix.autoclicker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Built only through getInstance, so every caller shares the same client, listeners and loaded
 * product.
 */
class GooglePayManager private constructor(
    private val context: Context
) {
    /**
     * Assigned only in the product-details callback, from the first offer of the loaded product.
     */
    private lateinit var offerToken: String
    /**
     * Starts at -1 until a purchase result arrives, then becomes 1 when a purchase counts as
     * subscribed and 0 otherwise.
     */
    var purchaseState = -1
    /**
     * Holds the last product returned by the details query; while it is null, launchBillingFlow
     * cannot start a purchase.
     */
    private var productDetails: ProductDetails? = null
    /**
     * Runs the acknowledge calls on the IO dispatcher; it has a plain Job, so one failed child
     * cancels the scope.
     */
    private val scope: CoroutineScope = CoroutineScope(Job())

    /**
     * Replaced on every connectAndQueryProducts call and read later from the billing callback
     * thread, hence volatile.
     */
    @JvmField
    @Volatile
    var pendingCallback: BillingListener? = null

    /**
     * Pricing phases of the first offer, or null when the product has no offers or no query has
     * finished yet.
     */
    @JvmField
    @Volatile
    var pricingPhases: List<ProductInfo>? = null

    /**
     * Keyed by caller; a second registration under the same key replaces the first, and null
     * entries are skipped when notifying.
     */
    private val listeners: MutableMap<String, BillingListener?> = HashMap()

    /**
     * The listener passed here receives the outcome of every flow started by launchBillingFlow.
     */
    val billingClient: BillingClient = BillingClient.newBuilder(context)
        .setListener { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
                for (purchase in purchases) {
                    handlePurchase(purchase, false)
                }
            }
            // A cancelled or failed flow: the listeners registered for it hear that the purchase failed.
            if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) notifyListeners(false, false)
        }
        .enablePendingPurchases()
        .build()

    /**
     * Read once at construction, so it reflects the last saved state until a purchase result
     * overwrites it.
     */
    @JvmField
    var isVip = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(KEY_VIP, false)

    /**
     * Each branch sets purchaseState and isVip together, notifies listeners and then saves the
     * flag; only the unacknowledged branch does this later, on an IO thread.
     */
    private fun handlePurchase(purchase: Purchase, restoreManual: Boolean) {
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            Log.d(TAG, "handle purchase. isAcknowledged= " + purchase.isAcknowledged)
            if (!purchase.isAcknowledged) {
                // acknowledgePurchase is the suspending extension from the billing library, so it
                // must run inside a coroutine.
                scope.launch(Dispatchers.IO) {
                    val acknowledgePurchaseParams =
                        AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.purchaseToken)
                            .build()
                    val billingResult: BillingResult =
                        billingClient.acknowledgePurchase(acknowledgePurchaseParams)
                    // A failed acknowledgement is treated as not subscribed, even though the
                    // purchase itself is in the PURCHASED state.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        purchaseState = 1
                        isVip = true
                        notifyListeners(isVip, restoreManual)
                        saveBooleanPref(KEY_VIP, isVip)
                    } else {
                        purchaseState = 0
                        isVip = false
                        notifyListeners(isVip, restoreManual)
                        saveBooleanPref(KEY_VIP, isVip)
                    }
                }
            } else {
                // Already acknowledged purchases, such as ones restored by queryPurchases, count
                // as VIP at once.
                purchaseState = 1
                isVip = true
                notifyListeners(isVip, restoreManual)
                saveBooleanPref(KEY_VIP, isVip)
            }
        } else {
            // Pending or unspecified purchases count as not VIP.
            purchaseState = 0
            isVip = false
            notifyListeners(isVip, restoreManual)
            saveBooleanPref(KEY_VIP, isVip)
        }
    }

    /**
     * Returns true only when the client reports OK for starting the flow; the purchase result
     * itself comes later through the client listener.
     */
    fun launchBillingFlow(
        activity: Activity,
        key: String,
        listener: BillingListener
    ): Boolean {
        var isShowSuc = false
        if (productDetails != null) {
            val offerToken = this.offerToken
            // The listener is registered before launching and stays in the map until
            // removeListener is called with the same key.
            this.listeners[key] = listener
            val productDetailsParamsList: List<BillingFlowParams.ProductDetailsParams> = listOf(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails(productDetails!!)
                    .setOfferToken(offerToken)
                    .build()
            )
            val billingFlowParams: BillingFlowParams =
                BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(productDetailsParamsList)
                    .build()
            // Launch the billing flow
            val billingResult: BillingResult =
                billingClient.launchBillingFlow(activity, billingFlowParams)
            Log.d(TAG, "launchBilling = " + billingResult.responseCode)
            isShowSuc = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        } else {
            // Reached when no product details have loaded, for example when the details query
            // failed or was never made.
            Toast.makeText(activity, R.string.no_subscription, Toast.LENGTH_LONG).show()
        }
        return isShowSuc
    }

    /**
     * Queries subscriptions only; a failed result changes nothing and notifies no one.
     */
    private fun queryPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { billingResult, purchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in purchases) {
                    handlePurchase(purchase, false)
                }
                // Nothing bought: the user is not subscribed, and the listeners hear so.
                if (purchases.isEmpty()) {
                    purchaseState = 0
                    isVip = false
                    notifyListeners(isVip, false)
                    saveBooleanPref(KEY_VIP, isVip)
                }
            }
        }
    }

    /**
     * When offerYearly is false, the plan is picked at random each time this runs, so repeated
     * calls can load different products.
     */
    fun queryProductDetails(offerYearly: Boolean) {
        val productId =
            if (!offerYearly) {
                // offer a randomly weighted plan: mostly weekly, sometimes monthly, rarely yearly
                val random = (0..100).random()
                // The range 0..100 includes both ends, giving 101 values: 0–70 picks weekly (71
                // values), 71–90 monthly (20) and 91–100 yearly (10).
                if (random in 0 until 71) {
                    "clicker_billing_week"
                } else if (random in 71 until 91) {
                    "clicker_billing_month"
                } else {
                    CLICKER_BILLING_YEAR
                }
            } else {
                CLICKER_BILLING_YEAR
            }
        val params: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId)
                        .setProductType(BillingClient.ProductType.SUBS)
                        .build()
                )
            )
            .build()
        // Only one product is requested, so the loop normally runs once; if more came back, the
        // last one would win.
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (productDetails in productDetailsList) {
                    // to get an offer token, call ProductDetails.getSubscriptionOfferDetails()
                    // for a list of offers that are available to the user
                    productDetails.subscriptionOfferDetails?.firstOrNull()?.let {
                        // If a product has no offers, the earlier offerToken is kept.
                        this.offerToken = it.offerToken
                    }
                    this.productDetails = productDetails
                    // The offer's pricing phases, such as a free trial and then the price.
                    pricingPhases = productDetails.subscriptionOfferDetails?.firstOrNull()
                        ?.pricingPhases?.pricingPhaseList?.map { ProductInfo(it.formattedPrice, it.billingPeriod) }
                }
            }
            // Called even when the query fails, with the pricing phases of the earlier product or
            // an empty list.
            pendingCallback?.onProductsLoaded(pricingPhases.orEmpty())
        }
    }

    /**
     * If setup fails, no query runs and the stored callback is never called.
     */
    fun connectAndQueryProducts(offerYearly: Boolean, listener: BillingListener) {
        this.pendingCallback = listener
        if (billingClient.isReady) {
            queryProductDetails(offerYearly)
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        queryProductDetails(offerYearly)
                    }
                }

                override fun onBillingServiceDisconnected() {
                    Log.w(TAG, "onBillingServiceDisconnected")
                }
            })
        }

    }


    /**
     * A null key skips registration, but the purchase query still runs and notifies the listeners
     * already registered.
     */
    fun checkConnectedAndQueryPurchases(listenerKey: String?, listener: BillingListener?) {
        if (listenerKey != null) {
            this.listeners[listenerKey] = listener
        }
        Log.e(
            TAG,
            "checkConnectedBeforeQueryPurchases isReady= " + billingClient.isReady
        )

        if (billingClient.isReady) {
            queryPurchases()
        } else {
            billingClient.startConnection(object : BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    Log.d(TAG, "onBillingSetupFinished = " + billingResult.responseCode)
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        queryPurchases()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    // in the real world, you should implement a retry policy here
                    Log.w(TAG, "onBillingServiceDisconnected")
                }
            })
        }

    }

    /**
     * Every registered listener hears every result, whichever caller started the flow.
     */
    private fun notifyListeners(isVip: Boolean, restoreManual: Boolean) {
        for (listener in listeners.values) {
            if (listener != null) {
                listener.onPurchasesUpdated(isVip, restoreManual)
            }
        }
    }

    fun removeListener(key: String) {
        listeners.remove(key)
    }

    /**
     * The apply call writes in the background, so isVip in memory is updated before the stored
     * value.
     */
    private fun saveBooleanPref(prefKey: String, value: Boolean) {
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit().putBoolean(prefKey, value).apply()
    }

    companion object {
        private const val TAG: String = "GooglePayManager"
        private const val KEY_VIP: String = "Vip_State_Key"
        private const val CLICKER_BILLING_YEAR: String = "clicker_billing_year"

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: GooglePayManager? = null

        /**
         * Double-checked locking creates one instance; the context from the first call is kept for
         * the app's lifetime, and contexts passed later are ignored.
         */
        fun getInstance(context: Context): GooglePayManager {
            return instance ?: synchronized(this) {
                instance ?: GooglePayManager(context).also {
                    instance = it
                }
            }
        }
    }

}
