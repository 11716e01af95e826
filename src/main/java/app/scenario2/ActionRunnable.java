/*
 * Holds one of three deferred actions, picked by the kind code given at construction. target must
 * have the type that the chosen branch casts it to, or run() throws ClassCastException.
 */
package app.scenario2;

import com.pelronix.autoclicker.activity.SplashActivity;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                SplashActivity this$0 = (SplashActivity) this.target;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.openVipSubscribe();
                return;
            case 1:
                b8.a_2 this$02 = (b8.a_2) this.target;
                int i2 = b8.a_2.s_3;
                // Kind 1 writes b8.x_2.Healthy into the target's field i only when its c() returns
                // true; otherwise i is left unchanged.
                if (this$02.c()) {
                    this$02.i = b8.x_2.Healthy;
                    return;
                }
                return;
            default:
                // Any kind other than 0 or 1 rethrows target on whichever thread runs this.
                RuntimeException runtimeException = (RuntimeException) this.target;
                Random random = c8.p_2.a;
                throw runtimeException;
        }
    }
}
