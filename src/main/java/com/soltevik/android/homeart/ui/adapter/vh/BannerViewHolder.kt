/*
 * Binds a list of banner models to a ViewPager inside a list item and drives a page indicator
 * alongside it. Construction attaches the adapter and the indicator's page listener. setNewData
 * builds one inflated image page per model, adds a copy of the last model before the first and a
 * copy of the first after the last, hands the pages to the adapter, binds the indicator to the
 * real count and opens on page 1. Every lookup of the pager also swaps in a slower scroller with
 * easing.
 */
package com.soltevik.android.homeart.ui.adapter.vh

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Interpolator
import android.widget.ImageView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.arthome.model.BannerModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.view.banner.SmoothIndicator
import com.soltevik.android.core.view.banner.ViewPagerScroller
import com.soltevik.android.homeart.R
import com.soltevik.android.homeart.ui.adapter.SpaceBannerAdapter

class BannerViewHolder(view: View) : BaseViewHolder(view) {

    /**
     * Quintic ease-out: f(x) = (x - 1)^5 + 1, so f(0) = 0, f(1) = 1 and f(0.5) = 0.96875, meaning
     * most of a page change happens early and the rest settles slowly.
     */
    private val sInterpolator = Interpolator { input ->
        val t = input - 1.0f
        t * t * t * t * t + 1.0f
    }

    private val bannerAdapter = SpaceBannerAdapter()

    init {
        getBannerViewPager().adapter = bannerAdapter
        getBannerViewPager().addOnPageChangeListener(getSmoothIndicator())
    }

    /**
     * Every call builds a fresh scroller and installs it again, so the init block and setNewData
     * each replace the pager's scroller; the same ViewPager, found by id, is returned each time.
     */
    private fun getBannerViewPager(): ViewPager {
        val viewPager = getView<ViewPager>(R.id.space_vp_banner)
        val mContext: Context = itemView.context
        //create our new scroller using the interpolator
        val scroller = ViewPagerScroller(mContext, sInterpolator)
        try {
            //get a reference to the ViewPager's mScroller field, make it accessible, and set it to our new ViewPagerScroller instance.
            val scrollerField = ViewPager::class.java.getDeclaredField("mScroller")
            //private field not accessible
            scrollerField.isAccessible = true
            //replace the mScroller object in the passed in viewPager object's class with our scroller object.
            scrollerField[viewPager] = scroller
            scroller.setDuration(1500)
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        return viewPager
    }

    private fun getSmoothIndicator(): SmoothIndicator {
        return getView(R.id.indicator_index_banner)
    }

    fun setNewData(data: List<BannerModel>) {
        val viewList = mutableListOf<View>()
        val itemData = data.toMutableList()

        if (itemData.isNotEmpty()){
            // For data [A, B, C] the pages become [C, A, B, C, A]: five views, while the adapter
            // data and the indicator count stay at three.
            itemData.add(0, data[data.size - 1])
            itemData.add(data[0])

            itemData.forEach {
                val view = LayoutInflater.from(itemView.context).inflate(R.layout.layout_space_list_banner_item, null)
                val imageView = view.findViewById<ImageView>(R.id.iv_space_banner)
                GlideHelpper.diaplay(itemView.context, it.mainImg, imageView)
                viewList.add(view)
            }
        }

        // Empty input leaves the adapter, indicator and current page untouched, so earlier banners
        // stay shown.
        if (viewList.isNotEmpty()){
            bannerAdapter.views = viewList
            bannerAdapter.data = data

            getSmoothIndicator().setViewPager(getBannerViewPager(), data.size)

            // Page 1 is the first real item, A in the example above, not the padding copy at index
            // 0.
            getBannerViewPager().currentItem = 1
        }
    }
}
