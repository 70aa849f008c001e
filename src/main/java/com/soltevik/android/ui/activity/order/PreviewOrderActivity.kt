/*
 * Shows a preview of an order built from the PreviewOrderPostModel list that startPreview puts in
 * the intent. The user picks an address, vouchers, promo codes and invoice details here before
 * submitting. The activity is the PreviewOrderView of a lazily built PreviewOrderPresenter:
 * dealLogicAfterInitView asks it for vouchers and the address, and it calls back setupAddress,
 * setupOrderData and the voucher methods, which fill the labels and the adapter. Picker screens
 * report back through onActivityResult, which hands each choice to the presenter for a new
 * preview. The presenter's fields (addressId, mVouchersIds, mFreightId, mPromoCode, mBillTitle,
 * mBillNumber) hold the current choices, and commitOrder submits the adapter rows.
 */
package com.soltevik.android.ui.activity.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.soltevik.android.R
import com.soltevik.android.api.entity.address.AddressModel
import com.soltevik.android.api.entity.my.address.AddressListBean
import com.soltevik.android.api.entity.order.MultiPreviewOrderModel
import com.soltevik.android.api.entity.order.PreviewOrderModel
import com.soltevik.android.api.entity.vouchers.GoodsParamModel
import com.soltevik.android.api.presenter.order.PreviewOrderPresenter
import com.soltevik.android.api.view.order.PreviewOrderView
import com.soltevik.android.core.feature.order.model.PreviewOrderPostModel
import com.soltevik.android.core.router.ARouterManager
import com.soltevik.android.core.ui.dialog.BaseAlertDialogFragment
import com.soltevik.android.detail.DetailActivity
import com.soltevik.android.detail.DetailReplaceActivity
import com.soltevik.android.framework.activity.BaseActivity
import com.soltevik.android.pay.BillActivity
import com.soltevik.android.ui.activity.my.address.ReceiverAddressActivity
import com.soltevik.android.ui.adapter.order.PreviewOrderAdapter
import com.soltevik.android.ui.adapter.order.PreviewOrderConverter
import com.soltevik.android.util.StringUtil
import com.soltevik.android.util.address.CityUtils
import kotlinx.android.synthetic.main.activity_preview_order.*
import java.io.Serializable

/***
 *** 描述：订单预览页
 ***/
const val RESULT_CODE_VOUCHER = 1002
/**
 * Result codes the picker screens return. onActivityResult matches them against resultCode, so a
 * picker must finish with one of these values to be handled.
 */
const val RESULT_CODE_YW_CODE = 1003
/**
 * The same value is used as the invoice request code in inVoiceClick, but dispatch only looks at
 * the result code.
 */
const val RESULT_CODE_BILL = 1004
/**
 * These keys equal the literal strings used in startPreview and the lazy readers below, so
 * renaming one means renaming both.
 */
const val EXTRA_AGENT_CODE = "extra_agent_code"
const val EXTRA_PREVIEW_BEAN = "extra_preview_bean"

/**
 * Acts as the presenter's view and as the click listener for rows of the order list.
 */
class PreviewOrderActivity : BaseActivity(), PreviewOrderView, OnItemChildClickListener, OnItemClickListener {

    override fun setContentLayout() {
        setContentView(R.layout.activity_preview_order)
    }

