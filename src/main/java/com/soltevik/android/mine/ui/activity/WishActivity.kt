/*
 * Shows the user's wish list as a three-column grid of artworks fed by the uiState LiveData of
 * WishViewModel. Pull-to-refresh calls requestWishData(true), and scrolling to the end calls
 * requestWishData(false). Each emitted state stops the refresh spinner, sets the load-more state,
 * and then either appends to or replaces the adapter data according to its loadMore flag. When the
 * adapter ends up with no items, an inflated text view is set as the empty view, and clicking it
 * navigates through ARouter by URI.
 */
package com.soltevik.android.mine.ui.activity

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.MenuItem
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.core.ui.toast.ToastHelpper
import com.soltevik.android.core.view.DividerDecoration
import com.soltevik.android.mine.R
import com.soltevik.android.mine.dagger.wish.inject
import com.soltevik.android.mine.ui.adapter.WishAdapter
import com.soltevik.android.mine.ui.viewmodel.WishViewModel
import android.net.Uri
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_wish.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class WishActivity : BaseBackActivity() {

    /**
     * Set by inject(this) in initView; because it is lateinit, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var wishViewModel: WishViewModel
    private val wishAdapter by lazy {
        WishAdapter()
    }

    override fun getLayoutRes() = R.layout.activity_wish

    override fun getMenuResource() = R.menu.wish_menu

    /**
     * Only menu_to_wall gets handling, a toast, and every item still goes on to the base class,
     * whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_to_wall -> {
                ToastHelpper.getInstance(application).toast("上墙...")
            }
            else -> {

            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun initView() {
        setTitle(R.string.text_grid_wish)
        // Must come before the listener and observer below, which both read wishViewModel.
        inject(this)
        list_wish.layoutManager = GridLayoutManager(this, 3)
        list_wish.addItemDecoration(DividerDecoration(ContextCompat.getDrawable(this, R.drawable.bg_divider_big) as Drawable))
        list_wish.adapter = wishAdapter
        // Paging passes false, while the refresh listener passes true for the same request.
        wishAdapter.loadMoreModule?.setOnLoadMoreListener {
            wishViewModel.requestWishData(false)
        }
        wishViewModel.uiState.observe(this, Observer {
            srf_wish_layout.isRefreshing = false
            // fewer than a full page of items means there is nothing more to load
            if (it.wishData.size < 20) {
                wishAdapter.loadMoreModule.loadMoreEnd()
            }else{
                wishAdapter.loadMoreModule.loadMoreComplete()
            }
            // Paging appends the new page, while a refresh replaces the whole list and sets
            // load-more back to loading.
            if (it.loadMore){
                wishAdapter.addData(it.wishData.toMutableList())
            }else{
                wishAdapter.setNewInstance(it.wishData.toMutableList())
                wishAdapter.loadMoreModule.loadMoreToLoading()
            }
            // Checked after the data update so it reflects the merged list; for example, appending
            // 0 items to 5 leaves it non-empty.
            showEmptyView(wishAdapter.data.isEmpty())
        })
        srf_wish_layout.setOnRefreshListener {
            wishViewModel.requestWishData(true)
        }
    }

    /**
     * Does nothing when the list has items.
     */
    private fun showEmptyView(empty: Boolean) {
        if (empty){
            wishAdapter.setEmptyView(emptyView)
        }
    }

    /**
     * Inflated only on the first empty result, with list_wish used for layout params but not
     * attached. The root is cast to TextView, so the layout's root must be a TextView or a
     * ClassCastException is thrown.
     */
    private val emptyView by lazy {
        layoutInflater.inflate(R.layout.layout_wish_empty_view, list_wish, false).apply {
            // colour the clickable part of the empty hint
            val highlightString = SpannableString(getString(R.string.text_wish_empty))
            // Colours the characters at index 14 and 15 (the end is exclusive). The string
            // resource must be at least 16 characters long, or setSpan throws
            // IndexOutOfBoundsException.
            highlightString.setSpan(ForegroundColorSpan(ContextCompat.getColor(this@WishActivity, R.color.tomato)), 14, 16, Spanned.SPAN_COMPOSING)
            this as TextView
            this.text = highlightString
            this.onClick {
                val uri = Uri.parse("artapp://www.artapp.example/module/main?index=1&subindex=0")
                ARouter.getInstance().build(uri).navigation()
            }
        }
    }

}
