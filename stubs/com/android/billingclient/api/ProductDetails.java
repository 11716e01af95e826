package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Google Play Billing, which no registry serves and this machine cannot reach: the
// client connects, answers product queries from catalogue.json, answers that nothing was bought
// unless a test recorded a purchase, and a billing flow buys nothing.
public final class ProductDetails {
    private final String productId;
    private final List<SubscriptionOfferDetails> offers = new ArrayList<>();

    ProductDetails(JSONObject product) throws JSONException {
        productId = product.getString("productId");
        JSONArray offerList = product.getJSONArray("offers");
        for (int i = 0; i < offerList.length(); i++) {
            offers.add(new SubscriptionOfferDetails(offerList.getJSONObject(i)));
        }
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Never null here, since a catalogue entry without an offers array fails in the constructor,
     * while the library gives null for products that are not subscriptions.
     */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return offers;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases = new PricingPhases();

        SubscriptionOfferDetails(JSONObject offer) throws JSONException {
            offerToken = offer.getString("offerToken");
            JSONArray phases = offer.getJSONArray("pricingPhases");
            for (int i = 0; i < phases.length(); i++) {
                JSONObject phase = phases.getJSONObject(i);
                pricingPhases.list.add(new PricingPhase(phase.getString("formattedPrice"), phase.getString("billingPeriod")));
            }
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> list = new ArrayList<>();

        public List<PricingPhase> getPricingPhaseList() {
            return list;
        }
    }

    public static final class PricingPhase {
        private final String formattedPrice;
        private final String billingPeriod;

        PricingPhase(String formattedPrice, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        /** An ISO 8601 period, such as P1W. */
        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
