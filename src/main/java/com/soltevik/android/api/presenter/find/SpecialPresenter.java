/*
 * Loads paged special-topic lists and keeps them in one accumulated list that both fetch and
 * refresh write to. fetchSpecialData appends each page and tells the view to stop loading more
 * once a page comes back empty; refreshSpecialData replaces the contents with the returned page.
 * Both hand the same list instance to the view, and getSpecialBeans returns it too, so later
 * changes are visible to every holder. onCreate must precede either call.
 */
package com.soltevik.android.api.presenter.find;

import android.content.Context;
import android.util.Log;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.find.SpecialBean;
import com.soltevik.android.api.entity.find.SpecialListBean;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.find.SpecialView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SpecialPresenter implements Presenter {
    private static final String TAG = "SpecialPresenter";
    /**
     * Created lazily on the first response or error, so it stays null until a request finishes.
     */
    private List<SpecialBean> mSpecialBeans;
    private Context mContext;
    private SpecialView mView;

    public SpecialPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate(View view) {
        mView = (SpecialView) view;
    }

    public void fetchSpecialData(int page) {
        RetrofitHelper.getInstance()
                .getAppViewService()
                .getSpecialData(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SpecialListBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SpecialListBean bean) {
                        if(mSpecialBeans == null)
                            mSpecialBeans = new ArrayList<>();

                        // Appends rather than replaces: page 1 and then page 2 with 10 items each
                        // leave 20 in the list.
                        mSpecialBeans.addAll(bean.getBody());
                        mView.setupData(mSpecialBeans);
                        // An empty page passes true and marks the end; any non-empty page passes
                        // false.
                        mView.setLoadMoreEnd(bean.getBody().isEmpty());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged here, and the view's load-more spinner is stopped.
                        Log.d(TAG, "onError: "+e.toString());
                        // Even on failure setupData is called with the list as it stands, empty on
                        // a first failure, so the view gets its data callback either way.
                        if(mSpecialBeans == null)
                            mSpecialBeans = new ArrayList<>();

                        mView.setupData(mSpecialBeans);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void refreshSpecialData(int page) {
        RetrofitHelper.getInstance()
                .getAppViewService()
                .getSpecialData(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SpecialListBean>()
        {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(SpecialListBean bean) {
                if(mSpecialBeans == null)
                    mSpecialBeans = new ArrayList<>();

                // Clearing before adding makes the returned page the whole list, dropping pages
                // appended by earlier fetches; setLoadMoreEnd is not called here.
                mSpecialBeans.clear();
                mSpecialBeans.addAll(bean.getBody());
                mView.refreshupData(mSpecialBeans);
            }

            @Override
            public void onError(Throwable e) {
                Log.d(TAG, "onError: "+e.toString());
                // On failure the current list is left unchanged and sent to refreshupData.
                if(mSpecialBeans == null)
                    mSpecialBeans = new ArrayList<>();

                mView.refreshupData(mSpecialBeans);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Returns the live list, or null before any response, so callers see later appends and clears.
     */
    public List<SpecialBean> getSpecialBeans() {
        return mSpecialBeans;
    }
}
