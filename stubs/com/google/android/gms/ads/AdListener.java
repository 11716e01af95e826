package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK's AdListener, which the build does not get: told when a
// banner stand-in has shown its placeholder.
public abstract class AdListener {
    public void onAdLoaded() {
    }
}
