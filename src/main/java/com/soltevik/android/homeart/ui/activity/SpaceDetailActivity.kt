/*
 * Shows the detail screen for one space. The space id is read from the launch intent and passed,
 * with the screen width, to the dagger inject call. Commodity data fills a horizontally paged
 * list, and the item it settles on picks which tag view space_tag_layout shows. Recommendation
 * data fills a two-column grid. Cart, progress and share results arrive through LiveData observers
 * and become toasts, a loading dialog or a share dialog. onNewIntent reloads the screen in place
 * for a new id.
 */
package com.soltevik.android.homeart.ui.activity

import android.content.Intent
import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.soltevik.android.core.feature.cart.model.CartPostModel
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.core.ui.dialog.DialogHelpper
import com.soltevik.android.core.ui.dialog.ShareDialogFragment
import com.soltevik.android.core.utils.AppBarStateChangeListener
import com.soltevik.android.core.utils.SystemUI
import com.soltevik.android.homeart.R
import com.soltevik.android.homeart.dagger.space.inject
import com.soltevik.android.homeart.ui.adapter.RecommendAdapter
import com.soltevik.android.homeart.ui.adapter.SpaceCommodityAdapter
import com.soltevik.android.homeart.ui.fragment.CommodityListFragment
import com.soltevik.android.homeart.ui.viewmodel.CartViewModel
import com.soltevik.android.homeart.ui.viewmodel.SpaceDetailViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_space_detail.*
import org.jetbrains.anko.sdk27.coroutines.onClick
import org.jetbrains.anko.toast

class SpaceDetailActivity : BaseBackActivity() {

    /**
     * Stays 0 when the launch intent has no "id" extra, because the injector uses the current
     * value as its default.
     */
    @Autowired(name = "id")
    @JvmField
    var spaceId = 0L

    /**
     * lateinit, so any use before the inject call in initView throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: SpaceDetailViewModel

    @Inject
    lateinit var cartViewModel: CartViewModel

    /**
     * Assigned in createCommodityAdapter, which initView reaches through initCommodityList before
     * any observer that uses it is registered.
     */
    private lateinit var commodityAdapter: SpaceCommodityAdapter

    private lateinit var likeAdapter: RecommendAdapter

    private val appBarLayoutChange = object : AppBarStateChangeListener() {
        override fun onStateChanged(appBarLayout: AppBarLayout?, state: State) {
            when (state) {
                State.COLLAPSED -> {
                }
                State.EXPANDED -> {
                }
                State.IDLE -> {
                }
            }
        }
    }

    private val tagItemClick = TagItemClick(this)

    private val decoration = LikeItemDecoration()

    override fun getLayoutRes() = R.layout.activity_space_detail

    override fun initView() {
        // Must come first: it copies the "id" extra into spaceId, so the inject call two lines
        // down gets the real id instead of 0.
        ARouter.getInstance().inject(this)
        // Element 0 of the size array is what gets passed to inject as the width.
        val screenWith = SystemUI.getScreenSize(this)[0]
        inject(spaceId, screenWith, this)
        space_detail_abl.addOnOffsetChangedListener(appBarLayoutChange)
        space_tag_layout.itemClickListener = tagItemClick
        initCommodityList()
        initLikeList()
        space_btn_all_commodity.onClick {
            // Reads artworksDataModel at click time, so the dialog gets whatever data the view
            // model holds then.
            val dialog = CommodityListFragment.newInstance(viewModel.artworksDataModel)
            dialog.show(supportFragmentManager, "CommodityListFragment")
        }

        // Null emissions are ignored. Each non-null list replaces the adapter contents with a
        // mutable copy and relabels the button with the count, e.g. 5 artworks formats
        // text_all_goods with 5.
        viewModel.artworksData.observe(this, Observer {
            it?.let { data ->
                commodityAdapter.setNewInstance(data.toMutableList())
                space_btn_all_commodity.text = getString(R.string.text_all_goods, data.size)
            }
        })
        viewModel.headerData.observe(this, HeaderObserver(this))
        viewModel.maybeLikeData.observe(this, Observer {
            it?.let { data ->
                likeAdapter.setNewInstance(data.toMutableList())
            }
        })
        // A successful add shows a fixed message. A failure shows the msg carried in the result.
        cartViewModel.addToCart.observe(this, Observer {
            if (it.success)
                toast("\u6210\u529f\u52a0\u5165\u8d2d\u7269\u8f66")
            else
                toast(it.msg)
        })
        // true shows loadingDialog and false hides it, so each show is expected to be followed by
        // a hide.
        cartViewModel.progress.observe(this, Observer {
            if (it)
                DialogHelpper.getInstance().show(loadingDialog)
            else
                DialogHelpper.getInstance().hide(loadingDialog)
        })
        viewModel.share.observe(this, Observer {
            val dialog = ShareDialogFragment.newInstance(it.url, it.title, it.desc, it.thumbData, it.image)
            dialog.showDialog(supportFragmentManager)
        })
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls see the new extras. A missing id falls back to 0L
        // before the request. The app bar is re-expanded so the new header is visible.
        setIntent(intent)
        spaceId = intent?.extras?.getLong("id") ?: 0L
        viewModel.requestSpaceDetail(spaceId)
        space_detail_abl.setExpanded(true)
    }

