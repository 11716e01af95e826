package eventloop;

// Compile-only stand-in for kotlinx-coroutines' internal DispatchedTask, which Kotlin code outside
// the library cannot reach; only the members the library copies call.
public abstract class Task<T> implements Runnable {
}
