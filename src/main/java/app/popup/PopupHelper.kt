/*
 * Inflates a layout, wraps it in a PopupWindow of the caller's size and shows it below an anchor.
 * How taps are handled depends on the listener. With a listener, every view with an id found by a
 * depth-first walk reports its index. Without one, a tap anywhere on the content dismisses the
 * popup.
 */
package app.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import app.overlay.SizeSelectListener

/** Shows a small popup below a view. */
object PopupHelper {
    /**
     * Shows [layoutId] below [anchor], [yOffset] px down. With a [listener], a tap on any of the
     * popup's buttons (views with an id) reports that button and closes the popup; without one, a
     * tap on the popup closes it.
     */
    @JvmStatic
    fun showPopup(
        context: Context, layoutId: Int, anchor: View, width: Int, height: Int,
        focusable: Boolean, outsideTouchable: Boolean, yOffset: Int, listener: SizeSelectListener?,
    ): PopupWindow {
        // Inflated with no parent, so the root's own layout params are not used and the width and
        // height passed in set the size.
        val content = LayoutInflater.from(context).inflate(layoutId, null)
        val popup = PopupWindow(content, width, height, focusable)
        popup.isOutsideTouchable = outsideTouchable
        if (listener == null) {
            content.setOnClickListener { popup.dismiss() }
        } else {
            buttons(content).forEachIndexed { index, button ->
                button.setOnClickListener {
                    listener.onSizeSelected(index, it)
                    popup.dismiss()
                }
            }
        }
        popup.showAsDropDown(anchor, 0, yOffset)
        return popup
    }

    private fun buttons(view: View): List<View> = when {
        // A ViewGroup is never a button itself, even with an id; its children are searched in
        // order. Example: a row holding A and B, followed by C, gives A=0, B=1, C=2.
        view is ViewGroup -> (0 until view.childCount).flatMap { buttons(view.getChildAt(it)) }
        view.id != View.NO_ID -> listOf(view)
        else -> emptyList()
    }
}
