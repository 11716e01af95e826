/*
 * Builds a selectable row from a fixed layout and styled attributes. The constructor fills a main
 * label and a sub label, and can also inflate a figure layout chosen by the caller into a
 * container with an end margin. setSelectState later toggles the checkbox's glyph and the view's
 * selected state.
 */
package com.pelronix.autoclicker.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.CommonUtils
import androidx.core.content.res.ResourcesCompat
import com.pelronix.autoclicker.R

class ScenarioModelItem(context: Context, attr: AttributeSet?) :FrameLayout(context, attr){
    // 图标右边距
    private var marginEnd = context.resources.getDimensionPixelSize( R.dimen.dp_10)

    private lateinit var checkBox : TextView

    private lateinit var mainLabelView : TextView

    private lateinit var subLabelView: TextView

    private lateinit var figureContainer: FrameLayout

    init {
        LayoutInflater.from(getContext()).inflate(R.layout.create_scenarios_model_item, this, true)

        checkBox = findViewById<TextView>(R.id.checkbox)
        mainLabelView = findViewById<TextView>(R.id.main_label)
        subLabelView = findViewById<TextView>(R.id.sub_label)
        figureContainer = findViewById<FrameLayout>(R.id.figure_container)

        // Indices 0 to 4 of the shared styleable are read by position, so they must match the
        // order of that array.
        val ta = getContext()?.theme?.obtainStyledAttributes(attr, CommonUtils.FIGURE_LAYOUT_STYLEABLE, 0, 0)
        ta?.apply{
            val mainLabel = getResourceId(1, 0)
            mainLabelView.setText(mainLabel)
            val subLabel = getResourceId(4, 0)
            subLabelView.setText(subLabel)
            getInteger(3, 1)
            marginEnd = getDimensionPixelSize(2, marginEnd)

            // A value of -1 means no figure layout was given; the container then keeps the margin
            // from its layout and stays empty.
            val key = getResourceId(0, -1)
            if (key != -1) {
                val layoutParams = figureContainer.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.marginEnd = marginEnd
                LayoutInflater.from(getContext()).inflate(key, figureContainer).invalidate()
            }
            recycle()
        }
    }

    
    fun setSelectState(isSelect:Boolean){
        // Font and text change together: the solid font goes with "check-circle" and the regular
        // font with "circle". Setting isSelected also passes the selected state down to child
        // views.
        val typeface = getContext()?.let { ResourcesCompat.getFont(it ,if(isSelect) R.font.fa_solid else R.font.fa_regular) }
        checkBox.typeface = typeface
        checkBox.text = if(isSelect) "check-circle" else "circle"
        this.isSelected = isSelect
    }
}
