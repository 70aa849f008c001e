/*
 * Shows brand spaces in a vertical list and opens the detail screen for a tapped item.
 * onViewCreated builds the adapter and stores it in spaceAdapter, which setNewData then fills.
 * setNewData must therefore only be called after the view is created, because before that the
 * lateinit field is unset and reading it throws.
 */
package com.soltevik.android.homeart.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.soltevik.android.core.feature.arthome.model.BrandSpaceModel
import com.soltevik.android.homeart.R
import com.soltevik.android.homeart.ui.activity.SpaceDetailActivity
import com.soltevik.android.homeart.ui.adapter.BrandSpaceAdapter

class BrandSpaceFragment : Fragment() {

    private lateinit var spaceAdapter: BrandSpaceAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        inflater.inflate(R.layout.fragment_brand_space, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.brand_space_list).layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.brand_space_list).adapter = createAdapter()
    }

    private fun createAdapter(): BrandSpaceAdapter {
        spaceAdapter = BrandSpaceAdapter()
        // The clicked position indexes the adapter's current data, and only that item's id is
        // passed to SpaceDetailActivity.
        spaceAdapter.setOnItemClickListener { _, _, position ->
            val articleModel = spaceAdapter.data[position]
            SpaceDetailActivity.startActivity(articleModel.id)
        }
        return spaceAdapter
    }

    fun setNewData(rooms: List<BrandSpaceModel>) {
        // toMutableList gives the adapter its own copy, so later changes to the caller's list do
        // not reach the rows shown.
        spaceAdapter.setNewInstance(rooms.toMutableList())
    }

    companion object {
        @JvmStatic
        fun newInstance() = BrandSpaceFragment()
    }
}