    override fun getMenuResource(): Int {
        return R.menu.menu_space_detail
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The share click is not consumed here; the item still goes on to the superclass handler.
        if (item.itemId == R.id.action_share)
            onShared()
        return super.onOptionsItemSelected(item)
    }

    private fun onShared() {
        // Only starts compressing the current tag image. The share dialog is opened by the share
        // observer in initView.
        val imgDrawable = space_tag_layout.imageView.drawable
        viewModel.compress(imgDrawable)
    }

    private fun initCommodityList() {
        space_commodity_list.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Snaps to one card per fling, so once scrolling stops the first visible position is the
        // card that settled.
        PagerSnapHelper().attachToRecyclerView(space_commodity_list)
        space_commodity_list.adapter = createCommodityAdapter()
        space_commodity_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Tags update only when scrolling stops, not on every frame. Swiping to the third
                // card gives position 2, so showTagView(2) is called.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val layoutManger = recyclerView.layoutManager as LinearLayoutManager
                    val firstPosition = layoutManger.findFirstVisibleItemPosition()
                    space_tag_layout.showTagView(firstPosition)
                }
            }
        })
    }

    private fun initLikeList() {
        // A two-column grid. setHasFixedSize tells RecyclerView that adapter changes do not change
        // its own size.
        space_like_list.layoutManager = GridLayoutManager(this, 2)
        space_like_list.setHasFixedSize(true)
        space_like_list.addItemDecoration(decoration)
        space_like_list.adapter = createLikeAdapter()
    }

    private fun createLikeAdapter(): RecommendAdapter {
        likeAdapter = RecommendAdapter()
        likeAdapter.setOnItemClickListener(LikeItemClickListener(likeAdapter))
        return likeAdapter
    }

    private fun createCommodityAdapter(): SpaceCommodityAdapter {
        commodityAdapter = SpaceCommodityAdapter()
        // Child clicks on btn_add_cart reach the child listener only because the id is registered
        // here.
        commodityAdapter.addChildClickViewIds(R.id.btn_add_cart)
        commodityAdapter.setOnItemClickListener { _, _, position ->
            val items = commodityAdapter.data[position].artworkId
            // isArtHome chooses the screen. true opens CommodityActivity with the Long id;
            // otherwise the old artwork detail opens with the id passed through toInt().
            if (commodityAdapter.data[position].isArtHome) {
                CommodityActivity.startActivity(items)
            } else {
                ARouterManager.Artwork.startOldArtworkDetail(items.toInt())
            }
        }
        commodityAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.btn_add_cart) {
                val model = commodityAdapter.data[position]
                // The cart request is built from the row's artwork, edition, frame and padding
                // ids.
                val addToCartModel = CartPostModel(model.artworkId, model.editionId, model.frameId, model.paddingId, null)
                cartViewModel.addToCart(addToCartModel)
            }
        }
        return commodityAdapter
    }

    companion object {
        /**
         * Entry point for other screens; it navigates through ARouterManager rather than building
         * an Intent here.
         */
        fun startActivity(spaceId: Long) {
            ARouterManager.HomeArt.startSpaceDetail(spaceId)
        }
    }
}
