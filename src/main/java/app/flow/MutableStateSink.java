package app.flow;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Shared sink that also holds a current value, read and set without suspending.
 */
public interface MutableStateSink<T> extends StateFlow<T>, MutableSharedSink<T> {
    @Override
    T getValue();

    void setValue(T t);

    // Raw, so that it overrides both StateFlow's and Flow's collect, whose Java signatures differ.
    @Override
    Object collect(kotlinx.coroutines.flow.FlowCollector collector, Continuation continuation);
}
