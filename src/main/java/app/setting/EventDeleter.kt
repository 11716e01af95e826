/*
 * A fun interface, so a Kotlin lambda can stand in for it.
 */
package app.setting

import com.pelronix.autoclicker.data.ClickProfile

/** Deletes a script that the user confirmed. */
fun interface EventDeleter {
    fun delete(event: ClickProfile)
}
