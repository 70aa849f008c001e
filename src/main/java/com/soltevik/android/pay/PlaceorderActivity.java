/*
 * Confirmation screen for an order of artworks handed over as a serialized list of PlaceOrderBean,
 * showing the items, a delivery address, a price breakdown and voucher and promo-code choices
 * before the order is placed. After the views are set up, the shared goods maps, PromoCode array,
 * address_id and VoucherId feed one server preview request, userYouHuiMa, which fills every price
 * row and records the payable sum. Each picker screen returns through onActivityResult, changes
 * one of those shared values and asks for a fresh preview. createOrders sends the same values and
 * will not run until an address is known and the latest preview has succeeded. Any 401 reply
 * refreshes the token and re-runs the request named by a tag string.
 */
package com.soltevik.android.pay;

import com.soltevik.android.pay.bean.PayPreviewGoodsBean;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.detail.DetailReplaceActivity;
import com.soltevik.android.detail.DetailYiCodeActivity;
import com.soltevik.android.detail.bean.HuaKuangFeeResponse;
import com.soltevik.android.detail.bean.ReplaceCodeBean;
import com.soltevik.android.detail.bean.ReplaceCodeResponse;
import com.soltevik.android.detail.callback.HuaKuangFeeCallback;
import com.soltevik.android.detail.callback.ReplaceCodeCallback;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.my.address.ReceiverAddressActivity;
import com.soltevik.android.api.entity.my.address.AddressListBean;
import com.soltevik.android.my.address.bean.AddressListResponse;
import com.soltevik.android.my.address.callback.AddressListCallback;
import com.soltevik.android.util.address.CityUtils;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.pay.adapter.PlaceOrderItemAdapter;
import com.soltevik.android.pay.bean.CreateOrderResponse;
import com.soltevik.android.pay.bean.PlaceOrderBean;
import com.soltevik.android.pay.bean.YiWangMaResponse;
import com.soltevik.android.pay.callback.CreateOrderCallback;
import com.soltevik.android.pay.callback.YiWangMaCallback;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.MyListView;
import com.soltevik.android.view.TextViewForPingFang;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 确认订单页面
 */
