package app.scenario2

import model.EventSummary

/**
 * Stores a summary with only its name set. All other fields keep their defaults.
 */
suspend fun ScenarioViewModel.createScenario(scenarioName: String) {
    val defaultScenario = EventSummary(name = scenarioName)
    repository.addScenario(defaultScenario)
}
