package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
internal val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

internal fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    when (oldState) {
        is ThreadState -> {
            // Restores in the reverse order of the updates, so the first element updated is the
            // last one restored.
            for (i in oldState.elements.indices.reversed()) {
                oldState.elements[i]!!.restoreThreadContext(context, oldState.values[i])
            }
        }
        else -> {
            // A single element's state is its own previous value, so that element is found again
            // in the context.
            @Suppress("UNCHECKED_CAST")
            val element = context.fold<ThreadContextElement<*>?>(null) { found, item ->
                found ?: (item as? ThreadContextElement<*>)
            } as ThreadContextElement<Any?>
            element.restoreThreadContext(context, oldState)
        }
    }
}

/**
 * Returns 0 when there are no thread context elements, the element itself when there is one, and
 * the count when there are more. For example, with two elements: element, then 2.
 */
internal fun countAll(context: CoroutineContext): Any =
    context.fold<Any?>(0) { count, element ->
        if (element is ThreadContextElement<*>) {
            // The first element is kept as is, further ones turn the state into a count
            val intCount = count as? Int ?: 1
            if (intCount == 0) element else intCount + 1
        } else count
    }!!

internal fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // A non-null oldState is a count that was already computed, so the context is not folded
    // again.
    val state: Any = oldState ?: countAll(context)

    if (state === 0) {
        // No thread context elements
        return NO_THREAD_ELEMENTS
    }

    if (state is Int) {
        // One by one add to the thread context up to state size
        return context.fold(ThreadState(context, state)) { acc, element ->
            if (element is ThreadContextElement<*>) {
                @Suppress("UNCHECKED_CAST")
                val contextElement = element as ThreadContextElement<Any?>
                val oldValue = contextElement.updateThreadContext(acc.context)
                // Values and elements share an index so that a restore can pair each element with
                // its previous value.
                acc.values[acc.index] = oldValue
                acc.elements[acc.index++] = contextElement
            }
            acc
        }
    }

    // Otherwise we can shortcut and avoid allocating a fresh instance of `ThreadState`
    // and caching elements, since it has a single thread context element
    @Suppress("UNCHECKED_CAST")
    val element = state as ThreadContextElement<Any?>
    return element.updateThreadContext(context)
}