public class PlaceorderActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ImageView header_iv_back;
    private TextViewForPingFang header_tv_right;
    private TextViewForPingFang header_tv_title;
    private RelativeLayout activity_place_order_sc_rl_address;//收货地址
    private TextViewForPingFang activity_place_order_bottom_tv_confirm;//确认下单
    private ScrollView activity_place_order_scrollview;
    private MyListView activity_place_order_sc_listview;
    private TextViewForPingFang activity_place_order_bottom_tv_money,
            activity_place_order_sc_rl_address_username,//用户名
            activity_place_order_sc_rl_address_userphone,//收货人电话
            activity_place_order_sc_rl_address_content,//收货地址详情
            activity_place_order_sc_rl_address_noaddress;//未绑定收货地址

    private ImageView activity_place_order_sc_rl_iv_noaddress;

    private TextViewForPingFang activity_place_order_bottom_tv_privilege; //优惠

    private PlaceOrderItemAdapter adapter;
    /**
     * Value of the "type" extra from the opening intent; it is read here but not consulted
     * elsewhere in this class.
     */
    private String type;

    private TextView activity_place_order_rl_dingdanheji_price,//订单合计价格
            activity_place_order_rl_youhui_price,//优惠价格
            activity_place_order_rl_yunfeiheji_price,//运费
            activity_place_order_rl_shangpinheji_price,//商品合计
            activity_place_order_rl_zhuangbiao_price;//装裱
    public EditText activity_place_order_et_liuyan;//留言的备注

    public RelativeLayout activity_place_order_rl_daijinquan, activity_place_order_rl_yicode;

    public TextView activity_place_order_rl_daijinquan_tv, activity_place_order_rl_yicode_tv;


    /**
     * Items being ordered; dealLogicBeforeInitView replaces this initial empty list with the list
     * from the intent.
     */
    private ArrayList<PlaceOrderBean> mlist = new ArrayList<>();//集合
    private ArrayList<PlaceOrderBean> mlist_old = new ArrayList<>();//上个页面传过来的数据，原始数据

    private CityUtils cityUtils = new CityUtils(this);
    /**
     * Index of the address last picked in ReceiverAddressActivity; it is sent back to that screen
     * so it can mark the current choice.
     */
    private int choosed_address_position = 0;//选择的地址
    /**
     * Sum of each item's price field, set in initView; getReplaceList counts a voucher as usable
     * only when its minimum is below this value.
     */
    private double price;//商品的总价格

    public boolean canClick = true;//能否点击

    /**
     * Zero means no voucher; a result code of 1001 resets it to zero.
     */
    public int VoucherId = 0;//代金券id =》在弹出窗中选择的券的id

    /**
     * Stays 0 until an address is loaded or picked, and createOrders refuses to order while it is
     * 0 or less.
     */
    public int address_id = 0;//收货地址id=>在页面中显示的地址的id

    public String[] PromoCode;//逸码

    public ArrayList<String> yiWangCode = new ArrayList<>();//逸码集合，接受返回的数据的时候使用的集合

    /**
     * Payable sum from the last successful preview; zero sends a placed order straight to the
     * success page instead of the payment page.
     */
    public double new_final_price = 0;

    /**
     * True only while the last preview request has replied successfully, so new_final_price is
     * current.
     */
    private boolean previewSucceeded = false;

    /**
     * One map per item with ArtworkId, EditionId, FrameId and PaddingId, sent as the Goods field
     * of both the preview and the order request.
     */
    public List<HashMap<String, Integer>> goods;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_place_order);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The intent must carry a "bean" extra holding an ArrayList of PlaceOrderBean; the loop
        // below copies the element references into mlist_old, so both lists share the same bean
        // objects.
        Bundle extras = getIntent().getExtras();
        type = extras.getString("type");
        mlist = (ArrayList<PlaceOrderBean>) extras.getSerializable("bean");
        for (int i = 0; i < mlist.size(); i++) {
            mlist_old.add(mlist.get(i));
        }
    }

    @Override
    public void initView() {
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_right = (TextViewForPingFang) findViewById(R.id.header_tv_right);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        activity_place_order_sc_rl_address = (RelativeLayout) findViewById(R.id.activity_place_order_sc_rl_address);
        activity_place_order_bottom_tv_confirm = (TextViewForPingFang) findViewById(R.id.activity_place_order_bottom_tv_confirm);
        activity_place_order_scrollview = (ScrollView) findViewById(R.id.activity_place_order_scrollview);
        activity_place_order_sc_listview = (MyListView) findViewById(R.id.activity_place_order_sc_listview);
        activity_place_order_bottom_tv_money = (TextViewForPingFang) findViewById(R.id.activity_place_order_bottom_tv_money);
        activity_place_order_sc_rl_address_username = (TextViewForPingFang) findViewById(R.id.activity_place_order_sc_rl_address_username);
        activity_place_order_sc_rl_address_userphone = (TextViewForPingFang) findViewById(R.id.activity_place_order_sc_rl_address_userphone);
        activity_place_order_sc_rl_address_content = (TextViewForPingFang) findViewById(R.id.activity_place_order_sc_rl_address_content);
        activity_place_order_sc_rl_address_noaddress = (TextViewForPingFang) findViewById(R.id.activity_place_order_sc_rl_address_noaddress);
        activity_place_order_sc_rl_iv_noaddress = (ImageView) findViewById(R.id.activity_place_order_sc_rl_iv_noaddress);
        activity_place_order_bottom_tv_privilege = (TextViewForPingFang) findViewById(R.id.activity_place_order_bottom_tv_privilege);

        //价格
        activity_place_order_rl_dingdanheji_price = (TextView) findViewById(R.id.activity_place_order_rl_dingdanheji_price);//订单合计
        activity_place_order_rl_youhui_price = (TextView) findViewById(R.id.activity_place_order_rl_youhui_price);//优惠
        activity_place_order_rl_yunfeiheji_price = (TextView) findViewById(R.id.activity_place_order_rl_yunfeiheji_price);//运费
        activity_place_order_rl_shangpinheji_price = (TextView) findViewById(R.id.activity_place_order_rl_shangpinheji_price);//商品合计
        activity_place_order_rl_zhuangbiao_price = (TextView) findViewById(R.id.activity_place_order_rl_zhuangbiao_price);//装裱

        activity_place_order_et_liuyan = (EditText) findViewById(R.id.activity_place_order_et_liuyan);//留言

        activity_place_order_rl_daijinquan = (RelativeLayout) findViewById(R.id.activity_place_order_rl_daijinquan);
        activity_place_order_rl_yicode = (RelativeLayout) findViewById(R.id.activity_place_order_rl_yicode);

        activity_place_order_rl_daijinquan_tv = (TextView) findViewById(R.id.activity_place_order_rl_daijinquan_tv);//代金券
        activity_place_order_rl_yicode_tv = (TextView) findViewById(R.id.activity_place_order_rl_yicode_tv);//逸码

        header_iv_back.setVisibility(View.VISIBLE);
        header_tv_right.setText("完成");
        header_tv_title.setText("下单");

        header_iv_back.setOnClickListener(this);
        header_tv_right.setOnClickListener(this);
        activity_place_order_sc_rl_address.setOnClickListener(this);//选择地址
        activity_place_order_bottom_tv_confirm.setOnClickListener(this);//确认下单

        activity_place_order_rl_daijinquan.setOnClickListener(this);
        activity_place_order_rl_yicode.setOnClickListener(this);


        // The adapter shows beans converted by toGoods, not the raw PlaceOrderBean list; frame
        // prices reach it later through setFramePrice.
        adapter = new PlaceOrderItemAdapter(PlaceorderActivity.this);
        adapter.setData(toGoods(mlist), -1, null);
        adapter.notifyDataSetChanged();

        activity_place_order_sc_listview.setAdapter(adapter);
        activity_place_order_sc_listview.setFocusable(false);
        activity_place_order_scrollview.scrollTo(0, 0);

        // For example, two items priced 300 and 500 give price = 800.
        price = 0;
        for (int i = 0; i < mlist.size(); i++) {
            price += mlist.get(i).price;
        }

        activity_place_order_sc_listview.setOnItemClickListener(this);
        activity_place_order_bottom_tv_privilege.setText("已优惠  ￥ " + "0");

        // Builds PromoCode and goods now, so they exist before dealLogicAfterInitView starts the
        // address and preview requests that send them.
        initReqeustData();

    }

    /**
     * Converts the collected promo codes into the array that the request parameters take, and
     * builds one goods map per item. With yiWangCode empty, PromoCode becomes a zero-length array
     * rather than null. Editions, frames and paddings use 0 for "none": a missing edition becomes
     * EditionId 0, while FrameId and PaddingId are copied as stored on the bean.
     */
    public void initReqeustData() {
        PromoCode = new String[yiWangCode.size()];
        for (int i = 0; i < yiWangCode.size(); i++) {
            PromoCode[i] = yiWangCode.get(i);
        }

        goods = new ArrayList<>();

        for (int x = 0; x < mlist.size(); x++) {

            HashMap<String, Integer> goods_map = new HashMap<>();
            //ArtworkId ： id
            goods_map.put("ArtworkId", Integer.valueOf(mlist.get(x).getId()));
            //EditionId ： 版本id  //无则填0
            goods_map.put("EditionId", mlist.get(x).getEdition() == null ? 0 : Integer.valueOf(mlist.get(x).getEdition().getId()).intValue());
            //FramiId：画框id   //无则填0
            goods_map.put("FrameId", mlist.get(x).getFrameId());
            //paddingId:卡纸Id  //无则填0
            goods_map.put("PaddingId", mlist.get(x).getPaddingId());
            goods.add(goods_map);
        }

    }


    @Override
    public void dealLogicAfterInitView() {
        // The address request runs first; whether or not an address is found, its reply triggers
        // the first price preview.
        GoogleManager.setScreenName("下单页_Android");
        getAddressList(SharedPrefHelper.getInstance().getAccessToken());
        // Relies on the adapter created in initView, because the frame prices are handed to it.
        getTotalFramePrice();
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.activity_place_order_sc_rl_address://收获地址
                Intent intent = new Intent(this, ReceiverAddressActivity.class);
                intent.putExtra("type", "place");
                intent.putExtra("position", choosed_address_position);
                startActivityForResult(intent, 1);
                break;

            // The local price sums getTotalPrice for each item, unlike the price field, which sums
            // the price field; items at 320 and 180 send 500 to the voucher picker.
            case R.id.activity_place_order_rl_daijinquan:
                double price = 0;
                for (int i = 0; i < mlist.size(); i++) {
                    price = price + mlist.get(i).getTotalPrice();
                }

                // 跳转代金券选择页
                Intent intent1 = new Intent(this, DetailReplaceActivity.class);
                intent1.putExtra("VoucherId", VoucherId);
                intent1.putExtra("price", price);
                startActivityForResult(intent1, 1001);
                break;

            case R.id.activity_place_order_rl_yicode:
                // 跳转逸码选择页
                Intent intent_code = new Intent(this, DetailYiCodeActivity.class);

                // The current promo codes, voucher, address and goods are bundled under "code",
                // and a result code of 1003 is expected to return the same keys.
                Bundle bundle = new Bundle();
                bundle.putStringArray("PromoCode", PromoCode);
                bundle.putInt("VoucherId", VoucherId);
                bundle.putInt("address_id", address_id);

                bundle.putSerializable("goods", (Serializable) goods);

                intent_code.putExtra("code", bundle);

                startActivityForResult(intent_code, 1002);
                break;
            case R.id.activity_place_order_bottom_tv_confirm:
                //确认下单
                createOrders(SharedPrefHelper.getInstance().getAccessToken());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //地址页面点击item传过来的信息
        if (resultCode == RESULT_OK) {
            // RESULT_OK carries the chosen address as "bean" and its list index as
            // "choosed_position"; the address is shown and address_id replaces any earlier one.
            Bundle bundle = data.getExtras();
            AddressListBean bean = (AddressListBean) bundle.getSerializable("bean");
            choosed_address_position = data.getExtras().getInt("choosed_position");//position

            activity_place_order_sc_rl_address_username.setVisibility(View.VISIBLE);
            activity_place_order_sc_rl_address_userphone.setVisibility(View.VISIBLE);
            activity_place_order_sc_rl_address_content.setVisibility(View.VISIBLE);
            activity_place_order_sc_rl_address_noaddress.setVisibility(View.GONE);
            activity_place_order_sc_rl_iv_noaddress.setVisibility(View.GONE);

            address_id = bean.getId();
            activity_place_order_sc_rl_address_username.setText(bean.getConsigneeName());
            activity_place_order_sc_rl_address_userphone.setText(bean.getPhone());


            final String province = bean.getProvince();//省份
            final String city = bean.getCity();//城市
            final String district = bean.getDistrict();//区
            final String detail = bean.getDetail();//具体地址

            // Province, city and district are codes that CityUtils turns into names, and the names
            // are joined to the street detail without separators.
            final String province_name = cityUtils.getName(province);
            final String city_name = cityUtils.getName(city);
            final String district_name = cityUtils.getName(district);
            activity_place_order_sc_rl_address_content.setText(province_name + city_name + district_name + detail);


            int[] artworks = new int[mlist.size()];
            for (int i = 0; i < mlist.size(); i++) {
                artworks[i] = Integer.valueOf(mlist.get(i).getId());
            }

            userYouHuiMa();

        } else if (resultCode == 1001) {
            //代金券没有选择任何券,恢复初始状态
            VoucherId = 0;
            userYouHuiMa();
        } else if (resultCode == 1002) {
            // Result code 1002 carries the chosen voucher id under "id".
            VoucherId = data.getExtras().getInt("id");
            userYouHuiMa();
        } else if (resultCode == 1003) {
            // Result code 1003 returns all four request values at once, so the voucher, address,
            // promo codes and goods list can all change together.
            Bundle code = data.getBundleExtra("code");
            VoucherId = code.getInt("VoucherId");
            address_id = code.getInt("address_id");

            PromoCode = code.getStringArray("PromoCode");

            goods = (List) code.getSerializable("goods");

            userYouHuiMa();
        }
    }

    /**
     * Asks the server for a price preview of the current address, promo codes, goods and voucher,
     * and copies the reply into every price row and the bottom total. The flag is cleared before
     * sending, so an order cannot be placed on a stale price while a reply is pending or after a
     * failure. Only a reply with Succeed set turns it back on and records the Sum as
     * new_final_price.
     */
    public void userYouHuiMa() {
        previewSucceeded = false;
        OkHttpUtils.PostJson().url(Constants_http.HTTP_ORDER_PREVIEW)
                .addHeader("Authorization", "SoltevikToken " + SharedPrefHelper.getInstance().getAccessToken())
                .addParams("AddressId", address_id)
                .addParams("PromoCodes", PromoCode)
                .addParams("Goods", goods)
                .addParams("VoucherId", VoucherId)
                .build().execute(new YiWangMaCallback() {
            @Override
            public void onResponse(YiWangMaResponse response) {
                super.onResponse(response);
                if (response != null) {
                    if (response.Succeed) {
                        activity_place_order_rl_dingdanheji_price.setText("￥" + StringUtil.removeZeroFromDouble(response.getBody().getSum()));//订单合计价格(折扣之后的价格)
                        // The discount row adds both kinds of saving: a promo discount of 50 and a
                        // voucher of 20 show "-￥" followed by 70 as formatted by
                        // StringUtil.removeZeroFromDouble.
                        activity_place_order_rl_youhui_price.setText("-￥" + StringUtil.removeZeroFromDouble(response.getBody().getDiscountAmout() +
                                response.getBody().getVoucherAmount()));//优惠

                        activity_place_order_rl_yunfeiheji_price.setText("￥" + StringUtil.removeZeroFromDouble(response.getBody().getFreight()));//运费
                        activity_place_order_rl_shangpinheji_price.setText("￥" +
                                StringUtil.removeZeroFromDouble(response.getBody().getTotalAmount()));//商品合计价格
                        activity_place_order_rl_zhuangbiao_price.setText("￥" + StringUtil.removeZeroFromDouble(response.getBody().getFrameAmount()));//装裱

                        activity_place_order_bottom_tv_money.setText("￥" + StringUtil.removeZeroFromDouble(response.getBody().getSum()));//合计钱数

                        // A zero amount blanks the voucher row and the promo-code row; otherwise
                        // each row shows its own saving with a minus sign.
                        if (response.getBody().getVoucherAmount() == 0) {
                            activity_place_order_rl_daijinquan_tv.setText("");
                        } else {
                            activity_place_order_rl_daijinquan_tv.setText("-￥" + StringUtil.removeZeroFromDouble(response.getBody().getVoucherAmount()));
                        }

                        if (response.getBody().getDiscountAmout() == 0) {
                            activity_place_order_rl_yicode_tv.setText("");
                        } else {
                            activity_place_order_rl_yicode_tv.setText("-￥" + StringUtil.removeZeroFromDouble(response.getBody().getDiscountAmout()));
                        }
                        new_final_price = response.getBody().getSum();
                        previewSucceeded = true;
                    } else {
                        showToast(response.getMsg());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                showToast("服务器发生错误");
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
                // The token is read from SharedPrefHelper when the request is built, so the "ywm"
                // retry after a refresh uses the newly stored token.
                getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), "ywm");
            }
        });
    }

    /**
     * 获取代金券
     */
    public void getReplaceList(String token) {
        OkHttpUtils.get().url(Constants_http.getVouchers())
                .addHeader("Authorization", "SoltevikToken " + token)
                .build()
                .execute(new ReplaceCodeCallback() {
                    @Override
                    public void onResponse(ReplaceCodeResponse response) {
                        super.onResponse(response);
                        // Rebuilt on every reply, so the count never includes vouchers from an
                        // earlier fetch.
                        body_can = new ArrayList<>();

                        for (int i = 0; i < response.getBody().size(); i++) {
                            long expirationtime = DateUtil.getTimeFromISO8601TimeType(response.getBody().get(i).getExpirationTime());
                            long remaining = expirationtime - System.currentTimeMillis();
                            if (!response.getBody().get(i).isUsed() && (response.getBody().get(i).getMinimum()) < price && remaining > 0) {
                                body_can.add(response.getBody().get(i));
                            }
                        }
                        LogUtil.log("============" + body_can.toString());
                        if (body_can == null || body_can.size() == 0) {
                            activity_place_order_rl_daijinquan_tv.setText("暂无可用");
                        } else {
                            activity_place_order_rl_daijinquan_tv.setText("有" + body_can.size() + "张可用");
                        }
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        // After a refresh the "replace" tag only stores the new token; the voucher
                        // list is not fetched again.
                        getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), "replace");
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        showToast("未知错误");
                    }
                });
    }

    /**
     * 创建订单接口
     */
    public void createOrders(String token) {
        if (address_id <= 0) {
            showToast("配送地址不能为空");
        } else if (!previewSucceeded) {
            showToast("价格计算中，请稍后再试");
            userYouHuiMa();
        } else {
            // Sends the same four values as the preview plus the trimmed note text, so the order
            // matches the totals on screen.
            OkHttpUtils.PostJson().url(Constants_http.HTTP_ORDER)
                    .addHeader("Authorization", "SoltevikToken " + token)
                    .addParams("AddressId", address_id)
                    .addParams("PromoCodes", PromoCode)
                    .addParams("Goods", goods)
                    .addParams("Remark", activity_place_order_et_liuyan.getText().toString().trim())
                    .addParams("VoucherId", VoucherId)
                    .build().execute(new CreateOrderCallback() {
                @Override
                public void onResponse(CreateOrderResponse response) {
                    super.onResponse(response);
                    LogUtil.log("返回的数据是什么=====" + response.toString());
                    if (response != null) {
                        if (response.Succeed) {
                            //如果 new_final_price==0
                            if (new_final_price == 0) {
                                // The address id is stored on softApplication in both branches
                                // before either page opens.
                                softApplication.setAddressIdForBuy(address_id);
                                LogUtil.log("存入的地址id是====" + address_id);
                                //跳转至支付成功页面 id =  response.getBody()
                                Intent intent = new Intent(PlaceorderActivity.this, PaySucceedActivity.class);
                                startActivity(intent);
                            } else {
                                softApplication.setAddressIdForBuy(address_id);
                                //跳转至确认付款页面
                                Intent intent_confirm = new Intent(PlaceorderActivity.this, PayWayActivity.class);
                                intent_confirm.putExtra("price", new_final_price);
                                // The order id is taken from the response body.
                                intent_confirm.putExtra("id", response.getBody());
                                startActivity(intent_confirm);
                            }
                        } else {
                            showToast(response.getMsg());
                        }
                    }
                }

                @Override
                public void onError(Call call, Exception e) {
                    super.onError(call, e);
                    LogUtil.log("失败了===" + e.getMessage());
                    showToast("服务器发生错误");
                }

                @Override
                public void onError401(Call call, Exception e) {
                    super.onError401(call, e);
                    LogUtil.log("失败了===401");
                    getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), "create");
                }
            });
        }
    }

    /**
     * 获取授权accessToken
     */
    public void getAccessToken(String token, final String type) {
        OkHttpUtils.get().url(Constants_http.HTTP_ACCESS_TOKEN)
                .addParams("refreshToken", token)
                .build().execute(new AcceesTokenCallbak() {
            @Override
            public void onResponse(RefreshCodeResponse response) {
                super.onResponse(response);
                LogUtil.log("获取授权token成功" + response.toString());
                //获取到授权码之后重新走之前的接口
                if (response.Succeed) {
                    if (response.Body != null) {
                        // The token must be stored before the retries, because userYouHuiMa reads
                        // it from SharedPrefHelper instead of taking it as a parameter.
                        SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                        dismissProgressDialog();
                        if (type.equalsIgnoreCase("create")) {
                            //确认下单
                            createOrders(response.Body.Token);
                        } else if (type.equalsIgnoreCase("address")) {
                            //获取地址
                            getAddressList(response.Body.Token);
                        } else if (type.equalsIgnoreCase("freight")) {

                        } else if (type.equalsIgnoreCase("ywm")) {
                            userYouHuiMa();
                        } else if (type.equalsIgnoreCase("replace")) {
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
                //刷新token失败,需要重新登录
                Intent intent = new Intent(PlaceorderActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
                Intent intent = new Intent(PlaceorderActivity.this, LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取所有地址接口
     */
    public void getAddressList(String token) {
        OkHttpUtils.get().url(Constants_http.HTTP_ADDRESS)
                .addParams("skip", "0")
                .addParams("row", "1")
                .addHeader("Authorization", "SoltevikToken " + token)
                .build().execute(new AddressListCallback() {
            @Override
            public void onResponse(AddressListResponse response) {
                super.onResponse(response);
                if (response != null) {
                    if (response.Succeed) {
                        if (response.Body != null && response.Body.size() != 0) {
                            //走常规的代表有地址
                            AddressListBean bean = response.Body.get(0);

                            activity_place_order_sc_rl_address_username.setVisibility(View.VISIBLE);
                            activity_place_order_sc_rl_address_userphone.setVisibility(View.VISIBLE);
                            activity_place_order_sc_rl_address_content.setVisibility(View.VISIBLE);
                            activity_place_order_sc_rl_address_noaddress.setVisibility(View.GONE);
                            activity_place_order_sc_rl_iv_noaddress.setVisibility(View.GONE);

                            activity_place_order_sc_rl_address_username.setText(bean.getConsigneeName());
                            activity_place_order_sc_rl_address_userphone.setText(bean.getPhone());

                            address_id = bean.getId();

                            final String province = bean.getProvince();//省份
                            final String city = bean.getCity();//城市
                            final String district = bean.getDistrict();//区
                            final String detail = bean.getDetail();//具体地址


                            final String province_name = cityUtils.getName(province);
                            final String city_name = cityUtils.getName(city);
                            final String district_name = cityUtils.getName(district);

                            activity_place_order_sc_rl_address_content.setText(province_name + city_name + district_name + detail);

                            LogUtil.log("地址信息" + bean.toString());

                            int[] artworks = new int[mlist.size()];
                            for (int i = 0; i < mlist.size(); i++) {
                                artworks[i] = Integer.valueOf(mlist.get(i).getId());
                            }

                            userYouHuiMa();
                        } else {
                            activity_place_order_sc_rl_address_username.setVisibility(View.GONE);
                            activity_place_order_sc_rl_address_userphone.setVisibility(View.GONE);
                            activity_place_order_sc_rl_address_content.setVisibility(View.GONE);
                            activity_place_order_sc_rl_address_noaddress.setVisibility(View.VISIBLE);
                            activity_place_order_sc_rl_iv_noaddress.setVisibility(View.VISIBLE);
                            userYouHuiMa();
                        }
                    } else {
                        showToast(response.getMsg());
                    }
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
                getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), "address");
            }
        });
    }


    /**
     * 代金券
     */
    public ArrayList<ReplaceCodeBean> body_can;


    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Opens the detail page of the tapped item, passing its id as an Integer.
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("id", Integer.valueOf(mlist.get(position).getId()));
        startActivity(intent);
    }

    /**
     * Frame price of each item, in the same order as mlist; it is filled partly right away and
     * partly by asynchronous replies.
     */
    public Double[] prices_array;
    /**
     * Number of entries of prices_array filled so far; the adapter gets the array only when this
     * equals the item count.
     */
    public int total = 0;

    /**
     * Collects a frame price for each item and hands the full array to the adapter once. Items
     * with FrameId 0 are set to 0.0 at once; the others are fetched one request each. For example,
     * with three items of which two have no frame, total reaches 2 inside the loop, and the third
     * reply raises it to 3 and calls setFramePrice. If every item lacks a frame, the call happens
     * inside the loop itself.
     */
    public void getTotalFramePrice() {

        prices_array = new Double[mlist.size()];

        for (int i = 0; i < mlist.size(); i++) {

            if (mlist.get(i).getFrameId() == 0) {
                prices_array[i] = 0.0;
                total++;
                if (total == mlist.size()) {
                    adapter.setFramePrice(prices_array);
                }
            } else {
                getFramePrice(i, Integer.valueOf(mlist.get(i).getId()),
                        mlist.get(i).getFrameId(), mlist.get(i).getPaddingId());
            }
        }

    }

    /**
     * Fetches the frame price of one item for its artwork, frame and padding ids and stores it at
     * index i, so replies arriving in any order land in the right slot. If a reply is missing,
     * unsuccessful or an error, that slot stays unfilled and total does not reach the item count.
     */
    public void getFramePrice(final int i, int id_artwoks, int id_frames, int id_padding) {
        OkHttpUtils.get().url(Constants_http.getArtworksFee(id_artwoks, id_frames, id_padding))
                .build().execute(new HuaKuangFeeCallback() {

            @Override
            public void onResponse(HuaKuangFeeResponse response) {
                super.onResponse(response);
                if (response != null) {
                    if (response.Succeed) {
                        prices_array[i] = response.getBody().getFrameAmount();
                        total++;
                        if (total == mlist.size()) {
                            adapter.setFramePrice(prices_array);
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
            }
        });
    }

    /**
     * The chosen artworks as rows of the order's item list.
     */
    private List<PayPreviewGoodsBean> toGoods(List<PlaceOrderBean> beans) {
        List<PayPreviewGoodsBean> goods = new ArrayList<>();
        for (PlaceOrderBean bean : beans) {
            PayPreviewGoodsBean item = new PayPreviewGoodsBean();
            item.ArtworkId = Integer.valueOf(bean.getId());
            item.ArtistName = bean.getName();
            item.ArtworkName = bean.getZuopinName();
            item.Material = bean.getMartril();
            item.Size = bean.getSize();
            item.Price = bean.getPrice();
            item.FrameAmount = bean.getTotalPrice();
            item.Frame = bean.getFrameName();
            item.Padding = bean.getPaddingName();
            item.ImgUrl = bean.getImg_url();
            item.Edition = bean.getEdition() == null ? null : bean.getEdition().getName();
            goods.add(item);
        }
        return goods;
    }
}
