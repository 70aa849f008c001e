/*
 * Loads the shipping tracking record for one order and hands it to the attached view.
 * fetchExpressInfo requests it from the order service on an io thread and receives the reply on
 * the Android main thread. The reply is then passed whole to setupData, or the view shows its
 * empty state; a failed request also shows the empty state. onCreate must run before
 * fetchExpressInfo, because every callback uses the view it stores.
 */
package com.soltevik.android.api.presenter.pay;

import android.content.Context;
import android.util.Log;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.order.express.ExpressInfoBean;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.pay.ExpressInfoView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LogisticsPresenter implements Presenter {

    private static final String TAG = "LogisticsPresenter";
    private Context mContext;
    private ExpressInfoView mView;

    public LogisticsPresenter(Context context) {
        mContext = context;
    }

    @Override
    public void onCreate(View view) {
        mView = (ExpressInfoView) view;
    }

    public void fetchExpressInfo(long orderId){
        RetrofitHelper.getInstance()
                .getOrderService()
                .getExpressInfo(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ExpressInfoBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExpressInfoBean bean) {
                        Log.d(TAG, "onNext: "+bean.toString());
                        // Data is shown only when the body has at least one info entry; a null
                        // body, a null list or an empty list all lead to showEmptyView.
                        if (bean.getBody() != null
                                &&bean.getBody().getInfo() != null&&bean.getBody().getInfo().size() >0){
                            mView.setupData(bean);
                        }else {
                            mView.showEmptyView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showEmptyView();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
