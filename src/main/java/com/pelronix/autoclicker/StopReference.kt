/*
 * Resets running and ui before the listener call, so onServiceStopped sees running false and no
 * overlay.
 */
package com.pelronix.autoclicker

/** Runs when the overlay has closed: the service is idle again and its listener is told. */
class StopReference(private val stopper: SmartAutoClickerService.ServiceStopper) : () -> Unit {
    override fun invoke() {
        val service = stopper.service
        service.running = false
        service.ui = null
        service.scenarioListener?.onServiceStopped()
    }
}
