/*
 * Shows the stored scripts in a RecyclerView fed by the model's events flow, with one footer row
 * appended and told apart by id -1. Taps come back through the adapter. A normal row goes to the
 * SettingPresenter and the footer to create, while the second callback, with a view and a
 * position, opens edit. Copy, delete, export and import run on the IO dispatcher in the fragment's
 * lifecycleScope, and their outcomes surface as a toast through report.
 */
package app.scenario

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.autoclicker.dialogs.DeleteScenarioDialog
import app.autoclicker.dialogs.ScenarioDialog
import app.autoclicker.dialogs.ScenarioRenameDialog
import app.eventlist.task.AddOrUpdateEventTask
import app.eventlist.task.CopyEventTask
import app.eventlist.task.DeleteEventTask
import app.eventlist.task.EventListAdapter
import app.eventlist.task.ExportScenarioTask
import app.setting.SettingPresenter
import com.pelronix.autoclicker.R
import com.pelronix.autoclicker.activity.ScenarioListFragment
import com.pelronix.autoclicker.data.ClickProfile
import com.pelronix.autoclicker.overlays.eventlist.EventListModel
import graphics.ResourceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The scripts page: the saved scripts, each with play and an edit menu (rename, copy, delete,
 * export, import); the last row creates a new one. A button shows the scenario list.
 */
class ScenarioFragment(context: Context) : BaseFragment() {
    var listener: SettingPresenter? = null
    private val model = EventListModel(context)
    /**
     * A default script marked with id -1 so the click callback can tell the footer from stored
     * scripts; it is appended to each emitted list and never saved here.
     */
    private val footer = ResourceUtils.createDefaultEvent(context, 0, 0, 0).apply { id = -1 }
    /**
     * The footer creates a new script, and any other row opens through listener; while listener is
     * null a row tap does nothing. The second callback looks the row up by position in
     * adapter.events, which includes the footer as its last index.
     */
    private val adapter: EventListAdapter = EventListAdapter({ event: ClickProfile ->
        if (event.id == -1L) create() else listener?.openScenario(event)
    }, { view: View, position: Int -> edit(view, adapter.events!![position]) })
    /**
     * Holds the script chosen for export across the document picker, because the picker's result
     * carries only the uri.
     */
    private var exporting: ClickProfile? = null
    /**
     * Registered as a property initializer because the Activity Result API needs registration
     * before the fragment is created. A cancelled picker gives a null uri, and then nothing is
     * written.
     */
    private val exportFile = registerForActivityResult(ActivityResultContracts.CreateDocument()) { uri ->
        val scenario = exporting
        if (uri != null && scenario != null) background { ExportScenarioTask(scenario, model, uri, ::report).run() }
    }
    private val importFile = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) background {
            // Reads the whole file as text on the IO thread. openInputStream may return null,
            // which leaves text null and ends in the failure toast.
            val text = requireContext().contentResolver.openInputStream(uri)?.use { it.reader().readText() }
            // A null from parseEvent, like a null text, skips the insert and reports failure.
            val scenario = text?.let { model.parseEvent(it) }
            if (scenario != null) AddOrUpdateEventTask(scenario, model).run()
            // The toast has to be shown on the main thread, so the result is posted to
            // Dispatchers.Main inside the same scope.
            launch(Dispatchers.Main) { report(scenario != null) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_scenario, container, false)
        layout.findViewById<RecyclerView>(R.id.event_list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ScenarioFragment.adapter
        }
        layout.findViewById<View>(R.id.scenarios_btn).setOnClickListener {
            childFragmentManager.beginTransaction().replace(R.id.scenario_list_container, ScenarioListFragment()).commit()
        }
        // Binds the model's viewModelScope to the fragment's own lifecycle, so model work ends
        // when the fragment is destroyed, not merely its view.
        model.setOwner(this)
        // Loading is started with the current time, and results arrive through model.events, which
        // is collected below.
        model.refreshEvents(System.currentTimeMillis())
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and starts again on return, so a stopped view gets no
            // updates; each restart collects the flow afresh.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                model.events.collect {
                    // A null list leaves events null, with no footer row. Otherwise the footer
                    // goes last: three scripts become four rows, with the footer at index 3.
                    adapter.events = it?.plus(footer)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        return layout
    }

    /** The footer row opens the dialog that creates a new script. */
    private fun create() {
        // Without a presenter no dialog opens, so the footer tap is ignored.
        val presenter = listener ?: return
        // requireView needs the view to exist, and the dialog gets the height of the window's root
        // view.
        ScenarioDialog(requireContext(), requireView().rootView.height, presenter).show(parentFragmentManager, "CreateScenario")
    }

    private fun edit(anchor: View, scenario: ClickProfile) {
        PopupMenu(requireContext(), anchor).apply {
            menuInflater.inflate(R.menu.script_actions, menu)
            setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.rename -> ScenarioRenameDialog(requireActivity(), scenario, model.repository)
                        .show(parentFragmentManager, "ScenarioRenameDialog")
                    // Copy reports its outcome through report; delete, below, passes no report
                    // callback.
                    R.id.copy -> background { CopyEventTask(model, scenario, ::report).run() }
                    // The deletion runs only when the dialog calls back with the confirmed script.
                    R.id.delete -> DeleteScenarioDialog(requireActivity(), scenario) { background { DeleteEventTask(model, it).run() } }
                        .show(parentFragmentManager, "DeleteScenarioDialog")
                    R.id.export -> {
                        // Remembered before the picker opens, because the result callback needs to
                        // know which script to write. The suggested file name is the script's name
                        // plus .json.
                        exporting = scenario
                        exportFile.launch(scenario.name + ".json")
                    }
                    // Import is offered from every row's menu but does not use that row; the
                    // picker accepts JSON or plain text.
                    R.id.import_script -> importFile.launch(arrayOf("application/json", "text/plain"))
                }
                true
            }
        }.show()
    }

    /**
     * Runs the task on Dispatchers.IO in the fragment's lifecycleScope, so it is cancelled when
     * the fragment is destroyed. Anything that touches views must switch back to Main.
     */
    private fun background(task: suspend kotlinx.coroutines.CoroutineScope.() -> Unit) {
        lifecycleScope.launch(Dispatchers.IO, block = task)
    }

    /**
     * Needs an attached fragment, because requireContext throws otherwise, and must be called on
     * the main thread to show the toast.
     */
    private fun report(success: Boolean) {
        Toast.makeText(requireContext(), if (success) R.string.script_action_done else R.string.script_action_failed,
            Toast.LENGTH_SHORT).show()
    }
}
