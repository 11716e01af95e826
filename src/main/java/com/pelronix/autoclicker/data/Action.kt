/*
 * A sealed hierarchy of two data classes, so a when over Action needs only the TapAction and
 * SwipeAction branches. Each subclass sets its type by default and adds its own position and
 * duration fields.
 */
package com.pelronix.autoclicker.data

/** An action of a script, stored in action_table; type is 1 for a tap and 2 for a swipe. */
sealed class Action {
    abstract var id: Long
    abstract var eventId: Long
    abstract var name: String
    abstract var nextActionDelay: Long
    abstract var number: Int
    /**
     * A val with a default for each subclass, though a constructor argument can still set any
     * value.
     */
    abstract val type: Int
    /**
     * Defaults to false in both subclasses; as a data class property it also takes part in equals
     * and hashCode.
     */
    abstract var changed: Boolean

    /** A press at x, y held for pressDuration ms. */
    data class TapAction(
        override var id: Long,
        override var eventId: Long,
        override var name: String,
        var pressDuration: Long,
        override var nextActionDelay: Long,
        var x: Int,
        var y: Int,
        override var changed: Boolean = false,
        override var number: Int = 0,
        override val type: Int = 1,
    ) : Action()

    /** A stroke from fromX, fromY to toX, toY over swipeDuration ms. */
    data class SwipeAction(
        override var id: Long,
        override var eventId: Long,
        override var name: String,
        var swipeDuration: Long,
        override var nextActionDelay: Long,
        var fromX: Int,
        var fromY: Int,
        var toX: Int,
        var toY: Int,
        override var number: Int = 0,
        override val type: Int = 2,
        override var changed: Boolean = false,
    ) : Action()
}
