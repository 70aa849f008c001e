/*
 * Fetches the hot-word data on an IO thread and delivers it to the attached view on the Android
 * main thread. onCreate must run first, because every callback goes through mView. The last
 * non-null result is kept in the public bean field, and onComplete passes that field to the view.
 */
package com.soltevik.android.api.presenter.find;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.find.NewHotWordBean;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.find.NewHotWordView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewHotwordPresenter implements Presenter {
    public NewHotWordView mView;
    /**
     * Not cleared before a new request starts, so it can still hold an earlier call's result.
     */
    public NewHotWordBean bean;

    @Override
    public void onCreate(View view) {
        mView = (NewHotWordView) view;
    }

    public void getData() {
        RetrofitHelper.getInstance()
                .getHotwordService()
                .getHotWord()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewHotWordBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewHotWordBean bean) {
                        if (bean != null) {
                            // The qualified name is needed because the onNext parameter named bean
                            // shadows this field.
                            NewHotwordPresenter.this.bean = bean;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError(e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // The view gets the stored field, not a per-call value, so it receives
                        // null if the stream completes before any item arrives.
                        mView.onSuccess(bean);
                    }
                });
    }
}
