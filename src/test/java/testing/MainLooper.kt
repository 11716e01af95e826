/*
 * Helpers shared by the tests for Robolectric's main looper. idle runs what is queued, and waitFor
 * and background keep serving the looper while they wait on real time or on a coroutine.
 * resetGooglePayManager clears the billing singleton between tests.
 */
package testing

import android.os.Looper
import googlepay.GooglePayManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf

/** Runs what the main looper holds now. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Waits in real time, serving the main looper, until [condition] holds; fails after [timeoutMs]. */
fun waitFor(timeoutMs: Long = 3000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    // Time is checked only after the condition fails, so a condition that already holds returns at
    // once, even with a timeout of 0.
    while (!condition()) {
        assertTrue("timed out", System.currentTimeMillis() < end)
        Thread.sleep(5)
        idle()
    }
}

/** Runs [block] off the main thread, as the app does, and serves the main looper meanwhile. */
fun <T> background(block: suspend () -> T): T {
    // The loop spins on idle() without sleeping until the IO coroutine completes; await then
    // returns its value or rethrows its exception.
    val result = GlobalScope.async(Dispatchers.IO) { block() }
    while (!result.isCompleted) idle()
    return runBlocking { result.await() }
}

/** Drops the billing singleton, which would otherwise outlive the test's application. */
fun resetGooglePayManager() =
    GooglePayManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
