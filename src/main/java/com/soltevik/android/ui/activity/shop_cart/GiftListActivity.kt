/*
 * Lists the gifts for a promotion and submits the user's choice, first collecting a frame and an
 * edition through dialogs where the gift needs them. dealLogicAfterInitView loads the gifts.
 * Ticking a checkbox resets the stored choices and opens FrameFragment for framed gifts.
 * frameSlected stores the ids and chains to DialogEditionFragment, whose onSelectedSuccess stores
 * the edition. down() checks which choice is still missing and reopens that dialog, or else sends
 * a GiftModel. On success it posts CartListEvent and closes the screen. The four
 * m*Id/mEditionNumber fields are the state shared between these steps, with -1L and "" meaning not
 * chosen.
 */
package com.soltevik.android.ui.activity.shop_cart

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.soltevik.android.R
import com.soltevik.android.api.entity.cart.GiftBean
import com.soltevik.android.api.entity.cart.GiftModel
import com.soltevik.android.api.presenter.my.cart.GiftListPresenter
import com.soltevik.android.api.view.my.cart.GiftListView
import com.soltevik.android.event.CartListEvent
import com.soltevik.android.framework.activity.BaseActivity
import com.soltevik.android.libs.FrameFragment
import com.soltevik.android.ui.adapter.cart.GiftListAdapter
import com.soltevik.android.ui.fragment.dialog.DialogEditionFragment
import kotlinx.android.synthetic.main.activity_gift_list.*
import org.greenrobot.eventbus.EventBus

@Suppress("DEPRECATED_IDENTITY_EQUALS")
class GiftListActivity : BaseActivity(), GiftListView, OnItemChildClickListener, FrameFragment.Listener, DialogEditionFragment.Listener {
    private lateinit var mGiftListPresenter: GiftListPresenter
    /**
     * This is -1 when the extra is missing, and it is sent as ActivityId both when loading gifts
     * and in every GiftModel.
     */
    private val mActivityId: Long by lazy { intent.getLongExtra(EXTRA_ACTIVITY_ID, -1) }
    /**
     * This is 0.0 when the extra is missing, and it is converted with toInt before loading, so
     * 199.9 is sent as 199.
     */
    private val mActivePricce: Double by lazy { intent.getDoubleExtra(EXTRA_ACTIVE_PRICE, 0.0) }
    /**
     * Only the cb_work checkbox is registered, so onItemChildClick sees no other child views.
     */
    private val mAdapter: GiftListAdapter by lazy {
        val adapter = GiftListAdapter(R.layout.item_gift)
        adapter.addChildClickViewIds(R.id.cb_work)
        return@lazy adapter
    }
    /**
     * -1L (and "" for the number) means not chosen yet; down() compares against -1L to decide
     * which dialog to reopen.
     */
    private var mFrameId = -1L
    private var mPaddingId = -1L
    private var mEditionId = -1L
    private var mEditionNumber = ""

    companion object {
        private const val EXTRA_ACTIVITY_ID = "activity_id"
        private const val EXTRA_ACTIVE_PRICE = "active_price"
        @JvmStatic
        fun startActivity(activity: Activity, activityId: Long, activePrice: Double) {
            val intent = Intent(activity, GiftListActivity::class.java)
            intent.putExtra(EXTRA_ACTIVITY_ID, activityId)
            activity.startActivity(intent.putExtra(EXTRA_ACTIVE_PRICE, activePrice))
        }
    }

    override fun setContentLayout() {
        setContentView(R.layout.activity_gift_list)
    }

    override fun dealLogicBeforeInitView() {
        mGiftListPresenter = GiftListPresenter()
        mGiftListPresenter.onCreate(this)
    }

    override fun initView() {
        recycler_view_work.layoutManager = LinearLayoutManager(this)
        recycler_view_work.adapter = mAdapter
        mAdapter.setOnItemChildClickListener(this)
        btn_gift_down.setOnClickListener { down() }
    }

    private fun checkWork(cb: CheckBox, position: Int) {
        // These are reset on every toggle, so frame and edition choices made for one gift never
        // carry over to another.
        mFrameId = -1L
        mPaddingId = -1L
        mEditionId = -1L
        mEditionNumber = ""
        // The count shows only this checkbox's state, 1 when checked and 0 when unchecked.
        var count = if (cb.isChecked) 1 else 0
        tv_selected_count.text = getString(R.string.gift_selected_count, count)
        mAdapter.checkWork(position)
        // The dialog opens only when checking; unchecking just updates the adapter.
        if (cb.isChecked) {
            showFrameDialog(mAdapter.data[position])
        }
    }

