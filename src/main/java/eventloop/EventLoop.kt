package eventloop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.internal.ArrayQueue

internal abstract class EventLoop : CoroutineDispatcher() {
    /**
     * Balanced on increment and decrement for reference counting
     */
    var useCount = 0.toLong()
    var hasRegularUsers = false

    /**
     * Each regular user adds 1 and each unconfined user adds 1 shl 32, so one counter tracks both
     * kinds of user. Any regular user also sets hasRegularUsers.
     */
    fun incrementUseCount(unconfined: Boolean = false) {
        useCount += useCountDelta(unconfined)
        if (!unconfined) hasRegularUsers = true
    }

    var queue: ArrayQueue<Task<*>>? = null

    /**
     * Processes next event in the current thread's event queue.
     *
     * Returns **the estimated** time how long the current thread can sleep and should be unparked again.
     */
    open fun nextTaskTime(): Long {
        // Runs at most one task. 0 tells the caller to come back at once, and Long.MAX_VALUE means
        // nothing is queued.
        if (!runNextTask()) return Long.MAX_VALUE
        return 0
    }

    fun runNextTask(): Boolean {
        val queue = queue ?: return false
        val task = queue.removeFirstOrNull() ?: return false
        task.run()
        return true
    }

    override fun limitedParallelism(parallelism: Int): CoroutineDispatcher {
        parallelism.check()
        return this
    }

    fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= useCountDelta(unconfined)
        if (useCount > 0)
            return
        // Shutdown happens only once the count reaches 0 and a regular user has been seen.
        if (hasRegularUsers)
            shutdown()
    }

    /**
     * Unconfined users count in the upper 32 bits. Two regular users plus one unconfined user
     * gives 4294967298.
     */
    fun useCountDelta(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L

    val isUnconfinedEmpty: Boolean get() = useCount >= useCountDelta(unconfined = true)

    open fun shutdown() {}


    /**
     * The queue is created on the first enqueue, and tasks run in FIFO order.
     */
    fun enqueue(task: Task<*>) {
        var queue = queue
        if (queue == null) {
            queue = ArrayQueue()
            this.queue = queue
        }
        queue.addLast(task)

    }

}
