/*
 * A form screen for creating or editing one delivery address, with AddAddressPresenter doing the
 * server work. dealLogicBeforeInitView reads the launching intent's extras and sets the static
 * mode flag type. That flag later decides whether dealLogicAfterInitView loads the saved address
 * and shows delete, and whether saving calls createAddress or changeAddress. The region arrives
 * from CitySelectActivity through onActivityResult, or from setDetailAddress when the presenter
 * returns a loaded address; both write the name fields that the save check requires. The presenter
 * answers through the AddAddressView methods at the end to show messages, set a result and finish.
 */
package com.soltevik.android.ui.activity.my.address;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.address.City;
import com.soltevik.android.api.presenter.my.address.AddAddressPresenter;
import com.soltevik.android.api.view.my.address.AddAddressView;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.util.KeyBoardUtils;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.util.VerifyCheck;
import com.soltevik.android.view.EditTextForPingFang;
import com.soltevik.android.view.TextViewForPingFang;

public class AddAddressActivity extends BaseActivity implements AddAddressView {
    /**
     * These are keys of the region picker's result. The name constants equal the literals
     * "province", "city" and "xian" read in onActivityResult, while the code keys are read through
     * these constants.
     */
    public static final String CITY = "city";
    public static final String CITY_CODE = "city_code";
    public static final String PROVINCE = "province";
    public static final String PROVINCE_CODE = "province_code";
    private static final int REQUESTCODE = 101;
    public static int REQUEST_CHANGEADDRESS = 1;
    public static int REQUEST_CREATEADDRESS = 2;
    public static int REQUEST_DELETEADDRESS = 3;
    public static int REQUEST_GETADDRESSDETAILS = 0;
    public static final String XIAN = "xian";
    public static final String XIAN_CODE = "xian_code";
    // 0: editing an existing address, 1: adding a new one
    private static int type = -1000;
    public EditTextForPingFang activity_add_address_et_phone;
    public EditTextForPingFang activity_add_address_et_shoujian;
    public EditTextForPingFang activity_add_address_et_street;
    public RelativeLayout activity_add_address_rl_ssq;
    public ToggleButton activity_add_address_switch;
    public TextViewForPingFang activity_add_address_tv_delete;
    public TextViewForPingFang activity_add_address_tv_set_default;
    public TextViewForPingFang activity_add_address_tv_ssq_details;
    /**
     * These hold the raw "add", "id" and "change" extras. The mode depends only on whether they
     * are present, and address_id is also parsed as an integer for loading, deleting and changing.
     */
    private String add_new;
    private String address_id;
    private String change_old;
    /**
     * A freshly constructed City sent to the picker under the "city" extra.
     */
    private City city;
    /**
     * Region names are set by the picker result or by setDetailAddress, but the codes only by the
     * picker result. So in edit mode the codes stay null until the user picks a region.
     */
    private String city2;
    private String city_code;
    private Bundle extras;
    public ImageView header_iv_back;
    public TextViewForPingFang header_tv_right;
    public TextViewForPingFang header_tv_title;
    /**
     * Starts from the "default" extra, then follows the switch, and is sent with every save.
     */
    private boolean IsDefault_address = false;
    private AddAddressPresenter mPresenter;
    private String province2;
    private String province_code;
    private String xian2;
    private String xian_code;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_add_address);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The presenter gets this activity as its view, so its results come back through the
        // callbacks below.
        this.mPresenter = new AddAddressPresenter(this);
        this.mPresenter.onCreate(this);
        this.city = new City();
        // The launching intent must carry extras, because getExtras returns null otherwise and the
        // reads below would fail.
        this.extras = getIntent().getExtras();
        this.add_new = this.extras.getString("add");
        this.address_id = this.extras.getString("id");
        this.change_old = this.extras.getString("change");
        this.IsDefault_address = this.extras.getBoolean("default");
        LogUtil.log("地址的id是：" + this.address_id);
        LogUtil.log("地址的默认是是：" + this.IsDefault_address);
        // Example: extras with id "12" and a "change" value but no "add" give edit mode (0);
        // adding any "add" value, or leaving out "id" or "change", gives add mode (1).
        if (StringUtil.isNullOrEmpty(this.add_new) && StringUtil.isNotNull(this.address_id) && StringUtil.isNotNull(this.change_old)) {
            type = 0;
        } else {
            type = 1;
        }
    }

    @Override
    public void initView() {
        this.header_iv_back = (ImageView) findViewById(R.id.headr_iv_back);
        this.header_tv_right = (TextViewForPingFang) findViewById(R.id.header_tv_right);
        this.header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        this.activity_add_address_rl_ssq = (RelativeLayout) findViewById(R.id.activity_add_address_rl_ssq);
        this.activity_add_address_tv_ssq_details = (TextViewForPingFang) findViewById(R.id.activity_add_address_tv_ssq_details);
        this.activity_add_address_tv_delete = (TextViewForPingFang) findViewById(R.id.activity_add_address_tv_delete);
        this.activity_add_address_et_shoujian = (EditTextForPingFang) findViewById(R.id.activity_add_address_et_shoujian);
        this.activity_add_address_et_phone = (EditTextForPingFang) findViewById(R.id.activity_add_address_et_phone);
        this.activity_add_address_et_street = (EditTextForPingFang) findViewById(R.id.activity_add_address_et_street);
        this.activity_add_address_tv_set_default = (TextViewForPingFang) findViewById(R.id.activity_add_address_tv_set_default);
        this.activity_add_address_switch = (ToggleButton) findViewById(R.id.activity_add_address_switch);
        this.header_tv_right.setVisibility(View.VISIBLE);
        this.header_iv_back.setVisibility(View.VISIBLE);
        this.header_tv_title.setText("添加地址及收货人信息");
        this.header_tv_right.setText("保存");
        this.header_iv_back.setOnClickListener(this);
        this.header_tv_right.setOnClickListener(this);
        this.activity_add_address_rl_ssq.setOnClickListener(this);
        // The initial state is set before the listener is attached; from then on every toggle is
        // copied into IsDefault_address.
        this.activity_add_address_switch.setChecked(this.IsDefault_address);
        this.activity_add_address_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    AddAddressActivity.this.IsDefault_address = true;
                } else {
                    AddAddressActivity.this.IsDefault_address = false;
                }
            }
        });
    }

    @Override
    public void dealLogicAfterInitView() {
        // Edit mode fetches the saved address, whose fields return through setDetailAddress.
        // Integer.valueOf requires address_id to be a decimal integer string.
        if (type == 0) {
            this.mPresenter.getAddressDetails(Integer.valueOf(this.address_id));
            this.activity_add_address_tv_delete.setVisibility(View.VISIBLE);
            this.activity_add_address_tv_delete.setOnClickListener(this);
            return;
        }
        // Add mode has nothing to delete, so the delete button is hidden and never gets a
        // listener.
        this.activity_add_address_tv_delete.setVisibility(View.GONE);
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.activity_add_address_rl_ssq:
                Intent intent = new Intent(this, CitySelectActivity.class);
                intent.putExtra("city", this.city);
                // onActivityResult accepts only this code.
                startActivityForResult(intent, REQUESTCODE);
                return;
            case R.id.activity_add_address_tv_delete:
                // Only the positive button asks the presenter to delete; the negative one just
                // logs.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("您确定要删除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AddAddressActivity.this.mPresenter.deleteAddress(Integer.valueOf(AddAddressActivity.this.address_id));
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        LogUtil.log("取消删除操作");
                    }
                });
                builder.show();
                return;
            case R.id.headr_iv_back:
                finish();
                // The keyboard is closed after finish has been requested, while the activity is
                // still in the foreground.
                KeyBoardUtils.closeKeyBoard(this);
                return;
            case R.id.header_tv_right:
                // Save path: it checks that all fields are present, then the phone format and
                // street length, then sends a create or change request.
                String receiverName = this.activity_add_address_et_shoujian.getText().toString().trim();
                String phone = this.activity_add_address_et_phone.getText().toString().trim();
                String street = this.activity_add_address_et_street.getText().toString().trim();
                // When any field is empty, the messages follow a fixed order: name, phone, region
                // (province only), and then a catch-all "detailed address" message. For example,
                // with name, phone and region filled but street empty, the last message appears.
                // Missing city or district names also end there.
                if (!StringUtil.isNotNull(receiverName) || !StringUtil.isNotNull(phone) || !StringUtil.isNotNull(street) || !StringUtil.isNotNull(this.province2) || !StringUtil.isNotNull(this.city2) || !StringUtil.isNotNull(this.xian2)) {
                    if (StringUtil.isNullOrEmpty(receiverName)) {
                        showToast("请填写收件人姓名");
                        return;
                    } else if (StringUtil.isNullOrEmpty(phone)) {
                        showToast("请填写收件人手机号");
                        return;
                    } else if (StringUtil.isNullOrEmpty(this.province2)) {
                        showToast("请填写收件人地址");
                        return;
                    } else {
                        showToast("请填写收件人详细地址");
                        return;
                    }
                } else if (VerifyCheck.isMobilePhoneVerify(phone)) {
                    // The length is counted on the trimmed text in chars, so a three-character
                    // street such as "4号楼" is rejected.
                    if (street.length() < 5) {
                        showToast("详细地址不能少于五个字");
                        return;
                    }
                    // A type of 1 creates and 0 changes; any other value sends nothing.
                    int currentType = type;
                    if (currentType == 1) {
                        LogUtil.log("开始添加");
                        this.mPresenter.setParams(phone, street, receiverName, this.province_code, this.city_code, this.xian_code, this.IsDefault_address);
                        this.mPresenter.createAddress();
                    } else if (currentType == 0) {
                        // A non-empty province code means the user picked a region in this
                        // session, so the picked codes are sent. city_code and xian_code are taken
                        // along without their own check.
                        if (!TextUtils.isEmpty(this.province_code)) {
                            this.mPresenter.setParams(phone, street, receiverName, this.province_code, this.city_code, this.xian_code, this.IsDefault_address);
                        } else {
                            // No new region picked: keep the codes of the loaded address
                            AddAddressPresenter addAddressPresenter = this.mPresenter;
                            addAddressPresenter.setParams(phone, street, receiverName, addAddressPresenter.getProvinceCode(), this.mPresenter.getCityCode(), this.mPresenter.getXianCode(), this.IsDefault_address);
                        }
                        this.mPresenter.changeAddress(Integer.valueOf(this.address_id));
                    }
                } else {
                    showToast("手机号格式不正确");
                    return;
                }
                // No message is shown here; the presenter reports the outcome through
                // showResponseMsg and the finish callbacks.
                break;
            default:
                return;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled picker leaves the current region unchanged.
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK && intent != null) {
            // The picker returns names and codes separately; the names fill the fields the save
            // check requires, and the codes are sent to the server.
            Bundle resultExtras = intent.getExtras();
            this.province2 = resultExtras.getString("province");
            this.city2 = resultExtras.getString("city");
            this.xian2 = resultExtras.getString("xian");
            this.province_code = resultExtras.getString(PROVINCE_CODE);
            this.city_code = resultExtras.getString(CITY_CODE);
            this.xian_code = resultExtras.getString(XIAN_CODE);
            // The names are joined with single spaces, so A, B, C shows as "A B C".
            // setDetailAddress joins its names with commas instead.
            TextViewForPingFang textViewForPingFang = this.activity_add_address_tv_ssq_details;
            StringBuilder sb = new StringBuilder();
            sb.append(this.province2);
            sb.append(" ");
            sb.append(this.city2);
            sb.append(" ");
            sb.append(this.xian2);
            textViewForPingFang.setText(sb.toString());
        }
    }

    @Override
    public void setResultCode(int resultCode) {
        // setResult is called without a data intent, so the caller sees only the code the
        // presenter chose.
        setResult(resultCode);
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
    public void startToLoginActivity() {
    }

    @Override
    public void showResponseMsg(String str) {
        showToast(str);
    }

    @Override
    public void setDetailAddress(String receiverName, String provinceName, String cityName, String xianName, String phone, String street, String province2, String city2, String xian2) {
        this.activity_add_address_et_shoujian.setText(receiverName);
        TextViewForPingFang textViewForPingFang = this.activity_add_address_tv_ssq_details;
        StringBuilder sb = new StringBuilder();
        sb.append(provinceName);
        sb.append(",");
        sb.append(cityName);
        sb.append(",");
        sb.append(xianName);
        textViewForPingFang.setText(sb.toString());
        this.province2 = province2;
        this.city2 = city2;
        this.xian2 = xian2;
        this.activity_add_address_et_phone.setText(phone);
        this.activity_add_address_et_street.setText(street);
    }
}
