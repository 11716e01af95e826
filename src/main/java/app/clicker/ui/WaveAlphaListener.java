/*
 * Feeds each frame of an int animator into the alpha of the inner ring's paint and redraws the
 * view.
 */
package app.clicker.ui;

import android.animation.ValueAnimator;

import com.pelronix.autoclicker.views.WaveView;

/**
 * Fades the inner ring of a WaveView.
 */
public final class WaveAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaveView view;

    public WaveAlphaListener(WaveView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator built with int values; paint alpha runs from 0 to 255.
        int value = (Integer) animation.getAnimatedValue();
        view.innerPaint.setAlpha(value);
        view.invalidate();
    }
}
