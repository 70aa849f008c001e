/*
 * Loads the list of preset avatars for a view and submits the one the user picks, showing the
 * view's progress indicator around each request. onCreate must run first, because both requests
 * report to the view stored there. getDefaultAvatars fetches the list through the server service
 * and hands the response body to the view. submitAvatar sends a chosen file name through the users
 * service. On a successful reply it broadcasts a user-info update event and closes the screen with
 * RESULT_OK.
 */
package com.soltevik.android.api.presenter.my.setting;

import android.app.Activity;
import android.text.TextUtils;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.my.setting.DefaultAvatarBean;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.setting.DefaultAvatarView;
import com.soltevik.android.event.UpdateUserInfoEvent;
import com.soltevik.android.libs.rx.RxScheduler;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DefaultAvatarsPresenter implements Presenter {

    /**
     * View cast from the one given to onCreate; every callback below reports to it, so it must be
     * set before either request runs.
     */
    private DefaultAvatarView mView;

    @Override
    public void onCreate(View view) {
        mView = (DefaultAvatarView) view;
    }

    public void getDefaultAvatars() {
        mView.showProgress();
        RetrofitHelper.getInstance().getServer().getDefaultArtistAvatar()
                .compose(RxScheduler.<BaseEntity<List<DefaultAvatarBean>>>singleNormalScheduler())
                .subscribe(new SingleObserver<BaseEntity<List<DefaultAvatarBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseEntity<List<DefaultAvatarBean>> response) {
                        // The body goes to the view without checking the reply's Succeed flag,
                        // unlike submitAvatar, which checks it before acting.
                        List<DefaultAvatarBean> list = response.Body;
                        mView.setupAvatarsData(list);
                        mView.disProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // On failure the view keeps whatever avatar data it already had; only the
                        // progress indicator is dismissed.
                        mView.disProgress();
                    }
                });
    }

    public void submitAvatar(String fileName) {
        // A null or empty name returns before the progress indicator is shown, so no request is
        // sent and nothing is left spinning.
        if (TextUtils.isEmpty(fileName)) {
            return;
        }
        mView.showProgress();
        RetrofitHelper.getInstance().getUsersService().submitAvatar(fileName)
                .compose(RxScheduler.<BaseEntity>singleNormalScheduler())
                .subscribe(new SingleObserver<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseEntity response) {
                        if (response.Succeed) {
                            // The event is posted before the screen finishes, so subscribers learn
                            // of the change while this screen is still open.
                            EventBus.getDefault().post(new UpdateUserInfoEvent());
                            mView.showResponseMsg("设置成功");
                            mView.setResultCode(Activity.RESULT_OK);
                            mView.finishActivity();
                        } else {
                            // A reply that reports failure keeps the screen open and shows a retry
                            // message; the result code is not set.
                            mView.showResponseMsg("设置失败, 请重试...");
                        }
                        mView.disProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.disProgress();
                    }
                });
    }

}
