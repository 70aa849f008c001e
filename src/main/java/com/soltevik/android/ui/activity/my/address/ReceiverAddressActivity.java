/*
 * Shows the user's saved receiving addresses and, depending on the "type" extra, either returns
 * one to the caller or manages them. Data flows through ReceiverAddressPresenter: fetchAddressData
 * is started after the views exist, and the presenter answers through the ReceiverAddressView
 * callbacks such as setupAddressData, showResponseMsg and onVipFreeSucc. A header button toggles
 * address_type between normal mode, where taps select, and edit mode, where taps open
 * AddAddressActivity. Adding or editing reports back through onActivityResult, which reloads the
 * list on RESULT_OK.
 */
package com.soltevik.android.ui.activity.my.address;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.address.AddressListBean;
import com.soltevik.android.api.presenter.my.address.ReceiverAddressPresenter;
import com.soltevik.android.api.view.my.address.ReceiverAddressView;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.ui.adapter.my.address.ReceiverAddressAdapter;
import com.soltevik.android.util.address.CityUtils;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.ArrayList;
import java.util.List;

public class ReceiverAddressActivity extends BaseActivity implements AdapterView.OnItemClickListener,
        ReceiverAddressView {
    private ReceiverAddressPresenter mPresenter;

    public TextViewForPingFang header_tv_title,header_tv_right;
    public ListView activity_address_listview;
    public LinearLayout activity_address_bootom;
    public ImageView header_iv_back;
    private Button activity_address_down;
    public CityUtils cityUtils;

    /**
     * Replaced wholesale in setupAddressData; list positions and the adapter's chosen position
     * index into it.
     */
    public List<AddressListBean> mlist = new ArrayList<>();
    private Bundle extras;
    /**
     * Mode from the TYPE extra, defaulting to "wode" when absent. In "place" mode a tap returns
     * the address, and in "wode" mode it makes the address the default.
     */
    private String type_in;
    /**
     * Starts at 1 and is reset to 1 in initView for every mode; only the header toggle changes it.
     */
    private int address_type = 1;
    //编辑--1    完成--0
    private ReceiverAddressAdapter adapter;
    public final static String TYPE = "type";
    /**
     * Passed to the adapter on every data load; it is read from EXTRA_POSITION only outside "wode"
     * mode and is otherwise 0.
     */
    private int choosed_position = 0;
    public static final String ADD_NEW = "add";
    public static final String CHANGE_OLD = "change";

    public static final int REQUSTCODE_ADD = 101;
    public static final int REQUSTCODE_CHANGE = 102;

    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_TYPE = "type";
    public static final String ADDRESS_IS_DEFAULT = "default";
    public static final String ADDRESS_ID = "id";
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_address);
    }

    @Override
    public void dealLogicBeforeInitView() {
        mPresenter = new ReceiverAddressPresenter(this);
        mPresenter.onCreate(this);
        extras = getIntent().getExtras();
        type_in = extras.getString(TYPE);
        cityUtils = new CityUtils(this);
    }

    @Override
    public void initView() {
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        header_tv_right = (TextViewForPingFang) findViewById(R.id.header_tv_right);
        activity_address_listview = (ListView) findViewById(R.id.activity_address_listview);
        activity_address_bootom = (LinearLayout) findViewById(R.id.activity_address_bootom);
        activity_address_down = (Button) findViewById(R.id.activity_address_down);

        header_iv_back.setVisibility(View.VISIBLE);
        header_tv_title.setText("收货地址");
        if (null == type_in) {
            type_in = "wode";
        }
        // Both branches show the same header. Only the non-"wode" branch reads EXTRA_POSITION, so
        // the caller's current choice is pre-highlighted.
        if (type_in.equalsIgnoreCase("wode")) {
            header_tv_right.setVisibility(View.VISIBLE);
            header_tv_right.setText("编辑");
            address_type = 1;
        } else {
            choosed_position = extras.getInt(EXTRA_POSITION);
            header_tv_right.setVisibility(View.VISIBLE);
            header_tv_right.setText("编辑");
            address_type = 1;
        }
        activity_address_bootom.setOnClickListener(this);
        header_iv_back.setOnClickListener(this);
        header_tv_right.setOnClickListener(this);
        activity_address_down.setOnClickListener(this);
        adapter = new ReceiverAddressAdapter(this);
        activity_address_listview.setAdapter(adapter);
        activity_address_listview.setEmptyView(findViewById(R.id.activity_address_tv_empty));
        activity_address_listview.setOnItemClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        mPresenter.fetchAddressData();
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            //添加地址
            case R.id.activity_address_bootom:
                Intent intent = new Intent(this, AddAddressActivity.class);
                // The extra key is the literal "ADD_NEW" with value "add", whereas the edit path
                // below uses "change" as both key and value.
                intent.putExtra("ADD_NEW", ADD_NEW);
                startActivityForResult(intent, REQUSTCODE_ADD);
                break;
            //退出
            case R.id.header_iv_back:
                finish();
                break;

            //编辑和完成
            case R.id.header_tv_right:
                // Label and adapter image type are set before address_type flips. For example,
                // from 1 a tap shows "完成", passes 1 to the adapter and leaves address_type at 0.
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
            //免费上门
            case R.id.activity_address_down:
                // Free pickup needs at least one address and sends the id found at the adapter's
                // chosen position.
                if (mlist.isEmpty()) {
                    showToast("请填写一个收货地址");
                    return;
                }
                mPresenter.freeArtwork(mlist.get(adapter.getChoosedPosotion()).getId());
                break;

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps do nothing for any mode other than "place" or "wode". In edit mode both send the
        // address id as a string plus its default flag.
        if (type_in.equalsIgnoreCase("place")) {
            if (address_type == 0) {
                Intent intent = new Intent(this, AddAddressActivity.class);
                intent.putExtra(CHANGE_OLD, CHANGE_OLD);
                intent.putExtra(ADDRESS_ID, mlist.get(position).Id + "");
                intent.putExtra(ADDRESS_IS_DEFAULT, mlist.get(position).IsDefault);
                startActivityForResult(intent, REQUSTCODE_CHANGE);
            } else if (address_type == 1) {
                // In normal "place" mode the tapped bean and its position go back to the caller,
                // and the screen closes.
                Intent intent = new Intent();
                intent.putExtra("bean", mlist.get(position));
                intent.putExtra("choosed_position", position);
                setResult(RESULT_OK, intent);
                finish();
            }
        } else if (type_in.equalsIgnoreCase("wode")) {
            if (address_type == 0) {
                Intent intent = new Intent(this, AddAddressActivity.class);
                intent.putExtra(CHANGE_OLD, CHANGE_OLD);
                intent.putExtra(ADDRESS_ID, mlist.get(position).Id + "");
                intent.putExtra(ADDRESS_IS_DEFAULT, mlist.get(position).IsDefault);
                startActivityForResult(intent, REQUSTCODE_CHANGE);
            } else if (address_type == 1) {
                // Highlights the tap at once, then asks the presenter to store it as the default;
                // choosed_position is not updated here.
                adapter.setChoosedPosition(position);
                adapter.notifyDataSetChanged();
                mPresenter.setDefaultAddress(mlist.get(position).getId());
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from either request code triggers a reload, while cancelled results leave the
        // list as it is.
        if (resultCode == RESULT_OK) {
            mPresenter.fetchAddressData();
        }
    }

    @Override
    public void setupAddressData(List<AddressListBean> addressListBeans) {
        this.mlist  = addressListBeans;
        // Applied before the new data, so after a reload the highlight returns to choosed_position
        // rather than to a later tap.
        adapter.setChoosedPosition(choosed_position);
        adapter.setData(mlist);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showResponseMsg(String msg) {
        showToast(msg);
    }

    @Override
    public void startToLoginActivity() {
        ARouterManager.Login.startWelcome();
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
    }

    @Override
    public void onVipFreeSucc(String msg) {
        // Shows a fixed message instead of the received msg, then closes the screen.
        showToast("我们将尽快安排为您配送，请至【个人中心】-【我的订单】查看");
        finish();
    }
}
