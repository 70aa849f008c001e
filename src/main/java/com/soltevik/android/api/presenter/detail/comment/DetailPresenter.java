/*
 * Drives an artwork detail screen through Retrofit services and RxJava. Each request runs on an io
 * thread, delivers on the Android main thread, and reports to the DetailView stored by onCreate.
 * The detail, frame, scene, share, cart-add, want/unwant and cart-count calls are independent,
 * each keeping its latest Disposable in its own field. Frame and scene answers are also kept in
 * public fields. reslease disposes every pending subscription, so no callback reaches mView
 * afterwards.
 */
package com.soltevik.android.api.presenter.detail.comment;

import android.content.Context;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.detail.comment.DetailAddShopCartBean;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.detail.comment.DetailView;
import com.soltevik.android.core.feature.appview.model.TipInfoModel;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.detail.bean.DetailBodyResponse;
import com.soltevik.android.detail.bean.HuaKuangResponse;
import com.soltevik.android.detail.bean.LifeSceneResponse;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.framework.bean.SubBaseResponse;
import com.soltevik.android.framework.callback.SubBaseBodyResponse;
import com.soltevik.android.libs.rx.RxScheduler;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import retrofit2.HttpException;

public class DetailPresenter implements Presenter {
    public DetailView mView;
    public Context mContext;

    /**
     * Last scene and frame answers, kept after delivery so they can be read again; each stays null
     * until its request delivers an item.
     */
    public LifeSceneResponse lifeSceneResponse;
    public HuaKuangResponse frameResponse;

    /**
     * Each field holds only the latest subscription of its kind. A second call overwrites it, so
     * reslease disposes just that one.
     */
    private Disposable disposableInfo;
    private Disposable mDisposableShop;
    private Disposable mDisposableShare;
    private Disposable mDisposableScen;
    private Disposable mDisposableWant;
    private Disposable mDisposableUnWant;
    private Disposable mDisposableCart;
    private Disposable mDisposableFrame;

    public DetailPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate(View v) {
        mView = (DetailView) v;
    }

    /**
     * 获取详情内容
     *
     * @param id 艺术品id
     * @param isOnaedwork  是否独一无二
     */
    public void getDetailInfo(String id, final boolean isOnaedwork,String type) {
        disposableInfo = RetrofitHelper.getInstance().getDetailService()
                .getDetail(id,isOnaedwork,type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<DetailBodyResponse>() {
                    @Override
                    public void accept(DetailBodyResponse response) throws Exception {
                        if (response != null) {
                            if (response.Succeed) {
                                mView.onDetailInfo(response);
                            } else {
                                // A failed answer is acted on only when ResultCode equals
                                // Unauthorized (ignoring case), which opens the VIP popup; other
                                // failures show nothing.
                                if (response.ResultCode.equalsIgnoreCase("Unauthorized")) {
                                    mView.onViPop(true);
                                }
                            }
                        } else {
                            mView.onDetailError("请求服务器错误，请检查网络");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        e.printStackTrace();
                        mView.onDetailError("请求服务器错误，请检查网络");
                    }
                });
    }

    /**
     * 获取画框
     */
    public void getDetailFrame(String id) {
        // The Disposable arrives through onSubscribe rather than as a return value, so
        // mDisposableFrame is set before any item.
        RetrofitHelper.getInstance().getDetailFrameService()
                .getDetailFrame(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HuaKuangResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposableFrame = disposable;
                    }
                    @Override
                    public void onNext(HuaKuangResponse frameResponse) {
                        if (frameResponse != null) {
                            // The parameter shadows the field, so the outer instance is named
                            // explicitly to store it.
                            DetailPresenter.this.frameResponse = frameResponse;
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        mView.onDetailError(e.getMessage());
                    }
                    @Override
                    public void onComplete() {
                        // onComplete has no argument, so frameResponse here is the presenter's
                        // field. The view gets the frame stored by onNext, or the earlier value if
                        // no item came.
                        mView.onFrameInfo(frameResponse);
                    }
                });
    }

