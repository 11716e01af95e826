/*
 * Gives a ViewModel built by hand a lifetime. setOwner adds an observer that cancels
 * viewModelScope at ON_DESTROY, and setCallbacks makes exactly the same call. Calling it twice
 * adds two observers. After cancellation the scope starts no new coroutines.
 */
package com.pelronix.autoclicker.baseui

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.cancel

/**
 * The model behind an overlay or a dialog, which no ViewModelProvider owns: its viewModelScope ends
 * when the owner given to setOwner is destroyed.
 */
open class OverlayViewModel(val context: Context) : ViewModel() {
    fun setOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) viewModelScope.cancel()
        })
    }

    fun setCallbacks(owner: LifecycleOwner) = setOwner(owner)
}
