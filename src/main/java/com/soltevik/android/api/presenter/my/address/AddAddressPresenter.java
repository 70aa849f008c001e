/*
 * Creates, loads, edits and deletes postal addresses through OkHttpUtils and reports results to an
 * AddAddressView. createAddress and changeAddress both post the shared mParams map, so setParams
 * must fill it first; otherwise an empty map, or values left from an earlier call, is sent.
 * getAddressDetails stores the region codes it receives in fields and turns them into display
 * names with CityUtils before calling the view. Create, change and delete all share one success
 * path: the view sets RESULT_OK and finishes its activity. onCreate must run before any request,
 * because the callbacks use mView.
 */
package com.soltevik.android.api.presenter.my.address;

import android.app.Activity;
import android.content.Context;

import com.soltevik.android.api.callback.my.address.GetAddressDetailCallback;
import com.soltevik.android.api.entity.my.address.AddressDetailBean;
import com.soltevik.android.api.entity.my.address.AddressDetailResponse;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.address.AddAddressView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.address.CityUtils;

import java.util.HashMap;

import okhttp3.Call;

public class AddAddressPresenter implements Presenter {

    private AddAddressView mView;
    /**
     * One map for the presenter's whole life; it is never cleared, and setParams overwrites the
     * same seven keys.
     */
    private HashMap<String, Object> mParams;
    private CityUtils mCityUtils;
    /**
     * Province, city and district codes from the last successful getAddressDetails; null until
     * then.
     */
    private String mProvinceCode, mCityCode, mXianCode;

    public AddAddressPresenter(Context context) {
        // CityUtils is built from the context and used only to turn region codes into names.
        mCityUtils = new CityUtils(context);
        mParams = new HashMap<String, Object>();
    }

    @Override
    public void onCreate(View view) {
        // The view must implement AddAddressView, or this cast throws.
        mView = (AddAddressView) view;
    }

    public void createAddress() {
        // Posts whatever mParams holds at the time of the call, so setParams must come first.
        OkHttpUtils.post()
                .url(Constants_http.HTTP_ADDRESS)
                .params(mParams)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        // The SubBaseCallbak handling runs before this class's success check.
                        super.onResponse(response);
                        // A null or unsuccessful response leaves the screen open and sets no
                        // result.
                        if (response != null && response.Succeed) {
                            mView.setResultCode(Activity.RESULT_OK);
                            mView.finishActivity();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        e.printStackTrace();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });
    }

    /**
     * 获取地址簿详情列表
     *
     * @param addressId 地址id
     */
    public void getAddressDetails(int addressId) {
          // Loads one address by id and fills the edit form from it.
          OkHttpUtils
                  .get()
                  .url(Constants_http.getAddressDetails(addressId))
                  .build()
                  .execute(new GetAddressDetailCallback() {
                      @Override
                      public void onResponse(AddressDetailResponse addressDetailResponse) {
                          super.onResponse(addressDetailResponse);
                          if (addressDetailResponse != null && addressDetailResponse.Succeed) {
                              AddressDetailBean response = addressDetailResponse.Body;
                              String consigneeName = addressDetailResponse.Body.ConsigneeName;
                              // Kept in fields so getProvinceCode, getCityCode and getXianCode
                              // return them after loading.
                              mProvinceCode = response.getProvince();
                              mCityCode = response.getCity();
                              mXianCode = response.getDistrict();
                              // Codes are resolved to names here; setDetailAddress receives both
                              // the names and the raw codes read from Body.
                              String province = mCityUtils.getName(mProvinceCode);
                              String city = mCityUtils.getName(mCityCode);
                              String xian = mCityUtils.getName(mXianCode);
                              String phone = addressDetailResponse.Body.PhoneNumber;
                              String detail = addressDetailResponse.Body.Detail;
                              String ProvinceCode = addressDetailResponse.Body.Province;
                              String CityCode = addressDetailResponse.Body.City;
                              String XianCode = addressDetailResponse.Body.District;
                              mView.setDetailAddress(consigneeName, province, city, xian, phone, detail, ProvinceCode, CityCode, XianCode);
                          }

                      }

                      @Override
                      public void onError(Call call, Exception e) {
                          // On error only the base callback runs; the form stays empty.
                          super.onError(call, e);
                      }

                      @Override
                      public void onError401(Call call, Exception e) {
                          super.onError401(call, e);
                      }
                  });
    }

    /**
     * 修改地址
     *
     * @param id 地址id
     */
    public void changeAddress(int id) {
        // Posts the same mParams map to the update URL for this id, so setParams must first be
        // called with the edited values.
        OkHttpUtils
                .post()
                .url(Constants_http.getAddressUpdate(id))
                .params(mParams)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        if (response != null && response.Succeed) {
                            mView.setResultCode(Activity.RESULT_OK);
                            mView.finishActivity();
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
     * 删除地址
     *
     * @param id 地址id
     */
    public void deleteAddress(int id) {
        // Posts to the delete URL with no body parameters; success closes the screen with
        // RESULT_OK, like create and update.
        OkHttpUtils
                .post()
                .url(Constants_http.getAddressDelete(id))
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        if (response != null && response.Succeed) {
                            mView.setResultCode(Activity.RESULT_OK);
                            mView.finishActivity();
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
     * The keys are the request field names sent by createAddress and changeAddress; IsDefault is
     * stored boxed as a Boolean. Calling this again replaces all seven values.
     */
    public void setParams(String PhoneNumber, String Detail, String ConsigneeName, String Province, String City, String District, boolean IsDefault) {
        mParams.put("PhoneNumber", PhoneNumber);
        mParams.put("Detail", Detail);
        mParams.put("ConsigneeName", ConsigneeName);
        mParams.put("Province", Province);
        mParams.put("City", City);
        mParams.put("District", District);
        mParams.put("IsDefault", IsDefault);
    }

    /**
     * Returns the live map, so a caller's changes to it go into the next create or update post.
     */
    public HashMap<String, Object> getParams() {
        return mParams;
    }

    /**
     * These three getters return null until getAddressDetails has succeeded.
     */
    public String getProvinceCode() {
        return mProvinceCode;
    }

    public String getCityCode() {
        return mCityCode;
    }

    public String getXianCode() {
        return mXianCode;
    }
}
