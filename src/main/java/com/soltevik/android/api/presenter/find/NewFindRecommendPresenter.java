/*
 * Fetches one page of recommended items for a page number and page size and passes the reply to a
 * NewFindRecommendView. The request runs on the io scheduler and reports on the main thread. The
 * reply is stored in newRecommendMoreBean during onNext and forwarded in onComplete.
 */
package com.soltevik.android.api.presenter.find;

import android.content.Context;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.find.findnew.NewRecommendMoreBean;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.find.NewFindRecommendView;
import com.soltevik.android.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class NewFindRecommendPresenter implements Presenter {
    public NewFindRecommendView newFindRecommendView;
    /**
     * Latest non-null reply. A reply whose body is null is still stored here but never forwarded.
     */
    public NewRecommendMoreBean newRecommendMoreBean;

    public Context context;
    public NewFindRecommendPresenter(Context context) {
        this.context =context;
    }
    @Override
    public void onCreate(View view) {
        newFindRecommendView = (NewFindRecommendView) view;

    }
    public void getData(int page,int limit){
        RetrofitHelper.getInstance().getNewRecommendService()
                .getNewRecommend(page,limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewRecommendMoreBean>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(NewRecommendMoreBean newRecommendMoreBean) {
                        // A null result is only logged, so the previous reply stays in the field.
                        if (newRecommendMoreBean!=null){
                            NewFindRecommendPresenter.this.newRecommendMoreBean =newRecommendMoreBean;
                        }else {
                            LogUtil.log("获取到的就是个空数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, and the view gets no callback.
                        LogUtil.log(e.getMessage()+e.getCause());
                    }

                    @Override
                    public void onComplete() {
                       // Forwards only when the body is present; a reply without a body ends with
                       // nothing sent to the view.
                       if (newRecommendMoreBean.getBody()!=null){
                           newFindRecommendView.onSuceed(newRecommendMoreBean);
                            }

                    }
                });
    }
}
