/*
 * Starts the Mobile Ads SDK with the given context and passes no completion listener.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.MobileAds

/** Starts the mobile ads SDK once the main screen opens. */
object AdsInitializer {
    fun initialize(context: Context) {
        MobileAds.initialize(context)
    }
}
