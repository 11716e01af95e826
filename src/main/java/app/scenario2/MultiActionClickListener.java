/*
 * Routes clicks for four screens by action code. Code 0 builds and shows the add-scenario dialog
 * of a ScenarioListFragment and wires its OK button to AddScenarioDialogListener with the same
 * text binding. Code 1 flips the terms check box on VipSubscribeActivity and swaps its font
 * between solid and regular. It also enables the subscribe button only while the box is selected.
 * Code 2 dismisses a FeedbackDialog, and any other code dismisses a SatisfactionDialog and reports
 * to its callback.
 */
package app.scenario2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import databinding.DialogEditTextBinding;
import androidx.core.content.res.ResourcesCompat;

import com.pelronix.autoclicker.R;
import com.pelronix.autoclicker.activity.ScenarioListFragment;
import com.pelronix.autoclicker.activity.VipSubscribeActivity;

import app.autoclicker.dialogs.FeedbackDialog;
import app.autoclicker.dialogs.SatisfactionDialog;

import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public MultiActionClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ScenarioListFragment scenarioListFragment = (ScenarioListFragment) this.target;
                Intrinsics.checkNotNullParameter(scenarioListFragment, "this$0");
                // The binding is inflated once here and shared with the OK listener, so the text
                // that listener reads is the text in this dialog's view.
                DialogEditTextBinding dialogViewBinding = DialogEditTextBinding.inflate(LayoutInflater.from(scenarioListFragment.getContext()));
                AlertDialog.Builder builder = new AlertDialog.Builder(scenarioListFragment.requireContext());
                DialogTitles.setCustomTitle(builder, R.layout.view_dialog_title, R.string.dialog_add_scenario_title);
                builder.setView(dialogViewBinding.root);
                builder.setPositiveButton(android.R.string.ok, new AddScenarioDialogListener(scenarioListFragment, dialogViewBinding));
                // A null listener on Cancel means the dialog just closes with no further action.
                builder.setNegativeButton(android.R.string.cancel, null);
                scenarioListFragment.showDialog(builder.create());
                return;
            case 1:
                VipSubscribeActivity vipSubscribeActivity = (VipSubscribeActivity) this.target;
                Intrinsics.checkNotNullParameter(vipSubscribeActivity, "this$0");
                TextView textView = vipSubscribeActivity.checkBox;
                // Each read of checkBox or subscribeBtn throws
                // UninitializedPropertyAccessException while the field is still null, so this
                // branch needs the activity's views assigned before any click.
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox");
                    throw null;
                }
                // Selection holds the check state: one click turns false to true, and the next
                // turns it back to false.
                textView.setSelected(!textView.isSelected());
                TextView textView2 = vipSubscribeActivity.checkBox;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox");
                    throw null;
                }
                // The font follows the new state: selected uses the solid icon font, unselected
                // the regular one.
                textView2.setTypeface(ResourcesCompat.getFont(vipSubscribeActivity, textView2.isSelected() ? R.font.fa_solid : R.font.fa_regular));
                FrameLayout frameLayout = vipSubscribeActivity.subscribeBtn;
                if (frameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscribeBtn");
                    throw null;
                }
                TextView textView3 = vipSubscribeActivity.checkBox;
                if (textView3 != null) {
                    // The button follows the box: it is enabled right after the box becomes
                    // selected and disabled when the box is cleared.
                    frameLayout.setEnabled(textView3.isSelected());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox");
                    throw null;
                }
            case 2:
                FeedbackDialog feedbackDialog = (FeedbackDialog) this.target;
                Intrinsics.checkNotNullParameter(feedbackDialog, "this$0");
                feedbackDialog.dismiss();
                return;
            default:
                SatisfactionDialog satisfactionDialog = (SatisfactionDialog) this.target;
                Intrinsics.checkNotNullParameter(satisfactionDialog, "this$0");
                satisfactionDialog.dismiss();
                // This path always reports false to the callback, after dismiss() has run.
                satisfactionDialog.callback.invoke(Boolean.FALSE);
                return;
        }
    }
}
