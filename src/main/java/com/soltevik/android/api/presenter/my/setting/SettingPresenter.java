/*
 * Drives a settings screen: it loads the user's profile from a Retrofit service, caches selected
 * fields in SharedPrefHelper and pushes display-ready text to the SettingView, and it also binds
 * and unbinds third-party accounts, uploads a header image and clears image caches. onCreate must
 * run before any request, because every result callback writes to mView. Weibo binding takes two
 * steps: bindWeiBo starts SDK authorization, the host Activity forwards its activity result
 * through authorizeCallBack, and SinaWbAuthListener then sends the uid and token to the server
 * through getRefreshTokenBySinaToken. getUserInfo also fills mUserInfoBean, mIsAgent and
 * mBirthTime, so their getters return defaults until a successful response arrives.
 */
package com.soltevik.android.api.presenter.my.setting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.lidroid.xutils.BitmapUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.openapi.WBAPIFactory;
import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.login.RefreshCodeBean;
import com.soltevik.android.api.entity.my.setting.UserInfoBean;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.setting.SettingView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.libs.rx.RxScheduler;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.StringUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Date;

import okhttp3.Call;

public class SettingPresenter implements Presenter {

    /**
     * Set only by onCreate; a result callback arriving before that would throw
     * NullPointerException here.
     */
    private SettingView mView;

    /**
     * Created by bindWeiBo; until then authorizeCallBack does nothing.
     */
    private IWBAPI mSsoHandler;

    /**
     * Body of the last successful profile response; each later success replaces it.
     */
    private UserInfoBean mUserInfoBean;

    private static final String TAG = "SettingPresenter";
    /**
     * Written only by getBirthday when a real date was converted, so it keeps its previous value
     * when the birthday is empty or the placeholder.
     */
    private String mBirthTime;
    private String mAgentCode;

    /**
     * Captured by bindWeiBo and reused by authorizeCallBack; both cast it to Activity, so it must
     * be one.
     */
    private Context mContext;
    private boolean mIsAgent;

    @Override
    public void onCreate(View view) {
        mView = (SettingView) view;

    }

    /**
     * The context must be an Activity or the cast throws ClassCastException; the SDK result comes
     * back to SinaWbAuthListener only after authorizeCallBack forwards the activity result.
     */
    public void bindWeiBo(Context context) {
        mContext = context;
        Activity activity = (Activity) mContext;
        mSsoHandler = WBAPIFactory.createWBAPI(activity);
        mSsoHandler.authorize(activity, new SinaWbAuthListener());
    }

