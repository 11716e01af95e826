/*
 * Callback for drawing swipe actions: add or remove one swipe, set the stroke width, redraw.
 */
package events

import com.pelronix.autoclicker.data.Action

/** The view that draws the swipes between their two ends. */
interface PointActionListener {
    fun refresh()

    fun setStrokeWidth(i: Int)

    fun addSwipe(swipeAction: Action.SwipeAction)

    fun removeSwipe(swipeAction: Action.SwipeAction)
}
