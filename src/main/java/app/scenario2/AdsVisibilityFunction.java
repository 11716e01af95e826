package app.scenario2;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.pelronix.autoclicker.activity.MainActivity;

import java.util.Objects;

import k9.Unit;

import t9.Function1;

import u9.Lambda;

import v.d_2;

/**
 * True hides the VIP entry and clears the ad container. False shows the entry and loads ads.
 */
public final class AdsVisibilityFunction extends Lambda implements Function1 {
    public final MainActivity activity;

    public AdsVisibilityFunction(MainActivity mainActivity) {
        super(1);
        this.activity = mainActivity;
    }

    @Override
    public Object invoke(Object obj) {
        if (((Boolean) obj).booleanValue()) {
            // A missing vipEntry is skipped, but adsContainer must be set.
            ViewGroup vipEntry = this.activity.vipEntry;
            if (vipEntry != null) {
                vipEntry.setVisibility(8);
            }
            FrameLayout frameLayout = this.activity.adsContainer;
            if (frameLayout == null) {
                d_2.o("mAdsContainer");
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
        int i = MainActivity.ZERO;
        // These calls only throw when the activity is null.
        Objects.requireNonNull(mainActivity);
        Objects.requireNonNull(this.activity);
        return Unit.INSTANCE;
    }
}
