/*
 * The start callback passes the service's own context; stop and pause take no arguments.
 */
package ui

import android.content.Context

/** Told when a script's overlay opens and closes, and when the script stops playing. */
interface ScenarioListener {
    fun onServiceStarted(serviceContext: Context)

    fun onServiceStopped()

    fun onServicePaused()
}
