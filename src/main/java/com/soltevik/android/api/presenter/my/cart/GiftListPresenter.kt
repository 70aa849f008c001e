/*
 * Loads the gift list for an activity and submits a chosen gift through the shop cart service,
 * passing each outcome to a GiftListView. onCreate must run first, because both requests call the
 * lateinit view and would otherwise throw. The Disposable given to onSubscribe is discarded, so
 * neither request can be cancelled from here.
 */
package com.soltevik.android.api.presenter.my.cart

import com.soltevik.android.api.RetrofitHelper
import com.soltevik.android.api.entity.BaseEntity
import com.soltevik.android.api.entity.cart.GiftBean
import com.soltevik.android.api.entity.cart.GiftModel
import com.soltevik.android.api.presenter.Presenter
import com.soltevik.android.api.view.View
import com.soltevik.android.api.view.my.cart.GiftListView
import com.soltevik.android.libs.rx.RxScheduler

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class GiftListPresenter : Presenter {

    private lateinit var mView: GiftListView

    override fun onCreate(view: View?) {
        // A null or differently typed view makes this cast throw.
        mView = view as GiftListView
    }

    fun getGiftListData(activityId: Long, activePricce: Int) {
        RetrofitHelper.getInstance().shopCartService.getGiftListData(activityId, activePricce)
            .compose(RxScheduler.singleNormalScheduler())
            .subscribe(object : SingleObserver<BaseEntity<List<GiftBean>>> {
                override fun onSuccess(result: BaseEntity<List<GiftBean>>) {
                    if (result.Succeed) {
                        var isActive = false
                        // isActive becomes true if at least one gift is active; an empty body
                        // leaves it false.
                        result.Body.forEach { if (it.isActive) isActive = true }
                        mView.setupGiftData(result.Body, isActive)
                    } else
                        mView.showError(result.Msg)
                }

                override fun onSubscribe(d: Disposable) {
                }

                // Network or parsing failures reach the view as the exception message, which
                // appears as "null" when the exception has none.
                override fun onError(e: Throwable) {
                    e.printStackTrace()
                    mView.showError(e.message.toString())
                }

            })
    }

    fun selectedGift(model: GiftModel) {
        RetrofitHelper.getInstance().shopCartService.addActivityGift(model)
            .compose(RxScheduler.singleNormalScheduler())
            .subscribe(object : SingleObserver<BaseEntity<*>> {
                override fun onSuccess(result: BaseEntity<*>) {
                    // Only a Succeed response reports success; otherwise the server's Msg is
                    // shown.
                    if (result.Succeed)
                        mView.selectedGiftSuccess()
                    else
                        mView.showError(result.Msg)
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onError(e: Throwable) {
                    mView.showError(e.message.toString())
                }
            })
    }
}
