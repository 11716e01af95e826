package app.crash;

import android.os.Handler;

// Compile-only stand-in for kotlinx-coroutines-android's internal HandlerContext (the main-thread
// dispatcher), whose (Handler, String, boolean) constructor is private; only the members the library
// copies call.
public final class HandlerContext {
    public HandlerContext(Handler handler, String name, boolean invokeImmediately) {
    }
}
