package app.flow;

import coroutines.Continuation;

public interface FlowCollector<T> extends Flow<T> {
    /**
     * Redeclared so implementations accept a collector of any supertype of T.
     */
    @Override
    Object collect(Collector<? super T> collector, Continuation<?> continuation);
}
