/*
 * Lets AdManager.show hand control back once its full-screen ad has gone away.
 */
package ads

/** Told when the shown app-open ad has been closed. */
interface AdDismissListener {
    fun onAdsDismissed()
}
