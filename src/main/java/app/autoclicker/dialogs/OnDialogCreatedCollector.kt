package app.autoclicker.dialogs

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch

/**
 * While the dialog is started, shows the list panel only when there are events and keeps
 * the event adapter in sync with them.
 */
internal suspend fun CreateScenarioModelDialog.observeScenarioList() =
    repeatOnLifecycle(Lifecycle.State.STARTED) {
        // repeatOnLifecycle cancels this collection below STARTED and restarts it when the dialog
        // starts again.
        launch {
            eventListModel.events.collect {
                // Both null and empty lists hide the panel.
                when {
                    it == null -> listPanel.visibility = View.GONE
                    it.isNotEmpty() -> listPanel.visibility = View.VISIBLE
                    else -> listPanel.visibility = View.GONE
                }

                eventAdapter.events = it?.toMutableList()
                eventAdapter.notifyDataSetChanged()
            }
        }
    }
