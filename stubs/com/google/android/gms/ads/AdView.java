package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

// Stand-in for the Google Mobile Ads SDK's banner AdView, which the build does not get: loadAd
// shows a grey 320 x 50 dp box saying "Ad" and reaches no network.
public class AdView extends FrameLayout {
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Needs no ad size or ad unit id set first, unlike the library, which throws without them.
     */
    public void loadAd(AdRequest request) {
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setBackgroundColor(Color.LTGRAY);
        float density = getResources().getDisplayMetrics().density;
        removeAllViews();
        addView(placeholder, new LayoutParams((int) (320 * density), (int) (50 * density)));
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }
}
