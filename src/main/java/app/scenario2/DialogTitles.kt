/*
 * The file-level JvmName lets Java call this as DialogTitles.setCustomTitle. The layout's root
 * must be a TextView, or the cast throws ClassCastException.
 */
@file:JvmName("DialogTitles")

package app.scenario2

import android.view.LayoutInflater
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/** Gives the dialog a custom title: [layoutId], a TextView, showing the string [titleId]. */
fun setCustomTitle(builder: AlertDialog.Builder, layoutId: Int, titleId: Int) {
    val title = LayoutInflater.from(builder.context).inflate(layoutId, null) as TextView
    title.setText(titleId)
    builder.setCustomTitle(title)
}
