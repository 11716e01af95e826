package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK's AdRequest, which the build does not get: a request
// carries nothing, since the stand-in ads are local placeholders.
public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
