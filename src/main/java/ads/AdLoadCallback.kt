/*
 * Receives the outcome of an app-open ad load and records it in the given AdManager, then reports
 * success or failure to that manager's listener, if one is set.
 */
package ads

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/** Keeps a loaded app-open ad, with its load time, in [adManager] and tells its listener. */
class AdLoadCallback(private val adManager: AdManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        adManager.appOpenAd = ad
        adManager.loadTime = Date().time
        adManager.isLoading = false
        adManager.listener?.onAdsLoadFinish(true)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        // A failed load leaves any earlier appOpenAd in place.
        adManager.isLoading = false
        adManager.listener?.onAdsLoadFinish(false)
    }
}
