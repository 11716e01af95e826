/*
 * A Runnable that, once run, calls openVipSubscribe on the splash activity it holds.
 */
package runnables

import com.pelronix.autoclicker.activity.SplashActivity

/** No ad could be shown: the splash offers the subscription. */
class SplashTimeoutRunnable(private val splash: SplashActivity, private val kind: Int) : Runnable {
    override fun run() = splash.openVipSubscribe()
}
