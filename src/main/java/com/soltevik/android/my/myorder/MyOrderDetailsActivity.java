/*
 * Shows one order's details and lets the user pay for, cancel or ask about it. The order id comes
 * from the launching intent, and getOrderDetails fetches the order with the stored access token.
 * The response is kept in body and subDetails, and a DONE message to mHandler fills in the
 * address, price and time views and sets canCancelClick, which the click handlers then read. When
 * the details or cancel request returns 401, getAccessToken trades the refresh token for a new
 * access token, saves it and repeats the request named by its type string; if the refresh fails
 * outright, the user is sent to LoginActivity.
 */
package com.soltevik.android.my.myorder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.util.address.CityUtils;
import com.soltevik.android.my.myorder.adapter.MyOrderDetailsAdapter;
import com.soltevik.android.my.myorder.bean.OrderDetailsBean;
import com.soltevik.android.my.myorder.bean.OrderDetailsResponse;
import com.soltevik.android.my.myorder.bean.OrderDetailsSubDetailsBean;
import com.soltevik.android.my.myorder.callback.MyOrderDetailsCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.pay.LogisticsActivity;
import com.soltevik.android.pay.PayWayActivity;
import com.soltevik.android.pay.adapter.UserYwMaAdapter;
import com.soltevik.android.pay.bean.PlaceOrderBean;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.EditTextForPhone;
import com.soltevik.android.view.MyListView;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 订单详情页
 */
public class MyOrderDetailsActivity extends BaseActivity implements MyOrderDetailsAdapter.onArWorkClickListener {

    /**
     * Used only as the request code passed to requestPermissions for the CALL_PHONE permission in
     * onClickEvent.
     */
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;//打电话权限

    private ImageView header_iv_back;
    private TextViewForPingFang header_tv_right;
    private TextViewForPingFang header_tv_title;
    private RelativeLayout activity_order_details_sc_rl_address;
    private TextViewForPingFang activity_order_details_sc_tv_use;//使用优惠券
    private TextViewForPingFang activity_order_details_sc_rl_address_username;//用户名字
    private TextViewForPingFang activity_order_details_sc_rl_address_userphone;//用户手机号
    private TextViewForPingFang activity_order_details_sc_rl_address_content;//用户地址
    private TextViewForPingFang activity_order_details_tv_all_price;//所有商品加起来的价钱（未加运费）
    private TextViewForPingFang activity_order_details_tv_all_youhui_price;//减去优惠
    private TextViewForPingFang activity_order_details_tv_all_logistic_price;//加上运费
    private TextViewForPingFang activity_order_details_tv_all;//最终价格
    private TextViewForPingFang activity_order_details_tv_order_number;//订单编号
    private TextViewForPingFang activity_order_details_tv_order_create_time;//创建时间
    private TextViewForPingFang activity_order_details_tv_order_past_time;//到期时间
    private TextViewForPingFang activity_order_details_tv_order_cancel_order;//取消订单
    private TextViewForPingFang activity_order_details_tv_order_sure_order;//付款
    private MyListView activity_order_details_sc_listview;//商品列表
    private MyListView activity_order_details_youhui_list;//优惠券列表
    private ScrollView activity_order_details_scrollview;//滑动层
    private UserYwMaAdapter adaMaAdapter;//优惠码列表
    private TextViewForPingFang activity_order_details_sc_errortips;
    private EditTextForPhone activity_order_details_sc_et_verify;
    private TextViewForPingFang activity_order_details_tv_all_zhuangbiao_price;
    /**
     * Adapter for the order's sub-details; it reports item taps back through onArtWorkClick and
     * onLogisticClick, because this activity is registered as its listener in initView.
     */
    private MyOrderDetailsAdapter adapter;

