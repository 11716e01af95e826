package com.pelronix.autoclicker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.pelronix.autoclicker.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Text view drawn over three concentric target rings.
 */
public final class OnePointModeFigure extends AppCompatTextView {
    public int strokeWidth;

    public Paint paint;

    public OnePointModeFigure(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        strokeWidth = context.getResources().getDimensionPixelSize(R.dimen.circle_width);
        Paint circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth((float) strokeWidth);
        circlePaint.setStyle(Paint.Style.STROKE);
        paint = circlePaint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Both center coordinates use the width, so the view is taken as square.
        int pointX = getMeasuredWidth() / 2;
        int pointY = getMeasuredWidth() / 2;
        // All three colors share the same RGB and differ only in alpha, so the rings grow more
        // opaque toward the center.
        paint.setColor(Color.parseColor("#191273EB"));
        int offsetSize = getResources().getDimensionPixelSize(R.dimen.dp_5);
        // Keeps the stroke inside the bounds with a 2px margin. Width 100 and stroke 4 give 50 - 2
        // - 2 = 46; with dp_5 at 10px the inner radii are 36 and 26.
        float radius = (float) getMeasuredWidth() / 2.0F - (float) (strokeWidth / 2) - (float) 2;
        Intrinsics.checkNotNull(canvas);
        Paint currentPaint = paint;
        Intrinsics.checkNotNull(currentPaint);
        canvas.drawCircle((float) pointX, (float) pointY, radius, currentPaint);
        paint.setColor(Color.parseColor("#4C1273EB"));
        currentPaint = paint;
        Intrinsics.checkNotNull(currentPaint);
        canvas.drawCircle((float) pointX, (float) pointY, radius - (float) offsetSize, currentPaint);
        paint.setColor(Color.parseColor("#FF1273EB"));
        currentPaint = paint;
        Intrinsics.checkNotNull(currentPaint);
        canvas.drawCircle((float) pointX, (float) pointY, radius - (float) (offsetSize * 2), currentPaint);
        // Called last, so the text draws on top of the rings.
        super.onDraw(canvas);
    }
}
