/*
 * Logs a violation under the FragmentStrictMode tag, naming the fragment, and then rethrows it, so
 * whichever thread runs this fails with that violation.
 */
package app.fragment.strictmode;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;

public final class PenaltyDeathRunnable implements Runnable {
    public final String fragmentName;
    public final FragmentViolation violation;

    public PenaltyDeathRunnable(String fragmentName, FragmentViolation fragmentViolation) {
        this.fragmentName = fragmentName;
        this.violation = fragmentViolation;
    }

    @Override
    public final void run() {
        String str = this.fragmentName;
        FragmentViolation fragmentViolation = this.violation;
        Intrinsics.checkNotNullParameter(fragmentViolation, "$violation");
        Log.e("FragmentStrictMode", Intrinsics.stringPlus("Policy violation with PENALTY_DEATH in ", str), fragmentViolation);
        // Can be thrown without a declaration because FragmentViolation extends RuntimeException.
        throw fragmentViolation;
    }
}
