package app.scenario2

import model.EventSummary

/**
 * The caller sets the new name first. Only the given summary is persisted.
 */
suspend fun ScenarioViewModel.renameScenario(eventSummary: EventSummary) {
    repository.updateScenario(eventSummary)
}
