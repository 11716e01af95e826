package app.flow;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Shared sink that also holds a current value, read and set without suspending.
 */
public interface MutableStateSink<T> extends StateFlow<T>, MutableSharedSink<T> {
    @Override
    T getValue();

    void setValue(T t);
}
