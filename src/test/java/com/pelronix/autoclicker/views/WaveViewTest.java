/*
 * Inflates the main layout with the app theme, lays it out at the wave view's size and draws the
 * WaveView to bitmaps at 0, 1000 and 2000 ms of its animation. It checks that the ring radii, the
 * inner paint and the drawn pixels change over time. GraphicsMode NATIVE makes Robolectric render
 * real pixels, which the bitmap comparisons need.
 */
package com.pelronix.autoclicker.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.pelronix.autoclicker.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;

@RunWith(AndroidJUnit4.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WaveViewTest {

    /**
     * The bitmap takes the view's laid-out size, and createBitmap throws on a zero width or
     * height, so the view must be measured and laid out first.
     */
    private static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    @Test
    public void animationChangesTheRings() {
        // The theme wrapper lets the theme attributes used by activity_main resolve when it is
        // inflated outside an activity.
        Context context = new ContextThemeWrapper(ApplicationProvider.getApplicationContext(), R.style.AppTheme);
        View root = LayoutInflater.from(context).inflate(R.layout.activity_main, null);
        WaveView wave = root.findViewById(R.id.wave_view);
        // With a size of 200 px and a width of 20 px, for example, the inner radius at 1000 ms
        // must lie strictly between 80 and 90.
        int size = context.getResources().getDimensionPixelSize(R.dimen.wave_view_size);
        int width = context.getResources().getDimensionPixelSize(R.dimen.wave_width);
        // Measures the whole root at exactly size by size and places it at the origin; the assert
        // checks that the wave view got the full width.
        root.measure(View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, size, size);
        assertEquals(size, wave.getWidth());

        Bitmap still = draw(wave);
        // The inner radius is copied after seeking to 1000 ms, because the later reads of
        // wave.innerRadius give its value after the seek to 2000 ms.
        wave.animatorSet.setCurrentPlayTime(1000);
        int innerRadius = wave.innerRadius;
        Bitmap first = draw(wave);
        wave.animatorSet.setCurrentPlayTime(2000);
        Bitmap second = draw(wave);

        // Inner ring only in its first 1500 ms; then the outer ring starts on the same path.
        assertTrue(innerRadius > size / 2 - width && innerRadius < size / 2 - width / 2);
        assertTrue(wave.innerRadius > innerRadius);
        assertTrue(wave.outerRadius >= size / 2 - width);
        assertTrue(wave.innerPaint.getAlpha() < 255 && wave.innerPaint.getStrokeWidth() > 0);
        // Each pair of drawings must differ in pixels, so the animation visibly changes what is
        // drawn.
        assertFalse(still.sameAs(first));
        assertFalse(first.sameAs(second));
    }
}
