/*
 * Requests a page of new artworks from the NewArtwork service and hands the result to a
 * NewArtworkView, which onCreate must attach before getData is called. getData passes skip and row
 * unchanged to the service, runs the request on the io scheduler and delivers callbacks on the
 * main thread. A non-null emission is stored in bean, and on completion the view receives it
 * through onOrdered and then onSuccess.
 */
package com.soltevik.android.api.presenter;

import android.content.Context;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.NewArtworkBean;
import com.soltevik.android.api.view.NewArtworkView;
import com.soltevik.android.api.view.View;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewArtworkPresenter implements Presenter {
    public NewArtworkView mView;
    public Context context;
    /**
     * Not reset between calls, so a later request that completes without emitting reports the
     * previous page to the view.
     */
    public NewArtworkBean bean;

    public NewArtworkPresenter(Context context) {
        this.context = context;

    }

    @Override
    public void onCreate(View view) {
        mView = (NewArtworkView) view;
    }

    public void getData(int skip, int row) {
        RetrofitHelper.getInstance(context).getNewArtworkService()
                .getAppConfig(skip, row).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewArtworkBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NewArtworkBean homeFindBean) {
                        if (homeFindBean != null) {
                            bean = homeFindBean;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        mView.onError(String.valueOf(e.getCause()) + "=====" + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                        mView.onOrdered(bean);
                        mView.onSuccess(bean);
                    }
                });
    }

}
