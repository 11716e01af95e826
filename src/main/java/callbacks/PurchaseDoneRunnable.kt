/*
 * run forwards to the splash's openGuideOrMain on whatever thread the caller runs it.
 */
package callbacks

import com.pelronix.autoclicker.activity.SplashActivity

/** The purchase query found a subscription: the splash goes straight on, with no ad or offer. */
class PurchaseDoneRunnable(private val splash: SplashActivity, private val kind: Int) : Runnable {
    override fun run() = splash.openGuideOrMain()
}
