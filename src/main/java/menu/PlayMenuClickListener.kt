/*
 * A single-method callback, so a lambda or anonymous object can implement it.
 */
package menu

/** Told when the menu's play button is let go after a press. */
interface PlayMenuClickListener {
    fun onPlayMenuClick()
}
