package coroutines.jvm.internal

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Compile-only stand-in for kotlin-stdlib's internal RestrictedContinuationImpl, which Kotlin code
// outside the standard library cannot extend; only the members the library copies call. Kotlin, not
// Java, so that resumeWith takes a Result.
abstract class RestrictedContinuationImpl(completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext get() = EmptyCoroutineContext

    /**
     * Always throws in this stub, whereas kotlin-stdlib's runs invokeSuspend and resumes the
     * completion.
     */
    override fun resumeWith(result: Result<Any?>): Unit = throw UnsupportedOperationException()
}
