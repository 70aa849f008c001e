/*
 * Lets the user pick WeChat, Alipay or, for non-VIP orders, bank transfer, and then starts that
 * payment. Intent extras supply price, order id, type and finish_type, and type "vip" sends
 * confirm to the VIP endpoints and drops the transfer row. A row tap stores its position in the
 * adapter, and confirm dispatches on it to one pay method, which posts to the server with the
 * stored access token. A 401 from any of them calls getAccessToken, which refreshes the token and
 * replays the same call by a string key. Alipay results return through mHandler on the UI thread.
 */
package com.soltevik.android.pay;

import com.soltevik.android.core.pay.PayResult;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.pay.adapter.PayWayAdapter;
import com.soltevik.android.pay.bean.AlipayResponse;
import com.soltevik.android.pay.bean.PayWayBean;
import com.soltevik.android.pay.bean.WechatResponse;
import com.soltevik.android.pay.callback.AlipayCallback;
import com.soltevik.android.pay.callback.WeChatCallback;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class PayWayActivity extends BaseActivity implements AdapterView.OnItemClickListener{
	/*价格*/
	private double price = 0;
	/*ListView*/
	public ListView activity_pay_way_listview;
	/*返回键*/
	public ImageView header_iv_back;
	/*标题*/
	public TextViewForPingFang header_tv_title;
	/*价格*/
	public TextViewForPingFang activity_pay_way_tv_money;
	/*确定键*/
	public TextViewForPingFang activity_pay_way_tv_confirm;
	/*数据*/
	public List<PayWayBean> mlists = new ArrayList<PayWayBean>();
	/*适配器*/
	private PayWayAdapter adapter;
	/*ID*/
	private String id;
	/**
	 * Static, so a value set by one instance is seen by every instance and by mHandler; it holds
	 * the "type" extra or defaults to "normal".
	 */
	public static String type;
	/**
	 * A caller passing "vip" makes this screen close right after setup in dealLogicAfterInitView;
	 * when absent it defaults to "not_vip".
	 */
	public String finish_type = "";

	/**
	 * Created once in dealLogicAfterInitView, then replaced by each successful WeChat order
	 * response using the AppId returned by the server.
	 */
	private IWXAPI api;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_pay_way);
	}

	@Override
	public void dealLogicBeforeInitView() {
		// Bundle.getDouble returns 0.0 when price is absent, and a missing id becomes an empty
		// string that is later built into request URLs.
		Bundle extras = getIntent().getExtras();
		this.price = extras.getDouble("price");
		if(extras.getString("id")!=null){
			this.id = extras.getString("id");
		}else{
			this.id = "";
		}
		if(extras.getString("type")!=null){
			this.type = extras.getString("type");
			// Keeps the stored VipPay flag and the application-wide flag in step with type: "vip"
			// in any letter case marks a VIP purchase, and anything else clears it. onResume
			// consumes the stored flag.
			if ( type.equalsIgnoreCase("vip")){
				SharedPrefHelper.getInstance().setVipPay("vip");
				softApplication.setIsVipPay(true);
			}else{
				SharedPrefHelper.getInstance().setVipPay("not");
				softApplication.setIsVipPay(false);
			}
		}else{
			this.type = "normal";
			SharedPrefHelper.getInstance().setVipPay("not");
			softApplication.setIsVipPay(false);
		}
		if(extras.getString("finish_type")!=null){
			this.finish_type = extras.getString("finish_type");
		}else{
			this.finish_type = "not_vip";
		}
		// Row order fixes the positions that onClickEvent dispatches on: 0 is WeChat, 1 is Alipay
		// and 2 is bank transfer. The transfer row is added only when type is not "vip", so a VIP
		// screen has just two rows.
		mlists.add(new PayWayBean("微信支付", R.drawable.soltevik_me_order_wechatpayment, "1", "single"));
		mlists.add(new PayWayBean("支付宝支付", R.drawable.soltevik_me_order_alipay, "1", "single"));
		if( ! type.equalsIgnoreCase("vip")){
			mlists.add(new PayWayBean("转账汇款", R.drawable.soltevik_me_order_unionpay, "请通过您的开户银行或相应的电子银行进行转账", "double"));
		}

	}

	/**
	 * Expects dealLogicBeforeInitView to have filled price and mlists already, because the header
	 * amount and the adapter rows come from them.
	 */
	@Override
	public void initView() {
		activity_pay_way_listview = (ListView) findViewById(R.id.activity_pay_way_listview);
		header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
		header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
		activity_pay_way_tv_money = (TextViewForPingFang) findViewById(R.id.activity_pay_way_tv_money);
		activity_pay_way_tv_confirm = (TextViewForPingFang) findViewById(R.id.activity_pay_way_tv_confirm);
		header_iv_back.setVisibility(View.VISIBLE);
		header_iv_back.setOnClickListener(PayWayActivity.this);
		activity_pay_way_tv_confirm.setOnClickListener(PayWayActivity.this);
		header_tv_title.setText("支付");
		activity_pay_way_tv_money.setText("￥" + StringUtil.removeZeroFromDouble(price));
		adapter = new PayWayAdapter(this, mlists);
		activity_pay_way_listview.setAdapter(adapter);
		activity_pay_way_listview.setOnItemClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
		// After registering the WeChat API instance, a finish_type of "vip" closes the screen at
		// once without offering any payment.
		api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
		if(finish_type.equalsIgnoreCase("vip")){
			Log.v("================","11111======"+finish_type);
			finish();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// The flag is reset to "not" before finishing, so one stored "vip" value closes the screen
		// once; the next resume reads "not" and stays.
		if(SharedPrefHelper.getInstance().getVipPay().equalsIgnoreCase("vip")){
			SharedPrefHelper.getInstance().setVipPay("not");
			finish();
		}
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
			case R.id.header_iv_back:
				finish();
				break;
			case R.id.activity_pay_way_tv_confirm:
				// getPicType holds the last tapped row position. For example, on a non-VIP order,
				// tapping the third row sets 2, so confirm goes to payByUnderLine. Within the two
				// online methods, type "vip" picks the VIP endpoint, which takes no order id.
				if (adapter.getPicType() == 2){
					payByUnderLine(id, SharedPrefHelper.getInstance().getAccessToken() );
				}else if(adapter.getPicType() == 1){
					if (type.equalsIgnoreCase("vip")){
						vipPayByAliPay(SharedPrefHelper.getInstance().getAccessToken());
					}else{
						PayByAliPay(id,SharedPrefHelper.getInstance().getAccessToken());
					}
				}else if(adapter.getPicType() == 0){
					if (type.equalsIgnoreCase("vip")){
						vipPayByWechat(SharedPrefHelper.getInstance().getAccessToken());
					}else{
						PayByWechat(id,SharedPrefHelper.getInstance().getAccessToken());
					}
				}else {
					showToast("没有这个类型");
				}
				break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> av, View v, int position, long id) {
		// Stores the tapped row position as the selected pay type and redraws the rows so they
		// reflect the new choice.
		adapter.setPicType(position);
		adapter.notifyDataSetChanged();
	}

	/**
	 * sign type
	 *
	 */
	private String getSignType() {
		String getSignType = "sign_type=" + "\"" + "RSA" + "\"";
		return getSignType;
	}

	/**
	 * Message code that ties the result from the Alipay worker thread to the matching case in
	 * mHandler.
	 */
	private static final int SDK_PAY_FLAG = 1;

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case SDK_PAY_FLAG: {
					// msg.obj is the raw string returned by PayTask.pay, parsed here into status
					// fields.
					PayResult payResult = new PayResult((String) msg.obj);
					// 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
					payResult.getResult();

					String resultStatus = payResult.getResultStatus();
					// 判断resultStatus 为9000则代表支付成功
					if (TextUtils.equals(resultStatus, "9000")) {
						Toast.makeText(PayWayActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
						// The VIP flag is set after any successful Alipay payment, ordinary orders
						// included. Ordinary orders then open the success screen, and VIP ones
						// just close this screen.
						SharedPrefHelper.getInstance().setIsVip(true);
						if(! type.equalsIgnoreCase("vip")){
							Intent intent = new Intent(PayWayActivity.this,PaySucceedActivity.class);
							startActivity(intent);
						}else{
							finish();
						}

					} else {
						// "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
						if (TextUtils.equals(resultStatus, "8000")) {
							Toast.makeText(PayWayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

						}
					}
					break;
				}

				default:
					break;
			}
		};
	};
	/**
	 * PayTask.pay blocks until the Alipay flow returns, so it runs on a new thread and hands its
	 * result to mHandler instead of touching views itself.
	 */
	public void payByAli(final String payInfo) {
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(PayWayActivity.this);
				String result = alipay.pay(payInfo, true);
				Message msg = new Message();
				msg.what = SDK_PAY_FLAG;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};

		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Registers a bank-transfer payment for order id. Only a response with Succeed true opens the
	 * transfer-success screen, and nothing more is done here when Succeed is false.
	 */
	public void payByUnderLine(String id, final String Token){
		OkHttpUtils.post()
				.url(Constants_http.getPayOffLine(id))
				.addHeader("Authorization", "SoltevikToken " + Token)
				.build()
				.execute(new SubBaseCallbak() {
					@Override
					public void onResponse(SubBaseStringResponse response) {
						super.onResponse(response);
						if(response != null && response.Succeed){
							Intent intent = new Intent(PayWayActivity.this,PayByBankSucceedActivity.class);
							startActivity(intent);
						}
					}
					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
					}

					@Override
					public void onError401(Call call, Exception e) {
						super.onError401(call, e);
						// On a 401 the stored refresh token is exchanged and this call is replayed
						// under the key "offlinepay"; the captured id makes the retry target the
						// same order.
						getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(),"offlinepay",id);
					}
				});
	}
	/**
	 * Fetches the signed Alipay order string for order id and hands Body to payByAli, which runs
	 * the Alipay flow off the UI thread.
	 */
	public void PayByAliPay(String id,final String Token){
		OkHttpUtils.post()
				.url(Constants_http.getPayOnAliPay(id))
				.addHeader("Authorization", "SoltevikToken " + Token)
				.build()
				.execute(new AlipayCallback() {


					@Override
					public void onResponse(final AlipayResponse response) {
						super.onResponse(response);
						LogUtil.log("返回用于支付宝支付的签名信息"+response.Body);
						PayWayActivity.this.payByAli(response.Body);

					}

					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);

					}
					@Override
					public void onError401(Call call, Exception e) {
						super.onError401(call, e);
						getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(),"alipay",id);
					}
				});
	}
	/**
	 * VIP variant whose endpoint takes no order id, so its retry key "alipay_vip" carries an empty
	 * id. A response with Succeed false shows the server's Msg instead of starting Alipay, and a
	 * transport error shows a generic error toast.
	 */
	public void vipPayByAliPay(final String Token){
		OkHttpUtils.post()
				.url(Constants_http.postVipPayByAli())
				.addHeader("Authorization", "SoltevikToken " + Token)
				.build()
				.execute(new AlipayCallback() {

					@Override
					public void onResponse(final AlipayResponse response) {
						super.onResponse(response);
						if(response.Succeed){
							LogUtil.log("返回用于支付宝支付的签名信息"+response.Body);
							PayWayActivity.this.payByAli(response.Body);
						}else{
							PayWayActivity.this.showToast(response.Msg);
						}

					}

					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
						PayWayActivity.this.showToast("发生未知错误");
					}
					@Override
					public void onError401(Call call, Exception e) {
						super.onError401(call, e);
						getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(),"alipay_vip","");
					}
				});
	}
	/**
	 * Asks the server to create a WeChat order for id and copies the returned fields into a PayReq
	 * for the WeChat app. The progress dialog shown here is dismissed just before sendReq, or in
	 * getAccessToken when a token refresh succeeds.
	 */
	public void PayByWechat(String id, final String Token){
		showToast("正在跳转微信支付");
		showProgressDialog3(false);
		OkHttpUtils.post()
				.url(Constants_http.getPayOnWeChat(id))
				.addHeader("Authorization", "SoltevikToken " + Token)
				.build()
				.execute(new WeChatCallback() {
					@Override
					public void onResponse(WechatResponse response) {
						super.onResponse(response);
						if(response != null &&  response.Succeed){
							// api is rebuilt with the AppId from this response, so sendReq goes
							// out under the same app id that is placed in req.appId.
							api = WXAPIFactory.createWXAPI(PayWayActivity.this,response.getBody().AppId);
							PayReq req = new PayReq();
							req.appId = response.getBody().getAppId();
							req.partnerId = response.getBody().getPartnerId();
							req.prepayId = response.getBody().getPrepayId();
							req.nonceStr = response.getBody().getNonceStr();
							req.timeStamp =response.getBody().getTimestamp();
							req.packageValue =response.getBody().getPackage();
							req.sign = response.getBody().getSign();
							req.extData	= "app data"; // optional

							dismissProgressDialog();
							// 在支付之前，如果应用没有注册到微信，应该在支付函数调用前将微信的appid通过上面的函数注册到微信
							api.sendReq(req);
						}
					}

					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);

					}

					@Override
					public void onError401(Call call, Exception e) {
						super.onError401(call, e);
						getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(),"wechatpay",id);
					}
				});
	}

	/**
	 * Same flow as PayByWechat but against the VIP endpoint, with no order id. A response with
	 * Succeed false shows Msg, and a transport error shows a generic error toast.
	 */
	public void vipPayByWechat(final String Token){
		showToast("正在跳转微信支付");
		showProgressDialog3(false);
		OkHttpUtils.post()
				.url(Constants_http.postVipPayByWechat())
				.addHeader("Authorization", "SoltevikToken " + Token)
				.build()
				.execute(new WeChatCallback() {
					@Override
					public void onResponse(WechatResponse response) {
						super.onResponse(response);
						if(response != null){
							if( response.Succeed){
								api = WXAPIFactory.createWXAPI(PayWayActivity.this,response.getBody().AppId);
								PayReq req = new PayReq();
								req.appId = response.getBody().getAppId();
								req.partnerId = response.getBody().getPartnerId();
								req.prepayId = response.getBody().getPrepayId();
								req.nonceStr = response.getBody().getNonceStr();
								req.timeStamp =response.getBody().getTimestamp();
								req.packageValue =response.getBody().getPackage();
								req.sign = response.getBody().getSign();
								req.extData	= "app data"; // optional
								dismissProgressDialog();
								// 在支付之前，如果应用没有注册到微信，应该在支付函数调用前将微信的appid通过上面的函数注册到微信
								api.sendReq(req);
							}else{
								PayWayActivity.this.showToast(response.Msg);
							}
						}
					}

					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);
						PayWayActivity.this.showToast("发生未知错误");
					}

					@Override
					public void onError401(Call call, Exception e) {
						super.onError401(call, e);
						getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(),"wechatpay_vip","");
					}
				});
	}

	/**
	 * Runs the WeChat order request only to rebuild api with the returned AppId; it builds and
	 * sends no PayReq.
	 */
	public void PayByWechatForApi(String id, final String Token){
		OkHttpUtils.post()
				.url(Constants_http.getPayOnWeChat(id))
				.addHeader("Authorization", "SoltevikToken " + Token)
				.build()
				.execute(new WeChatCallback() {
					@Override
					public void onResponse(WechatResponse response) {
						super.onResponse(response);
						if(response != null &&  response.Succeed){
							api = WXAPIFactory.createWXAPI(PayWayActivity.this,response.getBody().AppId);
						}
					}

					@Override
					public void onError(Call call, Exception e) {
						super.onError(call, e);

					}
					@Override
					public void onError401(Call call, Exception e) {
						super.onError401(call, e);
						getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(),"wechatpay_get",id);
					}
				});
	}

	/**
	 * Trades the refresh token for a new access token, saves it, and replays the call named by
	 * type: offlinepay, alipay, wechatpay, wechatpay_get, alipay_vip or wechatpay_vip. Any other
	 * key only saves the token. The parameter type hides the static field of the same name inside
	 * this method.
	 */
	public void getAccessToken(String token,final String type,final String id){
        OkHttpUtils.get()
                .url(Constants_http.HTTP_ACCESS_TOKEN)
                .addParams("refreshToken",token)
                .build()
                .execute(new AcceesTokenCallbak() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        LogUtil.log("获取授权token成功" + response.toString());
						// When Succeed is true but Body is null, nothing is saved or retried and
						// the progress dialog is left as it is.
						if(response.Succeed){
							if(response.Body != null){
								SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
								// Closes any dialog left by the WeChat methods before the retry;
								// when those methods are replayed they show a fresh one.
								PayWayActivity.this.dismissProgressDialog();
								if(type.equalsIgnoreCase("offlinepay")){
									payByUnderLine(id,response.Body.Token);
								}else if(type.equalsIgnoreCase("alipay")){
									PayByAliPay(id,response.Body.Token);
								}else if(type.equalsIgnoreCase("wechatpay")){
									PayByWechat(id,response.Body.Token);
								}else if(type.equalsIgnoreCase("wechatpay_get")){
									PayByWechatForApi(id,response.Body.Token);
								}else if(type.equalsIgnoreCase("alipay_vip")){
									vipPayByAliPay(response.Body.Token);
								}else if(type.equalsIgnoreCase("wechatpay_vip")){
									vipPayByWechat(response.Body.Token);
								}
							}
                        }else{
                            showToast(response.Msg);
							LogUtil.log("错误原因" + response.Msg);
						}

                    }

                    // A failed refresh opens the login screen and closes this one, while a 401 on
                    // the refresh call opens login but leaves this screen on the stack.
                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Intent intent = new Intent(PayWayActivity.this,LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        Intent intent = new Intent(PayWayActivity.this,LoginActivity.class);
                        startActivity(intent);
                    }
                });
    }
}
