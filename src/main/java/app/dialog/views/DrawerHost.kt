/*
 * Runs a floating menu over other apps as two overlay windows: a full-screen window holding the
 * gesture view, which lets touches pass through, and the menu window above it. create builds the
 * menu through the subclass and maps every leaf view that has an id, so items can be enabled or
 * relabelled by id. It then places and adds both windows and lets the subclass draw its actions.
 * close reverses these steps and runs the stop callback last. A configuration hook set up in
 * create passes the display rotation to onRotationChanged until close.
 */
package app.dialog.views

import android.content.ComponentCallbacks
import android.content.Context
import android.content.res.Configuration
import android.graphics.PixelFormat
import android.graphics.Point
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.pelronix.autoclicker.views.MenuPlayButton
import screen.ScreenBounds

/**
 * A floating menu over other apps, in its own window, with a full-screen window below it for the
 * gestures' drawings. create() shows both and runs onCreate and refreshActions; close() takes them
 * down, runs onStop, clearActionButtons and onHide, then the stop callback. Its lifecycle is
 * STARTED while it shows.
 */
abstract class DrawerHost(@JvmField val context: Context) : LifecycleOwner {
    private val registry = LifecycleRegistry(this)
    /**
     * Throws during construction if the context yields no window manager.
     */
    @JvmField val windowManager: WindowManager = context.getSystemService(WindowManager::class.java)!!
    @JvmField val sc = ScreenBounds(context)
    /**
     * The menu window's settings; moveTo only edits them, so a window already on screen moves only
     * after updateViewLayout is called with them.
     */
    @JvmField val layoutParams = overlayParams(WindowManager.LayoutParams.WRAP_CONTENT, 0)
    /** The menu's window root. */
    @JvmField var container: ViewGroup? = null
    var menuLayout: ViewGroup? = null
    /** The menu's buttons by id. */
    var menuItems: Map<Int, View>? = null
    var savedDragging = false
    @JvmField var dragStartPosition = Pair(0, 0)
    @JvmField var dragStartTouch = Pair(0, 0)
    private var stopCallback: (() -> Unit)? = null
    /** A panel of the menu that can be shown or hidden. */
    @JvmField var drawerView: View? = null
    private val rotationCallbacks = object : ComponentCallbacks {
        // Fires on any configuration change, not only on rotation, and always passes the current
        // display rotation.
        override fun onConfigurationChanged(newConfig: Configuration) =
            onRotationChanged(windowManager.defaultDisplay.rotation)

        override fun onLowMemory() {}
    }

    override fun getLifecycle(): Lifecycle = registry

    abstract fun createMenuView(inflater: LayoutInflater): ViewGroup

    abstract fun getGestureView(): View

    abstract fun setMenuButtonSize(size: Int)

    abstract fun refreshActions()

    abstract fun bindPlayButton(view: View)

    abstract fun onMenuButtonClicked(id: Int)

    abstract fun onHide()

    abstract fun onStop()

    abstract fun clearActionButtons()

    abstract fun onRotationChanged(rotation: Int)

    open fun onCreate() {}

    fun setStopCallback(callback: () -> Unit) {
        stopCallback = callback
    }

    fun create() {
        registry.currentState = Lifecycle.State.CREATED
        onCreate()
        val menu = createMenuView(LayoutInflater.from(context))
        menuLayout = menu
        container = menu
        menuItems = HashMap<Int, View>().also { bindItems(menu, it) }
        // The gesture window goes in first and ignores touches, so taps reach the apps beneath it;
        // the menu window, added after it, is the one that takes input.
        windowManager.addView(getGestureView(), overlayParams(WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE))
        // The position is set before addView so the window opens there rather than at 0, 0.
        moveMenuTo(sc.menuPosition)
        windowManager.addView(menu, layoutParams)
        refreshActions()
        // Registered last, once both windows exist, and unregistered first in close.
        context.registerComponentCallbacks(rotationCallbacks)
        registry.currentState = Lifecycle.State.RESUMED
    }

    /** Takes the overlay down once; a second call does nothing. */
    fun close() {
        // The state is INITIALIZED before create and DESTROYED after a close, so both cases return
        // here.
        if (!registry.currentState.isAtLeast(Lifecycle.State.CREATED)) return
        registry.currentState = Lifecycle.State.CREATED
        context.unregisterComponentCallbacks(rotationCallbacks)
        onStop()
        clearActionButtons()
        windowManager.removeView(container)
        windowManager.removeView(getGestureView())
        onHide()
        registry.currentState = Lifecycle.State.DESTROYED
        // Runs only after everything has been removed and the lifecycle is DESTROYED.
        stopCallback?.invoke()
    }

    fun setMenuItemEnabled(id: Int, enabled: Boolean) {
        // Does nothing before create or for an id that was not bound.
        menuItems?.get(id)?.isEnabled = enabled
    }

    /** Shows the state key, such as "play" or "stop", on the item. */
    fun setMenuItemState(id: Int, state: String) {
        (menuItems?.get(id) as? android.widget.TextView)?.text = state
    }

    fun setDrawerVisibility(visibility: Int) {
        drawerView?.visibility = visibility
    }

    fun moveTo(x: Int, y: Int) {
        layoutParams.x = x
        layoutParams.y = y
    }

    fun moveMenuTo(position: Point) = moveTo(position.x, position.y)

    /**
     * Walks the view tree depth first. View groups are searched but never bound, and when an id
     * repeats, the last view found keeps it.
     */
    private fun bindItems(group: ViewGroup, items: MutableMap<Int, View>) {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i)
            if (child is ViewGroup) {
                bindItems(child, items)
            } else if (child.id != View.NO_ID) {
                items[child.id] = child
                // The play button reports its own taps through bindPlayButton's listener.
                if (child !is MenuPlayButton) child.setOnClickListener(ClickListener(this, 0))
                // bindPlayButton is offered every bound leaf, not only the play button.
                bindPlayButton(child)
            }
        }
    }

    /**
     * Width and height both take size, and TOP or START gravity makes x and y offsets from the
     * screen's top-left corner.
     */
    companion object {
        /** Window settings of an overlay that never takes the keyboard's focus. */
        @JvmStatic
        fun overlayParams(size: Int, flags: Int) = WindowManager.LayoutParams(size, size,
            ScreenBounds.overlayWindowType, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or flags,
            PixelFormat.TRANSLUCENT).apply { gravity = Gravity.TOP or Gravity.START }
    }
}
