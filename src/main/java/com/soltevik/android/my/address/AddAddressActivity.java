/*
 * Form for creating a delivery address, or for editing or deleting an existing one, chosen from
 * the launch extras. The region is picked in CitySelectActivity and returned through
 * onActivityResult as names plus codes; in edit mode the server's copy of the address fills the
 * form first. Saving checks the inputs, writes them into parmas with setParams, then posts a
 * create or an update; a successful create, update or delete sets RESULT_OK and closes the screen.
 * A 401 on any request calls getAccessToken with a request-type code, which stores a new token and
 * repeats the matching request, or opens login when the refresh fails.
 */
package com.soltevik.android.my.address;

import com.soltevik.android.ui.activity.my.address.CitySelectActivity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.my.address.bean.AddressDetailBean;
import com.soltevik.android.my.address.bean.AddressDetailResponse;
import com.soltevik.android.api.entity.my.address.City;
import com.soltevik.android.my.address.callback.GetAddressDetailCallback;
import com.soltevik.android.util.address.CityUtils;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.util.VerifyCheck;
import com.soltevik.android.view.EditTextForPingFang;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class AddAddressActivity extends BaseActivity {

	public TextViewForPingFang activity_add_address_tv_ssq_details;
	public RelativeLayout activity_add_address_rl_ssq;
	public EditTextForPingFang activity_add_address_et_shoujian,
			activity_add_address_et_phone, activity_add_address_et_street;
	public TextViewForPingFang activity_add_address_tv_set_default;
	public ToggleButton activity_add_address_switch;
	public TextViewForPingFang activity_add_address_tv_delete;
	public ImageView header_iv_back;
	public TextViewForPingFang header_tv_right, header_tv_title;

	/**
	 * Extra keys for the region names and codes returned by the city picker; CITY also carries the
	 * City object sent to the picker.
	 */
	public static final String PROVINCE = "province";
	public static final String CITY = "city";
	public static final String XIAN = "xian";
	public static final String CITY_CODE = "city_code";
	public static final String PROVINCE_CODE = "province_code";
	public static final String XIAN_CODE = "xian_code";

	/**
	 * Form body shared by the create and update requests; setParams writes the same seven keys on
	 * each save, so values from an earlier attempt are replaced rather than added.
	 */
	public HashMap<String, Object> parmas = new HashMap<String, Object>();
	private City city;
	private ArrayList<City> toCitys;
	private static final int REQUESTCODE = 101;
	/**
	 * Static, so one value is shared by all instances; dealLogicBeforeInitView sets it again on
	 * each launch.
	 */
	private static int type = -1000;// 用于存储当前activity的状态，0：表示是进入变更地址的界面，1表示是新增地址的界面
	/**
	 * Region display names; the save check needs all three to be non-empty.
	 */
	private String city2;
	private String province2;
	private String xian2;
	/**
	 * Region codes; these, not the names, are sent to the server.
	 */
	private String province_code;
	private String city_code;
	private String xian_code;
	private Bundle extras;
	/**
	 * Starts from the "default" extra, then follows the switch listener set in initView.
	 */
	private boolean IsDefault_address = false;
	private String add_new;
	private String address_id;
	private String change_old;
	/**
	 * Codes that tell getAccessToken which request to repeat after a token refresh.
	 */
	private static int REQUEST_GETADDRESSDETAILS = 0;
	private static int REQUEST_CHANGEADDRESS = 1;
	private static int REQUEST_CREATEADDRESS = 2;
	private static int REQUEST_DELETEADDRESS = 3;
	/**
	 * Maps region codes to display names when an existing address is loaded.
	 */
	private CityUtils cityUtils = new CityUtils(this);

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_add_address);
	}

	@Override
	public void dealLogicBeforeInitView() {

		city = new City();
		toCitys = new ArrayList<City>();

		extras = getIntent().getExtras();
		add_new = extras.getString("add");
		address_id = extras.getString("id");
		change_old = extras.getString("change");
		IsDefault_address = extras.getBoolean("default");
		LogUtil.log("地址的id是：" + address_id);
		LogUtil.log("地址的默认是是：" + IsDefault_address);
		// Edit mode needs no "add" extra and both "id" and "change"; for example id "12" and
		// change "1" with no add give 0, while any "add" value gives 1.
		if (StringUtil.isNullOrEmpty(add_new)
				&& StringUtil.isNotNull(address_id)
				&& StringUtil.isNotNull(change_old))
			type = 0;
		else
			type = 1;
	}

	@Override
	public void initView() {
		header_iv_back = (ImageView) findViewById(R.id.header_iv_back);

		header_tv_right = (TextViewForPingFang) findViewById(R.id.header_tv_right);
		header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
		activity_add_address_rl_ssq = (RelativeLayout) findViewById(R.id.activity_add_address_rl_ssq);
		activity_add_address_tv_ssq_details = (TextViewForPingFang) findViewById(R.id.activity_add_address_tv_ssq_details);
		activity_add_address_tv_delete = (TextViewForPingFang) findViewById(R.id.activity_add_address_tv_delete);
		activity_add_address_et_shoujian = (EditTextForPingFang) findViewById(R.id.activity_add_address_et_shoujian);
		activity_add_address_et_phone = (EditTextForPingFang) findViewById(R.id.activity_add_address_et_phone);
		activity_add_address_et_street = (EditTextForPingFang) findViewById(R.id.activity_add_address_et_street);
		activity_add_address_tv_set_default = (TextViewForPingFang) findViewById(R.id.activity_add_address_tv_set_default);
		activity_add_address_switch = (ToggleButton) findViewById(R.id.activity_add_address_switch);
		header_tv_right.setVisibility(View.VISIBLE);
		header_iv_back.setVisibility(View.VISIBLE);
		header_tv_title.setText("添加地址及收货人信息");
		header_tv_right.setText("保存");
		header_iv_back.setOnClickListener(this);
		header_tv_right.setOnClickListener(this);
		activity_add_address_rl_ssq.setOnClickListener(this);

		activity_add_address_switch
				.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

					@Override
					public void onCheckedChanged(CompoundButton buttonView,
							boolean isChecked) {
						// Keeps IsDefault_address in step with the switch; the value is read only
						// when saving.
						if (isChecked)
							IsDefault_address = true;
						else
							IsDefault_address = false;
					}
				});
	}

	@Override
	public void dealLogicAfterInitView() {

		GoogleManager.setScreenName("添加地址页_Android");

		// Edit mode loads the address with the stored access token and offers delete; "id" must be
		// a decimal integer or Integer.valueOf throws.
		if (type == 0) {
			getAddressDetails(Integer.valueOf(address_id),
					SharedPrefHelper.getInstance().getAccessToken());
			activity_add_address_tv_delete.setVisibility(View.VISIBLE);
			activity_add_address_tv_delete.setOnClickListener(this);

		} else
			activity_add_address_tv_delete.setVisibility(View.GONE);

	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.header_iv_back:
			finish();
			break;
		case R.id.header_tv_right:// 存储数据到服务器 是新建地址还是变更地址
			String user_ph = activity_add_address_et_shoujian.getText()
					.toString().trim();
			String user_ph_num = activity_add_address_et_phone.getText()
					.toString().trim();
			String street_name = activity_add_address_et_street.getText()
					.toString().trim();

			// All six values must be non-empty; the three region names come only from the picker
			// result or from the loaded address.
			if (StringUtil.isNotNull(user_ph)
					&& StringUtil.isNotNull(user_ph_num)
					&& StringUtil.isNotNull(street_name)
					&& StringUtil.isNotNull(province2)
					&& StringUtil.isNotNull(city2)
					&& StringUtil.isNotNull(xian2)) {
				if (VerifyCheck.isMobilePhoneVerify(user_ph_num)) {
					// A street under five characters blocks saving, e.g. four characters shows the
					// toast and the break leaves the switch without a request.
					if (street_name.length() < 5) {
						showToast("详细地址不能少于五个字");
						break;
					}

					// Both branches send the region codes, not the names.
					if (type == 1) {// 新建地址，存储数据
						LogUtil.log("开始添加");

						setParams(user_ph_num, street_name, user_ph,
								province_code, city_code, xian_code,
								IsDefault_address);

						createAddress(SharedPrefHelper.getInstance()
								.getAccessToken());
					} else if (type == 0) { // 存储变更的数据到服务器
						setParams(user_ph_num, street_name, user_ph,
								province_code, city_code, xian_code,
								IsDefault_address);
						changeAddress(Integer.valueOf(address_id),
								SharedPrefHelper.getInstance().getAccessToken());
					}
				} else
					showToast("手机号格式不正确");
			} else {
				// Only the first missing value among name, phone and province gets its own
				// message; anything else falls to the last one, e.g. a set province with an empty
				// city shows the detailed-address message.
				if (StringUtil.isNullOrEmpty(user_ph))
					showToast("请填写收件人姓名");
				else if (StringUtil.isNullOrEmpty(user_ph_num))
					showToast("请填写收件人手机号");
				else if (StringUtil.isNullOrEmpty(province2))
					showToast("请填写收件人地址");
				else
					showToast("请填写收件人详细地址");
			}

			break;
		case R.id.activity_add_address_rl_ssq:
			// The result comes back through onActivityResult, which accepts it only for
			// REQUESTCODE.
			Intent intent = new Intent(this, CitySelectActivity.class);
			intent.putExtra(AddAddressActivity.CITY, city);
			startActivityForResult(intent, REQUESTCODE);
			break;
		case R.id.activity_add_address_tv_delete:
			// Only the positive button sends the delete; the negative one just logs.
			AlertDialog.Builder ab = new AlertDialog.Builder(this);
			ab.setMessage("您确定要删除吗？");
			ab.setPositiveButton("确定",
					new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							deleteAddress(Integer.valueOf(address_id),
									SharedPrefHelper.getInstance()
											.getAccessToken());
						}
					});
			ab.setNegativeButton("取消",
					new android.content.DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							LogUtil.log("取消删除操作");
						}
					});
			ab.show();
			break;
		}
	}

	/**
	 * Keys are the server's field names; IsDefault goes in boxed as a Boolean.
	 */
	public void setParams(String PhoneNumber, String Detail,
			String ConsigneeName, String Province, String City,
			String District, boolean IsDefault) {
		parmas.put("PhoneNumber", PhoneNumber);
		parmas.put("Detail", Detail);
		parmas.put("ConsigneeName", ConsigneeName);
		parmas.put("Province", Province);
		parmas.put("City", City);
		parmas.put("District", District);
		parmas.put("IsDefault", IsDefault);
	}

	/**
	 * Hands back the field itself, so the requests see whatever setParams last wrote.
	 */
	public HashMap<String, Object> getParams_2() {
		return parmas;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled picks, other request codes and empty results leave the current region
		// untouched.
		if (requestCode == REQUESTCODE && resultCode == RESULT_OK && data != null) {

			Bundle extras = data.getExtras();
			province2 = extras.getString(PROVINCE);
			city2 = extras.getString(CITY);
			xian2 = extras.getString(XIAN);
			province_code = extras.getString(PROVINCE_CODE);
			city_code = extras.getString(CITY_CODE);
			xian_code = extras.getString(XIAN_CODE);

			// Picker results are shown space-separated; an address loaded from the server is shown
			// comma-separated instead.
			activity_add_address_tv_ssq_details.setText(province2 + " " + city2
					+ " " + xian2);
		}
	}

	public void getAddressDetails(final int id, String token) {

		// The token goes in the Authorization header after the "SoltevikToken " prefix, as in
		// every request here except the refresh.
		OkHttpUtils.get()
				.url(Constants_http.getAddressDetails(id))
				.addHeader("Authorization", "SoltevikToken " + token).build()
				.execute(new GetAddressDetailCallback() {
					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
					}

					@Override
					public void onResponse(AddressDetailResponse response) {
						super.onResponse(response);
						// Codes from the bean are kept for the next save, display names are looked
						// up with cityUtils, and province2, city2 and xian2 take the Body name
						// fields so the save check passes without opening the picker again.
						if (response != null && response.Succeed) {

							AddressDetailBean bean = response.Body;
							activity_add_address_et_shoujian
									.setText(response.Body.ConsigneeName);

							province_code = bean.getProvince();
							city_code = bean.getCity();
							xian_code = bean.getDistrict();
							String province = cityUtils
									.getName(province_code);
							String city = cityUtils.getName(city_code);
							String district = cityUtils.getName(xian_code);

							activity_add_address_tv_ssq_details
									.setText(province + "," + city + ","
											+ district);
							province2 = response.Body.Province;
							city2 = response.Body.City;
							xian2 = response.Body.District;
							activity_add_address_et_phone
									.setText(response.Body.PhoneNumber);
							activity_add_address_et_street
									.setText(response.Body.Detail);

						}
					}

					@Override
					public void onError401(Call call, Exception e) {
						super.onError401(call, e);
						// The id is passed on so the refreshed request loads the same address.
						getAccessToken(SharedPrefHelper.getInstance()
								.getRefreshToken(), id,
								REQUEST_GETADDRESSDETAILS);
					}
				});
	}

	public void changeAddress(final int id, String token) {
		// Posts the current parmas, so setParams must run before this call.
		OkHttpUtils.post()
				.url(Constants_http.getAddressUpdate(id))
				.params(getParams_2())
				.addHeader("Authorization", "SoltevikToken " + token).build()
				.execute(new SubBaseCallbak() {

					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
					}

					@Override
					public void onResponse(SubBaseStringResponse response) {
						super.onResponse(response);
						if (response != null && response.Succeed) {
							getParams_2();
							// RESULT_OK tells the launching screen the address list changed.
							setResult(RESULT_OK);
							finish();
						}
					}

					@Override
					public void onError401(Call call, Exception e) {
						super.onError401(call, e);
						getAccessToken(SharedPrefHelper.getInstance()
								.getRefreshToken(), id, REQUEST_CHANGEADDRESS);
					}
				});
	}

	public void createAddress(String token) {
		OkHttpUtils.post().url(Constants_http.HTTP_ADDRESS)
				.params(getParams_2())
				.addHeader("Authorization", "SoltevikToken " + token).build()
				.execute(new SubBaseCallbak() {

					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
					}

					@Override
					public void onResponse(SubBaseStringResponse response) {
						super.onResponse(response);
						if (response != null && response.Succeed) {
							getParams_2();
							setResult(RESULT_OK);
							finish();
						}
					}

					@Override
					public void onError401(Call call, Exception e) {
						super.onError401(call, e);
						// The id is not used on replay, since getAccessToken calls createAddress
						// with only the new token.
						getAccessToken(SharedPrefHelper.getInstance()
								.getRefreshToken(), 1, REQUEST_CREATEADDRESS);
					}
				});
	}

	public void deleteAddress(final int id, String token) {
		// Posts to the delete endpoint with no body parameters.
		OkHttpUtils.post()
				.url(Constants_http.getAddressDelete(id))
				.addHeader("Authorization", "SoltevikToken " + token).build()
				.execute(new SubBaseCallbak() {

					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
					}

					@Override
					public void onResponse(SubBaseStringResponse response) {
						super.onResponse(response);
						if (response != null && response.Succeed) {
							setResult(RESULT_OK);
							finish();
						}
					}

					@Override
					public void onError401(Call call, Exception e) {
						super.onError401(call, e);
						getAccessToken(SharedPrefHelper.getInstance()
								.getRefreshToken(), id, REQUEST_DELETEADDRESS);
					}
				});
	}

	public void getAccessToken(String token, final int id,
			final int requesttype) {
		// The refresh token goes as the refreshToken query parameter, with no Authorization
		// header.
		OkHttpUtils.get()
				.url(Constants_http.HTTP_ACCESS_TOKEN)
				.addParams("refreshToken", token)
				.build().execute(new AcceesTokenCallbak() {

					@Override
					public void onError(Call call, Exception e) {
						// Any failed refresh sends the user to login and closes this screen.
						super.onError(call, e);
						LogUtil.log("detailactivity——onerror");
						Intent intent = new Intent(AddAddressActivity.this,
								LoginActivity.class);
						startActivity(intent);
						finish();
					}

					@Override
					public void onResponse(RefreshCodeResponse response) {
						super.onResponse(response);
						LogUtil.log("获取授权token成功" + response.toString());
						// A successful reply with a Body stores the new token for later requests
						// and repeats the matching request; an unknown request type or a null Body
						// repeats nothing.
						if (response.Succeed) {
							if (response.Body != null) {
								SharedPrefHelper.getInstance().setAccessToken(
										response.Body.Token);
								dismissProgressDialog();
								if (requesttype == REQUEST_GETADDRESSDETAILS)
									getAddressDetails(id, response.Body.Token);
								else if (requesttype == REQUEST_CREATEADDRESS)
									createAddress(response.Body.Token);
								else if (requesttype == REQUEST_CHANGEADDRESS)
									changeAddress(id, response.Body.Token);
								else if (requesttype == REQUEST_DELETEADDRESS)
									deleteAddress(id, response.Body.Token);
							}
						} else {
							// A refused refresh shows the server's message and leaves the user on
							// this screen.
							showToast(response.Msg);
							LogUtil.log("错误原因" + response.Msg);
						}
					}

					@Override
					public void onError401(Call call, Exception e) {
						super.onError401(call, e);
						LogUtil.log("detailactivity——onerror401");
						// Opens login but, unlike onError, does not finish this screen.
						Intent intent = new Intent(AddAddressActivity.this,
								LoginActivity.class);
						startActivity(intent);
					}
				});
	}
}