    private fun showFrameDialog(gift: GiftBean) {
        // Gifts without a frame open no dialog, and down() sends zero ids for them.
        if (gift.isHaveFrame) {
            var fragment = FrameFragment.newInstance(
                    gift.artworkId,
                    gift.artworkName,
                    gift.imgUrl,
                    gift.width, gift.height, -1, gift.needFrame)
            fragment.setListener(this)
            fragment.showNow(supportFragmentManager, "FrameFragment")
        }
    }

    /**
     * Names and amounts are ignored; only the frame and padding ids are kept before moving on to
     * the edition choice.
     */
    override fun frameSlected(frameId: Long, paddingId: Long, frameName: String, paddingName: String, frameAmount: Double, expressAmount: Double) {
        this.mFrameId = frameId
        this.mPaddingId = paddingId
        getEdition()
    }

    /**
     * Closing the frame dialog passes -1 to the adapter's checkWork, as cancel does for the
     * edition dialog.
     */
    override fun frameDissmiss() {
        mAdapter.checkWork(-1)
    }

    private fun getEdition() {
        // Nothing opens when there is no selected gift or its edition list is null or empty, and
        // mEditionId then stays -1.
        mAdapter.getSelected()?.run {
            var list = this.listEdition
            if (list != null && list.isNotEmpty()) {
                DialogEditionFragment.newInstance(list, price)
                    .apply {
                        listener = this@GiftListActivity
                        show(supportFragmentManager, "DialogEditionFragment")
                    }
            }
        }
    }

    /**
     * The edition is only stored here; nothing is sent until down() runs.
     */
    override fun onSelectedSuccess(editionId: Long, editionNumber: String) {
        this.mEditionId = editionId
        this.mEditionNumber = editionNumber
    }

    override fun dealLogicAfterInitView() {
        initTitleLayout("赠品专区", true)
        // The progress dialog is dismissed by setupGiftData or showError.
        showProgressDialog2()
        mGiftListPresenter.getGiftListData(mActivityId, mActivePricce.toInt())
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.cb_work) {
            checkWork(view as CheckBox, position)
        }
    }

    fun down() {
        // There are three cases: a selected framed gift, a selected unframed gift, or no
        // selection. For a framed gift whose listEdition is null, nothing is sent.
        mAdapter.getSelected()?.run gift@{
            if (this.isHaveFrame) { // 要配相框
                this.listEdition?.run {
                    when {
                        // The order matters: the frame comes first, then the edition only when
                        // editions exist. A chosen frame with an empty edition list goes to else
                        // and sends EditionId -1 and an empty Edition.
                        mFrameId == -1L -> {//选择画框
                            showFrameDialog(this@gift)
                        }
                        isNotEmpty() && mEditionId == -1L -> {//选择画框时没有编号
                            getEdition()
                        }
                        else -> {
                            var body = GiftModel(ActivityId = mActivityId, ArtworkId = this@gift.artworkId, CartId = 0,
                                    EditionId = mEditionId, Edition = mEditionNumber, FrameId = mFrameId,
                                    PaddingId = mPaddingId, Remark = "")
                            showProgressDialog2()
                            mGiftListPresenter.selectedGift(body)
                        }
                    }

                }
            } else {//不用配相框
                // An unframed gift sends 0 for the edition, frame and padding ids, with empty text
                // fields.
                var body = GiftModel(ActivityId = mActivityId, ArtworkId = this@gift.artworkId, CartId = 0,
                        EditionId = 0, Edition = "", FrameId = 0,
                        PaddingId = 0, Remark = "")
                showProgressDialog2()
                mGiftListPresenter.selectedGift(body)
            }
            // 保证只有未选中赠品时才走下面的分支
            Unit
        } ?: run {
            // This runs only when getSelected returns null, because the trailing Unit stops a null
            // from the inner listEdition?.run from reaching here. ArtworkId 0 sends the request
            // with no gift.
            var body = GiftModel(ActivityId = mActivityId, ArtworkId = 0, CartId = 0,
                    EditionId = 0, Edition = "", FrameId = 0,
                    PaddingId = 0, Remark = "")
            showProgressDialog2()
            mGiftListPresenter.selectedGift(body)
        }
    }

    /**
     * mFrameId and mPaddingId are left as they are until the next checkbox toggle resets them.
     */
    override fun cancel() {
        mAdapter.checkWork(-1)
    }

    override fun selectedGiftSuccess() {
        dismissProgressDialog()
        // The event goes to the default EventBus before the screen closes, so subscribers can
        // react to the changed cart.
        EventBus.getDefault().post(CartListEvent())
        finish()
    }

    override fun showError(msg: String) {
        dismissProgressDialog()
        showToast(msg)
    }

    /**
     * The anyActive flag is handed to the adapter together with the list.
     */
    override fun setupGiftData(gifts: List<GiftBean>, anyActive: Boolean) {
        dismissProgressDialog()
        mAdapter.setNewData(gifts, anyActive)
    }

    override fun onClickEvent(view: View?) {

    }

}
