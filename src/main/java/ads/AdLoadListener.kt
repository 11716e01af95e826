/*
 * AdLoadCallback calls it with true after a load and with false after a failure.
 */
package ads

/** Told when the app-open ad has loaded or failed to load. */
interface AdLoadListener {
    fun onAdsLoadFinish(adsLoaded: Boolean)
}
