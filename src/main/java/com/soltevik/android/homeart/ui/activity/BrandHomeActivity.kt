/*
 * Shows one brand's page. initView injects the view model for the brand id carried by the intent
 * and lays the goods out in a two-column grid. It then fills the header, the goods list and the
 * space fragment each time brandData emits. The share menu item hands the cover drawable to the
 * view model, and each value of its share stream opens a share dialog.
 */
package com.soltevik.android.homeart.ui.activity

import android.view.MenuItem
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.core.ui.dialog.ShareDialogFragment
import com.soltevik.android.core.utils.dp2px
import com.soltevik.android.homeart.R
import com.soltevik.android.homeart.dagger.brand.inject
import com.soltevik.android.homeart.ui.adapter.BrandGoodAdapter
import com.soltevik.android.homeart.ui.decoration.BrandGoodDecoration
import com.soltevik.android.homeart.ui.fragment.BrandSpaceFragment
import com.soltevik.android.homeart.ui.viewmodel.BrandHomeViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_brand_home.*

/**
 * A brand's home: its cover, logo and introduction, its goods and its spaces.
 */
class BrandHomeActivity : BaseBackActivity() {

    @Inject
    lateinit var viewModel: BrandHomeViewModel

    // Built together with the activity, so the click handler reads the adapter's current data; the
    // tapped item's artworkId opens the commodity page.
    private val goodAdapter = BrandGoodAdapter().apply {
        setOnItemClickListener { _, _, position -> CommodityActivity.startActivity(data[position].artworkId) }
    }

    override fun getLayoutRes() = R.layout.activity_brand_home

    override fun getMenuResource() = R.menu.menu_share_black

    override fun initView() {
        // Runs before anything touches viewModel, which is lateinit; a missing extra gives brand
        // id 0.
        inject(intent.getLongExtra(ARouterManager.HomeArt.EXTRA_BRAND_ID, 0L), this)
        brand_good_list.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        brand_good_list.addItemDecoration(BrandGoodDecoration(dp2px(12f).toInt()))
        brand_good_list.adapter = goodAdapter
        viewModel.brandData.observe(this, Observer {
            setTitle(it.brandName)
            // The cover path is appended to a fixed host and passed through ConstantUrl.cdn, while
            // the logo URL is loaded as given.
            GlideHelpper.diaplay(this, ConstantUrl.cdn("https://cdn.gallery.example" + it.coverImg), brand_iv_cover)
            GlideHelpper.diaplay(this, it.brandLogo, brand_iv_logo)
            brand_tv_name.text = it.brandName
            brand_tv_introduce.text = it.brandIntroduce
            brand_tv_promise.text = it.promise
            brand_tv_goods.text = getString(R.string.text_all_goods, it.goodCount)
            // Copies the goods into a new mutable list and replaces whatever the adapter showed
            // before.
            goodAdapter.setNewInstance(it.goods.toMutableList())
            (supportFragmentManager.findFragmentById(R.id.brand_space_fragment) as BrandSpaceFragment).setNewData(it.rooms)
        })
        viewModel.share.observe(this, Observer {
            ShareDialogFragment.newInstance(it.url, it.title, it.desc, it.thumbData, it.image).showDialog(supportFragmentManager)
        })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_share) viewModel.compress(brand_iv_cover.drawable)
        return super.onOptionsItemSelected(item)
    }
}
