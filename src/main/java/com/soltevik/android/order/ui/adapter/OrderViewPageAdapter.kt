/*
 * Feeds ViewPager2 from a replaceable list of fragments. Assigning data refreshes the pager, the
 * page count is the list size, and each page is the fragment stored at its index.
 */
package com.soltevik.android.order.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.soltevik.android.order.ui.activity.OrderActivity

class OrderViewPageAdapter(activity: OrderActivity) :
    FragmentStateAdapter(activity) {

    var data: List<Fragment> = ArrayList<Fragment>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun createFragment(position: Int): Fragment {
        return data[position]
    }
}
