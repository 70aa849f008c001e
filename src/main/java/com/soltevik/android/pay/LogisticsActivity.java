/*
 * Shows tracking for one order. It reads an order id and an optional thumbnail URL from the
 * intent, asks a LogisticsPresenter for the express info and gets the answer back through the
 * ExpressInfoView callbacks. setupData fills a vertical list with the info entries and sets the
 * carrier and code lines from the same body. An empty result only shows a toast, and startLogin
 * routes to the welcome screen.
 */
package com.soltevik.android.pay;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.order.express.ExpressInfoBean;
import com.soltevik.android.api.entity.order.express.ExpressInfoBody;
import com.soltevik.android.api.presenter.pay.LogisticsPresenter;
import com.soltevik.android.api.view.pay.ExpressInfoView;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.ui.adapter.order.ExpressInfoAdapter;
import com.soltevik.android.view.TextViewForPingFang;

public class LogisticsActivity extends BaseActivity implements ExpressInfoView {

    public static final String THUMB_URL = "thumb_url";
    private int id;
    private String mThumbImgUrl;


    @BindView(R.id.activity_logistics_rv)
    RecyclerView activity_logistics_rv;
    @BindView(R.id.header_iv_back)
    ImageView header_iv_back;
    @BindView(R.id.header_tv_title)
    TextViewForPingFang header_tv_title;

    @BindView(R.id.activity_express_info_thumb_iv)
    ImageView activity_express_info_thumb_iv;
    @BindView(R.id.activity_express_info_company_tv)
    TextView activity_express_info_company_tv;
    @BindView(R.id.activity_express_info_code_tv)
    TextView activity_express_info_code_tv;

    private LogisticsPresenter mPresenter;
    private ExpressInfoAdapter mAdapter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_logistics);
        // ButterKnife.bind must follow setContentView because it looks up the @BindView fields in
        // the layout just set, and initView relies on those fields being filled.
        ButterKnife.bind(this);
    }


    @Override
    public void dealLogicBeforeInitView() {
        // The intent must carry extras. With no "id" key, getInt returns 0, and that value is sent
        // to the presenter as it is.
        id = getIntent().getExtras().getInt("id");
        mThumbImgUrl = getIntent().getExtras().getString(THUMB_URL);
    }

    @Override
    public void initView() {

        //  以下是标题栏的控件,如果没有可以不写
        header_iv_back.setVisibility(View.VISIBLE);
        header_tv_title.setText("物流跟踪");
        mAdapter = new ExpressInfoAdapter(R.layout.activity_express_info_item);
        activity_logistics_rv.setLayoutManager(new LinearLayoutManager(this));
        activity_logistics_rv.setAdapter(mAdapter);
    }


    @Override
    public void dealLogicAfterInitView() {
        // The presenter is created once and reused, so running this method again only starts a new
        // fetch and does not create a second presenter.
        if (mPresenter == null) {
            mPresenter = new LogisticsPresenter(this);
            mPresenter.onCreate(this);
        }
        mPresenter.fetchExpressInfo(id);
        // The thumbnail is loaded only when a URL was passed; otherwise the image view keeps its
        // layout default.
        if(!TextUtils.isEmpty(mThumbImgUrl)){
            Glide.with(this).load(mThumbImgUrl).into(activity_express_info_thumb_iv);
        }

    }

    @OnClick({R.id.header_iv_back})
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void setupData(ExpressInfoBean data) {
        // The adapter's list is replaced, not appended to, so each fetch shows only the latest
        // entries.
        mAdapter.setNewData(data.getBody().getInfo());
        setExpressInfoMsg(data.getBody());
    }

    @Override
    public void showEmptyView() {
        showToast(getString(R.string.express_info_empty));
    }

    @Override
    public void startLogin() {
        ARouterManager.Login.startWelcome();
    }

    /**
     * Both texts come from string resources that take a format argument, filled with the carrier
     * name and the code.
     */
    private void setExpressInfoMsg(ExpressInfoBody body){
        activity_express_info_company_tv.setText(getString(R.string.express_info_company,body.getLogisticsCompany()));
        activity_express_info_code_tv.setText(getString(R.string.express_info_code,body.getCode()));
    }

}
