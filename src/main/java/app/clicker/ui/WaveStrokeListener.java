/*
 * Sets the stroke width of the outer ring's paint from each frame of an int animator and redraws
 * the view.
 */
package app.clicker.ui;

import android.animation.ValueAnimator;

import com.pelronix.autoclicker.views.WaveView;

/**
 * Widens the outer ring's stroke of a WaveView.
 */
public final class WaveStrokeListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaveView view;

    public WaveStrokeListener(WaveView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs int values, and each value is widened to a float stroke width in pixels.
        int value = (Integer) animation.getAnimatedValue();
        view.outerPaint.setStrokeWidth((float) value);
        view.invalidate();
    }
}
