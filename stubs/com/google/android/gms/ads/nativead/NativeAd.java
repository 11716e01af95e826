package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

// Stand-in for the Google Mobile Ads SDK's NativeAd, which the build does not get: a placeholder
// whose texts say it is an ad, with a fixed star rating, a plain grey icon and no store or
// advertiser.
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

    /**
     * Never null in this stub, whereas the SDK's NativeAd returns null when the ad has no star
     * rating.
     */
    public Double getStarRating() {
        return 4.5;
    }

    public String getStore() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public Image getIcon() {
        return new Image() {
            @Override
            public Drawable getDrawable() {
                return new ColorDrawable(Color.LTGRAY);
            }
        };
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
