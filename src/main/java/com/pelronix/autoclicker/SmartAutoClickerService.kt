/*
 * Publishes the service's connection state through the companion object. onServiceConnected
 * creates a new ServiceStopper, stores it in instance and announces it. onUnbind closes any
 * overlay, clears instance and announces null. Other classes reach the live service through
 * instance.service.
 */
package com.pelronix.autoclicker

import android.accessibilityservice.AccessibilityService
import android.content.Intent
import android.view.accessibility.AccessibilityEvent
import app.dialog.views.DrawerHost
import ui.ScenarioListener

/**
 * The accessibility service that shows the floating menu and dispatches its gestures. While the
 * system has it connected, [instance] holds its [ServiceStopper] and [connectionListener] is told of
 * each connect and unbind.
 */
class SmartAutoClickerService : AccessibilityService() {
    /**
     * Told by ScenarioToggle when a script pauses and by StopReference when it stops; while null,
     * nobody is notified.
     */
    @JvmField var scenarioListener: ScenarioListener? = null
    /** True from the start of a script until its overlay closes. */
    @JvmField var running = false
    /**
     * The running script's overlay: ServiceStopper.stop closes it, and StopReference clears the
     * field once it has closed.
     */
    @JvmField var ui: DrawerHost? = null

    public override fun onServiceConnected() {
        super.onServiceConnected()
        instance = ServiceStopper(this)
        connectionListener?.invoke(instance)
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Closes the overlay while the service is still bound, then drops the published handle and
        // tells the listener.
        ui?.close()
        instance = null
        connectionListener?.invoke(null)
        return super.onUnbind(intent)
    }

    /**
     * Incoming accessibility events are ignored.
     */
    override fun onAccessibilityEvent(event: AccessibilityEvent?) {}

    override fun onInterrupt() {}

    /** The handle the app keeps on the connected service. */
    class ServiceStopper(@JvmField val service: SmartAutoClickerService) {
        /** Closes the running script's overlay, if any. */
        fun stop() {
            service.ui?.close()
        }
    }

    companion object {
        @JvmField var instance: ServiceStopper? = null
        /**
         * Called with the new stopper on connect and with null on unbind. Because it is static,
         * setting it replaces any earlier listener.
         */
        @JvmField var connectionListener: ((ServiceStopper?) -> Unit)? = null
    }
}
