/*
 * Pages a list of views supplied by the caller, adding each to the container when it is
 * instantiated and removing it when it is destroyed. A click on any page is passed to the subclass
 * with that page's position.
 */
package com.soltevik.android.core.ui

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import org.jetbrains.anko.sdk27.coroutines.onClick

abstract class BaseViewPagerAdapter : PagerAdapter(){

    var views : List<View> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        return views[position].also {
            container.addView(it)
            it.onClick {
                onViewClick(position)
            }
        }
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int = views.size

    /**
     * POSITION_NONE makes the pager destroy and re-instantiate every page after
     * notifyDataSetChanged, so assigning new views refreshes all pages.
     */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    abstract fun onViewClick(position : Int)
}