    companion object {
        /**
         * The list is cast to Serializable, so the cast succeeds only if the caller's list class
         * implements it; otherwise it throws ClassCastException before the activity starts.
         */
        @JvmStatic
        fun startPreview(activity: Activity, previewOrderList: List<PreviewOrderPostModel>, agentCode: String) {
            val intent = Intent(activity, PreviewOrderActivity::class.java)
            val bundle = Bundle()
            bundle.putSerializable("extra_preview_bean", previewOrderList as Serializable)
            bundle.putString("extra_agent_code", agentCode)
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    /**
     * Holds the address row last chosen, starting at 0. It is sent to the address picker as
     * "position" and replaced from the picker's result, becoming null when that result carries no
     * extras.
     */
    private var mChoosedAddressPostion: Int? = 0

    /**
     * Built while the activity object is constructed and used only to turn province and city codes
     * into names for the address line.
     */
    private val cityUtils = CityUtils(this)


    /**
     * Read once, on first use, from the extra set by startPreview; the extra must be present,
     * because casting a null value to the non-null list type throws.
     */
    private val previewOrderList: List<PreviewOrderPostModel> by lazy {
        intent.extras?.get("extra_preview_bean") as List<PreviewOrderPostModel>
    }

    /**
     * The agent code falls back to an empty string. onCreate attaches this activity as the view
     * the first time the presenter is used.
     */
    private val mPresenter: PreviewOrderPresenter by lazy {
        val agentCode = intent?.extras?.getString("extra_agent_code") ?: ""
        PreviewOrderPresenter(agentCode).apply {
            onCreate(this@PreviewOrderActivity)
        }
    }

    /**
     * Starts empty and is filled by setupOrderData. Only the switch view is registered for child
     * clicks, so onItemChildClick fires for that view alone.
     */
    private val mOrderAdapter: PreviewOrderAdapter by lazy {
        PreviewOrderAdapter(mutableListOf()).apply {
            addChildClickViewIds(R.id.tv_preview_order_activity_swtich)
        }
    }

    override fun initView() {
        header_tv_title.text = "下单"
        header_iv_back.visibility = View.VISIBLE
        header_iv_back.setOnClickListener {
            this.finish()
        }

        order_list.isNestedScrollingEnabled = false
        order_list.layoutManager = LinearLayoutManager(this)
        order_list.adapter = mOrderAdapter
        mOrderAdapter.setOnItemChildClickListener(this)
        mOrderAdapter.setOnItemClickListener(this)
        layout_preview_voucher.setOnClickListener { voucherClick() }
        layout_preview_code.setOnClickListener { ywCodeClick() }
        address_layout.setOnClickListener { startAddressActivity() }
        layout_preview_invoice.setOnClickListener { inVoiceClick() }
        btn_preview_order_commit.setOnClickListener { commitOrder() }
    }

    override fun dealLogicBeforeInitView() {

    }

    override fun dealLogicAfterInitView() {
        // Two requests: vouchers for the goods being ordered, and the first page of addresses
        // (page 0, size 10) together with the preview list.
        mPresenter.getVouchers(getVoucherPostGoods())
        mPresenter.getAddress(0, 10, previewOrderList)
    }

    override fun onClickEvent(v: View) {
    }

    /**
     * Builds one GoodsParamModel per preview item from its artwork, edition, frame and padding
     * ids, each converted with toInt.
     */
    private fun getVoucherPostGoods(): MutableList<GoodsParamModel> {
        val goodsList = mutableListOf<GoodsParamModel>()
        previewOrderList.forEach {
            val goodsPostModel = GoodsParamModel(
                    it.artworkId.toInt(),
                    it.editionId.toInt(),
                    it.frameId.toInt(),
                    it.paddingId.toInt()
            )
            goodsList.add(goodsPostModel)
        }
        return goodsList
    }

    private fun commitOrder() {
        // Passes true on the first try; commitOrderFailed resubmits with false once the user
        // agrees to continue.
        mPresenter.commitOrder(mOrderAdapter.data, true)
    }

    private fun voucherClick() {
        val paramList = mutableListOf<GoodsParamModel>()
        previewOrderList.forEach {
            val param = GoodsParamModel(it.artworkId.toInt(), it.editionId.toInt(), it.frameId.toInt(), it.paddingId.toInt())
            paramList.add(param)
        }
        // Opens the voucher picker with the current voucher ids and freight voucher id so it can
        // show them as selected; its result comes back as RESULT_CODE_VOUCHER.
        DetailReplaceActivity.setActivity(this, paramList, mPresenter.mVouchersIds, mPresenter.mFreightId, 0)
    }

    private fun ywCodeClick() {
        // isSpecial is set when any item is neither an art-fair nor a collection item. For
        // example, [fair, plain] opens the promo picker even though one item is from a fair,
        // [fair, collect] shows the art-fair notice, and [collect] shows the collection notice.
        var isSpecial = false
        var isFair = false
        var isCollection = false
        previewOrderList.forEach {
            isFair = isFair || it.artFair
            isCollection = isCollection || it.collect
            if (!it.artFair && !it.collect) {
                isSpecial = true
            }
            if (it.artFair) {
                isFair = true
            }
            if (it.collect) {
                isCollection = true
            }
        }

        if (isSpecial) {
            val goods = mPresenter.getGoods(mOrderAdapter.data)
            // The promo screen gets the chosen address, current promo code, goods, an empty string
            // and the voucher choices; it answers with RESULT_CODE_YW_CODE.
            PromoCodeActivity.startActivityForResult(this, mPresenter.addressId, mPresenter.mPromoCode, goods, "", mPresenter.mVouchersIds, mPresenter.mFreightId)
        } else if (isCollection && isFair || !isCollection && isFair) {
            BaseAlertDialogFragment.newInstance("", "艺博会作品不支持使用艺网码", "", "知道了")
                    .showDialog(supportFragmentManager)
        } else if (isCollection) {
            BaseAlertDialogFragment.newInstance("", "名作收藏作品不支持使用艺网码", "", "知道了")
                    .showDialog(supportFragmentManager)
        }

    }

    private fun startAddressActivity() {
        val intent = Intent(this, ReceiverAddressActivity::class.java)
        // The "place" type and the stored position are sent to the picker, which answers through
        // the RESULT_OK branch below.
        intent.putExtra("type", "place")//下单选择地址
        intent.putExtra("position", mChoosedAddressPostion)
        startActivityForResult(intent, 1)
    }

    private fun inVoiceClick() {
        val intent = Intent(this, BillActivity::class.java)
        intent.putExtra("TITLE", mPresenter.mBillTitle)
        intent.putExtra("NUMBER", mPresenter.mBillNumber)
        // Current invoice title and number are prefilled; the bill screen answers with
        // RESULT_CODE_BILL.
        startActivityForResult(intent, 1004)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on resultCode, not requestCode: RESULT_OK is taken as an address choice, and
        // the custom codes mark vouchers, promo codes and invoice.
        when (resultCode) {
            Activity.RESULT_OK -> {
                // getInt yields 0 when "choosed_position" is absent but extras exist; null is
                // stored only when there are no extras.
                mChoosedAddressPostion = if (data != null && data.extras != null) {
                    data.extras!!.getInt("choosed_position")
                } else {
                    null
                }

                // Returns when no AddressListBean comes back, after the stored position has
                // already been updated.
                val bean = data?.extras?.getSerializable("bean") as? AddressListBean ?: return
                preview_order_address_empty.visibility = View.GONE
                address_user_name.text = bean.consigneeName
                address_user_phone.text = bean.phone
                address_detail.text = getString(R.string.preview_order_address, cityUtils.getName(bean.province), cityUtils.getName(bean.city), bean.consigneeName, bean.detail)
                //is_default
                if (bean.IsDefault) {
                    default_icon.visibility = View.VISIBLE
                } else {
                    default_icon.visibility = View.GONE
                }
                // Only the id goes to the presenter. The labels above are filled from the returned
                // bean, its province and city codes turned into names.
                mPresenter.addressId = bean.Id
            }
            RESULT_CODE_VOUCHER -> {//vouchers
                // The voucher ids and freight voucher id, with -1 when the freight extra is
                // absent, go to the presenter, which requests a new preview.
                val ids = data?.getSerializableExtra("extra_vouchers_ids") as List<Int>
                val freightId = data.getLongExtra("extra_freight_vouchers_id", -1L)
                mPresenter.previewOrderWithVoucher(mOrderAdapter.data, ids, freightId)
            }
            RESULT_CODE_YW_CODE -> {//promos
                data?.let {
                    // The chosen promo codes go to the presenter with the current rows for a new
                    // preview.
                    val list = it.getSerializableExtra("promo_codes") as MutableList<String>
                    mPresenter.previewOrderWithPromos(mOrderAdapter.data, list)
                }

            }
            RESULT_CODE_BILL -> {//invoice
                // A title updates both the presenter and its label, a number updates only the
                // presenter, and a missing value keeps the earlier one.
                val bundle = data?.getBundleExtra("bill")
                bundle?.let {
                    bundle.getString("title")?.apply {
                        mPresenter.mBillTitle = this
                        tv_invoice_next.text = this
                    }
                    bundle.getString("number")?.apply {
                        mPresenter.mBillNumber = this
                    }
                }
            }
        }
    }

    /**
     * A null model shows the empty-address placeholder; otherwise the same labels as the RESULT_OK
     * branch are filled, with province and city codes turned into names.
     */
    override fun setupAddress(addressModel: AddressModel?) {
        addressModel?.let {
            address_user_name.text = it.consigneeName
            address_user_phone.text = it.phone
            address_detail.text = getString(R.string.preview_order_address, cityUtils.getName(it.province), cityUtils.getName(it.city), it.consigneeName, it.detail)
            if (it.isDefault) {
                default_icon.visibility = View.VISIBLE
            } else {
                default_icon.visibility = View.GONE
            }

        } ?: let {
            preview_order_address_empty.visibility = View.VISIBLE
        }
    }

    override fun setupOrderData(orderDate: PreviewOrderModel) {

        // The goods are turned into multi-type rows and replace the adapter data, which commit and
        // the click handlers then read.
        val multiPreviewOrderList = PreviewOrderConverter.converterGoodsToMultiModel(orderDate.goods)
        mOrderAdapter.setNewInstance(multiPreviewOrderList as MutableList<MultiPreviewOrderModel>)


        // Plain amounts go through priceText, and discount amounts through disscountPriceText with
        // its own string resource.
        tv_order_price.text = priceText(orderDate.sum.toString())//订单金额
        tv_activity_price.text = disscountPriceText(orderDate.actionDiscountAmount.toString())//活动优惠
        tv_vip_price.text = disscountPriceText(orderDate.vipDiscountAmount.toString())//vip优惠
        tv_post_price.text = priceText(orderDate.freight.toString())//邮费
        tv_frame_price.text = priceText(orderDate.frameAmount.toString())//镜框
        tv_total_price.text = priceText(orderDate.totalSumAmount.toString())//总支付
        tv_favorable_price.text = disscountPriceText(orderDate.voucherAmount.toString())//优惠券

        // A positive voucher discount is shown as an amount in tomato. Otherwise the label shows
        // the presenter's valid voucher count in grey.
        if (orderDate.voucherAmount > 0) {
            tv_voucher_next.setTextColor(ContextCompat.getColor(this, R.color.tomato))
            tv_voucher_next.text = disscountPriceText(orderDate.voucherAmount.toString())
        } else {
            showValidVoucherCount(mPresenter.validCount)
        }
        tv_yw_code_price.text = disscountPriceText(orderDate.codeDiscountAmount.toString())//艺网码
        // When the code discount is zero, this label keeps whatever text and color it had before.
        if (orderDate.codeDiscountAmount > 0) {
            tv_yw_code_next.setTextColor(ContextCompat.getColor(this, R.color.tomato))
            tv_yw_code_next.text = disscountPriceText(orderDate.codeDiscountAmount.toString())
        }

    }

    override fun showMessage(msg: String) {
        showToast(msg)
    }

    /** 优惠内金额*/
    private fun disscountPriceText(price: String): String {
        // The number's toString result is formatted by StringUtil and then placed into a string
        // resource.
        val disscountPrice = StringUtil.formatPrice(price)
        return getString(R.string.preview_order_disscount_price, disscountPrice)
    }

    /** 普通金额*/
    private fun priceText(price: String): String {
        val mPrice = StringUtil.formatPrice(price)
        return getString(R.string.price_normal, mPrice)
    }

    override fun showValidVoucherCount(validCount: Int) {
        // Same grey as showInvalidVouchersMessage, so either state replaces the tomato color set
        // by setupOrderData.
        tv_voucher_next.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5))
        tv_voucher_next.text = getString(R.string.preview_order_valid_voucher, validCount)
    }

