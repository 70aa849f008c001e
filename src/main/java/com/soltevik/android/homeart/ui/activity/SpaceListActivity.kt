/*
 * Hosts the space list screen on a back-navigating base activity and supplies its layout and
 * title. Other screens open it through the router call in the companion object rather than by
 * building an intent.
 */
package com.soltevik.android.homeart.ui.activity

import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.homeart.R
import com.soltevik.android.homeart.ui.viewmodel.SpaceListViewModel

import javax.inject.Inject

class SpaceListActivity : BaseBackActivity() {
    @Inject
    lateinit var viewModel: SpaceListViewModel

    companion object {
        fun startActivity() {
            ARouterManager.HomeArt.startSpaceList()
        }
    }

    override fun getLayoutRes() = R.layout.activity_space_list

    override fun initView() {
        setTitle(R.string.title_space_list)

    }


}
