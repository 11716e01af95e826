/*
 * Takes a flag and switches MainActivity between two states: true hides the VIP entry and empties
 * the ad container, and false shows the VIP entry and asks the activity to load ads.
 */
package app.scenario2;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelronix.autoclicker.activity.MainActivity;

import java.util.Objects;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AdsVisibilityFunction extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final MainActivity activity;

    public AdsVisibilityFunction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Unit invoke(Boolean obj) {
        // The cast unboxes the flag, so a null argument throws NullPointerException.
        if (((Boolean) obj).booleanValue()) {
            ViewGroup vipEntry = this.activity.vipEntry;
            if (vipEntry != null) {
                vipEntry.setVisibility(8);
            }
            FrameLayout frameLayout = this.activity.adsContainer;
            // The VIP entry is simply skipped when it is null. A null ad container instead aborts
            // with Kotlin's uninitialized-property exception before any views are removed.
            if (frameLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdsContainer");
                throw null;
            }
            frameLayout.removeAllViews();
        } else {
            ViewGroup vipEntry2 = this.activity.vipEntry;
            if (vipEntry2 != null) {
                vipEntry2.setVisibility(0);
            }
            this.activity.loadAds();
        }
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        Objects.requireNonNull(this.activity);
        return Unit.INSTANCE;
    }
}
