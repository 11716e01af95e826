package app.coroutines;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.ThreadContextElement;

// Compile-only stand-in for kotlinx-coroutines' internal ThreadState, which Kotlin code outside the
// library cannot reach; only the members the library copies call.
public final class ThreadState {
    public final CoroutineContext context;
    public final Object[] values;
    public final ThreadContextElement<Object>[] elements;
    public int index;

    @SuppressWarnings("unchecked")
    public ThreadState(CoroutineContext context, int size) {
        this.context = context;
        this.values = new Object[size];
        this.elements = new ThreadContextElement[size];
    }
}
