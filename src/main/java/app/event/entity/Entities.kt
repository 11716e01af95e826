package app.event.entity

/** A script row of event_table. */
data class EventEntity(
    @JvmField var id: Long,
    @JvmField var scenarioId: Long,
    @JvmField var name: String?,
    @JvmField var operator: Int,
    @JvmField var priority: Int,
    @JvmField var loopSwitch: Int,
    @JvmField var loopState: Int,
    @JvmField var stopAfter: Int?,
    @JvmField var stopAfterTime: Int?,
    @JvmField var scenarioModel: Int,
    @JvmField var date: Long,
)

/** An action row of action_table; type is 1 click, 2 swipe or 3 pause. */
data class ActionEntity(
    @JvmField var id: Long,
    @JvmField var eventId: Long,
    @JvmField var priority: Int,
    @JvmField var name: String?,
    @JvmField var type: Int,
    @JvmField var x: Int?,
    @JvmField var y: Int?,
    @JvmField var clickOnCondition: Boolean?,
    @JvmField var pressDuration: Long?,
    @JvmField var nextActionDelay: Long?,
    @JvmField var fromX: Int?,
    @JvmField var fromY: Int?,
    @JvmField var toX: Int?,
    @JvmField var toY: Int?,
    @JvmField var swipeDuration: Long?,
    @JvmField var pauseDuration: Long?,
    @JvmField var number: Int?,
)

/** A condition row of condition_table. */
data class ConditionEntity(
    @JvmField var id: Long,
    @JvmField var eventId: Long,
    @JvmField var name: String?,
    @JvmField var path: String?,
    @JvmField var areaLeft: Int,
    @JvmField var areaTop: Int,
    @JvmField var areaRight: Int,
    @JvmField var areaBottom: Int,
    @JvmField var threshold: Int,
    @JvmField var detectionType: Int,
    @JvmField var shouldBeDetected: Boolean,
)

/** An event with its actions and conditions. */
data class EventWithDetails(
    @JvmField val event: EventEntity,
    @JvmField val actions: List<ActionEntity>,
    @JvmField val conditions: List<ConditionEntity>,
)
