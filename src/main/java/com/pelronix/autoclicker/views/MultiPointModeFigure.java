package com.pelronix.autoclicker.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelronix.autoclicker.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Draws a dashed line through the centers of three child point views.
 */
public final class MultiPointModeFigure extends ConstraintLayout {
    public TextView point1;

    public TextView point2;

    public TextView point3;

    public Paint paint;

    public MultiPointModeFigure(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStrokeWidth((float) context.getResources().getDimensionPixelSize(R.dimen.circle_width));
        paint.setColor(Color.parseColor("#FF1273EB"));
        // Dash pattern of 10px drawn and 5px gap, starting at phase 0.
        paint.setPathEffect(new DashPathEffect(new float[]{10.0F, 5.0F}, 0.0F));
    }

    /**
     * Children only exist after inflation, so they are looked up here. The layout must contain
     * point_1, point_2 and point_3, or the null checks throw.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        View view = findViewById(R.id.point_1);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.point_1)");
        point1 = (TextView) view;
        view = findViewById(R.id.point_2);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.point_2)");
        point2 = (TextView) view;
        view = findViewById(R.id.point_3);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.point_3)");
        point3 = (TextView) view;
        // A ViewGroup skips onDraw by default; without this the lines never appear.
        this.setWillNotDraw(false);
    }

    /**
     * Runs before the children are drawn, so the point views cover the ends of the lines.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextView view = point1;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("point1");
        }

        float firstX = view.getX();
        TextView sizeView = point1;
        if (sizeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("point1");
        }

        // Center is the left edge plus half the width, using integer division: x 30 and width 45
        // give 30 + 22 = 52.
        float pointX1 = firstX + (float) (sizeView.getMeasuredWidth() / 2);
        view = point1;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("point1");
        }

        float coordinate = view.getY();
        sizeView = point1;
        if (sizeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("point1");
        }

        // Y is offset by the width, not the height, so the point views are taken as square.
        float pointY1 = coordinate + (float) (sizeView.getMeasuredWidth() / 2);
        view = point2;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("point2");
        }

        coordinate = view.getX();
        sizeView = point2;
        if (sizeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("point2");
        }

        float pointX2 = coordinate + (float) (sizeView.getMeasuredWidth() / 2);
        view = point2;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("point2");
        }

        coordinate = view.getY();
        sizeView = point2;
        if (sizeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("point2");
        }

        float pointY2 = coordinate + (float) (sizeView.getMeasuredWidth() / 2);
        view = point3;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("point3");
        }

        coordinate = view.getX();
        sizeView = point3;
        if (sizeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("point3");
        }

        float pointX3 = coordinate + (float) (sizeView.getMeasuredWidth() / 2);
        view = point3;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("point3");
        }

        coordinate = view.getY();
        sizeView = point3;
        if (sizeView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("point3");
        }

        float pointY3 = coordinate + (float) (sizeView.getMeasuredWidth() / 2);
        if (canvas != null) {
            // Two segments, point1 to point2 and then point2 to point3.
            canvas.drawLine(pointX1, pointY1, pointX2, pointY2, paint);
        }

        if (canvas != null) {
            canvas.drawLine(pointX2, pointY2, pointX3, pointY3, paint);
        }

    }
}
