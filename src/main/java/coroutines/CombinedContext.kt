/*
 * Implements a coroutine context as a left-leaning chain: each node holds one element plus
 * everything added before it in left, ending in a plain element. Lookups walk from the newest
 * element leftwards, fold visits elements oldest first, and minusKey rebuilds only the nodes in
 * front of the removed element.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlin.coroutines.CoroutineContext.Key
import kotlin.coroutines.EmptyCoroutineContext
import java.io.Serializable

@PublishedApi
internal class CombinedContext(
    private val left: CoroutineContext,
    private val element: Element
) : CoroutineContext, Serializable {
    override fun <E : Element> get(key: Key<E>): E? {
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return next[key]
            }
        }
    }

    override fun <R> fold(initial: R, operation: (R, Element) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * Removing this node's element returns left unchanged. If nothing below changed, this node is
     * reused, and if only this element remains it stands alone rather than pairing with the empty
     * context.
     */
    override fun minusKey(key: Key<*>): CoroutineContext {
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            newLeft === left -> this
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(newLeft, element)
        }
    }

    // Equal when both chains have the same size and every element of this one is found in the other.
    override fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext && other.size() == size() &&
                other.containsAll(this)
    }

    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String = "[" +
            fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } +
            "]"

    fun size(): Int {
        var cur = this
        // Starts at two because a node holds its own element and the chain always ends in a
        // non-combined element.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedContext ?: return size
            size++
        }
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur = context
        while (true) {
            if (!contains(cur.element)) return false
            val next = cur.left
            if (next is CombinedContext) {
                cur = next
            } else {
                return contains(next as Element)
            }
        }
    }

    private operator fun contains(element: Element): Boolean =
        get(element.key) == element
}
