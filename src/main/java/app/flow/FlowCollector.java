/*
 * Despite its name, a Flow subtype re-declaring collect with kotlinx's FlowCollector.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface FlowCollector<T> extends Flow<T> {
    @Override
    Object collect(kotlinx.coroutines.flow.FlowCollector<? super T> collector, Continuation<? super Unit> continuation);
}
