/*
 * Fills a RecyclerView from the scenarioList flow of a ScenarioViewModel scoped to the activity,
 * and writes each change of the search field into its searchQuery. Row buttons call rename and
 * delete. These build AlertDialogs and pass them to showDialog, so this fragment keeps at most one
 * tracked dialog open at a time. The OK-button listener classes receive this fragment in order to
 * act on the view model.
 */
package com.pelronix.autoclicker.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import databinding.DialogEditTextBinding
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.scenario2.DeleteScenarioDialogListener
import app.scenario2.MultiActionClickListener
import app.scenario2.RenameDialogShowListener
import app.scenario2.RenameScenarioDialogListener
import app.scenario2.ScenarioAdapter
import app.scenario2.ScenarioDialogDismissListener
import app.scenario2.ScenarioViewModel
import app.scenario2.setCustomTitle
import com.pelronix.autoclicker.R
import kotlinx.coroutines.launch
import model.EventSummary

/**
 * The scenario list: each scenario with its script count; add, rename and delete through dialogs;
 * the search field filters the names.
 */
class ScenarioListFragment : Fragment() {
    /**
     * Scoped to the hosting activity, so other screens of the same activity share this list and
     * query.
     */
    val scenarioViewModel: ScenarioViewModel by activityViewModels()
    private val adapter = ScenarioAdapter()
    /** The dialog shown, until it is dismissed. */
    @JvmField var dialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layout = inflater.inflate(R.layout.fragment_scenario_list, container, false)
        // Set before the adapter is attached, so the first rows bound already have their
        // callbacks.
        adapter.onRenameClick = { scenario: EventSummary -> rename(scenario) }
        adapter.onDeleteClick = { scenario: EventSummary -> delete(scenario) }
        layout.findViewById<RecyclerView>(R.id.list).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ScenarioListFragment.adapter
        }
        layout.findViewById<View>(R.id.add).setOnClickListener(MultiActionClickListener(this, 0))
        // Every edit, including clearing the field, writes the text; a null Editable is stored as
        // null.
        layout.findViewById<EditText>(R.id.search).doAfterTextChanged { scenarioViewModel.searchQuery.value = it?.toString() }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Collected only while the view is at least STARTED. Each emission replaces the
                // whole list and redraws every row.
                scenarioViewModel.scenarioList.collect {
                    adapter.scenarios = it
                    adapter.notifyDataSetChanged()
                }
            }
        }
        return layout
    }

    fun showDialog(newDialog: AlertDialog) {
        // Dismisses any dialog still open before the new one takes the field, so two of these
        // dialogs never stack.
        dialog?.dismiss()
        dialog = newDialog.also {
            it.setOnDismissListener(ScenarioDialogDismissListener(this))
            it.show()
        }
    }

    private fun rename(scenario: EventSummary) {
        // The OK listener and the show listener get this same binding, so both work on the one
        // field the dialog shows.
        val dialogViewBinding = DialogEditTextBinding.inflate(layoutInflater)
        // setCustomTitle runs inside also, so the chain goes on with the same builder.
        showDialog(AlertDialog.Builder(requireContext())
            .also { setCustomTitle(it, R.layout.view_dialog_title, R.string.dialog_rename_scenario_title) }
            .setView(dialogViewBinding.root)
            .setPositiveButton(android.R.string.ok, RenameScenarioDialogListener(this, scenario, dialogViewBinding))
            .setNegativeButton(android.R.string.cancel, null)
            .create()
            .apply { setOnShowListener(RenameDialogShowListener(dialogViewBinding, scenario)) })
    }

    /**
     * The message shows the scenario's name. Only OK acts, through DeleteScenarioDialogListener,
     * while Cancel just closes the dialog.
     */
    private fun delete(scenario: EventSummary) {
        showDialog(AlertDialog.Builder(requireContext())
            .also { setCustomTitle(it, R.layout.view_dialog_title, R.string.dialog_delete_scenario_title) }
            .setMessage(scenario.name)
            .setPositiveButton(android.R.string.ok, DeleteScenarioDialogListener(this, scenario))
            .setNegativeButton(android.R.string.cancel, null)
            .create())
    }
}
