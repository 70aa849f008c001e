/*
 * Checks promo codes by running an order preview with them and reduces the outcome to
 * promoCodeValid or promoCodeInValid on PromoCodeView. The caller supplies every field of the
 * preview request, and the presenter keeps no request state of its own. The priced preview
 * returned on success is not passed on. onCreate must run before previreOrder, because mView is
 * lateinit.
 */
package com.soltevik.android.api.presenter.order

import com.soltevik.android.api.RetrofitHelper
import com.soltevik.android.api.entity.BaseEntity
import com.soltevik.android.api.entity.order.PreviewOrderModel
import com.soltevik.android.api.presenter.Presenter
import com.soltevik.android.api.view.View
import com.soltevik.android.api.view.order.PromoCodeView
import com.soltevik.android.core.feature.order.model.PreviewOrderPostModel
import com.soltevik.android.libs.rx.RxScheduler
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class PromoCodePresenter : Presenter {
    private lateinit var mView : PromoCodeView
    override fun onCreate(view: View?) {
        mView = view as PromoCodeView
    }

    /**
     * 预览订单
     */
    fun previreOrder(addressId: Int, ywCodeList: List<String>, goods: List<PreviewOrderPostModel>, voucherId: Int, agentCode: String, voucherUserIds: List<Int>, freightVoucherUserId: Int){
        // The caller's values are sent as given; any successful preview counts as valid codes,
        // whatever the returned prices are.
        val previewOrderPostModel = com.soltevik.android.api.entity.order.PreviewOrderPostModel(addressId, ywCodeList, goods,
                voucherId,agentCode,voucherUserIds,freightVoucherUserId)
        RetrofitHelper.getInstance().orderService.previreOrder(previewOrderPostModel)
                .compose(RxScheduler.singleNormalScheduler())
                .subscribe(object : SingleObserver<BaseEntity<PreviewOrderModel>>{
                    override fun onSuccess(result: BaseEntity<PreviewOrderModel>) {
                        if (result.Succeed){
                            mView.promoCodeValid()
                        }else{
                            // The server's message is passed through as the reason the codes were
                            // rejected.
                            mView.promoCodeInValid(result.Msg)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                    }

                    // Network errors are logged and reported to the view as an invalid code.
                    override fun onError(e: Throwable) {
                        e.printStackTrace()
                        // e.message can be null, in which case an empty reason is passed.
                        mView.promoCodeInValid(e.message ?: "")
                    }

                })
    }
}
