/*
 * Banner pager adapter whose taps open the tapped banner's url through the web router.
 */
package com.soltevik.android.homeart.ui.adapter

import com.soltevik.android.core.feature.arthome.model.BannerModel
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.BaseViewPagerAdapter

class SpaceBannerAdapter : BaseViewPagerAdapter() {

    var data: List<BannerModel> = listOf()
    override fun onViewClick(position: Int) {
        // Pager positions run one ahead of data: position 1 opens data[0].
        ARouterManager.Web.startWeb(data[position - 1].url, true)
    }
}
