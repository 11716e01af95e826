/*
 * onSaveFinished gets a success flag plus a message that may be null, and confirmClose answers
 * with a plain Boolean.
 */
package app.mainmenu

/** What the overlay's save dialog reports to the overlay, and whether the overlay may close. */
interface MenuCallbacks {
    fun onSaveFinished(success: Boolean, message: String?)

    /** Abandoning the changes puts the script back as it is stored. */
    fun resetEvent()

    fun confirmClose(): Boolean
}
