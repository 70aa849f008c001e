/*
 * Sends a feedback message and contact info to the feedback service and reports the reply to a
 * FanKuiView. The reply is cached in the public field bean during onNext and reaches the view only
 * in onComplete, after the stream has ended.
 */
package com.soltevik.android.api.presenter.find;

import android.content.Context;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.find.FanKuiBean;
import com.soltevik.android.api.entity.my.NewFanKuiBean;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.find.FanKuiView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FanKuiPresenter implements Presenter {
    public FanKuiView mView;
    /**
     * Latest non-null reply. A null reply leaves the previous value, and onComplete passes on
     * whatever is stored.
     */
    public FanKuiBean bean;
    public Context context;

    public FanKuiPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate(View view) {
        mView = (FanKuiView) view;
    }

    public void getData(String msg,String contactInfo) {
        // Neither string is checked here, so empty text is sent unchanged in the request body.
        NewFanKuiBean newFanKuiBean =new NewFanKuiBean();
        newFanKuiBean.setMsg(msg);
        newFanKuiBean.setContactInfo(contactInfo);
        RetrofitHelper.getInstance().getFanKuiService()
                .getAppConfig(newFanKuiBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FanKuiBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FanKuiBean fanKuiBean) {
                        if (fanKuiBean != null) {
                            bean = fanKuiBean;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The view receives the cause and the message joined by a "====="
                        // separator; either part may print as "null".
                        mView.onError(e.getCause()+"====="+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        // Both callbacks get the same cached bean, onOrdered first.
                        mView.onOrdered(bean);
                        mView.onSuccess(bean);
                    }
                });
    }
}
