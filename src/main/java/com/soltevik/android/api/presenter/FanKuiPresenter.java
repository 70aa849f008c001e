/*
 * Sends a feedback message through the FanKui service and reports the response to a FanKuiView.
 * onCreate must run before getData, because every callback uses mView. getData wraps the text in a
 * NewFanKuiBean as its msg, runs the call on the io scheduler and observes on the main thread.
 * onNext keeps a non-null response in bean, and onComplete passes bean to onOrdered and then to
 * onSuccess.
 */
package com.soltevik.android.api.presenter;

import android.content.Context;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.find.FanKuiBean;
import com.soltevik.android.api.entity.my.NewFanKuiBean;
import com.soltevik.android.api.view.FanKuiView;
import com.soltevik.android.api.view.View;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FanKuiPresenter implements Presenter  {
    public FanKuiView mView;
    public Context context;
    /**
     * Kept across calls, so a call that completes without emitting gives the view the previous
     * response, or null on the first call.
     */
    public FanKuiBean bean;

    public FanKuiPresenter(Context context) {
        this.context=context;

    }

    @Override
    public void onCreate(View view) {
        mView= (FanKuiView) view;
    }
    public void getData(String body){
        NewFanKuiBean newFanKuiBean = new NewFanKuiBean();
        newFanKuiBean.setMsg(body);
        RetrofitHelper.getInstance(context).getFanKuiService()
                .getAppConfig(newFanKuiBean) .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<FanKuiBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull FanKuiBean homeFindBean) {
                        if (homeFindBean!=null){
                            bean=homeFindBean;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // String.valueOf turns a missing cause into "null", so an exception
                        // without a cause is reported as null===== followed by its message.
                        mView.onError(  String.valueOf(e.getCause())+"====="+e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.onOrdered(bean);
                        mView.onSuccess(bean);
                    }
                });
    }
}
