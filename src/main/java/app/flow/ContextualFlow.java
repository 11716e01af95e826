/*
 * Presents an upstream StateFlow unchanged, forwarding value reads, the replay cache and
 * collection to it, and also holds a Job given at construction. As a FusibleFlow it lets
 * downstream buffer and context operators be merged by the library's state-flow fusion rules
 * instead of adding a wrapper.
 */
package app.flow;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

import java.util.List;

public final class ContextualFlow<T> implements StateFlow<T>, FusibleFlow<T> {
    public final Job scope;
    public final StateFlow<T> upstream;

    public ContextualFlow(StateFlow<? extends T> stateFlow, Job scope) {
        this.scope = scope;
        this.upstream = (StateFlow<T>) stateFlow;
    }

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        return this.upstream.collect(collector, continuation);
    }

    @Override
    public Flow<T> fuse(CoroutineContext coroutineContext, int capacity, BufferOverflow overflow) {
        // Passes this wrapper, not the bare upstream, so any fused result is built around the
        // wrapper.
        return StateFlowKt.fuseStateFlow(this, coroutineContext, capacity, overflow);
    }

    @Override
    public T getValue() {
        return this.upstream.getValue();
    }

    @Override
    public List<T> getReplayCache() {
        return this.upstream.getReplayCache();
    }
}