    public void setToShopcart(DetailAddShopCartBean shopCartBean) {
        mDisposableShop = RetrofitHelper.getInstance().getDetailAddShopCartService()
                .setToShopCart(shopCartBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubBaseStringResponse>() {
                    @Override
                    public void accept(SubBaseStringResponse response) throws Exception {
                        if (response != null) {
                            // The whole response goes to the view, success or not, and the view
                            // decides what to show.
                            mView.onAddToShopcart(response);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onDetailError(e.getMessage());
                        // On an HTTP 401 the error message is still shown, and then the welcome
                        // screen of the login flow opens.
                        if (isUnAuthorError(e)) {
                            ARouterManager.Login.startWelcome();
                        }
                    }
                });

    }

    /**
     * 获取分享URL
     */
    public void getShareURL(String appUrl) {
        mDisposableShare = RetrofitHelper.getInstance().getDetailGetShareService()
                .getShare(appUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubBaseBodyResponse>() {
                    @Override
                    public void accept(SubBaseBodyResponse response) throws Exception {
                        // Only a successful answer reaches the view; a failed one is dropped
                        // without a message.
                        if (response != null && response.Succeed) {
                                mView.onShareURL(response.getBody());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onDetailError(e.getMessage());
                    }
                });
    }

    public void want(long artworkId) {
        mDisposableWant = RetrofitHelper.getInstance().getDetailWantService()
                .want(artworkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubBaseResponse>() {
                    @Override
                    public void accept(SubBaseResponse response) throws Exception {
                        if (response != null) {
                            // The view receives only the Succeed flag. A 401 error below opens the
                            // welcome screen, as the cart add does.
                            mView.want(response.Succeed);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onDetailError(e.getMessage());
                        if (isUnAuthorError(e)) {
                            ARouterManager.Login.startWelcome();
                        }
                    }
                });
    }

    /**
     * True only for a Retrofit HttpException whose status is 401. Any other throwable, such as an
     * IOException from the network, gives false.
     */
    private boolean isUnAuthorError(Throwable e) {

        if (e instanceof HttpException) {
            int code = ((HttpException) e).response().code();
            return code == 401;
        }

        return false;
    }

    /**
     * Uses the same service and handling as want, but calls unWant.
     */
    public void unWant(long artworkId) {
        mDisposableUnWant = RetrofitHelper.getInstance().getDetailWantService()
                .unWant(artworkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SubBaseResponse>() {
                    @Override
                    public void accept(SubBaseResponse response) throws Exception {
                        if (response != null) {
                            mView.unWant(response.Succeed);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.onDetailError(e.getMessage());
                        if (isUnAuthorError(e)) {
                            ARouterManager.Login.startWelcome();
                        }
                    }
                });
    }

    /**
     * 获取场景
     */
    public void getScen(String artworkId) {
        // As with the frame request, the Disposable comes from onSubscribe. Each scene is stored
        // and shown at once, while errors and completion are ignored.
        RetrofitHelper.getInstance().getDetailScenService()
                .getScen(artworkId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LifeSceneResponse>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposableScen = disposable;
                    }

                    @Override
                    public void onNext(LifeSceneResponse scenResponse) {
                        if (scenResponse != null) {
                            lifeSceneResponse = scenResponse;
                            mView.onDetailScen(lifeSceneResponse);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getCartCount() {
        // Threading comes from RxScheduler.singleNormalScheduler instead of explicit subscribeOn
        // and observeOn calls. The Single delivers one tip-info answer.
        RetrofitHelper.getInstance().getAppViewService().getTipInfo()
                .compose(RxScheduler.singleNormalScheduler())
                .subscribe(new SingleObserver<BaseEntity<TipInfoModel>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        mDisposableCart = disposable;
                    }

                    @Override
                    public void onSuccess(BaseEntity<TipInfoModel> tipInfoModelBaseEntity) {
                        // Only the cart count from the tip info is passed on. An error is ignored
                        // below, so the view's count stays as it was.
                        mView.cartCount(tipInfoModelBaseEntity.Body.getCartCount());
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                });
    }

    /**
     * Each field is checked for null because its request may never have been made. Disposing a
     * subscription that has already finished has no effect in RxJava.
     */
    public void reslease() {

        if (disposableInfo != null) {
            disposableInfo.dispose();
        }

        if (mDisposableScen != null) {
            mDisposableScen.dispose();
        }

        if (mDisposableShare != null) {
            mDisposableShare.dispose();
        }

        if (mDisposableShop != null) {
            mDisposableShop.dispose();
        }
        if (mDisposableUnWant != null) {
            mDisposableUnWant.dispose();
        }

        if (mDisposableWant != null) {
            mDisposableWant.dispose();
        }

        if (mDisposableCart != null) {
            mDisposableCart.dispose();
        }

        if (mDisposableFrame != null) {
            mDisposableFrame.dispose();
        }

    }


}
