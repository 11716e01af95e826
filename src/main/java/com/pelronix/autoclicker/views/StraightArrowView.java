package com.pelronix.autoclicker.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

/**
 * Horizontal arrow: a ringed circle at the left end, a dashed shaft, and a triangular head at the
 * right end.
 */
public final class StraightArrowView extends View {

    public Paint paint;

    public int arrowColor = Color.parseColor("#101010");

    public StraightArrowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStyle(Paint.Style.FILL);
        TypedArray ta = null;
        if (context != null) {
            Resources.Theme theme = context.getTheme();
            if (theme != null) {
                ta = theme.obtainStyledAttributes(attrs, CommonUtils.ARROW_STYLEABLE, 0, 0);
            }
        }

        if (ta != null) {
            // Falls back to the same default color when the attribute is absent.
            this.arrowColor = ta.getColor(0, Color.parseColor("#101010"));
            ta.recycle();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint currentPaint = paint;
        // Reset here because the previous draw left the stroke at 5.
        currentPaint.setStrokeWidth(0.0F);
        // Circles are centered using the height only, so the width must be at least the height.
        int pointX = this.getMeasuredHeight() / 2;
        int pointY = this.getMeasuredHeight() / 2;
        this.paint.setColor(Color.parseColor("#33101010"));
        int radiusBg = this.getMeasuredHeight() / 2;
        Intrinsics.checkNotNull(canvas);
        float centerX = (float) pointX;
        float centerY = (float) pointY;
        currentPaint = this.paint;
        Intrinsics.checkNotNull(currentPaint);
        canvas.drawCircle(centerX, centerY, (float) radiusBg, currentPaint);
        this.paint.setColor(this.arrowColor);
        // Inner circle is 10px smaller in radius than the background circle. Height 40 gives radii
        // 20 and 10.
        float radius = (float) ((this.getMeasuredHeight() - 20) / 2);
        currentPaint = this.paint;
        Intrinsics.checkNotNull(currentPaint);
        canvas.drawCircle(centerX, centerY, radius, currentPaint);
        Path leftLine = new Path();
        // Head spans the last height-wide square: width 300 and height 40 give a base at x 260 and
        // a tip at (300, 20).
        float leftX = (float) this.getMeasuredWidth() - (float) this.getMeasuredHeight();
        leftLine.moveTo(leftX, 0.0F);
        leftLine.lineTo((float) this.getMeasuredWidth(), (float) (this.getMeasuredHeight() / 2));
        leftLine.lineTo(leftX, (float) this.getMeasuredHeight());
        leftLine.close();
        canvas.drawPath(leftLine, paint);
        paint.setStrokeWidth(5.0F);
        // The dash effect is set after the head, so only the shaft is dashed: 10px drawn and 10px
        // gap.
        paint.setPathEffect(new DashPathEffect(new float[]{10.0F, 10.0F}, 0.0F));
        // Shaft runs from the circle center to the head's base, e.g. (20, 20) to (260, 20).
        canvas.drawLine(centerX, centerY, leftX, (float) (this.getMeasuredHeight() / 2), this.paint);
    }
}
