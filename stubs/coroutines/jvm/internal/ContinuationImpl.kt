package coroutines.jvm.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

// Compile-only stand-in for kotlin-stdlib's internal ContinuationImpl, which Kotlin code outside the
// standard library cannot extend; only the members the library copies call. Kotlin, not Java, so
// that resumeWith takes a Result.
abstract class ContinuationImpl(completion: Continuation<Any?>?, override val context: CoroutineContext) :
    Continuation<Any?> {
    abstract fun invokeSuspend(result: Any?): Any?

    override fun resumeWith(result: Result<Any?>): Unit = throw UnsupportedOperationException()
}
