package kotlinx.coroutines.internal;

// Compile-only stand-in for kotlinx-coroutines' internal ArrayQueue, which the served 1.7.3 no longer
// has; only the members the library copies call.
public final class ArrayQueue<T> {
    public void addLast(T element) {
    }

    /**
     * Always null, even after addLast.
     */
    public T removeFirstOrNull() {
        return null;
    }
}
