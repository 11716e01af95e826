/*
 * Builds a Handler on a given Looper, asynchronous when asked, and on load wraps one for the main
 * looper in a HandlerContext, discarding any exception thrown while doing so.
 */
package app.crash

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import java.lang.reflect.Constructor

object MainThreadHandler {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        // Main-thread dispatcher; a failure while creating it is swallowed
        runCatching { HandlerContext(createAsync(Looper.getMainLooper(), true), null, false) }.getOrNull()
    }

    @JvmStatic
    fun createAsync(looper: Looper, async: Boolean): Handler {
        if (!async) return Handler(looper)
        // From API 28 the static Handler.createAsync(Looper) is reached by reflection and invoked
        // with a null receiver.
        if (Build.VERSION.SDK_INT >= 28) {
            val method = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            return method.invoke(null, looper) as Handler
        }
        val constructor: Constructor<Handler>
        try {
            constructor = Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        }
        // Fallback to a normal handler
        catch (ignored: NoSuchMethodException) {
            return Handler(looper)
        }
        // The trailing true is the hidden constructor's async flag; the callback is left null.
        return constructor.newInstance(looper, null, true)
    }
}
