package com.android.billingclient.api;

import java.util.List;

// Stand-in for Google Play Billing, which no registry serves and this machine cannot reach: the
// client connects, answers product queries from catalogue.json, answers that nothing was bought
// unless a test recorded a purchase, and a billing flow buys nothing.
public final class BillingFlowParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Ignores the list, as the setters below ignore theirs, so the params carry nothing,
         * unlike the library's, which name the product bought.
         */
        public Builder setProductDetailsParamsList(List<ProductDetailsParams> list) {
            return this;
        }

        public BillingFlowParams build() {
            return new BillingFlowParams();
        }
    }

    public static final class ProductDetailsParams {
        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            public Builder setProductDetails(ProductDetails productDetails) {
                return this;
            }

            public Builder setOfferToken(String offerToken) {
                return this;
            }

            public ProductDetailsParams build() {
                return new ProductDetailsParams();
            }
        }
    }
}
