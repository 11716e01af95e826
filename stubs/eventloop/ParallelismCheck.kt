package eventloop

// Compile-only stand-in for kotlinx-coroutines' internal Int.checkParallelism(), which Kotlin code
// outside the library cannot call; only the member the library copies call.
internal fun Int.check() {
}
