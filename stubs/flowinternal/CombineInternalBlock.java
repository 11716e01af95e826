package flowinternal;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

// Compile-only stand-in for an internal class of kotlinx-coroutines, which code outside the library
// cannot reach or extend (combineInternal's block); only the members the library copies call.
public final class CombineInternalBlock implements Function2 {
    public CombineInternalBlock(Flow[] flows, Function0 arrayFactory, Function3 transform, FlowCollector collector,
            Continuation continuation) {
    }

    /**
     * Returns null; the library's block collects the flows into the collector.
     */
    @Override
    public Object invoke(Object scope, Object continuation) {
        return null;
    }
}
