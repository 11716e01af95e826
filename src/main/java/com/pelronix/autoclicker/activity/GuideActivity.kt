/*
 * Sets the guide-shown flag as soon as the guide opens, then gives two inflated pages to a pager
 * that ignores swipes. GuideNextClickListener receives the activity, the page list and the pager,
 * and steps through the pages from there.
 */
package com.pelronix.autoclicker.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import app.scenario2.GuideNextClickListener
import base.BaseActivity
import com.pelronix.autoclicker.R
import graphics.ResourceUtils

/**
 * The guide shown once, on the first launch: its pages in turn, Next on the last one opens the
 * main screen.
 */
class GuideActivity : BaseActivity() {
    /**
     * Starts at the first page, index 0; it is public and mutable so code outside this class can
     * use it.
     */
    @JvmField var currentPage = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide)
        // Read by the splash and the subscribe screen: the guide has been shown.
        ResourceUtils.getEventPreferences(this).edit().putInt("app_guide_show", 1).apply()
        // Both pages are inflated up front and kept for the activity's life, so the adapter hands
        // out the same view object every time.
        val viewList = listOf(R.layout.one_point_guide_page, R.layout.multi_point_guide_page)
            .map { layoutInflater.inflate(it, null) }
        val viewPager = findViewById<InterceptViewPager>(R.id.guide_pager)
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = viewList.size

            override fun isViewFromObject(view: View, item: Any) = view === item

            // Adds the prebuilt page and returns that same view as the key, which isViewFromObject
            // then matches by identity.
            override fun instantiateItem(container: ViewGroup, position: Int): Any =
                viewList[position].also { container.addView(it) }

            // Removing only detaches the view; it stays in viewList, ready to be added again.
            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        findViewById<View>(R.id.next_btn).setOnClickListener(GuideNextClickListener(this, viewList, viewPager))
    }
}
