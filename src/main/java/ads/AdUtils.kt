/*
 * Keeps one shared instance in reporter, whose report writes a single debug log line naming the
 * app's package.
 */
package ads

import android.content.Context
import android.util.Log

/**
 * After-close hook of the subscribe offer, run on its back key and close button (the close button
 * calls it as common.AppContextHelper.handle, the same hook).
 */
class AdUtils {
    // The callers show no more than a report that the offer was closed, so it is only logged.
    fun report(context: Context) {
        // Only a debug log line is written; nothing is shown to the user or stored.
        Log.d("AdUtils", "Subscribe offer closed in ${context.packageName}")
    }

    companion object {
        @JvmField
        val reporter = AdUtils()
    }
}
