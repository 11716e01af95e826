/*
 * Declares row-level queries over events, actions and conditions and builds whole-script writes on
 * top of them. Each body method calls only the abstract primitives, in an order that keeps every
 * action and condition pointing at an event row that exists: the event is inserted or updated
 * first, then its children.
 */
package app.event.db

import app.event.entity.ActionEntity
import app.event.entity.ConditionEntity
import app.event.entity.EventEntity
import app.event.entity.EventWithDetails
import kotlinx.coroutines.flow.Flow

/**
 * Access to the scripts' tables. EventDaoImpl writes out the queries; the three *WithDetails writes
 * run the bodies below inside one transaction.
 */
abstract class EventDao {
    abstract suspend fun insertEvent(event: EventEntity): Long
    abstract suspend fun insertActions(action: List<ActionEntity>)
    abstract suspend fun insertConditions(conditions: List<ConditionEntity>)
    abstract suspend fun updateEvent(event: EventEntity)
    abstract suspend fun updateActions(actions: List<ActionEntity>)
    abstract suspend fun updateConditions(conditions: List<ConditionEntity>)
    abstract suspend fun deleteEvent(event: EventEntity)
    abstract suspend fun deleteActions(actions: List<ActionEntity>)
    abstract suspend fun deleteConditions(conditions: List<ConditionEntity>)
    abstract fun getAllEventsWithDetails(): Flow<List<EventWithDetails>>
    abstract fun getEventsWithDetailsForScenario(scenarioId: Long): Flow<List<EventWithDetails>>
    abstract suspend fun getEventWithDetails(eventId: Long): EventWithDetails?
    abstract suspend fun getActionsForEvent(eventId: Long): List<ActionEntity>
    abstract suspend fun getEventIdsForScenario(scenarioId: Long): List<Long>
    abstract suspend fun searchEventNames(namePrefix: String): List<String>

    abstract suspend fun insertEventWithDetails(eventDetails: EventWithDetails)
    abstract suspend fun replaceEventWithDetails(eventDetails: EventWithDetails)
    abstract suspend fun updateEventWithDetails(
        event: EventEntity,
        newIdsMap: EntityIdMap<ActionEntity, Long>,
        newConditionIdsMap: EntityIdMap<ConditionEntity, Long>,
    )

    /** Inserts the event, then its actions and conditions under the new id, kept in the event. */
    suspend fun insertEventWithDetailsBody(eventDetails: EventWithDetails) {
        // The children need the generated id before they are inserted, because their eventId must
        // match an event_table row.
        val id = insertEvent(eventDetails.event)
        // Written back so the caller's objects carry the stored id.
        eventDetails.event.id = id
        eventDetails.actions.forEach { it.eventId = id }
        eventDetails.conditions.forEach { it.eventId = id }
        insertActions(eventDetails.actions)
        insertConditions(eventDetails.conditions)
    }

    /** Keeps the event row and puts the given actions and conditions in place of the stored ones. */
    suspend fun replaceEventWithDetailsBody(eventDetails: EventWithDetails) {
        val event = eventDetails.event
        updateEvent(event)
        // A null result, meaning no stored event, deletes nothing, and the given children are
        // still inserted.
        getEventWithDetails(event.id)?.let {
            deleteActions(it.actions)
            deleteConditions(it.conditions)
        }
        // Every given child is re-pointed at this event and has its id set to 0, whatever it held
        // before.
        eventDetails.actions.forEach { it.id = 0; it.eventId = event.id }
        eventDetails.conditions.forEach { it.id = 0; it.eventId = event.id }
        insertActions(eventDetails.actions)
        insertConditions(eventDetails.conditions)
    }

    /**
     * Only added children get eventId set here; updated ones keep the eventId they already carry.
     */
    suspend fun updateEventWithDetailsBody(
        event: EventEntity,
        newIdsMap: EntityIdMap<ActionEntity, Long>,
        newConditionIdsMap: EntityIdMap<ConditionEntity, Long>,
    ) {
        updateEvent(event)
        // The lists come from EntityIdMap, so an updated child whose id is not stored goes to
        // updateActions and is not inserted.
        deleteActions(newIdsMap.removed)
        updateActions(newIdsMap.updated)
        insertActions(newIdsMap.added.onEach { it.eventId = event.id })
        deleteConditions(newConditionIdsMap.removed)
        updateConditions(newConditionIdsMap.updated)
        insertConditions(newConditionIdsMap.added.onEach { it.eventId = event.id })
    }
}
