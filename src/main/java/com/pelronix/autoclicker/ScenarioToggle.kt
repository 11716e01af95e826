/*
 * A true value does nothing; false reaches onServicePaused only while a scenarioListener is set.
 */
package com.pelronix.autoclicker

/** Tells the service's listener when a script stops playing. */
class ScenarioToggle(private val service: SmartAutoClickerService) : (Boolean) -> Unit {
    override fun invoke(running: Boolean) {
        if (!running) service.scenarioListener?.onServicePaused()
    }
}
