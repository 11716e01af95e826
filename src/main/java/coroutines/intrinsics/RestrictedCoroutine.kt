/*
 * Wraps a receiver-taking block as a restricted continuation without its own context. The first
 * resume runs the block with this as its continuation, and the second returns the result; a third
 * fails the check.
 */
package coroutines.intrinsics

import kotlin.coroutines.Continuation
import coroutines.jvm.internal.RestrictedContinuationImpl

class RestrictedCoroutine(completion: Continuation<Any?>,
                          val block: (receiver: Any?, continuation: Continuation<Any?>) -> Any?,
                          val receiver: Any?) : RestrictedContinuationImpl(completion) {

    override fun invokeSuspend(result: Any?): Any? {
        if (state != 0) {
            check(state == 1) { "This coroutine had already completed" }
            state = 2 // completed
            result.throwOnFailure()
        } else {
            state = 1 // block started
            result.throwOnFailure()
            return block(receiver, this)
        }
        return result
    }

    private var state = 0 // 0 - not started, 1 - block started, 2 - completed
}
