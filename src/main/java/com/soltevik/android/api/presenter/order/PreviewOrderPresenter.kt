/*
 * Drives the order preview screen by loading the user's addresses, choosing one and asking the
 * order service to price the selected goods, then handing results to PreviewOrderView. The request
 * state lives in fields: address id, promo codes, voucher ids, freight voucher id, invoice title
 * and number. Every preview and the final order submission read those fields, so
 * previewOrderWithPromos and previewOrderWithVoucher store their inputs before previewing again.
 * Goods come from a MultiPreviewOrderModel list, and only its ITEM_WORK rows become request items.
 * onCreate must run first, because mView is lateinit and every callback uses it.
 */
package com.soltevik.android.api.presenter.order

import com.soltevik.android.api.RetrofitHelper
import com.soltevik.android.api.entity.BaseEntity
import com.soltevik.android.api.entity.address.AddressModel
import com.soltevik.android.api.entity.order.CreateOrderPostModel
import com.soltevik.android.api.entity.order.ITEM_WORK
import com.soltevik.android.api.entity.order.MultiPreviewOrderModel
import com.soltevik.android.api.entity.order.PreviewOrderGoodModel
import com.soltevik.android.api.entity.order.PreviewOrderModel
import com.soltevik.android.api.entity.vouchers.GoodsParamModel
import com.soltevik.android.api.entity.vouchers.VouchersBean
import com.soltevik.android.api.presenter.Presenter
import com.soltevik.android.api.view.View
import com.soltevik.android.api.view.order.PreviewOrderView
import com.soltevik.android.core.feature.order.model.PreviewOrderPostModel
import com.soltevik.android.libs.rx.RxScheduler
import io.reactivex.Observer
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class PreviewOrderPresenter (private val mAgentCode : String) : Presenter{
    private lateinit var  mView : PreviewOrderView
    /**
     * Stays 0 until getAddress finds an address; an empty address list leaves whatever value it
     * already held.
     */
    var addressId = 0
    var mPromoCode : List<String> = ArrayList()
    /**
     * Set by previewOrderWithVoucher and cleared, together with mFreightId, whenever a preview is
     * rejected.
     */
    var mVouchersIds = emptyList<Int>()
    /**
     * Held as a Long but narrowed with toInt() in every request that sends it.
     */
    var mFreightId = 0L
    /**
     * Only commitOrder reads mBillNumber and mBillTitle, and this class never assigns them, so
     * callers must set them before committing.
     */
    var mBillNumber = ""
    /**
     * Recomputed from zero on each successful voucher response.
     */
    var validCount = 0
    var mBillTitle = ""

    override fun onCreate(view: View?) {
        mView = view as PreviewOrderView
    }

    /**
     * 获取地址
     */
    fun getAddress(skip : Int,row : Int, goods: List<PreviewOrderPostModel>){
        // Only a successful result moves on to the preview; a failed result or a transport error
        // leaves the screen without an address or a preview.
        RetrofitHelper.getInstance().addressServivce.getAddressList(skip,row)
                .compose(RxScheduler.singleNormalScheduler())
                .subscribe(object : SingleObserver<BaseEntity<List<AddressModel>>>{
                    override fun onSuccess(result: BaseEntity<List<AddressModel>>) {
                        val body = result.Body
                        var defaultAddress: AddressModel? = null
                        if (result.Succeed){
                            if (body.isNotEmpty()) {
                                // The loop does not stop at the first match, so if several
                                // addresses are flagged default the last one wins; with none
                                // flagged, body[0] is used.
                                for (addressModel in body){
                                    if (addressModel.isDefault){
                                        defaultAddress = addressModel
                                    }
                                }
                                if (defaultAddress == null){
                                    defaultAddress = body[0]
                                }
                                defaultAddress?.let {
                                    addressId = it.id
                                }
                            }
                            // The view receives null when the list is empty, and the preview below
                            // still runs with the previous addressId.
                            mView.setupAddress(defaultAddress)
                            // The first preview is chained after the address lookup so the request
                            // carries the chosen addressId; voucherId is always 0 here.
                            previreOrder(goods,0)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                })
    }

    /**
     * 预览订单
     */
    fun previreOrder(goods: List<PreviewOrderPostModel>,voucherId : Int){
        // This is the request-level model from the api entity package, not the per-item
        // PreviewOrderPostModel imported from core; all values except goods and voucherId come
        // from presenter fields.
        val previewOrderPostModel = com.soltevik.android.api.entity.order.PreviewOrderPostModel(addressId, mPromoCode, goods,
                voucherId,mAgentCode,mVouchersIds,mFreightId.toInt())
        RetrofitHelper.getInstance().orderService.previreOrder(previewOrderPostModel)
                .compose(RxScheduler.singleNormalScheduler())
                .subscribe(object : SingleObserver<BaseEntity<PreviewOrderModel>>{
                    override fun onSuccess(result: BaseEntity<PreviewOrderModel>) {
                        if (result.Succeed){
                            val body = result.Body
                            // Only a successful preview updates the total, so a rejection keeps
                            // the previous sum.
                            mSumPrice = body.sum
                            mView.setupOrderData(body)
                        }else{
                            // Voucher and freight choices are dropped so the next preview or
                            // commit does not resend them, while promo codes are kept.
                            mVouchersIds = emptyList()
                            mFreightId = 0L
                            mView.showMessage(result.Msg)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                })
    }

    /**
     * 切换活动后按所选活动重新预览订单
     */
    fun switchActivity(multiPreviewOrderModel: MultiPreviewOrderModel, multiPreviewOrder : List<MultiPreviewOrderModel>){
        // Rebuilds the goods list with a new activity id for each work item, then previews again
        // with all other fields unchanged.
        val goods = ArrayList<PreviewOrderPostModel>()
        val previewOrder = multiPreviewOrderModel.previewOrderGoodModel
        // The tapped item must have at least one entry in ads, because ads[0] is taken as the
        // selected activity.
        val activityId = previewOrder.ads[0].activityId
        multiPreviewOrder.forEach { model ->
            if (model.itemType == ITEM_WORK) {
                    val previewOrderGoodModel = model.previewOrderGoodModel
                    // 已参加所选活动的商品退出活动；未参加活动且首个可选活动为所选活动的商品加入该活动
                    when {
                        // Example with selected activity 7: an item already in 7 is sent with 0;
                        // an item in 3 keeps 3; an item with activityId 0 and ads[0] = 7 is sent
                        // with 7; anything else keeps its own id.
                        previewOrderGoodModel.activityId == activityId -> addGoodsList(goods, previewOrderGoodModel, 0)
                        previewOrderGoodModel.activityId > 0 -> addGoodsList(goods, previewOrderGoodModel,
                                previewOrderGoodModel.activityId)
                        // Covers both a null list and an empty list, so the ads[0] check below
                        // never indexes an empty list.
                        previewOrderGoodModel.ads?.isNullOrEmpty() ?: true -> addGoodsList(goods, previewOrderGoodModel,
                                previewOrderGoodModel.activityId)
                        previewOrderGoodModel.ads[0].activityId == activityId -> addGoodsList(goods, previewOrderGoodModel,
                                activityId)
                        else -> addGoodsList(goods, previewOrderGoodModel,
                                previewOrderGoodModel.activityId
                        )
                    }

                }
            }
        previreOrder(goods, 0)
    }

    private fun addGoodsList(goods: MutableList<PreviewOrderPostModel>,
                             previewOrder: PreviewOrderGoodModel, activityId: Int) {
        // Only the four ids and the given activity id go into the request item, each id widened to
        // Long.
        goods.add(PreviewOrderPostModel(previewOrder.editionId.toLong(), previewOrder.frameId.toLong(), previewOrder.paddingId.toLong(), previewOrder.artworkId.toLong(), activityId))
    }

    /**
     * Copies each work item's current activity id unchanged, so the request reflects whatever
     * activities the items already hold.
     */
    fun getGoods(multiPreviewOrder : List<MultiPreviewOrderModel>) : List<PreviewOrderPostModel>{
        val goods = ArrayList<PreviewOrderPostModel>()
        multiPreviewOrder.forEach {
            if (it.itemType == ITEM_WORK) {
                val previewOrderGoodModel = it.previewOrderGoodModel
                goods.add(PreviewOrderPostModel(previewOrderGoodModel.editionId.toLong(), previewOrderGoodModel.frameId.toLong(), previewOrderGoodModel.paddingId.toLong(), previewOrderGoodModel.artworkId.toLong(), previewOrderGoodModel.activityId))
            }
        }
        return goods
    }

    /**
     * Only the number of usable vouchers reaches the view; the voucher list itself is not stored.
     */
    fun getVouchers(voucherPostGoods: List<GoodsParamModel>) {
        RetrofitHelper.getInstance().usersService.fetchVouchersList(voucherPostGoods)
                .compose(RxScheduler.normalScheduler())
                .subscribe(object : Observer<VouchersBean> {
                    override fun onSubscribe(d: Disposable) {

                    }

                    override fun onNext(result: VouchersBean) {
                        if (result.succeed) {
                            validCount = 0
                            result.body.forEach { bean ->
                                if (bean.CanUse){
                                    validCount++
                                }
                            }

                            // Zero usable vouchers shows the invalid message instead of a count.
                            if (validCount <= 0){
                                mView.showInvalidVouchersMessage()
                            }else{
                                mView.showValidVoucherCount(validCount)
                            }
                        }
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                    override fun onComplete() {

                    }

                })
    }

    /**
     * Submits the same state the latest preview used, so preview first to settle vouchers and
     * address.
     */
    fun commitOrder(multiPreviewOrder : List<MultiPreviewOrderModel>,isValidateDiscountRate : Boolean){
        val goods = getGoods(multiPreviewOrder)
        val createOrderPostModel = CreateOrderPostModel(
                isValidateDiscountRate,addressId, "", mPromoCode, goods, 0, "",
                mVouchersIds, mFreightId.toInt(), mBillTitle, mBillNumber)
        RetrofitHelper.getInstance().orderService.createOrder(createOrderPostModel)
                .compose(RxScheduler.singleNormalScheduler())
                .subscribe(object : SingleObserver<BaseEntity<Int>> {
                    override fun onSuccess(result: BaseEntity<Int>) {
                        when {
                            result.Succeed -> mView.commitOrderSuccess(result.Body)
                            // Business code 85 goes to commitOrderFailed; any other failure only
                            // shows the message.
                            result.BussinessCode == 85 -> mView.commitOrderFailed(result.Msg)
                            else -> mView.showMessage(result.Msg)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        
                    }

                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                    }

                })
    }

    var mSumPrice = 0.0


    /**
     * Replaces the stored promo codes rather than adding to them, then previews again.
     */
    fun previewOrderWithPromos(multiPreviewOrder: List<MultiPreviewOrderModel>, promoCodes : List<String>) {
        mPromoCode = promoCodes
        val goods = getGoods(multiPreviewOrder)
        previreOrder(goods, 0)
    }

    /**
     * Stores both voucher choices before previewing; if the preview is rejected, they are cleared
     * again in previreOrder.
     */
    fun previewOrderWithVoucher(multiPreviewOrder: List<MultiPreviewOrderModel>,vouchersIds : List<Int>,freightId : Long) {
        mVouchersIds = vouchersIds
        mFreightId = freightId
        val goods = getGoods(multiPreviewOrder)
        previreOrder(goods, 0)
    }
}
