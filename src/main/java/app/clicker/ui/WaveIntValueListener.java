/*
 * Sets the outer ring's radius to each frame of an int animator and redraws the view.
 */
package app.clicker.ui;

import android.animation.ValueAnimator;

import com.pelronix.autoclicker.views.WaveView;

/**
 * Grows the outer ring's radius of a WaveView.
 */
public final class WaveIntValueListener implements ValueAnimator.AnimatorUpdateListener {
    public final WaveView view;

    public WaveIntValueListener(WaveView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs an animator built with int values, or it throws.
        int value = (Integer) animation.getAnimatedValue();
        view.outerRadius = value;
        view.invalidate();
    }
}
