/*
 * Feeds each frame of an int animator into the alpha of the outer ring's paint and redraws the
 * view.
 */
package app.clicker.ui;

import android.animation.ValueAnimator;

import com.pelronix.autoclicker.views.WaveView;

/**
 * Fades the outer ring of a WaveView.
 */
public final class WaveSecondAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaveView view;

    public WaveSecondAlphaListener(WaveView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator built with int values; paint alpha runs from 0 to 255.
        int value = (Integer) animation.getAnimatedValue();
        view.outerPaint.setAlpha(value);
        view.invalidate();
    }
}
