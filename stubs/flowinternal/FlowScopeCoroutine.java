package flowinternal;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.ScopeCoroutine;

// Compile-only stand-in for an internal class of kotlinx-coroutines, which code outside the library
// cannot reach or extend (FlowCoroutine); only the members the library copies call.
public final class FlowScopeCoroutine<T> extends ScopeCoroutine<T> {
    /**
     * Lacks FlowCoroutine's childCancelled override; ScopeCoroutine's applies instead.
     */
    public FlowScopeCoroutine(CoroutineContext context, Continuation<? super T> continuation) {
        super(context, continuation);
    }
}
