/*
 * Shows a bottom-anchored dialog for editing the timing of one tap or swipe action, and writes
 * confirmed values back into that same Action object. createBuilder fills the ActionTimeSettingPan
 * from the action and wires both buttons to onClick, and onDialogCreated then styles the window.
 * On confirm, each value is compared with the stored one. Only values that differ are written, and
 * each such write also marks the action changed.
 */
package app.autoclicker.dialogs;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.pelronix.autoclicker.data.Action;
import app.dialog.views.BaseDialogFragment;

import com.pelronix.autoclicker.R;
import com.pelronix.autoclicker.views.ActionTimeSettingPan;

import java.util.Objects;

public final class ActionConfigDialog extends BaseDialogFragment implements View.OnClickListener {

  /**
   * Edited in place, so whoever passed this instance in sees the new values on it after confirm.
   */
  public final Action action;
  public ActionTimeSettingPan settingPan;

  public ActionConfigDialog(Context context, Action action) {
    super(context);
    this.action = action;
  }

  @NonNull
  @Override
  public AlertDialog.Builder createBuilder() {
    View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_action_config_setting, null);
    settingPan = rootView.findViewById(R.id.setting_pan);
    // A tap has only the delay before the next action, so the divider and swipe section are
    // hidden. Any other action type that is neither tap nor swipe leaves the pan as the layout
    // inflates it.
    if (action instanceof Action.TapAction) {
      final Action.TapAction tapAction = (Action.TapAction) action;
      // Throws a NullPointerException if the action has no delay, before the value reaches the
      // pan.
      Objects.requireNonNull(tapAction.getNextActionDelay());
      settingPan.setClickActionDelay(tapAction.getNextActionDelay());
      settingPan.divideLine.setVisibility(View.GONE);
      settingPan.swipePan.setVisibility(View.GONE);
    } else if (action instanceof Action.SwipeAction) {
      final Action.SwipeAction swipeAction = (Action.SwipeAction) action;
      Objects.requireNonNull(swipeAction.getNextActionDelay());
      Objects.requireNonNull(swipeAction.getSwipeDuration());
      settingPan.setClickActionDelay(swipeAction.getNextActionDelay());
      settingPan.setSwipeDuration(swipeAction.getSwipeDuration());
    }
    rootView.findViewById(R.id.cancel_btn).setOnClickListener(this);
    rootView.findViewById(R.id.confirm_btn).setOnClickListener(this);
    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
    dialogBuilder.setView(rootView);
    return dialogBuilder;
  }

  @Override
  public void onDialogCreated(@NonNull AlertDialog dialog) {
    if (dialog.getWindow() != null) {
      dialog.getWindow().setWindowAnimations(R.style.BottomDialogAnimBottom);
      dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
      // Asks for the soft keyboard to be shown when this window takes focus.
      dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
      dialog.getWindow().setGravity(Gravity.BOTTOM);
    }
  }

  @Override
  public void onClick(View view) {
    // A null view gives a null id and ends at the return below. The cancel button dismisses
    // without touching the action.
    Integer viewId = view == null ? null : view.getId();
    if (viewId != null
            && (viewId == R.id.cancel_btn)) {
      dismissDialog();
      return;
    }
    // Any view other than the confirm button is ignored.
    if (viewId == null || (viewId != R.id.confirm_btn)) {
      return;
    }

    // Both delay fields drop focus before the values are read back from the pan.
    settingPan.clickActionDelay.clearFocus();
    settingPan.swipeActionDelay.clearFocus();
    if (action instanceof Action.TapAction) {
      final long clickActionDelay = settingPan.getClickActionDelay();
      // `changed` is set only when the stored delay differs. Confirming unchanged
      // values leaves the flag as it was.
      if (((Action.TapAction) action).getNextActionDelay() != clickActionDelay) {
        ((Action.TapAction) action).setNextActionDelay(clickActionDelay);
        action.setChanged(true);
      }
    } else if (action instanceof Action.SwipeAction) {
      // A swipe checks its two values separately, so changing either or both sets the flag. For
      // example, a stored delay of 300 and a pan delay of 500 writes 500 even when the duration is
      // unchanged.
      final long clickActionDelay = settingPan.getClickActionDelay();
      if (((Action.SwipeAction) action).getNextActionDelay() != clickActionDelay) {
        ((Action.SwipeAction) action).setNextActionDelay(clickActionDelay);
        action.setChanged(true);
      }
      final long swipeDuration = settingPan.getSwipeDuration();
      if (((Action.SwipeAction) action).getSwipeDuration() != swipeDuration) {
        ((Action.SwipeAction) action).setSwipeDuration(swipeDuration);
        action.setChanged(true);
      }
    }
    // The dialog closes on confirm whether or not anything changed.
    dismissDialog();
  }
}
