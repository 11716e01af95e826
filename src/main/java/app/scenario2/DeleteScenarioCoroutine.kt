package app.scenario2

import model.EventSummary

/**
 * Deletion runs in the caller's context, with no dispatcher switch here.
 */
suspend fun ScenarioViewModel.deleteScenario(eventSummary: EventSummary) {
    repository.removeScenario(eventSummary)
}
