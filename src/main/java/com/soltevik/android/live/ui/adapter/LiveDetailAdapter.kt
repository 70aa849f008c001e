/*
 * Feeds a ViewPager2 with pages drawn from a fragment list that the detail activity supplies.
 */
package com.soltevik.android.live.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soltevik.android.live.ui.activity.LiveDetailActivity

class LiveDetailAdapter(activity: LiveDetailActivity): FragmentStateAdapter(activity) {
    var data: MutableList<Fragment> = mutableListOf()
        set(value) {
            field = value
            // Every reassignment redraws all pages, but edits made in place to the list trigger no
            // refresh.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = data.size

    override fun createFragment(position: Int): Fragment = data[position]
}
