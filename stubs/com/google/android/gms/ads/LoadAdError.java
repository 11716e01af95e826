package com.google.android.gms.ads;

// Stand-in for the Google Mobile Ads SDK's LoadAdError, which the build does not get: the type a
// failed load reports; the placeholder ads never fail, so it carries nothing.
public class LoadAdError {
}
