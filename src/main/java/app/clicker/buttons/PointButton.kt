/*
 * Adds a single target that follows the tap's x and y; dragging it writes the new centre straight
 * back into them.
 */
package app.clicker.buttons

import android.content.Context
import android.graphics.Point
import com.pelronix.autoclicker.R
import com.pelronix.autoclicker.data.Action
import events.PointActionListener

/** The target of a tap, at its x, y. */
class PointButton(context: Context, override val action: Action.TapAction, listener: PointActionListener?) :
    ActionButton(context, action, listener) {
    init {
        targets += Target(R.drawable.action_point, { Point(action.x, action.y) }) { x, y ->
            action.x = x
            action.y = y
        }
    }
}
