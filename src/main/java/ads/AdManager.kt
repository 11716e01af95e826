/*
 * Holds two kinds of ad state. Each instance built from a context owns one banner view that can be
 * placed in a layout. The single shared instance from current() keeps the app-open ad, its load
 * flag, load time and listener, which AdLoadCallback fills in, and shows that ad once it has
 * loaded.
 */
package ads

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Made with a context, holds the main screen's banner. The one from [INSTANCE.current] holds the
 * app-wide app-open ad, which the splash loads through [AdLoadCallback] and shows.
 */
class AdManager private constructor() {
    /**
     * Set only by the context constructor; the shared instance, built with the private
     * constructor, has none, and reading it there throws.
     */
    lateinit var adView: AdView

    /**
     * AdLoadCallback clears this on either outcome of a load.
     */
    @JvmField
    var isLoading = false

    @JvmField
    var appOpenAd: AppOpenAd? = null

    /** When [appOpenAd] loaded, in ms since the epoch. */
    @JvmField
    var loadTime = 0L

    @JvmField
    var listener: AdLoadListener? = null

    constructor(context: Context) : this() {
        adView = AdView(context)
    }

    /** Puts the banner centred in [container], [margin] px from its top and bottom. */
    fun attach(container: FrameLayout, margin: Int) {
        val params = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER
        )
        // Margins go on the top and bottom only: a margin of 16 leaves 16 px above and below the
        // banner and none at its sides.
        params.setMargins(0, margin, 0, margin)
        container.addView(adView, params)
    }

    /** Shows the loaded app-open ad; once it is closed the ad is dropped and [dismissListener] told. */
    fun show(activity: Activity, dismissListener: AdDismissListener) {
        // With no loaded ad this returns at once, and dismissListener is never called.
        val ad = appOpenAd ?: return
        ad.setFullScreenContentCallback(object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // Dropping the ad before telling the listener means later show calls return early
                // until a new ad loads.
                appOpenAd = null
                dismissListener.onAdsDismissed()
            }
        })
        ad.show(activity)
    }

    companion object INSTANCE {
        private val appOpen = AdManager()

        fun current(): AdManager = appOpen
    }
}
