package app.flow;

import channels.OverflowStrategy;
import coroutines.Continuation;
import coroutines.CoroutineContext;
import eventloop.CoroutineJob;
import flowinternal.FusibleFlow;

/**
 * Read-only wrapper: collect and getValue both go straight to upstream. Neither method here reads
 * scope.
 */
public final class ContextualFlow<T> implements StateFlow<T>, Flow, FusibleFlow<T> {
    public final CoroutineJob scope;
    public final StateFlow<T> upstream;

    public ContextualFlow(StateFlow<? extends T> stateFlow, CoroutineJob scope) {
        this.scope = scope;
        // Unchecked cast widens the element type. Values are only read from upstream, so they
        // still come out as T.
        this.upstream = (StateFlow<T>) stateFlow;
    }

    @Override
    public Object collect(Collector collector, Continuation continuation) {
        return this.upstream.collect(collector, continuation);
    }

    @Override
    public Flow<T> fuse(CoroutineContext coroutineContext, int capacity, OverflowStrategy overflow) {
        return StyleableAttrs.fuseStateFlow(this, coroutineContext, capacity, overflow);
    }

    @Override
    public T getValue() {
        return this.upstream.getValue();
    }
}
