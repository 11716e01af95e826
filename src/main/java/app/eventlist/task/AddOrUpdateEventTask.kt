package app.eventlist.task

import com.pelronix.autoclicker.overlays.eventlist.EventListModel
import com.pelronix.autoclicker.data.ClickProfile

class AddOrUpdateEventTask(private val scenario: ClickProfile, private val model: EventListModel) {
    suspend fun run() {
        // Id 0 marks a profile not yet stored, so it is inserted; any other id updates.
        if (scenario.id == 0L) {
            model.repository.addEvent(scenario)
        } else {
            model.repository.updateEvent(scenario)
        }
    }
}
