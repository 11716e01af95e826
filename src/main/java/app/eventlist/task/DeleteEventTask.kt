package app.eventlist.task

import com.pelronix.autoclicker.R
import com.pelronix.autoclicker.data.Action.SwipeAction
import com.pelronix.autoclicker.data.Action.TapAction
import com.pelronix.autoclicker.data.ClickProfile
import com.pelronix.autoclicker.overlays.eventlist.EventListModel

class DeleteEventTask(private val model: EventListModel, private val event: ClickProfile)  {
    suspend fun run() {
        model.repository.deleteEvent(event)
        // The object is left unsaved with id 0, so a later AddOrUpdateEventTask inserts it instead
        // of updating.
        event.id = 0
        val defaultScriptName = model.context.resources.getString(R.string.default_event_name)
        val newScriptNumber = model.getNewScripNumber(defaultScriptName)
        event.name = defaultScriptName + newScriptNumber
        // This runs after the id reset, so every action's eventId becomes 0.
        event.actions?.map {
            when (it) {
                is TapAction -> {
                    it.id = 0
                    it.eventId = event.id
                }

                is SwipeAction -> {
                    it.id = 0
                    it.eventId = event.id
                }

                else -> {}
            }
        }
    }
}