    /**
     * Call this from the host Activity's result handling; the SDK uses it to finish the flow begun
     * in bindWeiBo and then invokes SinaWbAuthListener.
     */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        if (mSsoHandler != null) {
            mSsoHandler.authorizeCallback((Activity) mContext, requestCode, resultCode, data);
        }
    }

    /**
     * Sends the code with the literal "true" and an empty third argument; the request runs on the
     * io scheduler and the result is handled on the main thread, where success calls onSuccess and
     * failure shows the server's Msg.
     */
    public void bindWeiXin(String code) {
        RetrofitHelper.getInstance().getTokenService().loginByWeiXin(code, "true", "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<RefreshCodeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<RefreshCodeBean> baseEntity) {
                        if (baseEntity.Succeed) {
                            mView.onSuccess();
                        } else {
                            mView.showResponseMsg(baseEntity.Msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors are only printed; the view is not told.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * A response with Succeed false, or an error, leaves the view and the cached fields untouched.
     */
    public void getUserInfo() {
        RetrofitHelper.getInstance().getUsersService().fetchUserInfo()
                .compose(RxScheduler.<BaseEntity<UserInfoBean>>normalScheduler())
                .subscribe(new Observer<BaseEntity<UserInfoBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<UserInfoBean> baseEntity) {
                        if (baseEntity.Succeed) {
                            mUserInfoBean = baseEntity.Body;
                            // Cached so isAgent can answer without another request.
                            mIsAgent = mUserInfoBean.isAgent();
                            // Stored before the view is updated; saveUserInfo writes the raw
                            // server values except for the nickname placeholder.
                            saveUserInfo(baseEntity.Body);
                            mView.setNickName(getNickName(mUserInfoBean.getNickname()));
                            mView.setRealName(getRealName(mUserInfoBean.getName()));
                            mView.setGender(getGender(mUserInfoBean.getGender()));
                            // getBirthday also records the trimmed date in mBirthTime as a side
                            // effect.
                            mView.setBirthday(getBirthday(mUserInfoBean.getBirthday()));
                            mView.setPhoneNumber(mUserInfoBean.getPhone());
                            String weiXinNick = mUserInfoBean.getWxNickName();
                            String weiBoNick = mUserInfoBean.getWbNickName();
                            // Null or empty nicknames become a fixed placeholder string so the
                            // view always receives non-empty text.
                            weiXinNick = TextUtils.isEmpty(weiXinNick)?"未绑定":weiXinNick;
                            weiBoNick = TextUtils.isEmpty(weiBoNick)?"未绑定":weiBoNick;
                            mView.setWeiXinNickName(weiXinNick);
                            mView.setWeiBoNickName(weiBoNick);
                            // Without a URL the header image is not set, so the view keeps
                            // whatever it already shows.
                            if (!TextUtils.isEmpty(mUserInfoBean.getHeaderImgUrl())) {
                                mView.setHeaderImage(mUserInfoBean.getHeaderImgUrl());
                            }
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

    /**
     * The birthday is stored as received from the server, not in the trimmed form shown on screen;
     * an empty nickname is replaced by the same placeholder getNickName uses.
     */
    public void saveUserInfo(UserInfoBean result) {
        SharedPrefHelper.getInstance().setUserId(result.getId());
        SharedPrefHelper.getInstance().setBirthDay(result.getBirthday());
        SharedPrefHelper.getInstance().setSex(result.getGender());
        SharedPrefHelper.getInstance().setRealName(result.getName());
        SharedPrefHelper.getInstance().setVipExpireTime(result.getVipExpireTime());
        if (StringUtil.isNullOrEmpty(result.getNickname())) {
            SharedPrefHelper.getInstance().setNickName("未设置");
        } else {
            SharedPrefHelper.getInstance().setNickName(result.getNickname());
        }
    }

    /**
     * Uploads the file through OkHttpUtils' file post to HTTP_USERS_PHOTO; this class tells the
     * view nothing about the outcome, so any handling comes from the SubBaseCallbak super calls.
     */
    public void postHeaderImg(File file) {
        OkHttpUtils.postFile()
                .url(Constants_http.HTTP_USERS_PHOTO)
                .file(file)
                .build()
                .execute(new SubBaseCallbak() {

                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        if (response != null) {
                            boolean succeed = response.Succeed;
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });
    }

    /**
     * Returns the placeholder for null or empty input and the input unchanged otherwise;
     * getRealName and getGender follow the same rule.
     */
    private String getNickName(String nickname) {
        String nicName = "未设置";
        if (TextUtils.isEmpty(nickname)) {
            return nicName;
        }
        return nickname;
    }

    private String getRealName(String realName) {
        String name = "未设置";
        if (TextUtils.isEmpty(realName)) {
            return name;
        }
        return realName;
    }

    private String getGender(String gender) {
        String sex = "未设置";
        if (TextUtils.isEmpty(gender)) {
            return sex;
        }
        return gender;
    }

    /**
     * Returns the placeholder for a null, empty or placeholder input (compared ignoring case), so
     * an already-substituted value is never parsed as a date.
     */
    private String getBirthday(String birthdayStr) {
        String noSetBirth = "未设置";
        if (StringUtil.isNullOrEmpty(birthdayStr)) {
            return noSetBirth;
        }
        if (birthdayStr.equalsIgnoreCase(noSetBirth)) {
            return noSetBirth;
        }
        // The value is parsed to epoch millis and formatted again, so the output follows
        // DateUtil's format rather than the server's.
        long birthLong = DateUtil.getTimeFromISO8601TimeType(birthdayStr);
        Date date = new Date(birthLong);
        String strTime = DateUtil.getISO8601Timestamp(date);
        // Keeps the text before the first "T": for a formatted value "1990-05-12T08:00:00+08:00"
        // the result is "1990-05-12"; if no "T" is present, the whole string is returned.
        String[] splitText = strTime.split("T");
        String timeStr = splitText[0];
        mBirthTime = timeStr;
        return timeStr;
    }

    public UserInfoBean getUserInfoBean() {
        return mUserInfoBean;
    }

    /**
     * Stays false until getUserInfo has had a successful response.
     */
    public boolean isAgent() {
        return mIsAgent;
    }

    public String getBirthTime() {
        return mBirthTime;
    }

    /**
     * Clears disk and memory caches of both ImageLoader and a new BitmapUtils on the calling
     * thread, then shows the success message without checking any result.
     */
    public void clearCache(Context context) {
        ImageLoader.getInstance().clearDiscCache();
        ImageLoader.getInstance().clearMemoryCache();
        BitmapUtils bitmapUtils = new BitmapUtils(context);
        bitmapUtils.clearCache();
        bitmapUtils.clearDiskCache();
        bitmapUtils.clearMemoryCache();
        mView.showResponseMsg("清除成功");
    }

    /**
     * Success calls onSuccess and failure shows the server's Msg; errors are ignored, so nothing
     * appears on a network failure.
     */
    public void unbandWeiXin() {
        RetrofitHelper
                .getInstance()
                .getUsersService()
                .unbandWeiXin()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        if (value.Succeed) {
                            mView.onSuccess();
                        }else {
                            mView.showResponseMsg(value.Msg);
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

    /**
     * Handles results the same way as unbandWeiXin, including ignoring errors.
     */
    public void unbandWeiBo() {
        RetrofitHelper
                .getInstance()
                .getUsersService()
                .unbandWeiBo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity value) {
                        if (value.Succeed) {
                            mView.onSuccess();
                        }else {
                            mView.showResponseMsg(value.Msg);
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

    /**
     * Receives the SDK authorization result; only a valid session goes on to the server, and an
     * invalid one ends silently.
     */
    private class SinaWbAuthListener implements WbAuthListener {
        @Override
        public void onComplete(Oauth2AccessToken oauth2AccessToken) {
            if (oauth2AccessToken.isSessionValid()) {
                String uid = oauth2AccessToken.getUid();
                String access_token = oauth2AccessToken.getAccessToken();
                getRefreshTokenBySinaToken(uid, access_token);
            }
        }

        @Override
        public void onError(UiError uiError) {
            // Authorization errors and cancellation each show a fixed message and never reach the
            // server.
            mView.showResponseMsg("绑定失败");
        }

        @Override
        public void onCancel() {
            mView.showResponseMsg("绑定取消");
        }
    }

    /**
     * 获取token
     */
    private void getRefreshTokenBySinaToken(String uid, String accessToken) {
        // Sends the Weibo uid and access token with "true" and mAgentCode; unlike bindWeiXin, a
        // success counts only when Body is non-null, and a null Body shows nothing.
        RetrofitHelper
                .getInstance()
                .getTokenService()
                .getWeiBoCode(uid, accessToken, "true", mAgentCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseEntity<RefreshCodeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseEntity<RefreshCodeBean> basicEntity) {
                        if (basicEntity.Succeed) {
                            if (basicEntity.Body != null) {
                                mView.onSuccess();
                            }
                        } else {
                            mView.showResponseMsg(basicEntity.Msg);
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
}
