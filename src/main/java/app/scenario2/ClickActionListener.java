/*
 * One click-listener class serves three screens, picked by the kind code. Kind 0 starts the Google
 * Play billing flow from VipSubscribeActivity, kind 1 dismisses FeedbackDialog, and any other
 * value toggles the consent checkbox in VipSubscribeDialog. The target passed in must match the
 * type that the chosen branch casts it to.
 */
package app.scenario2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelronix.autoclicker.activity.VipSubscribeActivity;

import googlepay.GooglePayManager;

import app.autoclicker.dialogs.FeedbackDialog;
import app.autoclicker.dialogs.VipSubscribeDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ClickActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickActionListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                VipSubscribeActivity this$0 = (VipSubscribeActivity) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The same activity supplies the context for the billing manager singleton and is
                // also passed twice to launchBillingFlow, along with the label
                // "VipSubscribeActivity".
                GooglePayManager.Companion.getInstance(this$0).launchBillingFlow(this$0, "VipSubscribeActivity", this$0);
                return;
            case 1:
                FeedbackDialog this$02 = (FeedbackDialog) this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                this$02.dismiss();
                return;
            default:
                VipSubscribeDialog this$03 = (VipSubscribeDialog) this.target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                TextView textView = this$03.checkBox;
                if (textView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox");
                    throw null;
                }
                // Flips the checkbox's selected state. The lines after it read the state again, so
                // the icon typeface and the subscribe button follow the new value.
                textView.setSelected(!textView.isSelected());
                TextView textView2 = this$03.checkBox;
                if (textView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox");
                    throw null;
                }
                textView2.setTypeface(this$03.getCheckIconTypeface(textView2.isSelected()));
                FrameLayout frameLayout = this$03.subscribeBtn;
                if (frameLayout == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("subscribeBtn");
                    throw null;
                }
                TextView textView3 = this$03.checkBox;
                if (textView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("checkBox");
                    throw null;
                }
                // The subscribe button is enabled only while the box is selected, so clicks
                // alternate it: a first click from unselected enables it, and a second click
                // disables it again.
                frameLayout.setEnabled(textView3.isSelected());
                return;
        }
    }
}
