package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback, which the build does not
// get: told when a full-screen placeholder ad is closed.
public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }
}
