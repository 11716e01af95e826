/*
 * Sets the stroke width of the inner ring's paint from each frame of an int animator and redraws
 * the view.
 */
package app.clicker.ui;

import android.animation.ValueAnimator;

import com.pelronix.autoclicker.views.WaveView;

/**
 * Widens the inner ring's stroke of a WaveView.
 */
public final class WaveStrokeWidthListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaveView view;

    public WaveStrokeWidthListener(WaveView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs int values, and each value is widened to a float stroke width in pixels.
        int value = (Integer) animation.getAnimatedValue();
        view.innerPaint.setStrokeWidth((float) value);
        view.invalidate();
    }
}
