package com.google.android.gms.ads;

import android.content.Context;

// Stand-in for the Google Mobile Ads SDK's MobileAds, which the build does not get: its ads are
// local placeholders, so there is nothing to set up and no network is reached.
public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
