package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

// Stand-in for Google Play Billing, which no registry serves and this machine cannot reach: the
// client connects, answers product queries from catalogue.json, answers that nothing was bought
// unless a test recorded a purchase, and a billing flow buys nothing.
public final class QueryProductDetailsParams {
    private final List<Product> products;

    private QueryProductDetailsParams(List<Product> products) {
        this.products = products;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    List<String> productIds() {
        List<String> ids = new ArrayList<>();
        for (Product product : products) {
            ids.add(product.productId);
        }
        return ids;
    }

    public static final class Builder {
        private List<Product> products = new ArrayList<>();

        public Builder setProductList(List<Product> products) {
            this.products = products;
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(products);
        }
    }

    public static final class Product {
        private final String productId;

        private Product(String productId) {
            this.productId = productId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static final class Builder {
            private String productId;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            /**
             * The type is ignored, so a product matches a catalogue entry by id alone, whatever
             * its type.
             */
            public Builder setProductType(String productType) {
                return this;
            }

            public Product build() {
                return new Product(productId);
            }
        }
    }
}
