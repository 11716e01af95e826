package app.scenario2

import kotlinx.coroutines.CoroutineScope
import model.EventSummary

/**
 * Deletion runs in the caller's context, with no dispatcher switch here.
 */
suspend fun ScenarioViewModel.deleteScenario(eventSummary: EventSummary) {
    repository.removeScenario(eventSummary)
}

/** The coroutine that the scenario list's dialog launches in the view model's scope. */
class DeleteScenarioTask(private val viewModel: ScenarioViewModel, private val eventSummary: EventSummary) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.deleteScenario(eventSummary)
}
