package googlepay

/** One pricing phase of the offered subscription: its formatted price and ISO 8601 period. */
data class ProductInfo(@JvmField val price: String, @JvmField val billingPeriod: String)
