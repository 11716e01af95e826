/*
 * Keeps one small overlay window per point of an action in step with that action's coordinates.
 * Subclasses add their Target objects in init. attach then adds each target's window and keeps the
 * window manager, so that drags, play-state changes and rotations can update the windows; detach
 * removes the windows and forgets the manager. Each Target reads its centre through position and
 * writes a dragged centre back through move.
 */
package app.clicker.buttons

import android.content.Context
import android.graphics.Point
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.WindowManager
import app.autoclicker.dialogs.ActionConfigDialog
import app.dialog.views.DrawerHost
import com.pelronix.autoclicker.R
import com.pelronix.autoclicker.data.Action
import events.PointActionListener
import graphics.ResourceUtils
import kotlin.math.abs

/**
 * The on-screen targets of one action, each in its own window: dragging a target moves the
 * action's coordinates and marks it changed; a tap on it opens ActionConfigDialog. While a script
 * plays, the targets let touches through.
 */
abstract class ActionButton(
    @JvmField val context: Context,
    open val action: Action,
    protected val listener: PointActionListener?,
) {
    /**
     * Side length in pixels of every target window, read once from the event preferences.
     */
    private val size = ResourceUtils.getActionPointSize(ResourceUtils.getEventPreferences(context), context)
    protected val targets = mutableListOf<Target>()
    /**
     * Null while detached; updates then change only the params and skip the window.
     */
    private var manager: WindowManager? = null

    open fun attach(manager: WindowManager) {
        this.manager = manager
        // Only targets present when attach runs get windows, so subclasses must add theirs in
        // init.
        targets.forEach { manager.addView(it.view, it.params) }
    }

    open fun detach(manager: WindowManager) {
        targets.forEach { manager.removeView(it.view) }
        this.manager = null
    }

    fun setRunning(running: Boolean) = targets.forEach {
        val touchless = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        // Adds or strips FLAG_NOT_TOUCHABLE alone and leaves the other window flags as they were.
        it.params.flags = if (running) it.params.flags or touchless else it.params.flags and touchless.inv()
        manager?.updateViewLayout(it.view, it.params)
    }

    fun updateRotation(rotation: Int) = targets.forEach {
        // Re-centres each target on the action's current coordinates.
        it.place()
        manager?.updateViewLayout(it.view, it.params)
    }

    /** One draggable target centred on [position]; [move] takes its new centre. */
    protected inner class Target(
        background: Int,
        private val position: () -> Point,
        private val move: (Int, Int) -> Unit,
    ) : View.OnTouchListener {
        val view = View(context).apply { setBackgroundResource(background) }
        val params = DrawerHost.overlayParams(size, 0)
        private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
        private var down = Point()
        private var start = Point()
        private var dragged = false

        init {
            view.setOnTouchListener(this)
            place()
        }

        fun place() {
            val centre = position()
            // The params hold the window's top-left corner: a centre of (500, 800) with a size of
            // 60 gives x 470 and y 770.
            params.x = centre.x - size / 2
            params.y = centre.y - size / 2
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // dx and dy are measured from the last ACTION_DOWN; on ACTION_DOWN itself they go
            // unused.
            val dx = event.rawX.toInt() - down.x
            val dy = event.rawY.toInt() - down.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    down = Point(event.rawX.toInt(), event.rawY.toInt())
                    start = Point(params.x, params.y)
                    dragged = false
                }
                // A drag begins once the finger moves past the touch slop and then follows every
                // move. With start (470, 770), down at (500, 800) and size 60, a move to (530,
                // 790) sets the params to (500, 760) and reports the centre (530, 790).
                MotionEvent.ACTION_MOVE -> if (dragged || abs(dx) > touchSlop || abs(dy) > touchSlop) {
                    dragged = true
                    params.x = start.x + dx
                    params.y = start.y + dy
                    move(params.x + size / 2, params.y + size / 2)
                    action.changed = true
                    manager?.updateViewLayout(view, params)
                    listener?.refresh()
                }
                // Only a touch that never became a drag counts as a tap.
                MotionEvent.ACTION_UP -> if (!dragged) {
                    ActionConfigDialog(ContextThemeWrapper(context, R.style.AppTheme), action).show(null)
                }
            }
            // Every event is consumed, so the target keeps receiving the whole gesture.
            return true
        }
    }
}
