/*
 * Moves a shown element through a lifecycle registry and fires its hooks in order; result stays 0
 * unless a subclass sets it before dismissal.
 */
package app.dialog.views

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * Something shown over other apps with a lifecycle of its own: show runs onCreate, onStart and
 * onDialogShown; dismissDialog runs onStop and onDestroy, then hands [result] to the callback given
 * to show.
 */
abstract class LifecycleComponent(@JvmField val context: Context) : LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    private var resultCallback: ((Int) -> Unit)? = null
    @JvmField var result = 0

    override fun getLifecycle(): Lifecycle = registry

    fun show(callback: ((Int) -> Unit)?) {
        // The callback is stored before any hook runs, so a hook that dismisses at once still
        // reports its result.
        resultCallback = callback
        registry.currentState = Lifecycle.State.CREATED
        onCreate()
        registry.currentState = Lifecycle.State.RESUMED
        onStart()
        onDialogShown()
    }

    fun dismissDialog() {
        // Before show, or after an earlier dismiss, the state is below CREATED, so the callback
        // fires at most once per show.
        if (!registry.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        onStop(true)
        registry.currentState = Lifecycle.State.DESTROYED
        onDestroy()
        resultCallback?.invoke(result)
    }

    open fun onCreate() {}

    open fun onStart() {}

    open fun onStop(hide: Boolean) {}

    open fun onDestroy() {}

    open fun onDialogShown() {}

    /** Back, home or the dialog going away closes it. */
    open fun onDialogDismissing() = dismissDialog()
}
