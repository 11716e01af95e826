/*
 * The cap comes from a height the caller sets with setDecorViewHeight; until then the view
 * measures like a plain ScrollView.
 */
package com.pelronix.autoclicker.views

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** A dialog's scrolling content, no taller than three quarters of the visible screen. */
class DialogScrollView(context: Context, attrs: AttributeSet?) : ScrollView(context, attrs) {
    private var decorViewHeight = 0

    fun setDecorViewHeight(height: Int) {
        decorViewHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Example: a 2000 px height gives a 1500 px AT_MOST limit. At 0, the starting value, the
        // cap is 0 and the parent's spec is used unchanged.
        val cap = decorViewHeight * 3 / 4
        super.onMeasure(widthMeasureSpec,
            if (cap > 0) MeasureSpec.makeMeasureSpec(cap, MeasureSpec.AT_MOST) else heightMeasureSpec)
    }
}
