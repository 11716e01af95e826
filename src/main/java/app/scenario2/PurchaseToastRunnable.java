/*
 * Reports a purchase result in VipSubscribeActivity. On success it shows a long toast and leaves
 * through openGuideOrMain. On failure it shows a long toast and stays on the screen.
 */
package app.scenario2;

import android.widget.Toast;

import com.pelronix.autoclicker.R;
import com.pelronix.autoclicker.activity.VipSubscribeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseToastRunnable implements Runnable {
    public final VipSubscribeActivity activity;
    public final boolean purchased;

    public PurchaseToastRunnable(boolean z, VipSubscribeActivity vipSubscribeActivity) {
        this.purchased = z;
        this.activity = vipSubscribeActivity;
    }

    @Override
    public final void run() {
        boolean z = this.purchased;
        VipSubscribeActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (z) {
            // The duration argument 1 equals Toast.LENGTH_LONG.
            Toast.makeText(this$0, R.string.purchase_successful, 1).show();
            this$0.openGuideOrMain();
        } else {
            Toast.makeText(this$0, R.string.purchase_failed, 1).show();
        }
    }
}
