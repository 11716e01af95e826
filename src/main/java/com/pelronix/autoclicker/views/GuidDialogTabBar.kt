/*
 * Attaches click handlers to the children present when inflation ends. Each tap first marks that
 * child selected and all others unselected, then reports it to the listener if one is set.
 */
package com.pelronix.autoclicker.views

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** A row of tabs, its children: a tap selects one and tells the listener its index and tag. */
class GuidDialogTabBar(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    private var listener: OnTabSelectedListener? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        for (index in 0 until childCount) {
            // Children added after inflation get no handler; a tab without a tag reports an empty
            // string.
            getChildAt(index).setOnClickListener { tab ->
                selectTab(index)
                listener?.onTabSelected(index, tab.tag?.toString().orEmpty())
            }
        }
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener) {
        this.listener = listener
    }

    /**
     * An index out of range clears every tab, since no child matches it.
     */
    fun selectTab(index: Int) {
        for (i in 0 until childCount) getChildAt(i).isSelected = i == index
    }

    interface OnTabSelectedListener {
        fun onTabSelected(index: Int, tag: String)
    }
}
