/*
 * Lets the user review, add and delete promo codes for an order and hands the final list back. The
 * intent's "code" bundle carries the voucher id, address id, existing codes, goods and an agent
 * code, and each code becomes a UserYwBean row with lessmoney "0". Adding a code posts every
 * listed code plus the new one to the order preview endpoint, and the new code is listed only if
 * the reply reports success. The system back key, the header back arrow and the use button all
 * return the same bundle with result code 1003.
 */
package com.soltevik.android.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.pay.adapter.UserYwMaAdapter;
import com.soltevik.android.pay.bean.UserYwBean;
import com.soltevik.android.pay.bean.YiWangMaResponse;
import com.soltevik.android.pay.callback.YiWangMaCallback;
import com.soltevik.android.util.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class DetailYiCodeActivity extends BaseActivity implements UserYwMaAdapter.onDeleteOnclickListener {

    public UserYwMaAdapter adaMaAdapter;
    public TextView activity_detail_yi_add, activity_detail_yi_tv_use, activity_detail_yi_tv_error;
    public TextView header_tv_title;
    public ImageView header_iv_back;
    public EditText activity_detail_yi_et_code;
    public ListView activity_detail_yi_rc;
    /**
     * The success callback reads this field, not the submitted array, so it holds the text from
     * the most recent add tap.
     */
    String code;
    public int VoucherId = 0;
    public int address_id = 0;
    public String[] PromoCode;
    public List<HashMap<String, Integer>> goods;
    public List<UserYwBean> body;
    public String agentcode;


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_detail_yiwangma);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The bundle and its PromoCode array must be present, since the loop below iterates the
        // array; missing ints read as 0.
        Bundle bundle = getIntent().getBundleExtra("code");
        VoucherId = bundle.getInt("VoucherId");
        address_id = bundle.getInt("address_id");
        PromoCode = bundle.getStringArray("PromoCode");
        goods = (List<HashMap<String, Integer>>) bundle.getSerializable("goods");
        agentcode = bundle.getString("agentcode");
        body = new ArrayList<>();
        for (String str : PromoCode) {
            UserYwBean bean = new UserYwBean();
            bean.setLessmoney("0");
            bean.setYwma(str);
            body.add(bean);
        }

    }

    @Override
    public void initView() {
        activity_detail_yi_add = (TextView) findViewById(R.id.activity_detail_yi_add);
        activity_detail_yi_tv_use = (TextView) findViewById(R.id.activity_detail_yi_tv_use);
        activity_detail_yi_tv_error = (TextView) findViewById(R.id.activity_detail_yi_tv_error);
        header_tv_title = (TextView) findViewById(R.id.header_tv_title);
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        activity_detail_yi_et_code = (EditText) findViewById(R.id.activity_detail_yi_et_code);
        activity_detail_yi_rc = (ListView) findViewById(R.id.activity_detail_yi_rc);
        header_tv_title.setText("使用艺网码");
        header_iv_back.setVisibility(View.VISIBLE);
        header_iv_back.setOnClickListener(this);

        activity_detail_yi_add.setOnClickListener(this);
        activity_detail_yi_tv_use.setOnClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        adaMaAdapter = new UserYwMaAdapter(this);
        activity_detail_yi_rc.setAdapter(adaMaAdapter);
        adaMaAdapter.setData(body);
        adaMaAdapter.setOnDeleteListener(this);
        // body was filled in dealLogicBeforeInitView, so only an empty list greys out the use
        // button and makes it unclickable.
        if (body == null || body.size() == 0) {
            activity_detail_yi_tv_use.setClickable(false);
            activity_detail_yi_tv_use.setBackgroundResource(R.drawable.activity_detail_yiwangma_coner_gray);
        } else {
            activity_detail_yi_tv_use.setClickable(true);
            activity_detail_yi_tv_use.setBackgroundResource(R.drawable.activity_detail_yiwangma_coner);
        }


    }

    /**
     * Returns the current codes with the original voucher id, address id and goods; the agent code
     * is not returned.
     */
    @Override
    public void onBackPressed() {
        String[] str = new String[body.size()];
        for (int i = 0; i < body.size(); i++) {
            str[i] = body.get(i).getYwma();
        }
        Intent it = new Intent();
        Bundle bundle = new Bundle();
        bundle.putStringArray("PromoCode", str);
        bundle.putInt("VoucherId", VoucherId);
        bundle.putInt("address_id", address_id);
        bundle.putSerializable("goods", (Serializable) goods);
        it.putExtra("code", bundle);
        setResult(1003, it);
        super.onBackPressed();
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.header_iv_back:
                // Builds the same result as onBackPressed but closes with finish.
                String[] str = new String[body.size()];
                for (int i = 0; i < body.size(); i++) {
                    str[i] = body.get(i).getYwma();
                }
                Intent it = new Intent();
                Bundle bundle = new Bundle();
                bundle.putStringArray("PromoCode", str);
                bundle.putInt("VoucherId", VoucherId);
                bundle.putInt("address_id", address_id);
                bundle.putSerializable("goods", (Serializable) goods);
                it.putExtra("code", bundle);
                setResult(1003, it);
                finish();
                break;
            case R.id.activity_detail_yi_add:
                // A new code is only listed after the server accepts it. The request sends the
                // codes currently listed plus the new one.
                code = activity_detail_yi_et_code.getText().toString().trim();
                // Blank or whitespace-only input only shows a toast. Codes already listed are not
                // checked for duplicates here.
                if (!StringUtil.isNullOrEmpty(code)) {
                    List<String> list = new ArrayList<String>();
                    for (int i = 0; i < body.size(); i++) {
                        list.add(body.get(i).getYwma());
                    }
                    list.add(code);
                    // Example: listed "A" and "B" plus entered "C" sends ["A","B","C"].
                    String[] promocode = list.toArray(new String[list.size()]);
                    userYouHuiMa(promocode);
                } else {
                    showToast("请输入艺网码");
                }

                break;
            case R.id.activity_detail_yi_tv_use:
                // The use button returns the same bundle shape as the back paths.
                String[] str1 = new String[body.size()];
                for (int i = 0; i < body.size(); i++) {
                    str1[i] = body.get(i).getYwma();
                }
                Intent it1 = new Intent();
                Bundle bundle1 = new Bundle();
                bundle1.putStringArray("PromoCode", str1);
                bundle1.putInt("VoucherId", VoucherId);
                bundle1.putInt("address_id", address_id);
                bundle1.putSerializable("goods", (Serializable) goods);
                it1.putExtra("code", bundle1);
                setResult(1003, it1);
                finish();
                break;
        }

    }

    @Override
    public void onDelete(int postion) {
        // Removes by adapter position, then refreshes the list and turns the use button on or off
        // by whether any codes remain.
        body.remove(postion);
        adaMaAdapter.setData(body);
        if (body == null || body.size() == 0) {
            activity_detail_yi_tv_use.setClickable(false);
            activity_detail_yi_tv_use.setBackgroundResource(R.drawable.activity_detail_yiwangma_coner_gray);
        } else {
            activity_detail_yi_tv_use.setClickable(true);
            activity_detail_yi_tv_use.setBackgroundResource(R.drawable.activity_detail_yiwangma_coner);
        }
    }

    /**
     * The parameter shadows the field: it is the full list sent, while the field holds only the
     * new code. A null agent code is sent as an empty string.
     */
    public void userYouHuiMa(String[] code) {
        OkHttpUtils
                .PostJson().url(Constants_http.HTTP_ORDER_PREVIEW2).addParams("AddressId", address_id)
                .addParams("PromoCodes", code).addParams("Goods", goods).addParams("VoucherId", VoucherId).addParams("AgentCode", (agentcode == null ? "" : agentcode))
                .build().execute(new YiWangMaCallback() {
            @Override
            public void onResponse(YiWangMaResponse response) {
                super.onResponse(response);
                // A null reply changes nothing on screen.
                if (response != null) {
                    if (response.Succeed == true) {
                        activity_detail_yi_tv_error.setVisibility(View.GONE);
                        activity_detail_yi_tv_use.setClickable(true);
                        activity_detail_yi_tv_use.setBackgroundResource(R.drawable.activity_detail_yiwangma_coner);
                        UserYwBean bean = new UserYwBean();
                        // the newly entered code, not the submitted list
                        bean.setYwma(DetailYiCodeActivity.this.code);
                        bean.setLessmoney("0");
                        body.add(bean);
                        adaMaAdapter.setData(body);
                        activity_detail_yi_et_code.setText("");
                    } else {
                        // On failure the server message is shown both as a toast and in the error
                        // label, and the new code is not listed.
                        showToast(response.getMsg());
                        activity_detail_yi_tv_error.setVisibility(View.VISIBLE);
                        activity_detail_yi_tv_error.setText(response.getMsg());
                    }
                }
            }


            @Override
            public void onError(Call request, Exception e) {
                super.onError(request, e);
                // Shows the error label without setting its text, so it keeps whatever text it
                // last had.
                activity_detail_yi_tv_error.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError401(Call request, Exception e) {
                // Handling of a 401 is left to the base callback.
                super.onError401(request, e);
            }
        });
    }

}
