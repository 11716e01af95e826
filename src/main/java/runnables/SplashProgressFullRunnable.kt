/*
 * Posted to a handler; when run, it sets the splash progress bar's progress to its maximum.
 */
package runnables

import com.pelronix.autoclicker.activity.SplashActivity

/** The ad is about to show: the splash's count is complete. */
class SplashProgressFullRunnable(private val splash: SplashActivity, private val kind: Int) : Runnable {
    override fun run() {
        splash.progressBar.progress = splash.progressBar.max
    }
}
