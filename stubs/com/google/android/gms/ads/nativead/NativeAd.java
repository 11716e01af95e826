package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

// Stand-in for the Google Mobile Ads SDK's NativeAd, which the build does not get: a placeholder
// whose texts say it is an ad, with no store, advertiser, rating or icon.
public class NativeAd {
    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Placeholder ad";
    }

    public String getCallToAction() {
        return "Ad";
    }

    public Double getStarRating() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
