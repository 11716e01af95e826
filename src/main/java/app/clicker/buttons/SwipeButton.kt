/*
 * Gives a swipe two targets, the first for its start point and the second for its end point, and
 * each can be dragged on its own. The gesture view also serves as the refresh listener, so a drag
 * redraws the line. attach and detach add and remove the swipe on the gesture view after handling
 * the targets' windows.
 */
package app.clicker.buttons

import android.content.Context
import android.graphics.Point
import android.view.WindowManager
import com.pelronix.autoclicker.R
import com.pelronix.autoclicker.data.Action
import events.PointActionListener

/** The two ends of a swipe, with its line drawn on the gesture view. */
class SwipeButton(context: Context, override val action: Action.SwipeAction, private val gestureView: PointActionListener) :
    ActionButton(context, action, gestureView) {
    init {
        targets += Target(R.drawable.swipe_point, { Point(action.fromX, action.fromY) }) { x, y ->
            action.fromX = x
            action.fromY = y
        }
        targets += Target(R.drawable.swipe_point, { Point(action.toX, action.toY) }) { x, y ->
            action.toX = x
            action.toY = y
        }
    }

    override fun attach(manager: WindowManager) {
        super.attach(manager)
        gestureView.addSwipe(action)
    }

    override fun detach(manager: WindowManager) {
        super.detach(manager)
        gestureView.removeSwipe(action)
    }
}
