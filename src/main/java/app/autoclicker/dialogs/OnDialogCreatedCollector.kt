package app.autoclicker.dialogs

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * While the dialog is started, shows the list panel only when there are events and keeps
 * the event adapter in sync with them.
 */
internal suspend fun ScenarioDialog.observeScenarioList() =
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // repeatOnLifecycle cancels this collection below STARTED and restarts it when the dialog
        // starts again.
        launch {
            eventListModel.events.collect {
                // Both null and empty lists hide the panel.
                when {
                    it == null -> scenarioListPanel.visibility = View.GONE
                    it.isNotEmpty() -> scenarioListPanel.visibility = View.VISIBLE
                    else -> scenarioListPanel.visibility = View.GONE
                }

                eventAdapter.events = it?.toMutableList()
                eventAdapter.notifyDataSetChanged()
            }
        }
    }

/** The list's collection as the coroutine that ScenarioDialog launches once its dialog exists. */
class OnDialogCreatedCollector(private val dialog: ScenarioDialog) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dialog.observeScenarioList()
}
