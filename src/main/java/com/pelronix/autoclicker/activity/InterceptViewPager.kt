/*
 * Returning false from both touch handlers means the pager never takes touches from its pages and
 * never handles them itself. Taps still reach the page views, but a drag never moves the pager.
 */
package com.pelronix.autoclicker.activity

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/** A pager that ignores swipes: its pages change only from code, such as a Next button. */
class InterceptViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    override fun onInterceptTouchEvent(ev: MotionEvent?) = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?) = false
}
