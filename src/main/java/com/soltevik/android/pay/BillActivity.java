/*
 * Lets the user choose a personal or a company invoice, enter a title and, for a company, a
 * number, and sends them back to the calling screen. dealLogicAfterInitView prefills the form from
 * the incoming title and number. Toggling the radio group clears the title and shows or hides the
 * number row. The confirm button packs the fields into a Bundle under EXTRA_BILL, sets result code
 * 1004 and finishes.
 */
package com.soltevik.android.pay;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.framework.activity.BaseActivity;

public class BillActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * 决定左上角的图标是否显示。如果不显示则为ImageView.GONE
     */
    public ImageView header_iv_back;
    /**
     * 决定标题
     */
    public TextView header_tv_title;
    public EditText activity_bill_et_title;
    public EditText activity_bill_et_num;
    public RadioButton activity_bill_chose_self;
    public RadioButton activity_bill_chose_company;
    public RadioGroup activity_bill_chose_group;
    public RelativeLayout activity_bill_head;
    public RelativeLayout activity_bill_number;
    public TextView activity_bill_tv_sure;
    /**
     * Both hold the values read from the launching intent. They drive only the first prefill and
     * are not updated as the user types.
     */
    public String title, number;
    public Bundle extras;
    /**
     * The result Intent carries one Bundle under this key, with the title and the optional number
     * inside it under the two keys below. The incoming values are read under "TITLE" and "NUMBER"
     * instead.
     */
    public static final String EXTRA_BILL = "bill";
    public static final String EXTRA_BILL_TITLE = "title";
    public static final String EXTRA_BILL_NUMBER = "number";


    @Override
    public void setContentLayout() {

        setContentView(R.layout.activity_bill);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // getExtras() is used without a check, so the launching intent must carry extras. A
        // missing key only leaves title or number null.
        extras = getIntent().getExtras();
        title = extras.getString("TITLE");
        number = extras.getString("NUMBER");
    }

    @Override
    public void initView() {
        header_iv_back = findViewById(R.id.header_iv_back);
        header_tv_title = findViewById(R.id.header_tv_title);
        activity_bill_tv_sure = findViewById(R.id.activity_bill_tv_sure);
        activity_bill_head = findViewById(R.id.activity_bill_head);
        activity_bill_number = findViewById(R.id.activity_bill_number);
        activity_bill_et_title = findViewById(R.id.activity_bill_et_title);
        activity_bill_et_num = findViewById(R.id.activity_bill_et_num);
        activity_bill_chose_self = findViewById(R.id.activity_bill_chose_self);
        activity_bill_chose_company = findViewById(R.id.activity_bill_chose_company);
        activity_bill_chose_group = findViewById(R.id.activity_bill_chose_group);
        //  以下是标题栏的控件,如果没有可以不写
        header_iv_back.setVisibility(View.VISIBLE);
        header_tv_title.setText("发票信息");
        //  添加监听器
        header_iv_back.setOnClickListener(this);
        // The activity itself listens for both clicks and checks, so every event arrives in
        // onClickEvent or onCheckedChanged.
        activity_bill_chose_group.setOnCheckedChangeListener(this);
        activity_bill_tv_sure.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        // The form is prefilled only for a non-empty title: an empty number means a personal
        // invoice, anything else means a company invoice with both fields filled. setChecked comes
        // before setText because checking a button can run onCheckedChanged, which empties the
        // title field.
        if (title != null && !title.equalsIgnoreCase("")) {
            if (TextUtils.isEmpty(number)) {
                activity_bill_chose_self.setChecked(true);
                activity_bill_et_title.setText(title);
            } else {
                activity_bill_chose_company.setChecked(true);
                activity_bill_et_title.setText(title);
                activity_bill_et_num.setText(number);
            }
        }


    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            // The checked radio button decides what is returned. Personal returns only the title.
            // Company needs both fields non-empty, otherwise it shows a toast and stays open. With
            // nothing checked, the screen closes without setting a result.
            case R.id.activity_bill_tv_sure:
                if (activity_bill_chose_self.isChecked()) {
                    if (activity_bill_et_title.getText().toString() != null) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString(EXTRA_BILL_TITLE, activity_bill_et_title.getText().toString());
                        intent.putExtra(EXTRA_BILL, bundle);
                        // The caller recognises this result by code 1004 and reads the Bundle
                        // stored under EXTRA_BILL.
                        setResult(1004, intent);
                        finish();
                    } else {
                        finish();
                    }
                } else if (activity_bill_chose_company.isChecked()) {
                    if (!TextUtils.isEmpty(activity_bill_et_title.getText().toString()) && !TextUtils.isEmpty(activity_bill_et_num.getText().toString())) {
                        Intent intent = new Intent();
                        Bundle bundle = new Bundle();
                        bundle.putString(EXTRA_BILL_TITLE, activity_bill_et_title.getText().toString());
                        bundle.putString(EXTRA_BILL_NUMBER, activity_bill_et_num.getText().toString());
                        intent.putExtra(EXTRA_BILL, bundle);
                        setResult(1004, intent);
                        finish();
                    } else {
                        showToast("请填写完整");
                    }
                } else {
                    finish();
                }
                break;

            case R.id.header_iv_back:
                finish();
                break;
        }
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        // Switching type always empties the title and changes its hint, so a company title is not
        // carried over into a personal invoice or the reverse. The number row is shown only for a
        // company.
        switch (id) {
            case R.id.activity_bill_chose_company:
                activity_bill_et_title.setText("");
                activity_bill_et_title.setHint("单位发票抬头");
                activity_bill_head.setVisibility(View.VISIBLE);
                activity_bill_number.setVisibility(View.VISIBLE);
                break;

            case R.id.activity_bill_chose_self:
                activity_bill_et_title.setHint("个人");
                activity_bill_et_title.setText("");
                activity_bill_head.setVisibility(View.VISIBLE);
                activity_bill_number.setVisibility(View.GONE);
                break;
        }
    }
}
