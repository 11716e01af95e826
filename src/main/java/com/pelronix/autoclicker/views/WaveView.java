/*
 * Draws two concentric ring outlines that pulse outward and fade. Six infinitely repeating int
 * animators, three per ring, report to listener objects given this view, while onDraw paints both
 * rings from the innerRadius and outerRadius fields and the two paints. The outer group starts
 * 1500 ms into the inner group's 3000 ms cycle, putting the rings half a cycle apart; building
 * animatorSet does not start it.
 */
package com.pelronix.autoclicker.views;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.pelronix.autoclicker.R;

import app.clicker.ui.WaveAlphaListener;
import app.clicker.ui.WaveRadiusListener;
import app.clicker.ui.WaveStrokeWidthListener;
import app.clicker.ui.WaveSecondAlphaListener;
import app.clicker.ui.WaveIntValueListener;
import app.clicker.ui.WaveStrokeListener;

public final class WaveView extends View {
    public static final int DEFAULT_VALUE = 0;
    public Paint innerPaint;
    public Paint outerPaint;
    public int strokeWidth;
    public int spacing;
    public int innerRadius;
    public int outerRadius;
    public final int waveWidth;
    public int viewSize;

    public AnimatorSet animatorSet;

    public WaveView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Both dimensions are read in pixels for this device's density.
        waveWidth = context.getResources().getDimensionPixelSize(R.dimen.wave_width);
        viewSize = context.getResources().getDimensionPixelSize(R.dimen.wave_view_size);

        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setColor(Color.parseColor("#FF1273EB"));
        innerPaint.setStrokeWidth(strokeWidth);
        innerPaint.setStyle(Paint.Style.STROKE);

        outerPaint = new Paint();
        outerPaint.setAntiAlias(true);
        outerPaint.setColor(Color.parseColor("#FF1273EB"));
        outerPaint.setStrokeWidth(strokeWidth);
        outerPaint.setStyle(Paint.Style.STROKE);

        setLayerType(LAYER_TYPE_HARDWARE, null);

        //将心空圆放大到不可见
        ValueAnimator innerAlpha = ValueAnimator.ofInt(255, 5);
        innerAlpha.addUpdateListener(new WaveAlphaListener(this));
        innerAlpha.setRepeatCount(ValueAnimator.INFINITE);


        // Radius runs from viewSize/2 - waveWidth to viewSize/2 - waveWidth/2 while the stroke
        // grows from 0 to waveWidth; with viewSize 200 and waveWidth 40 that is 60 to 80 with
        // stroke 0 to 40, and since a stroke is centred on the radius the ring's outer edge ends
        // at 100, the view's half-size.
        ValueAnimator innerRadius = ValueAnimator.ofInt(viewSize / 2 - waveWidth, viewSize / 2 - waveWidth / 2);
        innerRadius.addUpdateListener(new WaveRadiusListener(this));
        innerRadius.setRepeatCount(ValueAnimator.INFINITE);

        ValueAnimator innerStroke = ValueAnimator.ofInt(0, waveWidth);
        innerStroke.addUpdateListener(new WaveStrokeWidthListener(this));
        innerStroke.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet innerAnimator = new AnimatorSet();
        innerAnimator.playTogether(innerAlpha, innerRadius, innerStroke);
        innerAnimator.setDuration(3000);

        ValueAnimator outerAlpha = ValueAnimator.ofInt(255, 5);
        outerAlpha.addUpdateListener(new WaveSecondAlphaListener(this));
        outerAlpha.setRepeatCount(ValueAnimator.INFINITE);

        ValueAnimator outerRadius = ValueAnimator.ofInt(viewSize / 2 - waveWidth, viewSize / 2 - waveWidth / 2);
        outerRadius.addUpdateListener(new WaveIntValueListener(this));
        outerRadius.setRepeatCount(ValueAnimator.INFINITE);

        ValueAnimator outerStroke = ValueAnimator.ofInt(0, waveWidth);
        outerStroke.addUpdateListener(new WaveStrokeListener(this));
        outerStroke.setRepeatCount(ValueAnimator.INFINITE);

        AnimatorSet outerAnimator = new AnimatorSet();
        outerAnimator.playTogether(outerAlpha, outerRadius, outerStroke);
        outerAnimator.setDuration(3000);

        animatorSet = new AnimatorSet();
        animatorSet.play(innerAnimator);
        // after(1500) delays only the outer group's start; the inner group given to play() begins
        // at once.
        animatorSet.play(outerAnimator).after(1500);

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The centre comes from viewSize rather than the measured width and height, so the rings
        // assume the view is drawn at that size.
        final int x = viewSize / 2;
        final int y = viewSize / 2;
        canvas.drawCircle(x, y, innerRadius, innerPaint);
        canvas.drawCircle(x, y, outerRadius, outerPaint);
    }
}
