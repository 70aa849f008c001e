/*
 * Shows the vouchers and freight vouchers for the goods passed in, lets the user pick among them,
 * and returns the chosen ids to the caller. setActivity packs goods, earlier voucher ids, a
 * freight voucher id and a mode into the intent and starts this screen for a result.
 * dealLogicBeforeInitView reads those extras back, and initView wires the list according to the
 * mode. dealLogicAfterInitView attaches a VouchersPresenter and asks it to fetch, and setupData
 * receives the list and re-marks earlier choices. In mode 1 rows react only to their button, which
 * navigates away; otherwise row taps toggle selection and the header's right button returns result
 * code 1002.
 */
package com.soltevik.android.detail;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.vouchers.GoodsParamModel;
import com.soltevik.android.api.entity.vouchers.MulVouchersBean;
import com.soltevik.android.api.presenter.vouchers.VouchersPresenter;
import com.soltevik.android.api.view.vouchers.VouchersView;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.detail.bean.ReplaceCodeBean;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.ui.adapter.vouchers.VouchersAdapter;
import com.soltevik.android.view.TextViewForPingFang;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DetailReplaceActivity extends BaseActivity implements VouchersView, OnItemClickListener, OnItemChildClickListener {


    private static final String TAG = "DetailReplaceActivity";
    /**
     * Key used both when launching and in the result, for the list of chosen voucher ids.
     */
    public static final String EXTRA_VOUCHERS_IDS = "extra_vouchers_ids";
    /**
     * Key for the freight voucher id, both in and out; -1 stands for none.
     */
    public static final String EXTRA_FREIGHT_VOUCHERS_ID = "extra_freight_vouchers_id";
    /**
     * Key for the mode read into mFrom; it defaults to 1 when absent.
     */
    public static final String EXTRA_VOUCHERS_FORM = "extra_vouchers_form";
    @BindView(R.id.header_iv_back)
    ImageView headerIvBack;
    @BindView(R.id.header_tv_title)
    TextViewForPingFang headerTvTitle;
    @BindView(R.id.y_activity_detail_replace_list)
    RecyclerView y_activity_detail_replace_list;
    @BindView(R.id.header_tv_right)
    TextViewForPingFang headerTvRight;
    @BindView(R.id.y_activity_detail_replace_empty_tv)
    TextView y_activity_detail_replace_empty_tv;
    @BindView(R.id.y_activity_detail_replace_empty_iv)
    ImageView y_activity_detail_replace_empty_iv;
    private VouchersPresenter mPresenter;
    private VouchersAdapter mAdapter;
    /**
     * Replaced by the intent extra in dealLogicBeforeInitView, which can be null, so setupData
     * checks for null before use.
     */
    private List<Integer> mVouchersIds = new ArrayList<>();
    /**
     * -1 means no freight voucher was preselected, so setupData skips the freight restore.
     */
    private long mFreightId;
    private List<GoodsParamModel> mGoods;
    /**
     * 1 puts the list in button mode with the confirm action hidden; any other value makes rows
     * selectable.
     */
    private int mFrom;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_detail_replace);
    }

    /**
     * Both lists are cast to Serializable, so the runtime objects must be serializable (an
     * ArrayList is). Goods use the literal key read back in dealLogicBeforeInitView, and the
     * screen starts with request code 1001.
     */
    public static void setActivity(Activity activity, List<GoodsParamModel> goods, List<Integer> vouchersIds, long freightId, int from) {
        Intent intent = new Intent(activity, DetailReplaceActivity.class);
        intent.putExtra("VouchersGoods", (Serializable) goods);
        intent.putExtra(EXTRA_VOUCHERS_IDS, (Serializable) vouchersIds);
        intent.putExtra(EXTRA_FREIGHT_VOUCHERS_ID, freightId);
        intent.putExtra(EXTRA_VOUCHERS_FORM, from);
        activity.startActivityForResult(intent, 1001);
    }


    @Override
    public void dealLogicBeforeInitView() {
        // Unchecked casts; missing extras leave goods and ids null, the freight id -1 and the mode
        // 1.
        mGoods = (List<GoodsParamModel>) getIntent().getSerializableExtra("VouchersGoods");
        mVouchersIds = (List<Integer>) getIntent().getSerializableExtra(EXTRA_VOUCHERS_IDS);
        mFreightId = getIntent().getLongExtra(EXTRA_FREIGHT_VOUCHERS_ID, -1);
        mFrom = getIntent().getIntExtra(EXTRA_VOUCHERS_FORM, 1);
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        headerTvTitle.setText("优惠券");
        headerTvRight.setText("确定");
        headerIvBack.setVisibility(View.VISIBLE);
        y_activity_detail_replace_list.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no rows until setupData; the mode is passed so the adapter can render rows
        // for it.
        mAdapter = new VouchersAdapter(null, mFrom);
        y_activity_detail_replace_list.setAdapter(mAdapter);
        // Registers the row button as a child-click source, but it only does something when a
        // child listener is set in mode 1.
        mAdapter.addChildClickViewIds(R.id.y_activity_item_vouchers_user_now_btn);
        // Exactly one listener is installed: mode 1 handles only button clicks and hides confirm,
        // and any other mode handles row taps and shows confirm.
        if (mFrom == 1) {
            mAdapter.setOnItemChildClickListener(this);
            headerTvRight.setVisibility(View.GONE);
        } else {
            mAdapter.setOnItemClickListener(this);
            headerTvRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dealLogicAfterInitView() {
        // The presenter is created only once; onCreate then hands it this activity as its view.
        if (mPresenter == null) {
            mPresenter = new VouchersPresenter();
        }
        mPresenter.onCreate(this);
        // Both branches make the same call, so null goods are passed straight to the presenter.
        if (mGoods != null) {
            mPresenter.fetchFreightVouchers(mGoods);
        } else {
            mPresenter.fetchFreightVouchers(null);
        }


    }

    @OnClick({R.id.header_iv_back, R.id.header_tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.header_tv_right:
                mPresenter.getSelectedList();
                // The selection is rebuilt from the adapter's rows, whose selected flags are
                // toggled in clickVoucherItem and set in setupData.
                List<MulVouchersBean> mulVouchersBeans = mAdapter.getData();
                List<Integer> ids = new ArrayList<>();
                // Local value that shadows the field; if several freight rows are selected, the
                // last one in list order wins.
                long mFreightId = -1;
                // item type 1: voucher, item type 2: freight voucher
                for (MulVouchersBean mulVouchersBean : mulVouchersBeans) {
                    int itemType = mulVouchersBean.getItemType();
                    if (itemType == 1) {
                        ReplaceCodeBean bean = mulVouchersBean.getReplaceCodeBean();
                        if (bean.isSelected()) {
                            ids.add(bean.getId());
                        }
                    }
                    if (itemType == 2) {
                        ReplaceCodeBean bean = mulVouchersBean.getReplaceCodeBean();
                        if (bean.isSelected()) {
                            mFreightId = bean.getId();
                        }
                    }
                }

                Intent intent = new Intent();
                intent.putExtra(EXTRA_VOUCHERS_IDS, (Serializable) ids);
                // The freight extra is left out when none is chosen, so the caller's default for a
                // missing extra applies.
                if (mFreightId != -1) {
                    intent.putExtra(EXTRA_FREIGHT_VOUCHERS_ID, mFreightId);
                }
                // The id list is always put in the result, even when it is empty.
                setResult(1002, intent);
                finish();
                break;
        }


    }

    @Override
    public void onClickEvent(View view) {

    }

    @Override
    public void setupData(List<MulVouchersBean> vouchersBeans) {
        // Expects a non-null list; an empty one shows the placeholder text and image instead.
        if (vouchersBeans.isEmpty()) {
            y_activity_detail_replace_empty_tv.setVisibility(View.VISIBLE);
            y_activity_detail_replace_empty_iv.setVisibility(View.VISIBLE);
        } else {
            y_activity_detail_replace_empty_tv.setVisibility(View.GONE);
            y_activity_detail_replace_empty_iv.setVisibility(View.GONE);
        }
        // The rows are set before the restore loops, so index i below is also the adapter position
        // passed to notifyItemChanged.
        mAdapter.setNewData(vouchersBeans);

        // For each earlier id, every type-1 row with that id is marked and reported to the
        // presenter. For example, ids [5, 9] over rows (type 1, id 9), (type 2, id 5), (type 1, id
        // 5) mark rows 0 and 2 only.
        if (mVouchersIds != null && !mVouchersIds.isEmpty()) {
            for (int id : mVouchersIds) {
                for (int i = 0; i < vouchersBeans.size(); i++) {
                    MulVouchersBean bean = vouchersBeans.get(i);
                    if (bean.getItemType() == 1) {
                        if (bean.getReplaceCodeBean().getId() == id) {
                            bean.getReplaceCodeBean().setSelected(true);
                            mAdapter.notifyItemChanged(i);
                            mPresenter.selectVoucher(bean.getReplaceCodeBean(), i);
                        }
                    }
                }
            }


        }

        // Matches only freight rows (type 2) against the earlier freight id.
        if (mFreightId != -1) {
            for (int i = 0; i < vouchersBeans.size(); i++) {
                MulVouchersBean bean = vouchersBeans.get(i);
                if (bean.getItemType() == 2) {
                    if (bean.getReplaceCodeBean().getId() == mFreightId) {
                        bean.getReplaceCodeBean().setSelected(true);
                        mAdapter.notifyItemChanged(i);
                        mPresenter.selectVoucher(bean.getReplaceCodeBean(), i);
                    }
                }

            }

        }

        // Repeats initView's hiding for mode 1, keeping confirm hidden after data arrives.
        if (mFrom == 1) {
            headerTvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {

    }

    @Override
    public void startToLoginActivity() {
        ARouterManager.Login.startWelcome();
    }

    /**
     * Only reached outside mode 1; type-1 and type-2 rows go to the same handler, and rows of any
     * other type are ignored.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<MulVouchersBean> list = adapter.getData();
        MulVouchersBean bean = list.get(position);
        ReplaceCodeBean replaceCodeBean = bean.getReplaceCodeBean();
        int itemType = bean.getItemType();
        if (itemType == 2) {
            clickVoucherItem(replaceCodeBean, list, position, itemType);
        } else if (itemType == 1) {
            clickVoucherItem(replaceCodeBean, list, position, itemType);
        }
    }

    /**
     * Unusable vouchers ignore taps. A non-stackable voucher first clears the other non-stackable
     * ones of its type and then toggles itself, so the whole list is refreshed. Example: A
     * selected, tap B, then A is cleared and B is selected; tap B again and none is selected. A
     * stackable voucher only toggles its own row.
     */
    private void clickVoucherItem(ReplaceCodeBean bean, List<MulVouchersBean> list, int position, int itemType) {
        if (bean.isCanUse()) {
            if (!bean.isSuperpositioned()) {
                if (itemType == 1) {
                    updateVoucherStatus(bean, list, 1);
                } else if (itemType == 2) {
                    updateVoucherStatus(bean, list, 2);
                }
                bean.setSelected(!bean.isSelected());
                mAdapter.notifyDataSetChanged();
            } else {
                bean.setSelected(!bean.isSelected());
                mAdapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Rows are compared by reference, so only the tapped bean is skipped; stackable rows and rows
     * of the other type keep their state.
     */
    private void updateVoucherStatus(ReplaceCodeBean bean, List<MulVouchersBean> list, int itemType) {
        for (MulVouchersBean mulVouchersBean : list) {
            if (mulVouchersBean.getItemType() == itemType) {
                ReplaceCodeBean tempBean = mulVouchersBean.getReplaceCodeBean();
                if (tempBean != bean) {
                    if (!tempBean.isSuperpositioned()) {
                        tempBean.setSelected(false);
                    }
                }
            }
        }
    }

    /**
     * Reads the row from the presenter's list, which must have the same order as the adapter's. It
     * expects a non-null type: "MarkArt" and "Collect" each open a different main-module tab, and
     * anything else opens a third.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        List<MulVouchersBean> list = mPresenter.getMulVouchersBeans();
        String types = list.get(position).getReplaceCodeBean().getTypes();
        if (types.equals("MarkArt")) {
            ARouter.getInstance().build(Uri.parse("soltevik://www.soltevik.com/module/main?index=0&subindex=1")).navigation();
        } else if (types.equals("Collect")) {
            ARouter.getInstance().build(Uri.parse("soltevik://www.soltevik.com/module/main?index=0&subindex=3")).navigation();
        } else {
            ARouter.getInstance().build(Uri.parse("soltevik://www.soltevik.com/module/main?index=1&subindex=0")).navigation();
        }

    }
}
