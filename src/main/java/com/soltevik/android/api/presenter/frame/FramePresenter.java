/*
 * Loads the frame options and frame fees for an artwork, and sends a chosen frame to the shop-cart
 * service. Results go to a FrameView. Each request runs on the RxJava io scheduler and delivers
 * its result on the Android main thread. onCreate must run before any request, because every
 * success callback calls the view. The body list from the latest successful frame fetch is kept in
 * mBody, and getBody exposes it.
 */
package com.soltevik.android.api.presenter.frame;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.BaseBean;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.frame.FrameView;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.detail.bean.HuaKuangFeeBean;

import android.util.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

/**
 * info: 画框逻辑
 */
public class FramePresenter implements Presenter {

    /**
     * Log tag used only when fetchFrameInfo fails; the other two requests print their stack traces
     * instead.
     */
    private static final String TAG = "FramePresenter";

    private FrameView mFrameView;
    /**
     * Null until the first successful fetchFrameInfo, then replaced by each later success.
     */
    private List<HuaKuangBodyBean> mBody;

    @Override
    public void onCreate(View view) {
        // The view passed in must implement FrameView, or this cast throws ClassCastException.
        mFrameView = (FrameView) view;
    }

    /**
     * Fetches the frame list for the given id and hands its body to the view. A failure is only
     * logged, so the view gets no callback.
     */
    public void fetchFrameInfo(long id) {
        RetrofitHelper.getInstance().getArtworksService()
                .fetchFrames(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseBean<HuaKuangBodyBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseBean<HuaKuangBodyBean> huaKuangBean) {
                        // Stored before setupFrameData so the view can call getBody during setup
                        // and receive this same list.
                        mBody = huaKuangBean.Body;
                        mFrameView.setupFrameData(mBody);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On error mBody keeps its previous value, or stays null if no fetch has
                        // succeeded yet.
                        Log.e(TAG, "fetchFrameInfo failed", e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Asks for the fee of one artwork, frame and color combination and passes the response body,
     * which may be null, straight to updateFrameFee.
     */
    public void fetchFrameFee(long artWorksId, long framId, long colorId) {
        RetrofitHelper.getInstance().getArtworksService()
                .fetchFramesFee(artWorksId, framId, colorId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<HuaKuangFeeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<HuaKuangFeeBean> response) {
                        mFrameView.updateFrameFee(response.Body);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only printed; the view's fee display is left unchanged.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 选择画框回调接口
     *
     * @param params 请求接口参数
     */
    public void update(Map<String, Long> params) {
        // Posts the frame selection through the shop-cart service, not the artworks service used
        // by the two fetches above.
        RetrofitHelper.getInstance().getShopCartService()
                .update(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity baseEntity) {
                        // The view hears only of success; a response with Succeed false is dropped
                        // silently.
                        if (baseEntity.Succeed) {
                            mFrameView.updateSuccess();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns null before the first successful fetchFrameInfo.
     */
    public List<HuaKuangBodyBean> getBody() {
        return mBody;
    }

}
