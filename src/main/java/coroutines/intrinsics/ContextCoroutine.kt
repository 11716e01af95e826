/*
 * Wraps a receiver-taking block as a continuation with the given context; the first resume runs
 * the block, the second completes.
 */
package coroutines.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import coroutines.jvm.internal.ContinuationImpl

class ContextCoroutine(completion: Continuation<Any?>, context: CoroutineContext,
                       private val block: (receiver: Any?, continuation: Continuation<Any?>) -> Any?,
                       private val receiver: Any?) : ContinuationImpl(completion, context) {

    override fun invokeSuspend(result: Any?): Any? {
        if (state != 0) {
            check(state == 1) { "This coroutine had already completed" }
            state = 2 // completed
            result.throwOnFailure()
        } else {
            state = 1 // block started
            result.throwOnFailure()
            // With this as the continuation, the block's later resume lands in state 1 and
            // completes; any third resume fails the check.
            return block(receiver, this)
        }
        return result
    }

    private var state = 0 // 0 - not started, 1 - block started, 2 - completed
}
