/*
 * One click listener class serves two screens and picks its behaviour from the action code given
 * at construction. Code 0 treats target as a WebActivity and closes it. Any other code treats
 * target as a VipSubscribeDialog and starts the billing purchase flow on the dialog's host
 * activity, passing the dialog along. The runtime type of target must match the code, or the cast
 * throws ClassCastException.
 */
package app.scenario2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.pelronix.autoclicker.activity.WebActivity;

import app.autoclicker.dialogs.VipSubscribeDialog;

import googlepay.GooglePayManager;

import kotlin.jvm.internal.Intrinsics;

public final class CloseOrSubscribeClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 closes a web screen, and every other value starts a
     * purchase.
     */
    public final int action;
    /**
     * Held as Object so one class can carry either target; its real type must agree with action.
     */
    public final Object target;

    public CloseOrSubscribeClickListener(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                WebActivity webActivity = (WebActivity) this.target;
                Intrinsics.checkNotNullParameter(webActivity, "this$0");
                webActivity.finish();
                return;
            default:
                VipSubscribeDialog vipSubscribeDialog = (VipSubscribeDialog) this.target;
                Intrinsics.checkNotNullParameter(vipSubscribeDialog, "this$0");
                Activity activity = vipSubscribeDialog.getActivity();
                // When getActivity() yields no activity, no purchase flow starts and the click does nothing.
                if (activity == null) {
                    return;
                }
                GooglePayManager.Companion companion = GooglePayManager.Companion;
                // getInstance receives the application context, while the activity itself is still
                // handed to launchBillingFlow.
                Context applicationContext = activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "it.applicationContext");
                companion.getInstance(applicationContext).launchBillingFlow(activity, "VipSubscribeDialog", vipSubscribeDialog);
                return;
        }
    }
}
