package app.clicker.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.view.View;

import com.pelronix.autoclicker.R;

import events.PointActionListener;
import graphics.ResourceUtils;
import com.pelronix.autoclicker.data.Action;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

/**
 * Draws each stored swipe as a line with an arrow bitmap at each end, over a cleared transparent
 * canvas.
 */
public final class SwipeOverlayView extends View implements PointActionListener {
    public Bitmap arrowBitmap;
    public Paint paint;
    public int strokeWidth;
    public ArrayList<Action.SwipeAction> swipes;

    @Override // events.PointActionListener
    public void refresh() {
        invalidate();
    }

    @Override // events.PointActionListener
    public void setStrokeWidth(int i) {
        this.strokeWidth = i;
        // The paint is updated too, so the next redraw uses the new thickness.
        this.paint.setStrokeWidth((float) strokeWidth);
        invalidate();
    }

    public SwipeOverlayView(Context context) {
        super(context);
        this.strokeWidth = ResourceUtils.getActionPointSize(ResourceUtils.getEventPreferences(context), context);
        this.swipes = new ArrayList<>();
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setDither(true);
        paint2.setStrokeWidth((float) this.strokeWidth);
        paint2.setStrokeCap(Paint.Cap.ROUND);
        this.paint = paint2;
        Bitmap decodeResource = BitmapFactory.decodeResource(context.getResources(), R.mipmap.arrow, new BitmapFactory.Options());
        Intrinsics.checkNotNullExpressionValue(decodeResource, "decodeResource(context.r\u2026.mipmap.arrow, Options())");
        this.arrowBitmap = decodeResource;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float atan2;
        super.onDraw(canvas);
        if (canvas != null) {
            // Clears the previous frame, so removed swipes disappear.
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            for (Action.SwipeAction swipeAction : this.swipes) {
                Paint paint2 = this.paint;
                // The color is set again for every swipe because drawArrow leaves the shared paint
                // in the arrow color.
                paint2.setColor(Color.parseColor("#4CDC3545"));
                // A null coordinate fails when it is unboxed here.
                float intValue = (float) swipeAction.getFromX();
                float intValue2 = (float) swipeAction.getFromY();
                float intValue3 = (float) swipeAction.getToX();
                float intValue4 = (float) swipeAction.getToY();
                Paint paint3 = this.paint;
                canvas.drawLine(intValue, intValue2, intValue3, intValue4, paint3);
                // Pivot and translation cancel so the pivot lands on the endpoint, with the bitmap
                // set half a stroke away. For example, strokeWidth 20 gives i = 10: pivot (-10,
                // h/2) plus offset (startX+10, startY-h/2) lands on (startX, startY).
                int i = this.strokeWidth / 2;
                // Arrow at the start point, rotated along the swipe (radians to degrees)
                drawArrow(canvas, (float) (Math.atan2((double) (swipeAction.getToY() - swipeAction.getFromY()), (double) (swipeAction.getToX() - swipeAction.getFromX())) * 57.29577951308232), (float) (-i), (float) (this.arrowBitmap.getHeight() / 2), (float) (i + swipeAction.getFromX()), (float) ((swipeAction.getFromY() - (this.arrowBitmap.getHeight() / 2)) + 0));
                // Arrow at the end point, rotated along the reversed swipe
                atan2 = (float) (Math.atan2((double) (swipeAction.getFromY() - swipeAction.getToY()), (double) (swipeAction.getFromX() - swipeAction.getToX())) * 57.29577951308232);
                // Subtracting 180 from the reversed angle gives the forward angle again. A
                // left-to-right swipe gives 180 - 180 = 0, so both arrows share one orientation.
                drawArrow(canvas, atan2 - 180, (float) (this.arrowBitmap.getWidth() + i), (float) (this.arrowBitmap.getHeight() / 2), (float) (swipeAction.getToX() - i - this.arrowBitmap.getWidth()), (float) ((swipeAction.getToY() - (this.arrowBitmap.getHeight() / 2)) + 0));
            }
        }
    }

    @Override // events.PointActionListener
    public void removeSwipe(Action.SwipeAction swipeAction) {
        Intrinsics.checkNotNullParameter(swipeAction, "swipe");
        // Removes the first equal entry and does nothing if none matches.
        this.swipes.remove(swipeAction);
        invalidate();
    }

    @Override // events.PointActionListener
    public void addSwipe(Action.SwipeAction swipeAction) {
        Intrinsics.checkNotNullParameter(swipeAction, "swipe");
        // Duplicates are kept and drawn twice.
        this.swipes.add(swipeAction);
        invalidate();
    }

    /**
     * Rotates by f degrees about (f2, f3) in bitmap coordinates, then moves by (f4, f5). The paint
     * keeps the arrow color afterwards.
     */
    public final void drawArrow(Canvas canvas, float f, float f2, float f3, float f4, float f5) {
        Paint paint2 = this.paint;
        paint2.setColor(Color.parseColor("#99000000"));
        Matrix matrix = new Matrix();
        matrix.setRotate(f, f2, f3);
        matrix.postTranslate(f4, f5);
        canvas.drawBitmap(this.arrowBitmap, matrix, paint2);
    }
}
