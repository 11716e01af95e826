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
 * Tab with an icon, a label and an indicator, configured from XML attributes like MainButton.
 */
public final class MainTabView extends LinearLayout {

    public TextView mIcon;

    public TextView mLabel;

    public View mIndicator;

    public int iconResource;

    public int mLabelResource;

    public MainTabView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNull(attributeSet);
        LayoutInflater.from(context).inflate(R.layout.main_tab_view, this, true);
        TypedArray ta = null;
        Typeface typeface = null;
        if (context != null) {
            Resources.Theme theme = context.getTheme();
            if (theme != null) {
                // Index 0 is the font, 1 the icon text and 2 the label. Missing text attributes
                // yield 0, which is not a string resource.
                ta = theme.obtainStyledAttributes(attributeSet, CommonUtils.ICON_LABEL_STYLEABLE, 0, 0);
            }
        }

        if (ta != null) {
            this.iconResource = ta.getResourceId(1, 0);
            this.mLabelResource = ta.getResourceId(2, 0);
            int fontResource = ta.getResourceId(0, 0);
            Intrinsics.checkNotNull(context);
            typeface = ResourcesCompat.getFont(context, fontResource);
            ta.recycle();
        }

        // Kept for setTabSelected. Only the indicator's visibility changes later.
        mIndicator = this.findViewById(R.id.indecator);
        View iconView = findViewById(R.id.tab_icon);
        TextView icon = (TextView) iconView;
        icon.setText(iconResource);
        icon.setTypeface(typeface);
        Intrinsics.checkNotNullExpressionValue(iconView, "this.findViewById<TextVi…eface(typeface)\n        }");
        mIcon = (TextView) iconView;

        View labelView = findViewById(R.id.tab_label);
        ((TextView) labelView).setText(mLabelResource);
        Intrinsics.checkNotNullExpressionValue(labelView, "findViewById<TextView?>(…setText(mLabelResource) }");
        mLabel = (TextView) labelView;
    }

    /**
     * Requires a completed constructor, since mIcon, mLabel and mIndicator are only set there.
     */
    public final void setTabSelected(boolean selected) {
        TextView view = this.mIcon;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIcon");
        }

        // Selected state lets state-list colors or drawables on the icon and label switch with the
        // tab.
        view.setSelected(selected);
        view = this.mLabel;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLabel");
        }

        view.setSelected(selected);
        if (selected) {
            View indicator = this.mIndicator;
            if (indicator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mIndicator");
            }

            indicator.setVisibility(VISIBLE);
        } else {
            View indicator = this.mIndicator;
            if (indicator == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mIndicator");
            }

            // INVISIBLE keeps the indicator's space, so the tab does not change size when it is
            // deselected.
            indicator.setVisibility(INVISIBLE);
        }

        TextView iconView = this.mIcon;
        if (iconView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mIcon");
        }

        Context context;
        int fontResource;
        if (selected) {
            context = this.getContext();
            fontResource = R.font.fa_solid;
        } else {
            context = this.getContext();
            fontResource = R.font.fa_regular;
        }

        // Replaces the XML font on every call: fa_solid while selected, fa_regular otherwise.
        iconView.setTypeface(ResourcesCompat.getFont(context, fontResource));
    }

    public final String getTabLabel() {
        TextView label = this.mLabel;
        if (label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mLabel");
        }

        return label.getText().toString();
    }
}
