/*
 * Shows the user's shipping addresses in a list. Depending on the TYPE extra, a tap picks an
 * address and returns it to the caller, opens it for editing, or marks it as default. The screen
 * can also open the add-address screen. dealLogicBeforeInitView must run before initView, because
 * initView and onItemClick both read type_in. Every server call sends the stored access token. A
 * 401 reply starts getAccessToken, which saves the refreshed token and repeats the failed call. If
 * the refresh fails, the user is sent to login. The address_type flag is shared by the header
 * toggle and onItemClick, and it decides whether a tap edits or selects.
 */
package com.soltevik.android.my.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;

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
import com.soltevik.android.my.address.adapter.ReceiverAddressAdapter;
import com.soltevik.android.api.entity.my.address.AddressListBean;
import com.soltevik.android.my.address.bean.AddressListResponse;
import com.soltevik.android.my.address.callback.AddressListCallback;
import com.soltevik.android.util.address.CityUtils;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 收货地址
 * 
 */
public class ReceiverAddressActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	
	/**
	 * These header and list views are bound in initView and are null before it runs.
	 */
	public ImageView				header_iv_back;
	public TextViewForPingFang	header_tv_title;
	public TextViewForPingFang	header_tv_right;
	public ListView 			activity_address_listview;
	public RelativeLayout 		activity_address_bootom;//底部添加新地址
	
	/**
	 * Holds the rows last returned by the server, and onItemClick indexes it by the tapped row.
	 * getAddressList hands this same reference to the adapter, so the list and the displayed rows
	 * stay aligned.
	 */
	public List<AddressListBean> mlist = new ArrayList<AddressListBean>();
	private ReceiverAddressAdapter adapter;
	
	private Bundle	extras;
	/**
	 * Starts at 1 and flips on each tap of the right header.
	 */
	private int address_type = 1;// 用来点击编辑和完成的切换（0为完成，1为编辑）
	private String type_in;
	/* 跳转标志	 */
	public static final String ADD_NEW = "add";
	public static final String CHANGE_OLD = "change";
	/**
	 * Extra key whose value, "wode" or "place", chooses what a row tap does. Any other value makes
	 * row taps do nothing.
	 */
	public static final String TYPE = "type";
	/* 发起请求时候的requestCode */
	public static final int REQUSTCODE_ADD = 101;
	/**
	 * Either request code leads to a list reload in onActivityResult, as long as the result is
	 * RESULT_OK.
	 */
	public static final int REQUSTCODE_CHANGE = 102;
	
	/**
	 * Keys for the edited address's id, sent as a string, and its default flag, both passed to
	 * AddAddressActivity.
	 */
	public static final String ADDRESS_ID = "id";
	public static final String ADDRESS_IS_DEFAULT = "default";
	
	public CityUtils cityUtils;
	
	/**
	 * Row shown with the chosen icon in selection mode. It is read from the "position" extra only
	 * when TYPE is not "wode"; otherwise it stays 0, so the first row is marked.
	 */
	private int choosed_position = 0;
	
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_address);

	}

	@Override
	public void dealLogicBeforeInitView() {
		// Precondition: the launching intent carries extras with a TYPE string, because type_in is
		// used below without a null check.
		extras = this.getIntent().getExtras();
		type_in = extras.getString(TYPE);
		cityUtils = new CityUtils(this);
	}

	@Override
	public void initView() {
		header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
		//显示标题
		header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
		//编辑或完成
		header_tv_right = (TextViewForPingFang) findViewById(R.id.header_tv_right);
		//收货地址列表
		activity_address_listview = (ListView)findViewById(R.id.activity_address_listview);
		//底部添加地址
		activity_address_bootom = (RelativeLayout)findViewById(R.id.activity_address_bootom);
		
		//设置标题
		header_iv_back.setVisibility(View.VISIBLE);
		header_tv_title.setText("收货地址");
		
		// Both branches set the same header state. They differ only in that a non-"wode" entry
		// also reads the preselected row index.
		if (type_in.equalsIgnoreCase("wode")) {
			// type为wode时（从我的地址进入收货地址）
			header_tv_right.setVisibility(View.VISIBLE);
			header_tv_right.setText("编辑");
			address_type = 1;
		}else{ 
			choosed_position = extras.getInt("position");
			header_tv_right.setVisibility(View.VISIBLE);
			header_tv_right.setText("编辑");
			address_type = 1;
		}
		
		activity_address_bootom.setOnClickListener(this);
		header_iv_back.setOnClickListener(this);
		header_tv_right.setOnClickListener(this);
		
		adapter = new ReceiverAddressAdapter(this);
		activity_address_listview.setAdapter(adapter);
		// The empty view shows whenever the adapter count is 0. This includes the moment before
		// the first response arrives, since the adapter has no list yet.
		activity_address_listview.setEmptyView(findViewById(R.id.activity_address_tv_empty));
		activity_address_listview.setOnItemClickListener(this);
		
	}

	@Override
	public void dealLogicAfterInitView() {
		//开始统计----收货地址页
		GoogleManager.setScreenName("收货地址页_Android");
		//获取地址列表
		getAddressList(SharedPrefHelper.getInstance().getAccessToken());
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.header_iv_back:
			//返回按钮
			this.finish();
			break;
		case R.id.header_tv_right:
			// 切换编辑和完成，同时切换adapter中的图标样式
			if (address_type == 1) {
				header_tv_right.setText("完成");
				adapter.setImageType(address_type);
				adapter.notifyDataSetChanged();
				address_type = 0;
			} else if (address_type == 0) {
				header_tv_right.setText("编辑");
				adapter.setImageType(address_type);
				adapter.notifyDataSetChanged();
				address_type = 1;
			}
			break;
			
		case R.id.activity_address_bootom:
			//点击底部添加地址按钮时
			Intent intent = new Intent(this, AddAddressActivity.class);
			intent.putExtra("ADD_NEW", "add");
			startActivityForResult(intent, REQUSTCODE_ADD);
			break;

		default:
			break;
		}
	}

	/**
	 * 不同页面点击item的操作
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		// Entered from a place where an address is chosen. In browse mode the tapped bean and its
		// index go back to the caller.
		if (type_in.equalsIgnoreCase("place")){
			// address_type 为0时，进入编辑地址页，为1时选择地址并返回
			if (address_type == 0) {
				Intent intent = new Intent(this, AddAddressActivity.class);
				intent.putExtra(CHANGE_OLD, CHANGE_OLD);
				// The numeric Id is sent as a string by concatenating it with "".
				intent.putExtra(ADDRESS_ID, "" + mlist.get(position).Id);
				intent.putExtra(ADDRESS_IS_DEFAULT, mlist.get(position).IsDefault);
				LogUtil.log("看看地址是否是默认："+mlist.get(position).IsDefault);
				startActivityForResult(intent, REQUSTCODE_CHANGE);
			} else if (address_type == 1) {
				Intent intent = new Intent();
				intent.putExtra("bean", mlist.get(position));
				intent.putExtra("choosed_position", position);
				setResult(RESULT_OK, intent);
				finish();
			}
		}else if (type_in.equalsIgnoreCase("wode")) {
			// address_type 为0时修改地址，为1时设为默认地址
			if (address_type == 0) {
				Intent intent = new Intent(this, AddAddressActivity.class);
				intent.putExtra(CHANGE_OLD, CHANGE_OLD);
				intent.putExtra(ADDRESS_ID, "" + mlist.get(position).Id);
				intent.putExtra(ADDRESS_IS_DEFAULT, mlist.get(position).IsDefault);
				LogUtil.log("看看地址是否是默认："+mlist.get(position).IsDefault);
				startActivityForResult(intent, REQUSTCODE_CHANGE);
			} else if (address_type == 1) {
				//调用设置成为默认地址
				setDefaultAddress(mlist.get(position).getId(),SharedPrefHelper.getInstance().getAccessToken());
			}
		}
		
	}
	
	
	/***
	 * 添加、修改完成之后，再次启动时
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled results skip the reload, so the list only refreshes after a confirmed add or
		// edit.
		if (resultCode == RESULT_OK) {
			//重新获取一次地址列表
			getAddressList(SharedPrefHelper.getInstance().getAccessToken());
		}
	}
	
	
	/**
	 *获取用户收货信息列表 
	 */
	public void getAddressList(String token){
		// Requests rows starting at 0, 20 at a time. Only this first page is ever requested.
		OkHttpUtils.get().url(Constants_http.HTTP_ADDRESS).addParams("skip", "0").addParams("row", "20")
				.addHeader("Authorization", "SoltevikToken " + token).build()
				.execute(new AddressListCallback() {
					@Override
					public void onResponse(AddressListResponse response) {
						super.onResponse(response);
						if (response != null && response.Succeed) {
							// Replaces the list reference and gives the same object to the
							// adapter. A failed or unsuccessful response leaves the old rows in
							// place.
							mlist = response.Body;
							LogUtil.log("收货地址"+mlist.toString());
							adapter.setChoosedPosition(choosed_position);
							adapter.setData(mlist);
							adapter.notifyDataSetChanged();
						}
					}
					
					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
						LogUtil.log("收货地址");
					}
					
					@Override
					public void onError401(Call call, Exception e) {
						super.onError401(call, e);
						// Type 1 tells getAccessToken to repeat the list request. The id argument
						// is ignored for this type.
						getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), 1, 0l);
					}
				});
	}
	
	/**
	 * 设置用户设置为默认地址
	 * @param token
	 * @param id  设置为默认地址的地址id
	 */
	public void setDefaultAddress(long id,final String token){
		// The target address id is part of the URL. On success the list is reloaded with the same
		// token, so the new default shows up.
		OkHttpUtils.post().url(Constants_http.SetAddressDefault(id))
		.addHeader("Authorization", "SoltevikToken " + token).build()
		.execute(new SubBaseCallbak() {
			
			@Override
			public void onResponse(SubBaseStringResponse response) {
				super.onResponse(response);
				if (response!=null && response.Succeed) {
					//reset
					getAddressList(token);
				}
			}
			
			@Override
			public void onError(Call call, Exception e) {
				super.onError(call, e);
			}
			
			@Override
			public void onError401(Call call, Exception e) {
				super.onError401(call, e);
				// Passes type 2 and the id, so the default-setting call can be repeated with the
				// new token.
				getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), 2, id);
			}
		});
	}
	
	
	/**
	 * type : 1 获取收货信息的时候失败，重新获取token
	 * type : 2 设置默认地址时，重新获取token
	 * @param token refreshToken
	 */
	public void getAccessToken(String token, final int type, long id) {
		// The refresh token travels as a query parameter, with no Authorization header.
		OkHttpUtils.get().url(Constants_http.HTTP_ACCESS_TOKEN).addParams("refreshToken", token).build()
				.execute((new AcceesTokenCallbak() {

					@Override
					public void onResponse(RefreshCodeResponse response) {
						super.onResponse(response);
						LogUtil.log("获取授权token成功" + response.toString());
						// The new token is saved before the retry, so later calls that read it
						// from SharedPrefHelper use it too. If Succeed is true but Body is null,
						// nothing is retried.
						if (response.Succeed == true) {
							if (response.Body != null) {
								SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
								dismissProgressDialog();
								// For example, a 401 from getAddressList arrives here as type 1
								// and repeats the list load; any other type repeats
								// setDefaultAddress for the given id.
								if (type == 1) {
									getAddressList(response.Body.Token);
								}else{// type == 2
									setDefaultAddress(id, response.Body.Token);
								}

							}
						} else {
							showToast(response.Msg);
							LogUtil.log("错误原因" + response.Msg);
						}
					}

					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
						LogUtil.log("detailactivity——onerror");
						// A failed refresh sends the user to login and closes this screen.
						Intent intent = new Intent(ReceiverAddressActivity.this, LoginActivity.class);
						startActivity(intent);
						ReceiverAddressActivity.this.finish();
					}

					@Override
					public void onError401(Call call, Exception e) {
						super.onError401(call, e);
						LogUtil.log("detailactivity——onerror401");
						Intent intent = new Intent(ReceiverAddressActivity.this, LoginActivity.class);
						startActivity(intent);
					}
				}));
	}
}
