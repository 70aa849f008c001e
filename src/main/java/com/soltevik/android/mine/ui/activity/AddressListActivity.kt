/*
 * Screen that lists addresses with paging, pull-to-refresh and an edit mode. Page results from the
 * view model either replace or extend the adapter's data, depending on the refresh flag and
 * whether the list is already filled. A row's button opens the editor in edit mode and otherwise
 * sets that row as the default. The results of setting a default, and the loading state, come back
 * through separate LiveData observers.
 */
package com.soltevik.android.mine.ui.activity

import android.view.MenuItem
import android.widget.FrameLayout
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.activity.BaseBackActivity
import com.soltevik.android.mine.R
import com.soltevik.android.mine.dagger.inject
import com.soltevik.android.mine.ui.adapter.AddressAdapter
import com.soltevik.android.mine.ui.viewmodel.AddressListViewModel
import org.jetbrains.anko.sdk27.coroutines.onClick
import javax.inject.Inject

class AddressListActivity : BaseBackActivity() {

    @Inject
    lateinit var viewModel: AddressListViewModel
    /**
     * Assigned in initView. Every later use reads it, including the observers and the menu
     * handler.
     */
    lateinit var addressAdapter: AddressAdapter
    override fun getLayoutRes() = R.layout.activity_address_list

    override fun initView() {

        inject(this)

        setTitle(getString(R.string.title_address))

        // Passing null opens the editor in create mode.
        findViewById<FrameLayout>(R.id.btn_add_address).onClick {
            AddressEditActivity.startActivity(null)
        }
        addressAdapter = AddressAdapter().apply {
            addChildClickViewIds(R.id.btn_address_edit)
            // In edit mode the row's model opens the editor. Otherwise the row's id and position
            // go to setDefaultAddress, and the outcome arrives through the defaultAddress
            // observer.
            setOnItemChildClickListener { _, _, position ->
                if (isEdit)
                    AddressEditActivity.startActivity(data[position])
                else
                    viewModel.setDefaultAddress(data[position].id, position)
            }
            // Reaching the end of the list asks for the next page. The result arrives through the
            // addressData observer below.
            loadMoreModule?.setOnLoadMoreListener {
                viewModel.loadMore()
            }
        }

        findViewById<RecyclerView>(R.id.address_list).apply {
            adapter = addressAdapter
            // 布局管理器
            layoutManager = LinearLayoutManager(this@AddressListActivity)
            // 添加下划线
            addItemDecoration(DividerItemDecoration(this@AddressListActivity, DividerItemDecoration.VERTICAL))
        }
        findViewById<SwipeRefreshLayout>(R.id.address_srl).setOnRefreshListener {
            viewModel.refresh()
        }
        viewModel.run {
            addressData.observe(this@AddressListActivity, Observer {
                // Data is appended only for a non-refresh result when the adapter already has
                // rows. For example, a non-refresh result arriving into an empty adapter still
                // goes through setNewInstance, and so does any refresh.
                if (!it.refresh && addressAdapter.data.isNotEmpty())
                    addressAdapter.addData(it.addressList.toMutableList())
                else
                    addressAdapter.setNewInstance(it.addressList.toMutableList())
                // loadMoreEnd marks that no pages are left, so the footer stops loading.
                // loadMoreComplete allows the next load-more.
                if (it.loadMoreEnd) {
                    addressAdapter.loadMoreModule.loadMoreEnd()
                } else {
                    addressAdapter.loadMoreModule.loadMoreComplete()
                }
            })
            // The pair's first value is the success flag, and its second is handed to the adapter
            // as the default address. On failure the adapter is not changed and a retry toast is
            // shown.
            defaultAddress.observe(this@AddressListActivity, Observer {
                if (it.first) {
                    addressAdapter.defaultAddress = it.second
                } else {
                    Toast.makeText(this@AddressListActivity, "设置失败,请重新尝试...", Toast.LENGTH_SHORT).show()
                }
            })
            // The swipe spinner follows the view model's loading flag, not only pull gestures.
            progressBar.observe(this@AddressListActivity, Observer {
                findViewById<SwipeRefreshLayout>(R.id.address_srl).isRefreshing = it
            })
        }
    }

    override fun getMenuResource() = R.menu.address_list_menu

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.action_edit) {
            // Switching the adapter's edit flag changes what a row button click does. The menu
            // title switches between done and edit to match.
            addressAdapter.isEdit = !addressAdapter.isEdit
            item.setTitle(if (addressAdapter.isEdit) R.string.text_done else R.string.text_address_edit)
        }
        return super.onOptionsItemSelected(item)
    }


    companion object {
        /**
         * Opens this list through the router.
         */
        fun startActivity() {
            ARouterManager.Mine.startAddressList()
        }
    }
}
