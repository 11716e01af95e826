/*
 * Both methods default to doing nothing, so an implementer overrides only the purchase callback or
 * the product callback it needs.
 */
package googlepay;

import java.util.List;

/**
 * Told by GooglePayManager: whether the user is subscribed after a purchase query or a purchase,
 * and whether the user restored it by hand, and the pricing phases of the product offered.
 */
public interface BillingListener {
    default void onPurchasesUpdated(boolean isVip, boolean restoredManually) {
    }

    default void onProductsLoaded(List<ProductInfo> pricingPhases) {
    }
}
