/*
 * Asks the user to confirm deleting one ClickProfile and, on the delete button, hands it to the
 * given EventDeleter before closing. onCreateDialog builds the window from the context passed to
 * the constructor rather than the fragment's own. When that context wraps the clicker service, the
 * window also gets an overlay window type.
 */
package app.autoclicker.dialogs;

import android.app.Dialog;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.pelronix.autoclicker.data.ClickProfile;
import app.setting.EventDeleter;
import screen.ScreenBounds;

import com.pelronix.autoclicker.R;
import com.pelronix.autoclicker.SmartAutoClickerService;

public final class DeleteScenarioDialog extends DialogFragment implements View.OnClickListener {

  public final ContextWrapper context;
  public final ClickProfile event;
  public final EventDeleter deleter;

  public DeleteScenarioDialog(@NonNull ContextWrapper context,
                              @NonNull ClickProfile event,
                              EventDeleter deleter) {
    this.context = context;
    this.event = event;
    this.deleter = deleter;
  }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

    final View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_scenario_delete, null);
    rootView.findViewById(R.id.cancel_btn).setOnClickListener(this);
    rootView.findViewById(R.id.delete_btn).setOnClickListener(this);
    final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context)
            .setView(rootView);
    final AlertDialog dialog = dialogBuilder.create();
    // A service has no activity window to attach to, so the dialog window takes the overlay type
    // from ScreenBounds instead.
    if (context.getBaseContext() instanceof SmartAutoClickerService) {
      if (dialog.getWindow() != null) {
        dialog.getWindow().setType(ScreenBounds.overlayWindowType);
      }
    }
    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      dialog.getWindow().setWindowAnimations(R.style.CenterDialogAnimBottom);
    }
    return dialog;
  }

  @Override
  public void onClick(View view) {
    final Integer viewId = view == null ? null : view.getId();
    // A null view, or any id other than the two buttons, leaves the dialog open.
    if (viewId != null && viewId == R.id.cancel_btn) {
      dismiss();
    }
    else if (viewId != null && viewId == R.id.delete_btn) {
      // Deletion runs before dismiss, so the deleter receives the profile while the dialog is
      // still showing.
      deleter.delete(event);
      dismiss();
    }
  }

}