    override fun showInvalidVouchersMessage() {
        tv_voucher_next.setTextColor(ContextCompat.getColor(this, R.color.acolor_c5))
        tv_voucher_next.text = getString(R.string.preview_order_invalid_voucher)
    }

    override fun voucherFailed() {
    }

    override fun commitOrderSuccess(orderId: Int) {
        // Opens payment with the new order id and the presenter's total, broadcasts a cart-update
        // action, then closes this screen.
        ARouterManager.Order.startPay(orderId.toLong(), mPresenter.mSumPrice, "", false)
        sendBroadcast(Intent("intent_action_shop_cart_upcate"))
        finish()
    }

    override fun commitOrderFailed(msg: String) {
        // The positive button resubmits the same rows with the flag false; the negative button
        // only dismisses.
        AlertDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(true)
                .setPositiveButton("继续") { _, _ ->
                    mPresenter.commitOrder(mOrderAdapter.data, false)
                }.setNegativeButton("取消") { dialog, _ ->
                    dialog.dismiss()
                }.show()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The presenter receives the tapped row and the full list, so it can change other rows as
        // well.
        mPresenter.switchActivity(mOrderAdapter.data[position], mOrderAdapter.data)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val model = mOrderAdapter.data[position]
        val itemtype = model.itemType
        // Only item types 1 and 2 open a detail page: art-home goods go through the router with a
        // Long id, and other goods go to DetailActivity.
        if (itemtype == 1 || itemtype == 2) {
            val isArtHome = model.previewOrderGoodModel.isArtHome
            val artworkId = model.previewOrderGoodModel.artworkId
            if (isArtHome) {
                ARouterManager.HomeArt.startCommodityDetail(artworkId.toLong())
            } else {
                DetailActivity.startActivity(this,artworkId)
            }
        }

    }
}
