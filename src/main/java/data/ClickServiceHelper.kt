/*
 * Stores click scripts and their scenarios through ClickDatabase. Each stored event row, with its
 * action and condition rows, is turned into a ClickProfile and back. Reads are Flows from the DAO,
 * and a single script is picked out by filtering the full list. Writes are suspend calls that
 * first rebuild the row graph with toEntity. Scenario calls go straight to the database on
 * Dispatchers.IO, and getInstance builds the one instance with the first context it is given.
 */
package data

import android.content.Context
import app.event.db.ClickDatabase
import app.event.db.EntityIdMap
import app.event.entity.ActionEntity
import app.event.entity.EventEntity
import app.event.entity.EventWithDetails
import com.pelronix.autoclicker.data.Action
import com.pelronix.autoclicker.data.ClickProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import model.EventSummary

/**
 * The scripts and scenarios, kept in ClickDatabase: maps the database's entities to and from the
 * model. One instance for the app.
 */
class ClickServiceHelper private constructor(context: Context) {
    private val database = ClickDatabase.getDatabase(context)
    private val eventDao = database.eventDao()

    /**
     * Every emission of the DAO's full list is mapped row by row, so any change re-emits all
     * scripts; action rows of an unknown type are dropped.
     */
    fun observeEvents(): Flow<List<ClickProfile>> = eventDao.getAllEventsWithDetails().map { it.map(::toModel) }

    fun getGroups(): Flow<List<ClickProfile>> = observeEvents()

    /**
     * Filters the whole list instead of querying one row: emits null while no script has eventId,
     * and re-emits when any script changes.
     */
    fun observeEvent(eventId: Long): Flow<ClickProfile?> = observeEvents().map { list -> list.find { it.id == eventId } }

    fun observeActions(eventId: Long): Flow<List<Action>?> = observeEvent(eventId).map { it?.actions }

    suspend fun getEventNames(namePrefix: String): List<String>? = eventDao.searchEventNames(namePrefix)

    suspend fun findNamesStartingWith(namePrefix: String): List<String>? = getEventNames(namePrefix)

    /** Inserts the script with its actions as new rows, and gives it the id it got. */
    suspend fun addEvent(profile: ClickProfile): Boolean {
        val details = toEntity(profile)
        eventDao.insertEventWithDetails(details)
        // Reads the event entity's id after the insert and writes it into the caller's profile, so
        // later updates and deletes reach the new row. A failing insert throws rather than
        // returning false.
        profile.id = details.event.id
        return true
    }

    suspend fun insert(profile: ClickProfile): Boolean = addEvent(profile)

    suspend fun updateEvent(profile: ClickProfile) {
        val details = toEntity(profile)
        // The stored rows are read before writing, so the DAO gets old and new action and
        // condition rows side by side, matched by id; a script not yet stored gives empty old
        // lists.
        val stored = eventDao.getEventWithDetails(profile.id)
        eventDao.updateEventWithDetails(
            details.event,
            EntityIdMap(stored?.actions.orEmpty(), details.actions, 0L) { it.id },
            EntityIdMap(stored?.conditions.orEmpty(), details.conditions, 0L) { it.id },
        )
    }

    suspend fun update(profile: ClickProfile) = updateEvent(profile)

    suspend fun deleteEvent(profile: ClickProfile) = eventDao.deleteEvent(toEntity(profile).event)

    suspend fun loadProfile(eventId: Long): ClickProfile? = eventDao.getEventWithDetails(eventId)?.let(::toModel)

    fun getScenarios(): Flow<List<EventSummary>> = database.observeScenarios()

    suspend fun addScenario(scenario: EventSummary) = withContext(Dispatchers.IO) {
        // Writes the id returned by insertScenario back into the caller's object.
        scenario.id = database.insertScenario(scenario)
    }

    suspend fun updateScenario(scenario: EventSummary) = withContext(Dispatchers.IO) {
        database.updateScenario(scenario)
    }

    suspend fun removeScenario(scenario: EventSummary) = withContext(Dispatchers.IO) {
        database.deleteScenario(scenario)
    }

    private fun toEntity(profile: ClickProfile) = EventWithDetails(
        EventEntity(
            profile.id, profile.scenarioId, profile.name, profile.operator, profile.priority, profile.loopSwitch,
            profile.loopState, profile.stopAfter, profile.stopAfterTime, profile.model, profile.date
        ),
        profile.actions.orEmpty().mapIndexed { index, action ->
            when (action) {
                is Action.TapAction -> ActionEntity(
                    action.id, profile.id, index, action.name, action.type, action.x, action.y, null,
                    action.pressDuration, action.nextActionDelay, null, null, null, null, null, null, action.number
                )
                is Action.SwipeAction -> ActionEntity(
                    action.id, profile.id, index, action.name, action.type, null, null, null, null,
                    action.nextActionDelay, action.fromX, action.fromY, action.toX, action.toY, action.swipeDuration,
                    null, action.number
                )
            }
        },
        profile.conditions.orEmpty(),
    )

    private fun toModel(details: EventWithDetails): ClickProfile = with(details.event) {
        ClickProfile(
            id, scenarioId, name.orEmpty(), operator, priority,
            details.actions.mapNotNull(::toModel).toMutableList(), details.conditions.toMutableList(),
            loopSwitch, loopState, stopAfter, stopAfterTime, scenarioModel, date
        )
    }

    /**
     * Type 1 rebuilds a tap and type 2 a swipe, reading each null column as 0 and a null name as
     * empty; any other type gives null, which mapNotNull skips.
     */
    private fun toModel(action: ActionEntity): Action? = with(action) {
        when (type) {
            1 -> Action.TapAction(
                id, eventId, name.orEmpty(), pressDuration ?: 0, nextActionDelay ?: 0, x ?: 0, y ?: 0, false, number ?: 0
            )
            2 -> Action.SwipeAction(
                id, eventId, name.orEmpty(), swipeDuration ?: 0, nextActionDelay ?: 0, fromX ?: 0, fromY ?: 0,
                toX ?: 0, toY ?: 0, number ?: 0
            )
            else -> null
        }
    }

    companion object {
        @Volatile
        private var instance: ClickServiceHelper? = null

        @JvmStatic
        fun getInstance(context: Context): ClickServiceHelper = instance ?: synchronized(this) {
            instance ?: ClickServiceHelper(context).also { instance = it }
        }
    }
}
