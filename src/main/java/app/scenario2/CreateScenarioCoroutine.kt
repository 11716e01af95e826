package app.scenario2

import kotlinx.coroutines.CoroutineScope
import model.EventSummary

/**
 * Stores a summary with only its name set. All other fields keep their defaults.
 */
suspend fun ScenarioViewModel.createScenario(scenarioName: String) {
    val defaultScenario = EventSummary(name = scenarioName)
    repository.addScenario(defaultScenario)
}

/** The coroutine that the scenario list's dialog launches in the view model's scope. */
class CreateScenarioTask(private val viewModel: ScenarioViewModel, private val name: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.createScenario(name)
}
