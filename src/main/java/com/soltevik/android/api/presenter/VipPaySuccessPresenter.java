/*
 * Holds a VipPaySuccessView and requests VIP voucher information through the users service
 * obtained from RetrofitHelper.
 */
package com.soltevik.android.api.presenter;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.vouchers.VipVoucherBean;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.pay.VipPaySuccessView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class VipPaySuccessPresenter implements Presenter {

    private VipPaySuccessView mView;

    /**
     * Binds the view at construction by calling onCreate, so mView is set before getVoucherInfo
     * can run.
     */
    public VipPaySuccessPresenter(VipPaySuccessView view) {
        onCreate(view);
    }



    @Override
    public void onCreate(View view) {
        // The cast throws ClassCastException if the View passed in is not a VipPaySuccessView.
        mView = (VipPaySuccessView) view;

    }

    /**
     * 获取VIP券信息
     */
    public void getVoucherInfo(){
        // The request runs on the RxJava IO scheduler, and its callbacks run on the Android main
        // thread.
        RetrofitHelper.getInstance()
                .getUsersService()
                .getVipVoucherInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<VipVoucherBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<VipVoucherBean> vipVoucherBean) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
