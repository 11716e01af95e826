package app.flow;

/**
 * A flow that is also its own collector. tryEmit gives a non-suspending way to emit.
 */
public interface MutableSharedSink<T> extends FlowCollector<T>, Collector<T> {
    void reset();

    boolean tryEmit(T value);

    StateFlow<Integer> getSubscriptionCount();
}
