/*
 * Serves the address-list screen. It fetches the first page of addresses, marks one address as the
 * default and claims a free artwork for a VIP user. The first two requests use OkHttpUtils
 * callbacks. The VIP claim uses a Retrofit RxJava call that runs on the io scheduler and delivers
 * on the main thread. onCreate must run before these calls, because the success paths use mView.
 */
package com.soltevik.android.api.presenter.my.address;

import android.content.Context;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.callback.my.address.AddressListCallback;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.my.address.AddressListResponse;
import com.soltevik.android.api.net.log.YwLogAdapter;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.address.ReceiverAddressView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.okhttp.OkHttpUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.Call;

public class ReceiverAddressPresenter implements Presenter {

    private Context mContext;
    private ReceiverAddressView mView;

    public ReceiverAddressPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate(View view) {
        // The view must implement ReceiverAddressView, or this cast throws.
        mView = (ReceiverAddressView) view;
    }

    /**
     * 获取地址簿列表数据
     */
    public void fetchAddressData() {
        // Asks only for the first page, skip 0 and row 20; this class never requests a later page.
        OkHttpUtils
                .get()
                .url(Constants_http.HTTP_ADDRESS)
                .addParams("skip", "0")
                .addParams("row", "20")
                .build()
                .execute(new AddressListCallback() {
                    @Override
                    public void onResponse(AddressListResponse addressListResponse) {
                        super.onResponse(addressListResponse);
                        if (addressListResponse != null && addressListResponse.Succeed) {
                            // The view is updated only when the response is non-null and Succeed
                            // is true; otherwise the list is left unchanged.
                            mView.setupAddressData(addressListResponse.getBody());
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
     * Posts the default-address change for id. Beyond the base callback nothing happens on
     * success, so the list shown is not refreshed here.
     */
    public void setDefaultAddress(long id) {
        OkHttpUtils
                .post()
                .url(Constants_http.SetAddressDefault(id))
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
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
     * Vip免费领取
     */
    public void freeArtwork(long id) {
        // Requests a VIP free artwork for id and reports the server's message to the view on
        // success.
        RetrofitHelper.getInstance().getUsersService()
                .vipFreeArtwork(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseEntity<Integer>>() {
                    @Override
                    public void accept(BaseEntity<Integer> response) throws Exception {
                        // Every response is logged in full before its success flag is checked.
                        YwLogAdapter.newInstance().d("freeArtwork " + response.toString());
                        // A response with Succeed false produces no view callback.
                        if (response.Succeed) {
                            mView.onVipFreeSucc(response.Msg);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network or parsing errors are only printed; the view is not told.
                        throwable.printStackTrace();
                    }
                });
    }
}
