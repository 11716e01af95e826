/*
 * Delivers a purchase result to one of two UI owners, picked by the constructor used. The
 * MainActivity form hands the flag to updateVipViews. The VipSubscribeDialog form reports success
 * to the dialog or shows a failure toast. The two constructors differ only in argument order, and
 * that order is what sets kind to 0 or 1.
 */
package app.scenario2;

import android.widget.Toast;

import com.pelronix.autoclicker.R;
import com.pelronix.autoclicker.activity.MainActivity;

import app.autoclicker.dialogs.VipSubscribeDialog;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseResultRunnable implements Runnable {
    public final int kind;
    public final Object owner;
    /**
     * Fixed at construction. The dialog branch uses it to choose between its two outcomes.
     */
    public final boolean purchased;

    public PurchaseResultRunnable(MainActivity mainActivity, boolean z) {
        this.kind = 0;
        this.owner = mainActivity;
        this.purchased = z;
    }

    public PurchaseResultRunnable(boolean z, VipSubscribeDialog vipSubscribeDialog) {
        this.kind = 1;
        this.purchased = z;
        this.owner = vipSubscribeDialog;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MainActivity this$0 = (MainActivity) this.owner;
                boolean z = this.purchased;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // This branch passes the flag on unchanged, so both success and failure reach
                // updateVipViews.
                this$0.updateVipViews(z);
                return;
            default:
                boolean z2 = this.purchased;
                VipSubscribeDialog this$02 = (VipSubscribeDialog) this.owner;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // Success publishes TRUE to onResult before dismiss() and a long toast.
                // Failure only shows a toast and leaves onResult untouched.
                if (z2) {
                    this$02.onResult.invoke(Boolean.TRUE);
                    this$02.dismiss();
                    Toast.makeText(this$02.getContext(), R.string.purchase_successful, Toast.LENGTH_LONG).show();
                    return;
                }
                Toast.makeText(this$02.getContext(), R.string.purchase_failed, Toast.LENGTH_LONG).show();
                return;
        }
    }
}
