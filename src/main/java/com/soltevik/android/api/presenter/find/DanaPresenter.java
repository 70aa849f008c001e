/*
 * Loads paged lists of DanaBean from the app-view service and passes them to a DanaView. Requests
 * run on the io scheduler, and results arrive on the Android main thread. Both requests write into
 * the one shared mDanaBeans list: fetchDanaData appends a page and refreshDanaData replaces the
 * contents. onCreate must run before any reply arrives, because every callback uses mView.
 */
package com.soltevik.android.api.presenter.find;

import android.content.Context;
import android.util.Log;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.find.DanaBean;
import com.soltevik.android.api.entity.find.DanaListBean;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.find.DanaView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DanaPresenter implements Presenter {
    private static final String TAG = "DanaPresenter";
    private Context mContext;

    private DanaView mView;

    /**
     * Rows from all pages loaded so far. It is created on the first result, and the same list
     * object is passed to the view on every update.
     */
    private List<DanaBean> mDanaBeans;

    public DanaPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate(View view) {
        mView = (DanaView) view;
    }

    /**
     * Appends this page's rows, reports the whole list and flags the end of loading when the page
     * is empty. For example, an empty third page leaves the list unchanged and calls
     * setLoadMoreEnd(true).
     */
    public void fetchDanaData(int page) {
        RetrofitHelper.getInstance().getAppViewService()
                .getDanaData(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DanaListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DanaListBean danaBean) {
                        if (mDanaBeans == null) {
                            mDanaBeans = new ArrayList<>();
                        }
                        mDanaBeans.addAll(danaBean.getBody());
                        mView.setupData(mDanaBeans);
                        mView.setLoadMoreEnd(danaBean.getBody().isEmpty());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged and forwarded, and earlier pages stay in
                        // mDanaBeans.
                        Log.d(TAG, "onError: " + e.toString());
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Clears the shared list before adding, so after a refresh it holds only this page's rows.
     * Unlike fetchDanaData, it never calls setLoadMoreEnd.
     */
    public void refreshDanaData(int page) {
        RetrofitHelper.getInstance().getAppViewService()
                .getDanaData(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DanaListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(DanaListBean danaBean) {
                        if (mDanaBeans == null) {
                            mDanaBeans = new ArrayList<>();
                        }
                        mDanaBeans.clear();
                        mDanaBeans.addAll(danaBean.getBody());
                        mView.setRefreshData(mDanaBeans);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e.toString());
                        mView.onError();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public List<DanaBean> getDanaBeans() {
        return mDanaBeans;
    }
}
