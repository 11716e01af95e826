package com.pelronix.autoclicker.views;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.pelronix.autoclicker.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

/**
 * Icon-and-label button whose icon resource, label resource and font come from XML attributes.
 */
public final class MainButton extends LinearLayout {

    public int mIconResource;
    public int mLabelResource;

    public MainButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attrs is required; building this view from code without attributes throws here.
        Intrinsics.checkNotNull(attrs);
        LayoutInflater.from(context).inflate(R.layout.main_button_view, this, true);
        TypedArray ta = null;
        Typeface typeface = null;
        if (context != null) {
            Resources.Theme theme = context.getTheme();
            if (theme != null) {
                ta = theme.obtainStyledAttributes(attrs, CommonUtils.BUTTON_STYLEABLE, 0, 0);
            }
        }

        // Attribute index 0 is the font, 1 the icon text and 2 the label. Both text attributes
        // need a real string resource, because an absent one yields 0.
        if (ta != null) {
            this.mIconResource = ta.getResourceId(1, 0);
            this.mLabelResource = ta.getResourceId(2, 0);
            int fontResource = ta.getResourceId(0, 0);
            Intrinsics.checkNotNull(context);
            typeface = ResourcesCompat.getFont(context, fontResource);
            ta.recycle();
        }

        View iconView = findViewById(R.id.tab_icon);
        TextView icon = (TextView) iconView;
        icon.setText(this.mIconResource);
        icon.setTypeface(typeface);
        Intrinsics.checkNotNullExpressionValue(iconView, "this.findViewById<TextVi…eface(typeface)\n        }");

        View labelView = this.findViewById(R.id.tab_label);
        ((TextView) labelView).setText(this.mLabelResource);
        Intrinsics.checkNotNullExpressionValue(labelView, "findViewById<TextView?>(…setText(mLabelResource) }");

    }
}
