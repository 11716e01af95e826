/*
 * Flow that also collects, adding reset, non-suspending tryEmit and subscriber count.
 */
package app.flow;

import kotlinx.coroutines.flow.StateFlow;

public interface MutableSharedSink<T> extends FlowCollector<T>, kotlinx.coroutines.flow.FlowCollector<T> {
    void reset();

    boolean tryEmit(T value);

    StateFlow<Integer> getSubscriptionCount();
}
