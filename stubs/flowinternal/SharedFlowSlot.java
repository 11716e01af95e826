package flowinternal;

import kotlin.coroutines.Continuation;

// Compile-only stand-in for an internal class of kotlinx-coroutines, which code outside the library
// cannot reach or extend (AbstractSharedFlowSlot); only the members the library copies call.
public abstract class SharedFlowSlot {
    public abstract boolean tryAllocate(Object flow);

    public abstract Continuation[] freeAndGetContinuations(Object flow);
}
