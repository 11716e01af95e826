/*
 * Reads screen geometry from the context's display metrics on every access, so a rotation shows at
 * the next read; menuPosition stays fixed.
 */
package screen

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

/** The screen's size, where new actions and the menu start, and the overlay window type. */
class ScreenBounds(private val context: Context) {
    /** The screen's width and height in pixels, in its current orientation. */
    val size: Point
        get() = context.resources.displayMetrics.let { Point(it.widthPixels, it.heightPixels) }

    /** New actions are placed from the screen size: a tap at its centre. */
    val defaultPoint: Point
        get() = size

    /** y 0 lets the menu centre itself vertically at the left edge. */
    val menuPosition = Point(0, 0)

    companion object {
        // Only an accessibility service's window manager may add windows of this type.
        @JvmField val overlayWindowType = WindowManager.LayoutParams.TYPE_ACCESSIBILITY_OVERLAY
    }
}
