/*
 * Sends a single request that updates the score after a share, using the users service from
 * RetrofitHelper and the scheduling supplied by RxScheduler.singleNormalScheduler.
 */
package com.soltevik.android.api.presenter;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.libs.rx.RxScheduler;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class ShareScorePresenter {

    public void updateScore() {
         // Nothing is returned to the caller and no Disposable is kept. A success is ignored, and
         // a failure only prints its stack trace.
         RetrofitHelper.getInstance()
                 .getUsersService()
                 .updateScoreWithShare()
                 .compose(RxScheduler.<BaseEntity>singleNormalScheduler())
                 .subscribe(new SingleObserver<BaseEntity>() {
                     @Override
                     public void onSubscribe(Disposable d) {

                     }

                     @Override
                     public void onSuccess(BaseEntity baseEntity) {

                     }

                     @Override
                     public void onError(Throwable e) {
                         e.printStackTrace();
                     }
                 });
    }
}
