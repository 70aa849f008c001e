/*
 * Fetches hot words from the Hotword service for a NewHotWordView attached in onCreate, which must
 * run before getData. The request runs on the io scheduler, with results on the main thread. A
 * non-null emission is kept in bean and passed to onSuccess only when the stream completes.
 */
package com.soltevik.android.api.presenter;

import android.content.Context;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.find.NewHotWordBean;
import com.soltevik.android.api.view.NewHotWordView;
import com.soltevik.android.api.view.View;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewHotwordPresenter implements Presenter {
    public NewHotWordView mView;
    public Context context;
    /**
     * Persists between getData calls, so a completion without an emission shows the earlier
     * result, or null on the first call.
     */
    public NewHotWordBean bean;

    public NewHotwordPresenter(Context context) {
        this.context = context;

    }

    @Override
    public void onCreate(View view) {
        mView = (NewHotWordView) view;
    }

    public void getData() {
        RetrofitHelper.getInstance(context).getHotwordService()
                .getHotWord() .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewHotWordBean>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull NewHotWordBean homeFindBean) {
                        if (homeFindBean!=null){
                            bean=homeFindBean;
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors reach the view as e.toString(), the exception class name plus its
                        // message, rather than the cause-and-message form used by
                        // NewArtworkPresenter.
                        mView.onError(   e.toString());
                    }

                    @Override
                    public void onComplete() {
                        mView.onSuccess(bean);
                    }
                });
    }
}
