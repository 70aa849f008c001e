/*
 * Shows a vertical list of artworks handed in through fragment arguments and opens an artwork's
 * detail screen when a row is tapped. newInstance packs the list plus login and VIP flags into a
 * Bundle. The lazy adapter reads the two flags on first use. onViewCreated then attaches that
 * adapter to the RecyclerView and fills it from the stored list.
 */
package com.soltevik.android.live.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.soltevik.android.core.feature.artwork.model.ArtworkModel
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.live.R
import com.soltevik.android.live.ui.adapter.LiveArtworkAdapter
import kotlinx.android.synthetic.main.live_artwork_fragment.view.*
import java.util.ArrayList

/**
 * Live作品列表
 */
class LiveArtworkFragment : Fragment() {

    companion object {
        private const val EXTRA_ARTWORK_LIST = "extra_artwork_list"
        private const val EXTRA_IS_LOGIN = "extra_is_login"
        private const val EXTRA_IS_VIP = "extra_is_vip"

        /**
         * The parameter named liveId holds the artwork list, and its ArrayList type is what lets
         * it go into the Bundle as a Serializable.
         */
        fun newInstance(
            liveId: ArrayList<ArtworkModel>,
            loginIn: Boolean,
            isVip: Boolean
        ): LiveArtworkFragment {
            val fragment = LiveArtworkFragment()
            val bundle = Bundle()
            bundle.putSerializable(EXTRA_ARTWORK_LIST, liveId)
            bundle.putBoolean(EXTRA_IS_LOGIN, loginIn)
            bundle.putBoolean(EXTRA_IS_VIP, isVip)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val adapter: LiveArtworkAdapter by lazy {
        // If arguments are missing, both flags fall back to false, so the adapter is built with
        // false for login and for VIP.
        val isLogin = arguments?.getBoolean(EXTRA_IS_LOGIN) ?: false
        val isVip = arguments?.getBoolean(EXTRA_IS_VIP) ?: false
        LiveArtworkAdapter(isLogin, isVip).apply {
            // The handler looks up the tapped row by position in the adapter's current data and
            // opens the detail screen with the artwork id converted to Int.
            setOnItemClickListener { _, _, position ->
                val artworkModel = data[position]
                ARouterManager.Artwork.startOldArtworkDetail(artworkModel.artworkId.toInt())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.live_artwork_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init list
        requireView().rv_live_artwork.layoutManager = LinearLayoutManager(context)
        requireView().rv_live_artwork.adapter = adapter
        // load data
        val data = arguments?.getSerializable(EXTRA_ARTWORK_LIST)
        // If no list was stored, setNewInstance is skipped and nothing is loaded into the list.
        if (data != null) {
            // The unchecked cast relies on newInstance having stored an ArrayList<ArtworkModel>,
            // which is a MutableList.
            @Suppress("UNCHECKED_CAST")
            adapter.setNewInstance(data as MutableList<ArtworkModel>)
        }
    }
}
