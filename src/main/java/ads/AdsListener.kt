/*
 * A single callback that carries whether ads are on as one flag.
 */
package ads

/** Told whether ads are on, that is whether the user is without a subscription. */
interface AdsListener {
    fun onAdsStateChanged(isAdsOn: Boolean)
}
