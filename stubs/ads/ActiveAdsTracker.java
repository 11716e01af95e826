package ads;

import android.content.Context;

/** Compile-only stand-in for an internal of the mobile ads SDK, which no registry serves; only the members that graphics.ResourceUtils names. */
public class ActiveAdsTracker extends AdsTracker {
    public ActiveAdsTracker(Context context, int type) {
    }
}
