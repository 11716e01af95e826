/*
 * index counts only the popup's views that have an id, in depth-first order.
 */
package app.overlay

import android.view.View

/** Told which size button of the size popup was tapped. */
fun interface SizeSelectListener {
    fun onSizeSelected(index: Int, view: View)
}
