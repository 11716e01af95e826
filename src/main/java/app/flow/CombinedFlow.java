/*
 * Combines two flows by handing them, with the stored transform, to a combine block run inside a
 * flow-scoped coroutine that starts undispatched in the collector's context, so collect completes
 * when that coroutine does.
 */
package app.flow;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import flowinternal.CombineInternalBlock;
import flowinternal.FlowScopeCoroutine;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.intrinsics.UndispatchedKt;

// Emits the transform of the latest values of both flows.
public final class CombinedFlow implements Flow {
    public final Flow left;
    public final Flow right;
    public final Function3 transform;

    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Flow[] flows = {left, this.right};
        SharedDefault arrayFactory = SharedDefault.INSTANCE;
        CombineTransform step = new CombineTransform(transform, null);
        CombineInternalBlock block = new CombineInternalBlock(flows, arrayFactory, step, collector, null);
        FlowScopeCoroutine coroutine = new FlowScopeCoroutine<>(continuation.getContext(), continuation);
        // Runs the block on the current thread without dispatch; it yields either a finished
        // result or COROUTINE_SUSPENDED while waiting on either flow.
        Object result = UndispatchedKt.startUndispatchedOrReturn(coroutine, coroutine, block);
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Turns any finished result into Unit but passes the suspended marker up, so the caller's
        // continuation is resumed later by the coroutine.
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public CombinedFlow(Flow left, Flow right, Function3 transform) {
        this.left = left;
        this.right = right;
        this.transform = transform;
    }
}
