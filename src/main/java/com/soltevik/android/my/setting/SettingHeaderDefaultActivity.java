/*
 * Lets the user choose a default avatar from a list the server returns, preview it, and save it to
 * the account. The list is fetched once the views exist and stored in body; it feeds the grid
 * adapter and the preview. Tapping a grid item updates mposition, and a what == 1 message to
 * mHandler fills the preview from that item. The set button posts body.get(mposition)'s image URL
 * with the stored access token. On a 401 the refresh token buys a new access token and the same
 * post is retried. If the refresh itself errors, the user is sent to the login screen.
 */
package com.soltevik.android.my.setting;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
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
import com.soltevik.android.my.setting.adapter.HeaderAdapter;
import com.soltevik.android.api.entity.my.setting.HeaderBean;
import com.soltevik.android.my.setting.bean.HeaderResponse;
import com.soltevik.android.my.setting.callback.HeaderCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.view.MyGridView;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.view.TextViewForPingFangNoOmit;

import java.util.List;

import okhttp3.Call;

/**
 * 设置默认头像界面
 *
 */
public class SettingHeaderDefaultActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    public MyGridView activity_defalut_header_gridview;
    private HeaderAdapter adapter;
    public TextViewForPingFangNoOmit activity_defalut_header_showinfo_cnname;
    public TextViewForPingFangNoOmit activity_defalut_header_showinfo_enname;
    public TextViewForPingFangNoOmit activity_defalut_header_showinfo_info;
    public ImageView activity_defalut_header_showinfo_img;
    public TextViewForPingFang activity_setting_default_header_tv_set;
    private static final int REQUEST_END = 0x01;
    /**
     * List from the last successful fetch; it stays null until then, so the set button checks it
     * before indexing with mposition.
     */
    private List<HeaderBean> body;
    public ImageView header_iv_back;
    public TextViewForPingFang header_tv_title;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_setting_header_default);
    }

    @Override
    public void dealLogicBeforeInitView() {
    }

    @Override
    public void initView() {

        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        activity_defalut_header_gridview = (MyGridView) findViewById(R.id.activity_defalut_header_gridview);
        activity_defalut_header_showinfo_cnname = (TextViewForPingFangNoOmit) findViewById(R.id.activity_defalut_header_showinfo_cnname);
        activity_defalut_header_showinfo_enname = (TextViewForPingFangNoOmit) findViewById(R.id.activity_defalut_header_showinfo_enname);
        activity_defalut_header_showinfo_info = (TextViewForPingFangNoOmit) findViewById(R.id.activity_defalut_header_showinfo_info);
        activity_defalut_header_showinfo_img = (ImageView) findViewById(R.id.activity_defalut_header_showinfo_img);
        activity_setting_default_header_tv_set = (TextViewForPingFang) findViewById(R.id.activity_setting_default_header_tv_set);

        header_iv_back.setVisibility(View.VISIBLE);
        header_iv_back.setOnClickListener(this);
        activity_setting_default_header_tv_set.setOnClickListener(this);
        header_tv_title.setText("更换默认头像");

        // The adapter is built here from the screen width, and getDefalutHeader's callback uses
        // it, so initView must have run before that response arrives.
        adapter = new HeaderAdapter(this, getScreenWidth());
        activity_defalut_header_gridview.setAdapter(adapter);
        activity_defalut_header_gridview.setOnItemClickListener(this);
        activity_defalut_header_gridview.setFocusable(false);
    }

    @Override
    public void dealLogicAfterInitView() {
        GoogleManager.setScreenName("更换默认头像页_Android");
        // Starts the only fetch of the avatar list; the grid and the preview stay empty until it
        // succeeds.
        getDefalutHeader();
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.activity_setting_default_header_tv_set:
                // 头像列表尚未加载时不做处理
                if (body == null || mposition >= body.size()) {
                    break;
                }
                // mposition starts at 0, so pressing set without tapping any item saves the first
                // avatar, which is also the one previewed after loading.
                setDefalutHeader(body.get(mposition).getImgUrl(), SharedPrefHelper.getInstance().getAccessToken());
                break;
        }
    }

    /**
     * Shared by onItemClick, which writes it, and the set button, which reads it; a new list does
     * not reset it.
     */
    public int mposition = 0;//当前选中头像的索引
    /**
     * The Handler is created with the no-argument constructor while the activity is built, so it
     * runs handleMessage on that thread's Looper, where the preview views can be touched; only
     * what == 1, carrying a HeaderBean in obj, does anything.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    HeaderBean headerBean = (HeaderBean) msg.obj;
                    activity_defalut_header_showinfo_cnname.setText(headerBean.getName());
                    // The two values are joined by a bare comma, and Java string concatenation
                    // turns a null part into the text "null".
                    activity_defalut_header_showinfo_enname.setText(headerBean.getEnglishName() + "," + headerBean.getBorn2Die());//艺术家
                    activity_defalut_header_showinfo_info.setText(headerBean.getProfile());
                    ImageLoader.getInstance().displayImage(headerBean.getImgUrl(), activity_defalut_header_showinfo_img);
                    break;
            }

        }
    };

    public void getDefalutHeader() {
        // The HeaderCallback either reports a server result through onResponse or a transport
        // failure through onError.
        OkHttpUtils.get().url(Constants_http.HTTP_APPCONFIG_ARTISTPHOTOS).build().execute(new HeaderCallback() {
            @Override
            public void onResponse(HeaderResponse response) {
                super.onResponse(response);
                // A null response gets a generic network-failure toast, while Succeed == false
                // shows the server's own message.
                if (response != null) {
                    if (response.Succeed) {
                        body = response.getBody();
                        // The adapter is given the same list reference kept in body, so grid
                        // positions and body indexes match.
                        adapter.setData(body);
                        adapter.notifyDataSetChanged();
                        // Only a non-empty list previews its first item; an empty list leaves the
                        // preview blank and the set button does nothing.
                        if (body != null && !body.isEmpty()) {
                            Message message = mHandler.obtainMessage();
                            message.what = 1;
                            message.obj = body.get(0);
                            mHandler.sendMessage(message);
                        }
                    } else {
                        showToast(response.getMsg());
                    }
                } else {
                    showToast("请求网络失败");
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                showToast(e.getMessage());

            }
        });

    }

    /**
     * Posts the chosen image URL as JSON. On success it returns RESULT_OK with an empty Intent and
     * closes, so the caller can react in onActivityResult. A Succeed == false reply or a plain
     * error is silent. A 401 hands imgUrl to getAccessToken for a retry.
     */
    public void setDefalutHeader(final String imgUrl, final String token) {
        // The Authorization value is the "SoltevikToken " prefix followed by the token.
        OkHttpUtils.PostJson().url(Constants_http.HTTP_USERS_PHOTOPATH).addHeader("Authorization", "SoltevikToken "
                + token).addParams("qwertyuiop", imgUrl).build().execute(new SubBaseCallbak() {

            @Override
            public void onResponse(SubBaseStringResponse response) {
                super.onResponse(response);
                if (response != null) {
                    // Only the success case is handled; a failed reply leaves the screen open with
                    // no message.
                    if (response.Succeed) {
                        showToast("设置成功");
                        Intent mIntent = new Intent();
                        setResult(Activity.RESULT_OK, mIntent);
                        finish();
                    }
                }

            }

            public void onError(Call call, Exception e) {
                super.onError(call, e);
            }

            /**
             * 处理401的过期token
             */
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
                // The refresh token is read from SharedPrefHelper, and imgUrl is passed along so
                // the retry saves the same avatar.
                getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), imgUrl);
            }

        });
    }

    /**
     * Trades the refresh token for a new access token. The new token is stored in SharedPrefHelper
     * before setDefalutHeader is called again with it, so later calls also use it. A success with
     * a null Body does nothing.
     */
    public void getAccessToken(String refreshToken, final String imgUrl) {
        OkHttpUtils.get().url(Constants_http.HTTP_ACCESS_TOKEN).addParams("refreshToken", refreshToken).build()
                .execute(new AcceesTokenCallbak() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        if (response.Succeed) {
                            if (response.Body != null) {
                                SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                                dismissProgressDialog();
                                setDefalutHeader(imgUrl, response.Body.Token);
                            }
                        } else {
                            showToast(response.Msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // A failed refresh means the session cannot be renewed, so the user is
                        // sent to LoginActivity and this screen closes.
                        Intent in = new Intent(SettingHeaderDefaultActivity.this, LoginActivity.class);
                        startActivity(in);
                        finish();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }

                });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter's highlight, mposition and the preview are all updated from the same
        // position, so the saved avatar is always the one shown.
        adapter.setPosition(position);
        adapter.notifyDataSetChanged();
        mposition = position;
        Message message = mHandler.obtainMessage();
        message.what = 1;
        message.obj = body.get(position);
        mHandler.sendMessage(message);
    }

}
