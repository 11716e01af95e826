package app.autoclicker.dialogs

import com.pelronix.autoclicker.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Names the scenario (falling back to the default event name), updates it when it already
 * has an id or inserts it otherwise, then dismisses the dialog and reports the result on
 * the main thread.
 */
suspend fun ScenarioSaveDialog.save(name: String) {
    val resolvedName = name.ifEmpty { context.resources.getString(R.string.default_event_name) }
    scenario.name = resolvedName

    val message: String? = null
    var flag = true
    // An id of 0 means the scenario is not stored yet. The update result is not checked, so
    // success stays true.
    if (scenario.id != 0L) {
        repository.update(scenario)
    } else {
        flag = repository.insert(scenario)
    }
    val success = flag

    // The dialog is dismissed and the callback runs on the main thread.
    withContext(Dispatchers.Main) {
        dismissDialog()
        callback.onSaveFinished(success, message)
    }
}

/** The save as the coroutine that the dialog's confirm button launches. */
class SaveScenarioContinuation(private val dialog: ScenarioSaveDialog, private val name: String) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = dialog.save(name)
}
