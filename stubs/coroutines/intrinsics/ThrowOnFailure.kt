package coroutines.intrinsics

// Compile-only stand-in for kotlin-stdlib's internal Any?.throwOnFailure() (kotlin.ResultKt), which
// Kotlin code outside the standard library cannot call; only the member the library copies call.
internal fun Any?.throwOnFailure() {
}
