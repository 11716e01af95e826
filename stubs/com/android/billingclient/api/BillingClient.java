package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

// Stand-in for Google Play Billing, which no registry serves and this machine cannot reach: the
// client connects, answers product queries from catalogue.json, answers that nothing was bought
// unless a test recorded a purchase, and a billing flow buys nothing.
public final class BillingClient {
    public static final class BillingResponseCode {
        public static final int USER_CANCELED = 1;
        public static final int OK = 0;
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    public static final class ProductType {
        public static final String SUBS = "subs";
    }

    /** Where recorded purchases live: their product ids, each key "<id>" with "ack" if acknowledged. */
    private static final String PURCHASES = "billing_stand_in_purchases";

    private final SharedPreferences purchases;
    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.purchases = context.getSharedPreferences(PURCHASES, Context.MODE_PRIVATE);
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /** The one way a purchase is made here: a test records that the user bought the product. */
    public static void recordPurchase(Context context, String productId) {
        context.getSharedPreferences(PURCHASES, Context.MODE_PRIVATE).edit().putString(productId, "").apply();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Always succeeds on the main looper and never reports a disconnect, where the library binds
     * to a Play Store service that can fail.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        main.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * The type is ignored: every recorded id comes back, where the library answers only purchases
     * of the type asked for.
     */
    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        List<Purchase> bought = new ArrayList<>();
        Set<String> ids = purchases.getAll().keySet();
        for (String id : ids) {
            bought.add(new Purchase(id, "ack".equals(purchases.getString(id, ""))));
        }
        main.post(() -> responseListener.onQueryPurchasesResponse(new BillingResult(BillingResponseCode.OK), bought));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        try (InputStream in = BillingClient.class.getResourceAsStream("catalogue.json")) {
            JSONArray catalogue = new JSONArray(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            for (int i = 0; i < catalogue.length(); i++) {
                JSONObject product = catalogue.getJSONObject(i);
                if (params.productIds().contains(product.getString("productId"))) {
                    found.add(new ProductDetails(product));
                }
            }
        } catch (IOException | JSONException e) {
            // Thrown on the caller's thread, where the library reports failures in the listener's
            // result.
            throw new IllegalStateException("unreadable billing catalogue", e);
        }
        main.post(() -> responseListener.onProductDetailsResponse(new BillingResult(BillingResponseCode.OK), found));
    }

    /** Shows nothing and buys nothing: the flow ends as if the user cancelled it. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> listener.onPurchasesUpdated(new BillingResult(BillingResponseCode.USER_CANCELED), null));
        return new BillingResult(BillingResponseCode.OK);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        purchases.edit().putString(params.purchaseToken, "ack").apply();
        responseListener.onAcknowledgePurchaseResponse(new BillingResult(BillingResponseCode.OK));
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * Builds without a listener or enablePendingPurchases, both of which the library's build
         * requires.
         */
        public BillingClient build() {
            return new BillingClient(context, listener);
        }
    }
}
