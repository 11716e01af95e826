/*
 * An ActionMode callback that refuses every action mode.
 */
package listeners

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem

/** Keeps the text selection menu from opening over a time field. */
class SelectionActionCallback : ActionMode.Callback {
    /**
     * Returning false here aborts the action mode, so neither the selection menu nor its items
     * ever appear.
     */
    override fun onCreateActionMode(mode: ActionMode?, menu: Menu?) = false

    override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?) = false

    override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?) = false

    override fun onDestroyActionMode(mode: ActionMode?) {}
}
