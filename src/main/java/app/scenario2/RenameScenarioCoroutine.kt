package app.scenario2

import kotlinx.coroutines.CoroutineScope
import model.EventSummary

/**
 * The caller sets the new name first. Only the given summary is persisted.
 */
suspend fun ScenarioViewModel.renameScenario(eventSummary: EventSummary) {
    repository.updateScenario(eventSummary)
}

/** The coroutine that the scenario list's dialog launches in the view model's scope. */
class RenameScenarioTask(private val viewModel: ScenarioViewModel, private val eventSummary: EventSummary) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.renameScenario(eventSummary)
}
