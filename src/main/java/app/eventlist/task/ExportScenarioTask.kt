package app.eventlist.task

import android.net.Uri
import com.pelronix.autoclicker.data.ClickProfile
import com.pelronix.autoclicker.overlays.eventlist.EventListModel
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.BufferedWriter
import java.io.IOException
import java.io.OutputStream
import java.io.OutputStreamWriter

class ExportScenarioTask(
    private val scenario: ClickProfile?,
    private val model: EventListModel,
    private val uri: Uri,
    private val onResult: (success: Boolean) -> Unit
) {
    suspend fun run() {
        val gson = Gson()
        // Gson writes a null profile as the text "null".
        val content = if (scenario == null) {
            gson.toJson(scenario)
        } else {
            gson.toJson(scenario, ClickProfile::class.java)
        }

        val contentResolver = model.context.contentResolver
        // A null stream makes the writer constructor throw inside the try, which reports false.
        var outputStream: OutputStream? = null
        var writer: BufferedWriter? = null
        val success = try {
            outputStream = contentResolver.openOutputStream(uri)
            writer = BufferedWriter(OutputStreamWriter(outputStream))
            writer.write(content)
            // Closing flushes the buffered text, so a failed write is reported too.
            writer.close()
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        } finally {
            try {
                writer?.close()
                outputStream?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // Success is reported on the main thread, after both closes have been attempted.
        withContext(Dispatchers.Main) {
            onResult(success)
        }
    }
}
