/*
 * Bottom sheet that lists artworks. The adapter is built lazily with the login and vip flags, and
 * opens an artwork's detail screen when its browse button is tapped. setContentView must be called
 * before setupData, because setupData looks up the RecyclerView inside that content; show
 * refreshes the adapter before displaying.
 */
package com.soltevik.android.live.ui.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.soltevik.android.core.feature.artwork.model.ArtworkModel
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.live.R
import com.soltevik.android.live.ui.adapter.LiveArtworkAdapter
import org.jetbrains.anko.sdk27.coroutines.onClick

class ShopPackageDialog(context: Context, private val login: Boolean, private val vip: Boolean) :
    BottomSheetDialog(context) {
    /**
     * Lazy, so the adapter and its click listener are created once, on first use by setupData or
     * show.
     */
    private val _adapter by lazy {
        LiveArtworkAdapter(login, vip, true).apply {
            addChildClickViewIds(R.id.btn_artwork_browse)
            setOnItemChildClickListener { _, _, position ->
                val id = data[position].artworkId
                ARouterManager.Artwork.startOldArtworkDetail(id.toInt())
            }
        }
    }


    override fun setContentView(view: View) {
        super.setContentView(view)
        // The sheet's parent container is made transparent so only the inflated view's own
        // background is visible.
        val parent = view.parent as ViewGroup
        parent.setBackgroundResource(android.R.color.transparent)

        findViewById<ImageButton>(R.id.btn_shop_package_close)!!.onClick {
            this@ShopPackageDialog.cancel()
        }
    }

    override fun show() {
        _adapter.notifyDataSetChanged()
        super.show()
    }

    fun setupData(it: List<ArtworkModel>) {
        findViewById<RecyclerView>(R.id.rv_shop_package)!!.apply {
            adapter = _adapter
            layoutManager = LinearLayoutManager(this@ShopPackageDialog.context)
        }
        _adapter.setNewInstance(it as MutableList<ArtworkModel>)

    }

}
