/*
 * Only result 0 acts; 1 or any other value leaves the overlay open.
 */
package app.mainmenu.processing

/** After the menu's save dialog: result 0 (saved or abandoned) closes the overlay, 1 keeps it. */
class SaveResultCallback(private val overlay: MainMenuOverlay) : (Int) -> Unit {
    override fun invoke(result: Int) {
        if (result == 0) overlay.close()
    }
}
