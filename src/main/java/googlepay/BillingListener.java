package googlepay;

import java.util.List;

/**
 * Told by GooglePayManager: whether the user is subscribed after a purchase query or a purchase
 * (success is the VIP state, connected whether the user restored it by hand), and the pricing
 * phases of the product offered.
 */
public interface BillingListener {
    default void onPurchasesUpdated(boolean success, boolean connected) {
    }

    default void onProductsLoaded(List<ProductInfo> products) {
    }
}
