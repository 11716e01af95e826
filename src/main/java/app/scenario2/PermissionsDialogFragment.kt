/*
 * Shows a non-cancelable dialog that sends the user to the system accessibility settings to enable
 * the app's click service. The view model is shared with the host activity. Each onStart wires the
 * layout's buttons, and once the view model reports the service connected, it tells the activity
 * through PermissionDialogListener and dismisses itself, so coming back from settings closes the
 * dialog. The host activity must implement that listener or the cast fails.
 */
package app.scenario2

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import com.pelronix.autoclicker.R
import com.pelronix.autoclicker.SmartAutoClickerService

class PermissionsDialogFragment : DialogFragment() {
    /**
     * Scoped to the activity, so this dialog reads the same connection state as the activity's own
     * screens.
     */
    private val viewModel: ScenarioViewModel by viewModels(::requireActivity) {
        requireActivity().defaultViewModelProviderFactory
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext()).apply {
            setView(R.layout.dialog_permissions)
        }.create().apply {
            setCancelable(false)
            // The fragment hands its own flag to the dialog when it is shown, so it is cleared too.
            this@PermissionsDialogFragment.isCancelable = false
            window?.setWindowAnimations(R.style.CenterDialogAnimBottom)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onStart() {
        super.onStart()

        val dialog = dialog
        if (dialog != null) {
            // Close and disagree only dismiss; nothing is reported to the activity.
            dialog.findViewById<TextView>(R.id.close_btn).setOnClickListener {
                dismiss()
            }
            dialog.findViewById<TextView>(R.id.disagree_btn).setOnClickListener {
                dismiss()
            }

            accessibilityItem = dialog.findViewById(R.id.item_accessibility_permission)
            accessibilityItem.setOnClickListener {
                openAccessibilitySettings()
            }

            dialog.findViewById<TextView>(R.id.confirm_btn).setOnClickListener {
                openAccessibilitySettings()
            }
        }

        if (viewModel.isServiceConnected) {
            (activity as PermissionDialogListener).onPermissionsConfirmed()
            dismiss()
        }
    }

    fun openAccessibilitySettings() {
        // Tries a vendor-specific settings screen first and falls back to the standard
        // accessibility settings when no activity resolves it.
        var intent = Intent("com.samsung.accessibility.installed_service")

        if (intent.resolveActivity(requireActivity().packageManager) == null) {
            intent = Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY)

        val arg = Bundle()
        val flattenServiceName = requireContext().packageName + "/" + SmartAutoClickerService::class.java.name

        // The same package/class component name is put both as a direct extra and inside the
        // bundle extra under the same key.
        arg.putString(":settings:fragment_args_key", flattenServiceName)
        intent.putExtra(":settings:fragment_args_key", flattenServiceName)
        intent.putExtra(":settings:show_fragment_args", arg)

        requireActivity().startActivity(intent)
    }

    private lateinit var accessibilityItem: View

    interface PermissionDialogListener {
        fun onPermissionsConfirmed()
    }

    companion object {
        /** Default style of this dialog. */
        const val DEFAULT_STYLE = DialogFragment.STYLE_NORMAL
    }
}
