/*
 * Shows a user screen with a round avatar, nickname, VIP badge and a four-column grid whose item
 * clicks open other screens through ARouterManager. onViewCreated sets up the grid and history
 * button. onActivityCreated then injects viewModel and starts observing, so the view model is
 * usable only after that step. A login event with loggedIn true asks the view model to update the
 * user. Each uiState value redraws the avatar, name and VIP badge, and replaces the grid data.
 */
package com.soltevik.android.mine.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.soltevik.android.core.event.EventManager
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.view.DividerDecoration
import com.soltevik.android.mine.R
import com.soltevik.android.mine.dagger.inject
import com.soltevik.android.mine.data.MineGridModel
import com.soltevik.android.mine.ui.activity.MessageListActivity
import com.soltevik.android.mine.ui.adapter.MineGridAdapter
import com.soltevik.android.mine.ui.viewmodel.MineUiModel
import com.soltevik.android.mine.ui.viewmodel.MineViewModel
import javax.inject.Inject
import kotlinx.android.synthetic.main.mine_fragment.*
import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * Description:我的
 */
class MineFragment : Fragment() {

    /**
     * Built lazily on first use in onViewCreated, so the click listener is attached once and later
     * uiState values only swap its data. Routing follows the clicked model's itemId, not its
     * position, and an id not listed, such as 4, does nothing.
     */
    private val gridAdapter by lazy {
        MineGridAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val gridData = adapter.data[position] as MineGridModel
                when (gridData.itemId) {
                    0, 2, 5, 6, 7 -> {
                        //我的心愿单
                        ARouterManager.Mine.startWish()
                    }
                    1 -> {
                        ARouterManager.Artwork.startArtworkDetail(1111)
                    }
                    3 -> {
                        //地址管理
                        ARouterManager.Mine.startAddressList()
                    }
                }
            }
        }
    }

    /**
     * Set by inject(this) in onActivityCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: MineViewModel


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.mine_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //init grid view
        list_mine.layoutManager = GridLayoutManager(context, 4)
        // Both !! require the fragment to be attached and the drawable to resolve, or a
        // NullPointerException is thrown here.
        val divider = ContextCompat.getDrawable(context!!, R.drawable.bg_divider)!!
        list_mine.addItemDecoration(DividerDecoration(divider))
        list_mine.adapter = gridAdapter

        //我的足迹
        btn_mine_history.onClick {
            ARouterManager.Mine.startBrowseHistory()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        inject(this)

        // A login event with loggedIn false leaves the screen unchanged.
        EventManager.LoginEvent.observeLogin().observe(this, Observer {
            if (it.loggedIn) {
                viewModel.updateUser()
            }
        })

        viewModel.uiState.observe(this, Observer {
            GlideHelpper.diaplayCircle(context!!, R.drawable.icon_default_avatar, iv_mine_avatar)
            // An empty avatar string falls back to the bundled default drawable.
            if (it.avatar.isNotEmpty()) {
                GlideHelpper.diaplayCircle(context!!, it.avatar, iv_mine_avatar)
            } else {
                GlideHelpper.diaplayCircle(context!!, R.drawable.icon_default_avatar, iv_mine_avatar)
            }
            //显示vip
            tv_mine_nick_name.text = it.nickName
            // The nickname is set above, and the grid list is replaced below with a mutable copy
            // of gridData.
            showVipLevel(it)
            //显示下部列表
            gridAdapter.data = it.gridData.toMutableList()
        })

        //设置
        iv_mine_setting.onClick {
            viewModel.logout()
        }

        //消息
        btn_mine_message.onClick {
            MessageListActivity.startActivity()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * A vipLevel from 1 to 4 picks a badge drawable. Any other value, such as 0, still shows the
     * level name but makes the icon INVISIBLE, which keeps its layout space.
     */
    private fun showVipLevel(it: MineUiModel) {
        tv_mine_vip_level.text = it.vipLevelName
        iv_mine_vip_icon.visibility=View.VISIBLE
        when (it.vipLevel) {
            1 -> iv_mine_vip_icon.setImageResource(R.drawable.icon_vip)
            2 -> iv_mine_vip_icon.setImageResource(R.drawable.icon_vip_level2)
            3 -> iv_mine_vip_icon.setImageResource(R.drawable.icon_vip_level3)
            4 -> iv_mine_vip_icon.setImageResource(R.drawable.icon_vip_level4)
            else -> iv_mine_vip_icon.visibility=View.INVISIBLE
        }
    }


    companion object {

        fun newInstance() = MineFragment()
    }
}
