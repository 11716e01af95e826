package com.android.billingclient.api;

// Stand-in for Google Play Billing, which no registry serves and this machine cannot reach: the
// client connects, answers product queries from catalogue.json, answers that nothing was bought
// unless a test recorded a purchase, and a billing flow buys nothing.
public final class AcknowledgePurchaseParams {
    final String purchaseToken;

    private AcknowledgePurchaseParams(String purchaseToken) {
        this.purchaseToken = purchaseToken;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String purchaseToken;

        public Builder setPurchaseToken(String purchaseToken) {
            this.purchaseToken = purchaseToken;
            return this;
        }

        /**
         * A null token is kept here, where the library's build throws.
         */
        public AcknowledgePurchaseParams build() {
            return new AcknowledgePurchaseParams(purchaseToken);
        }
    }
}