    private ArrayList<PlaceOrderBean> mlist = new ArrayList<>();
    public int id = -1000;
    private TextViewForPingFang activity_order_details_tv_order_phone_number;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_order_details);
    }

    /**
     * Order id read from the intent extras; every request and the pay screen use this value, not
     * the public id field.
     */
    private int id2;

    @Override
    public void dealLogicBeforeInitView() {
        // Precondition: the launching intent must carry extras with an int under "id", because
        // getExtras() is dereferenced directly. Bundle.getInt returns 0 when the key is absent.
        id2 = getIntent().getExtras().getInt("id");
        cityUtils = new CityUtils(this);
    }

    @Override
    public void initView() {
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_right = (TextViewForPingFang) findViewById(R.id.header_tv_right);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        activity_order_details_sc_rl_address = (RelativeLayout) findViewById(R.id.activity_order_details_sc_rl_address);
        activity_order_details_scrollview = (ScrollView) findViewById(R.id.activity_order_details_scrollview);
        activity_order_details_sc_listview = (MyListView) findViewById(R.id.activity_order_details_sc_listview);
        activity_order_details_youhui_list = (MyListView) findViewById(R.id.activity_order_details_youhui_list);

        activity_order_details_sc_tv_use = (TextViewForPingFang) findViewById(R.id.activity_order_details_sc_tv_use);
        activity_order_details_sc_rl_address_username = (TextViewForPingFang) findViewById(R.id.activity_order_details_sc_rl_address_username);
        activity_order_details_sc_rl_address_userphone = (TextViewForPingFang) findViewById(R.id.activity_order_details_sc_rl_address_userphone);
        activity_order_details_sc_rl_address_content = (TextViewForPingFang) findViewById(R.id.activity_order_details_sc_rl_address_content);
        activity_order_details_tv_all_price = (TextViewForPingFang) findViewById(R.id.activity_order_details_tv_all_price);
        activity_order_details_tv_all = (TextViewForPingFang) findViewById(R.id.activity_order_details_tv_all);
        activity_order_details_tv_all_logistic_price = (TextViewForPingFang) findViewById(R.id.activity_order_details_tv_all_logistic_price);
        activity_order_details_tv_all_youhui_price = (TextViewForPingFang) findViewById(R.id.activity_order_details_tv_all_youhui_price);
        activity_order_details_tv_order_number = (TextViewForPingFang) findViewById(R.id.activity_order_details_tv_order_number);
        activity_order_details_tv_order_create_time = (TextViewForPingFang) findViewById(R.id.activity_order_details_tv_order_create_time);
        activity_order_details_tv_order_past_time = (TextViewForPingFang) findViewById(R.id.activity_order_details_tv_order_past_time);
        activity_order_details_tv_order_cancel_order = (TextViewForPingFang) findViewById(R.id.activity_order_details_tv_order_cancel_order);
        activity_order_details_tv_order_sure_order = (TextViewForPingFang) findViewById(R.id.activity_order_details_tv_order_sure_order);
        activity_order_details_tv_order_phone_number = (TextViewForPingFang) findViewById(R.id.activity_order_details_tv_order_phone_number);
        activity_order_details_tv_all_zhuangbiao_price = (TextViewForPingFang) findViewById(R.id.activity_order_details_tv_all_zhuangbiao_price);
        header_iv_back.setVisibility(View.VISIBLE);
        header_tv_right.setVisibility(View.GONE);
        header_tv_title.setText("订单详情");

        header_iv_back.setOnClickListener(this);
        header_tv_right.setOnClickListener(this);
        activity_order_details_sc_tv_use.setOnClickListener(this);
        activity_order_details_tv_order_cancel_order.setOnClickListener(this);
        activity_order_details_tv_order_sure_order.setOnClickListener(this);
        activity_order_details_tv_order_phone_number.setOnClickListener(this);

        adapter = new MyOrderDetailsAdapter(this);
        activity_order_details_sc_listview.setAdapter(adapter);
        // The list views sit inside the scroll view, so they are made non-focusable and the scroll
        // view is reset to the top. Otherwise a list gaining focus can make the page open scrolled
        // down to it.
        activity_order_details_sc_listview.setFocusable(false);
        activity_order_details_youhui_list.setFocusable(false);
        activity_order_details_scrollview.scrollTo(0, 0);

        adaMaAdapter = new UserYwMaAdapter(this);
        activity_order_details_youhui_list.setAdapter(adaMaAdapter);

        // The listener must be set before data arrives, since taps on adapter rows call back into
        // this activity.
        adapter.setOnArWorkClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        GoogleManager.setScreenName("订单详情页_Android");
        // Assumes initView has already run, because the response callback writes to adapter and
        // the DONE handler writes to the views it looks up.
        getOrderDetails(id2, SharedPrefHelper.getInstance().getAccessToken());


    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.activity_order_details_tv_order_cancel_order:
                // canCancelClick starts true and is set to false by the DONE handler unless the
                // status is the awaiting-payment one, so a tap on cancel is ignored for orders in
                // any other state.
                if (canCancelClick) {
                    cancelOrder(id2, SharedPrefHelper.getInstance().getAccessToken());
                }
                break;
            case R.id.activity_order_details_tv_order_sure_order:
                //把地址的id存储一次

                softApplication.setAddressIdForBuy(body.getAddress().getId());

                Intent intent = new Intent(this, PayWayActivity.class);
                // The id is passed as a String, and the price is body.Sum, the final total shown
                // in activity_order_details_tv_all.
                intent.putExtra("id", "" + id2);
                intent.putExtra("price", body.Sum);
                startActivity(intent);
                break;
            case R.id.activity_order_details_tv_order_phone_number:
                // Without the CALL_PHONE permission this tap only requests it. The call is placed
                // only by a tap made while the permission is already held.
                if (ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CALL_PHONE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.CALL_PHONE},
                            WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    //用intent启动拨打电话
                    Intent intent_call = new Intent(Intent.ACTION_CALL, Uri
                            .parse("tel:" + "400-555-0100"));
                    startActivity(intent_call);
                }
                break;

            default:
                break;

        }
    }

    public CityUtils cityUtils;
    /**
     * Order returned by the details request, set in onResponse and read by the handler, the pay
     * button and both adapter callbacks.
     */
    private OrderDetailsBean body;
    /**
     * Same list handed to the adapter; the DONE handler sums its ExpressAmount values into
     * logistic_price.
     */
    private List<OrderDetailsSubDetailsBean> subDetails;
    private int price;
    private String type;

    public void getOrderDetails(final int id, String token) {
        // Every order request sends the token in the form "SoltevikToken <token>" in the
        // Authorization header.
        OkHttpUtils.get().url(Constants_http.getOrderDetails(id)).addHeader("Authorization", "SoltevikToken " + token)
                .build().execute(new MyOrderDetailsCallback() {
            @Override
            public void onResponse(OrderDetailsResponse response) {
                // After logging, the response body is stored before DONE is sent. The handler is
                // bound to the main looper, so the view updates run there after this callback and
                // after setData below.
                super.onResponse(response);
                LogUtil.log(response.toString());
                body = response.getBody();
                subDetails = body.getSubDetail();

                // body and subDetails must be assigned before this message is sent, because the
                // DONE branch of mHandler reads both.
                mHandler.sendEmptyMessage(DONE);

                // The product list is filled here, outside the handler, so it updates even though
                // the price and address views wait for DONE.
                adapter.setData(subDetails);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
                // A 401 means the access token is no longer accepted. The "get" type tells
                // getAccessToken to call getOrderDetails again with the same id once a new token
                // is saved.
                getAccessToken("get", SharedPrefHelper.getInstance().getRefreshToken(), id);
            }
        });
    }

    //401之后调用此方法
    public void getAccessToken(final String type, String token, final int id) {
        OkHttpUtils.get().url(Constants_http.HTTP_ACCESS_TOKEN)
                .addParams("refreshToken", token)
                .build()
                .execute(new AcceesTokenCallbak() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        LogUtil.log("获取授权token成功" + response.toString());


                        // When Succeed is false the server message is shown and logged, and the
                        // user stays on this screen without a retry.
                        if (response.Succeed) {//获取授权成功
                            if (response.Body != null) {
                                //更新本地access_token
                                SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                                if (type.equalsIgnoreCase("get")) {
                                    getOrderDetails(id, response.Body.Token);
                                } else if (type.equalsIgnoreCase("cancel")) {
                                    cancelOrder(id, response.Body.Token);
                                }

                            }
                        } else {//失败
                            showToast(response.Msg);

                            LogUtil.log("错误原因" + response.Msg);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        LogUtil.log("detailactivity——onerror");
                        // A failed refresh request sends the user to the login screen and closes
                        // this activity, so the order is not shown with a stale token.
                        Intent intent = new Intent(MyOrderDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        LogUtil.log("detailactivity——onerror401");
                        // Unlike onError, a 401 on the refresh request opens login but leaves this
                        // activity on the back stack.
                        Intent intent = new Intent(MyOrderDetailsActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Written by the DONE handler from the order status and read by the cancel button before
     * cancelOrder is called.
     */
    public boolean canCancelClick = true;

    /**
     * Posts a cancel for the given order id with the access token in the Authorization header, in
     * the same form as getOrderDetails. On a 401 it refreshes the token through getAccessToken
     * with type "cancel", which repeats this call.
     */
    public void cancelOrder(final int id, String token) {
        OkHttpUtils.post().url(Constants_http.getOrderCancel(id)).addHeader("Authorization", "SoltevikToken " + token)
                .build().execute(new SubBaseCallbak() {
            @Override
            public void onResponse(SubBaseStringResponse response) {
                super.onResponse(response);
                // Only a non-null response with Succeed true counts as a cancel. Then the screen
                // broadcasts the order-list action so listeners can reload, and closes. A response
                // with Succeed false changes nothing on screen.
                if (response != null && response.Succeed) {
                    showToast("取消订单成功");
                    Intent intent = new Intent("com.soltevik.android.order.detail.list");
                    sendBroadcast(intent);
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
                getAccessToken("cancel", SharedPrefHelper.getInstance().getRefreshToken(), id);
            }
        });
    }

    @Override
    public void onArtWorkClick(int position) {
        Intent intent = new Intent(MyOrderDetailsActivity.this, DetailActivity.class);
        intent.putExtra("id", body.getSubDetail().get(position).getArtworkId());
        startActivity(intent);
    }

    @Override
    public void onLogisticClick(int position) {
        // Unlike onArtWorkClick, this passes the sub-detail's own id rather than its artwork id to
        // the logistics screen.
        Intent intent = new Intent(MyOrderDetailsActivity.this, LogisticsActivity.class);
        intent.putExtra("id", body.getSubDetail().get(position).getId());
        startActivity(intent);
    }

    /**
     * Message code sent by getOrderDetails once body and subDetails are set; mHandler ignores any
     * other code.
     */
    public static final int DONE = 100;
    /**
     * Running freight total in whole units. It starts at 0 and each DONE message adds every
     * sub-detail's ExpressAmount, so two items with 10 and 15 give 25.
     */
    int logistic_price = 0;
    /**
     * Created with the no-argument Handler constructor, so messages run on the looper of the
     * thread that builds the activity. That is where the view updates in DONE are made.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DONE:
                    // For an order awaiting payment, the pay and cancel buttons and the expiry
                    // time are shown and cancelling is allowed. For any other status cancelling is
                    // blocked, and those views keep whatever visibility the layout gives them.
                    if (body.getStatus().equalsIgnoreCase("待支付")) {
                        activity_order_details_tv_order_sure_order.setVisibility(View.VISIBLE);
                        activity_order_details_tv_order_cancel_order.setVisibility(View.VISIBLE);
                        activity_order_details_tv_order_past_time.setVisibility(View.VISIBLE);
                        canCancelClick = true;
                    } else {
                        canCancelClick = false;
                    }


                    activity_order_details_sc_rl_address_username.setText(body.getAddress().ConsigneeName);//用户名字
                    activity_order_details_sc_rl_address_userphone.setText(body.getAddress().Phone);//用户手机号
                    // The four address parts are joined with no separator, in the order province,
                    // city, district, detail.
                    activity_order_details_sc_rl_address_content.setText(body.getAddress().getProvince() + body.getAddress().getCity() + body.getAddress().getDistrict() + body.getAddress().getDetail());//用户地址


                    // Freight is not read from the order itself. It is the sum of ExpressAmount
                    // over the sub-details, and the compound += narrows each value into the int
                    // total.
                    for (int i = 0; i < subDetails.size(); i++) {
                        logistic_price += subDetails.get(i).ExpressAmount;
                    }

                    activity_order_details_tv_all_price.setText("￥" + StringUtil.removeZeroFromDouble(body.GoodsAmount));//所有商品加起来的价钱（未加运费）
                    activity_order_details_tv_all_logistic_price.setText("￥" + StringUtil.removeZeroFromDouble((double) logistic_price));//加上运费
                    // The discount comes from body.TotalDiscountAmount and is shown with a leading
                    // minus. The final total is body.Sum from the server; it is not computed here
                    // from goods, freight and discount.
                    activity_order_details_tv_all_youhui_price.setText("-￥" + StringUtil.removeZeroFromDouble(body.TotalDiscountAmount));//总共的折扣
                    activity_order_details_tv_all.setText("￥" + StringUtil.removeZeroFromDouble(body.Sum));//最终价格
                    activity_order_details_tv_all_zhuangbiao_price.setText("￥" + StringUtil.removeZeroFromDouble(body.getFrameAmount()));//总共的装裱价格

                    activity_order_details_tv_order_number.setText("订单编号: " + body.Code);//订单编号
                    //把字符串时间转为毫秒时间戳
                    long timeFromISO8601TimeType = DateUtil.getTimeFromISO8601TimeType(body.CreateTime);
                    String yymmdDhhmmssFromMilliseconds = DateUtil.getYYMMDDhhmmssFromMilliseconds(timeFromISO8601TimeType);
                    activity_order_details_tv_order_create_time.setText("创建时间: " + yymmdDhhmmssFromMilliseconds);//创建时间
                    long paymentExpired = DateUtil.getTimeFromISO8601TimeType(body.PaymentExpired);
                    String paymentExpiredstring = DateUtil.getYYMMDDhhmmssFromMilliseconds(paymentExpired);
                    // The expiry text is always set, but it is only visible when the
                    // awaiting-payment branch above has shown it.
                    activity_order_details_tv_order_past_time.setText("到期时间: " + paymentExpiredstring);//到期时间


                    break;
                default:
                    break;
            }
        }
    };

}
