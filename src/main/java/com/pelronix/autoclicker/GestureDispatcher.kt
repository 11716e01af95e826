/*
 * Passing null for the callback and the handler means nothing learns whether a gesture completed
 * or was cancelled, and the Boolean result is dropped as well.
 */
package com.pelronix.autoclicker

import android.accessibilityservice.GestureDescription

/** Hands each gesture of a running script to the service's dispatchGesture. */
class GestureDispatcher(private val service: SmartAutoClickerService) : (GestureDescription) -> Unit {
    override fun invoke(gesture: GestureDescription) {
        service.dispatchGesture(gesture, null, null)
    }
}
