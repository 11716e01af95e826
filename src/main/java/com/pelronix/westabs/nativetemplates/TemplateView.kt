/*
 * Inflates a native ad template and binds a loaded NativeAd to it. The constructor picks the
 * template layout from a styled attribute and inflates it into this view. onFinishInflate then
 * looks up the asset views. setNativeAd copies the ad's text, rating and icon into those views,
 * registers each one with the NativeAdView, and then hands the ad itself to the NativeAdView.
 * setStyles stores the styles and asks for a redraw.
 */
package com.pelronix.westabs.nativetemplates

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelronix.autoclicker.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.ads.nativead.NativeAd
import adstyle.AdStyles

class TemplateView(context: Context, attr: AttributeSet?) : FrameLayout(context, attr) {

    /**
     * Every view field stays null until onFinishInflate runs, which the framework does when this
     * view is inflated from XML. setNativeAd dereferences these fields with !!, so it needs them
     * to be set.
     */
    private var nativeAdView :NativeAdView? = null
    private var mediaView: MediaView? = null
    private var headlineView : TextView? = null
    private var secondaryView : TextView? = null
    private var starRatingView: RatingBar? = null
    private var bodyView: TextView? = null
    private var iconView : ImageView? = null
    private var ctaButton : Button? = null

    private var layoutId : Int = 0

    private var styles : AdStyles? = null

    init {
        context.theme.obtainStyledAttributes(
                attr,
                R.styleable.TemplateView,
                0,
                0
        ).apply {
            // Falls back to the medium template when no layout attribute is given. recycle in
            // finally releases the TypedArray even if the lookup throws.
            layoutId = try {
                getResourceId(0, R.layout.gnt_medium_template_view)
            } finally {
                recycle()
            }
        }

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(layoutId, this)
    }

    //通过NativeAd 设置控件的内容
    fun setNativeAd(nativeAd: NativeAd) {
        val store = nativeAd.store
        val advertiser = nativeAd.advertiser
        val headline = nativeAd.headline
        val body = nativeAd.body
        val cta = nativeAd.callToAction
        val starRating = nativeAd.starRating
        val icon = nativeAd.icon

        nativeAdView!!.setCallToActionView(ctaButton)
        nativeAdView!!.setHeadlineView(headlineView)
        nativeAdView!!.setMediaView(mediaView)
        secondaryView!!.setVisibility(View.VISIBLE)
        var secondaryText: String? = ""
        // The store is used only when there is no advertiser. Store "A" with advertiser "B" shows
        // "B", store "A" with an empty advertiser shows "A", and when both are empty the text
        // stays empty.
        if (!TextUtils.isEmpty(nativeAd.store) && TextUtils.isEmpty(nativeAd.advertiser)) {
            secondaryText = store
            nativeAdView!!.setStoreView(secondaryView)
        } else if (!TextUtils.isEmpty(advertiser)) {
            secondaryText = advertiser
            nativeAdView!!.setAdvertiserView(secondaryView)
        }

        headlineView!!.setText(headline)
        ctaButton!!.setText(cta)

        //判断并设置评分条
        //讚賞欄設置, 如果設置星級數, 則需 visible ratingBar, gone second Text
        if (starRating != null && starRating > 0) {
            secondaryView!!.setVisibility(View.GONE)
            starRatingView!!.setVisibility(View.VISIBLE)
            starRatingView!!.setRating(starRating.toFloat())
            nativeAdView!!.setStarRatingView(starRatingView)
        } else {
            secondaryView!!.setText(secondaryText)
            secondaryView!!.setVisibility(View.VISIBLE)
            starRatingView!!.setVisibility(View.GONE)
        }


        if (icon != null) {
            iconView!!.setVisibility(View.VISIBLE)
            iconView!!.setImageDrawable(icon.drawable)
        } else {
            iconView!!.setVisibility(View.GONE)
        }

        //正文控件存在时才设置
        if (bodyView != null) {
            bodyView!!.setText(body)
            nativeAdView!!.setBodyView(bodyView)
        }

        // 注册原生广告
        nativeAdView!!.setNativeAd(nativeAd)

    }

    fun setStyles(styles: AdStyles?) {
        this.styles = styles
        // 样式不能为空
        styles!!
        // A null argument makes styles!! throw after the field has already been assigned.
        // Otherwise the view is redrawn and laid out again.
        invalidate()
        requestLayout()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        nativeAdView = findViewById(R.id.native_ad_view)
        headlineView = findViewById(R.id.primary)
        secondaryView = findViewById(R.id.secondary)
        bodyView = findViewById(R.id.body)
        starRatingView = findViewById(R.id.rating_bar)
        // Disabled so the rating bar only displays the value and does not respond to touches.
        starRatingView!!.setEnabled(false)
        ctaButton = findViewById(R.id.cta)
        iconView = findViewById(R.id.icon)
        mediaView = findViewById(R.id.media_view)

        val template = findViewById<ConstraintLayout?>(R.id.background)
    }
}
