/*
 * Shows the user's shopping cart as a two-column grid and keeps a bottom bar (cost, checkout
 * count, select-all, remove) in step with the selection state held by NewShopCartPresenter. The
 * presenter fetches the cart and answers through the view callbacks setupData, showEmptyView,
 * resetView and setRefreshing. User actions update the presenter's selection maps first, and the
 * totals are then read back from it. A reload goes through onRefresh, which is triggered by
 * pull-to-refresh, login and cart LiveData events, an EventBus CartListEvent, or a frame choice.
 * The presenter must exist before any view callback, so it is created in onAttach; it is released
 * in onDestroyView, and the EventBus registration lasts from onAttach to onDetach.
 */
package com.soltevik.android.ui.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.barlibrary.ImmersionBar;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.cart.AdsBean;
import com.soltevik.android.api.entity.cart.CartBean;
import com.soltevik.android.api.entity.cart.EditionBean;
import com.soltevik.android.api.entity.cart.FrameBean;
import com.soltevik.android.api.entity.cart.GiftModel;
import com.soltevik.android.api.entity.cart.MulShopCartBean;
import com.soltevik.android.api.entity.cart.ShopCartEmptyBean;
import com.soltevik.android.api.entity.works.PaddingBean;
import com.soltevik.android.api.presenter.my.cart.NewShopCartPresenter;
import com.soltevik.android.api.view.shop_cart.NewShopCartView;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.core.event.EventManager;
import com.soltevik.android.core.feature.order.model.PreviewOrderPostModel;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.event.CartListEvent;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.libs.FrameFragment;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.track.TrackerProxy;
import com.soltevik.android.ui.activity.WebViewActivity;
import com.soltevik.android.ui.activity.main.MainActivity;
import com.soltevik.android.ui.activity.order.PreviewOrderActivity;
import com.soltevik.android.ui.activity.recommend.RecommendListActivity;
import com.soltevik.android.ui.activity.shop_cart.GiftListActivity;
import com.soltevik.android.ui.adapter.cart.CartListAdapter;
import com.soltevik.android.ui.itemDecoration.ShopCartItemDecoration;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view, the adapter's row and child-click handler, the pull-to-refresh
 * handler, the frame picker's callback and the adapter's gift-removal callback.
 */
public class ShopCartFragment extends BaseFragment implements
        NewShopCartView,
        OnItemClickListener,
        OnItemChildClickListener,
        SwipeRefreshLayout.OnRefreshListener,
        FrameFragment.Listener,
        CartListAdapter.GiftListener {
    private static final String TAG = "ShopCartFragment";

    /**
     * Holds the cart data, the selected items and the activity map; every cost or count shown is
     * read from it rather than computed here.
     */
    private NewShopCartPresenter mPresenter;

    /**
     * Created in initView with no data; setupData swaps in each fetched list.
     */
    private CartListAdapter mCartListAdapter;
    @BindView(R.id.yw_shop_cart_rv)
    RecyclerView ywShopCartRv;
    @BindView(R.id.yw_shop_cart_select_all_cb)
    CheckBox ywShopCartSelectAllCb;
    @BindView(R.id.yw_shop_cart_cost)
    TextView ywShopCartCost;
    @BindView(R.id.yw_shop_cart_cal_btn)
    Button ywShopCartCalBtn;
    @BindView(R.id.yw_shop_cart_remove_tv)
    TextView ywShopCartRemoveTv;
    @BindView(R.id.yw_shop_cart_refresh)
    SwipeRefreshLayout ywShopCartRefresh;
    /**
     * Bottom bar with cost, checkout, select-all and remove; showEmptyView hides it and setupData
     * shows it.
     */
    @BindView(R.id.yw_shop_cart_bottom_rl)
    RelativeLayout ywShopCartBottomRl;
    @BindView(R.id.yw_shop_cart_hint)
    TextView ywShopCartHint;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.tv_title)
    TextViewForPingFang mTvTitle;
    /**
     * Header action label whose text doubles as the edit-mode state: isEditOrComplete compares it
     * with the edit and completed strings to decide what a tap does.
     */
    @BindView(R.id.header_tv_right)
    TextViewForPingFang mTvRight;
    @BindView(R.id.yw_shop_cart_top)
    LinearLayout yw_shop_cart_top;

    /**
     * Set by the host to show a cart badge; may be null, so every use is guarded.
     */
    private ShopCartListener mShopCartListener;

    /**
     * Set by the first lazyData call that passes its checks, so the initial fetch and page-start
     * tracking happen at most once per instance.
     */
    private boolean isLoadedData = false;

    /**
     * Creates the presenter only once per instance. The LiveData observers are bound to this
     * fragment's lifecycle, so they are removed with it. A login reloads the cart, and a logout
     * clears the host badge.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (mPresenter == null) {
            mPresenter = new NewShopCartPresenter(getContext());
            mPresenter.onCreate(this);
        }
        EventBus.getDefault().register(this);
        EventManager.LoginEvent.Companion.observeLogin().observe(this, new Observer<EventManager.LoginEvent>() {
            @Override
            public void onChanged(EventManager.LoginEvent loginEvent) {
                if (loginEvent.getLoggedIn()) {
                    onRefresh();
                } else if (mShopCartListener != null) {
                    mShopCartListener.showRedDot(View.GONE, 0);
                }
            }
        });

        // Only cart events whose update flag is true cause a reload; others are ignored.
        EventManager.CartEvent.Companion.observeCart().observe(this, new Observer<EventManager.CartEvent>() {
            @Override
            public void onChanged(EventManager.CartEvent cartEvent) {
                if (cartEvent.getUpdate()) {
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void onDetach() {
        // Matches the register call in onAttach.
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pager can mark this page visible before attaching it; that first load runs here.
        lazyData(getUserVisibleHint() && !isHidden());
    }

    /**
     * Closes the page-view period that lazyData opens with onPageStart.
     */
    @Override
    public void onPause() {
        super.onPause();
        TrackerProxy.getInstance().onPageEnd(getContext(),getString(R.string.page_shop_car));
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.yw_fragment_shop_cart, null);
        ButterKnife.bind(this, rootView);

        mTvTitle.setText(getString(R.string.shop_cart_title));
        mTvRight.setVisibility(View.VISIBLE);
        mTvRight.setText(getString(R.string.shop_cart_edit));

        ywShopCartRv.setLayoutManager(new GridLayoutManager(getContext(), 2));
        ywShopCartRv.addItemDecoration(new ShopCartItemDecoration());
        mCartListAdapter = new CartListAdapter(null, this);
        mCartListAdapter.setOnItemClickListener(this);
        mCartListAdapter.setOnItemChildClickListener(this);
        // With two spans, a row reporting span size 2 fills the whole width and one reporting 1
        // takes half, so each item's own getSpanSize sets the grid layout.
        mCartListAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                return mCartListAdapter.getData().get(position).getSpanSize();
            }
        });

        ywShopCartRv.setAdapter(mCartListAdapter);
        // Child clicks only reach onItemChildClick for the ids registered here.
        mCartListAdapter.addChildClickViewIds(R.id.btn_look,
                R.id.y_shop_cart_item_tv_failure,
                R.id.tv_activity_next,
                R.id.tv_activity_next,
                R.id.y_shop_cart_item_tv_frame,
                R.id.y_shop_cart_item_cb,
                R.id.y_shop_cart_item_btn_works);

        ywShopCartRefresh.setOnRefreshListener(this);

        // The back arrow appears only when the fragment was added with a tag; tapping it finishes
        // the host activity.
        if (getTag() != null) {
            mIvBack.setVisibility(View.VISIBLE);
        }
        // Shows zero cost and a zero checkout count until the first data arrives.
        setTotalAndNumText(0, 0);
        return rootView;
    }

    /**
     * A pager may call this before the fragment is attached; lazyData's isAdded check then defers
     * the load to onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        lazyData(isVisibleToUser);
    }

    /**
     * lazyData handles the one-time visible load.
     */
    public void lazyData(boolean isVisibleToUser) {
        // Runs once, on the first time the fragment becomes visible while attached. If the user is
        // not logged in, the flag is still set, so later visibility does not fetch again; the login
        // observer's refresh covers that case.
        if (!isLoadedData && isVisibleToUser && isAdded()) {
            if (LoginContext.getInstance().isLogin()) {
                mPresenter.getCartList();
            }
            TrackerProxy.getInstance().onPageStart(getContext(),getString(R.string.page_shop_car));
            isLoadedData = true;
        }
    }

    /**
     * Inserts the selected count into the checkout button's string template.
     */
    private void setCalButtonText(int selectNum) {
        String space = String.valueOf(selectNum);
        String cal = getString(R.string.shop_cart_cal, space);
        ywShopCartCalBtn.setText(cal);
    }

    /**
     * Converts the total to a string, runs it through StringUtil.formatPrice, then places the
     * result in the cost template.
     */
    private void setCostText(double total) {
        String cost = StringUtil.formatPrice(String.valueOf(total));
        cost = getString(R.string.shop_cart_cost, cost);
        ywShopCartCost.setText(cost);
    }

    @Override
    public void initData(Bundle bundle) {

    }

    @Override
    protected void onclickEvent(View v) {

    }

    @Override
    public void onDestroyView() {
        // Releases the presenter before the view goes away. onAttach does not rebuild it, because
        // the field is already set.
        mPresenter.release();
        super.onDestroyView();
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true, 1.0f)
                .init();
    }

    /**
     * Used when the cart has no items: hides the badge, the bottom bar and the edit action, and
     * dismisses any progress dialog.
     */
    @Override
    public void showEmptyView(List<ShopCartEmptyBean> list) {
        dismissProgressDialog();
        if (mShopCartListener != null) {
            mShopCartListener.showRedDot(View.GONE, 0);
        }
        ywShopCartBottomRl.setVisibility(View.GONE);
        mTvRight.setVisibility(View.GONE);
    }

    /**
     * Leaves remove mode and shows the checkout controls again, with totals taken from the
     * presenter. onRefresh calls it before every fetch.
     */
    @Override
    public void resetView() {
        setTextToEdit(getString(R.string.shop_cart_edit), R.color.brownish_grey);
        showRemoveButton(false);
        setTotalAndNumText(mPresenter.totalSelectedCost(), mPresenter.totalSelectedCount());
    }

    /**
     * Acts only while the page is visible, so a hidden pager page does not open the welcome or
     * login flow.
     */
    @Override
    public void startToLoginActivity() {
        if (getUserVisibleHint()) {
            if (mShopCartListener != null) {
                mShopCartListener.showRedDot(View.GONE, 0);
            }
            ARouterManager.Login.startWelcome();
        }
    }

    /**
     * Stopping the refresh also dismisses the progress dialog, so one call ends both indicators.
     */
    @Override
    public void setRefreshing(boolean refresh) {
        ywShopCartRefresh.setRefreshing(refresh);
        if (!refresh) {
            dismissProgressDialog();
        }
    }

    /**
     * cartListSize sets the title, the badge and select-all. For example, with 3 items and 3
     * selected, the title gets "(3)", the badge shows 3 and select-all is checked; with 2 selected
     * it is unchecked. With 0 items, select-all keeps its state.
     */
    @Override
    public void setupData(List<MulShopCartBean> list, int cartListSize, int selectCount) {
        setRefreshing(false);
        mTvRight.setVisibility(View.VISIBLE);
        ywShopCartRv.setVisibility(View.VISIBLE);
        ywShopCartBottomRl.setVisibility(View.VISIBLE);
        mCartListAdapter.setNewData(list);
        if (cartListSize <= 0) {
            if (mShopCartListener != null) {
                mShopCartListener.showRedDot(View.GONE, 0);
            }
            mTvTitle.setText("购物车");
        } else {
            if (mShopCartListener != null) {
                mShopCartListener.showRedDot(View.VISIBLE, cartListSize);
            }
            mTvTitle.setText("购物车(" + cartListSize + ")");
        }

        if (cartListSize > 0) {
            ywShopCartSelectAllCb.setChecked(cartListSize == selectCount ? true : false);
        }
        setTotalAndNumText(mPresenter.totalSelectedCost(), mPresenter.totalSelectedCount());
    }

    /**
     * Only view types 1, 7, 2 and 4 navigate; taps on other row types do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        MulShopCartBean mulShopCartBean = mCartListAdapter.getData().get(position);
        int viewType = baseQuickAdapter.getItemViewType(position);
        if (viewType == 1 || viewType == 7) {//画作 或者下架画作背景
            boolean isArtHome = mulShopCartBean.getCartBean().isArtHome();
            long artworkId = mulShopCartBean.getCartBean().getArtworkId();
            if (isArtHome) {
                ARouterManager.HomeArt.INSTANCE.startCommodityDetail(artworkId);
            } else {
                Intent intent = new Intent(getContext(), DetailActivity.class);
                // The long artwork id is narrowed to int for the detail screen's "id" extra.
                intent.putExtra("id", (int) artworkId);
                intent.putExtra("agentcode", mulShopCartBean.getCartBean().getAgentCode());
                getContext().startActivity(intent);
            }
        } else if (viewType == 2) {
            Intent intent = new Intent(getContext(), DetailActivity.class);
            intent.putExtra("id", mulShopCartBean.getShopCartRecommendBeans().getArtworkId());
            getContext().startActivity(intent);
        } else if (viewType == 4) {//广告
            WebViewActivity.Companion.startActivity(getActivity(), mulShopCartBean.getAdBean().getUrl(), true);
        }
    }

    /**
     * Handles the bottom-bar, header and back buttons; each case ends in break or return.
     */
    @OnClick({R.id.yw_shop_cart_select_all_cb,
            R.id.yw_shop_cart_cal_btn,
            R.id.yw_shop_cart_remove_tv,
            R.id.header_tv_right,
            R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yw_shop_cart_select_all_cb:
                // The adapter updates row checks and activity rows first; the presenter's
                // selection is then set, so the totals below reflect the new state.
                mCartListAdapter.setSelectedAll(ywShopCartSelectAllCb.isChecked(), mPresenter.getActivityMap());

                mPresenter.setAllSelectedAll(ywShopCartSelectAllCb.isChecked());
                setTotalAndNumText(mPresenter.totalSelectedCost(), mPresenter.totalSelectedCount());

                //判断底部结果
                if (!mPresenter.getSelectedMap().isEmpty() && mTvRight.getText().equals(getString(R.string.shop_cart_edit))) {
                    setTextToEdit(getString(R.string.shop_cart_edit), R.color.black);
                }
                break;
            case R.id.yw_shop_cart_cal_btn:
                // Checkout does not navigate when nothing is selected, or when any selected item
                // is locked or sold; in that case the names from getNameOfLockedOrSold are shown.
                List<CartBean> selectList = mPresenter.getSelectedList();
                if (selectList.isEmpty()) {
                    Toast.makeText(ct, getContext().getString(R.string.shop_cart_unselected_hint), Toast.LENGTH_SHORT).show();
                } else {
                    String nameOfLocked = mPresenter.getNameOfLockedOrSold(mPresenter.filterLockedOrSold(selectList));
                    if (TextUtils.isEmpty(nameOfLocked)) {//购物车结算
                        List<PreviewOrderPostModel> list = new ArrayList<>();
                        for (CartBean cartBean : selectList) {
                            EditionBean edition = cartBean.getEdition();
                            // activityId comes from the first ad on the item and stays 0 when the
                            // item has no ads.
                            int activityId = 0;

                            if(cartBean.getAds()!=null && cartBean.getAds().size()>0){
                                activityId = cartBean.getAds().get(0).getActivityId();
                            }

                            // A print sends its edition id, and a painting sends 0 in that
                            // position. A missing frame or padding sends id 0; for example, a
                            // framed painting with no padding gives (0, frameId, 0, artworkId,
                            // ...).
                            if (edition != null) {//版画
                                FrameBean frameBean = cartBean.getFrame();
                                long frameId = frameBean != null ? frameBean.getId() : 0;
                                PaddingBean paddingBean = cartBean.getPadding();
                                long paddingId = paddingBean != null ? paddingBean.getId() : 0;
                                list.add(new PreviewOrderPostModel(edition.getId(),
                                        frameId,
                                        paddingId,
                                        cartBean.getArtworkId(),activityId, cartBean.isArtFair(), cartBean.isCollect()));
                            } else {//画作
                                FrameBean frameBean = cartBean.getFrame();
                                long id = frameBean != null ? frameBean.getId() : 0;
                                PaddingBean paddingBean = cartBean.getPadding();
                                long paddingId = paddingBean != null ? paddingBean.getId() : 0;
                                list.add(new PreviewOrderPostModel(0,
                                        id,
                                        paddingId,
                                        cartBean.getArtworkId(),activityId,cartBean.isArtFair(),cartBean.isCollect()));
                            }
                        }
                        // The selected agent code comes from the presenter, not from the
                        // individual items.
                        PreviewOrderActivity.startPreview(getActivity(), list, mPresenter.getSelectedAgentCode());

                        Map<String,String> val = new HashMap<>();
                        val.put("点击量","1");
                        val.put("触发用户数", SoftApplication.getIMEIForPhone());
                        // Records the cost exactly as shown on screen, formatted string included.
                        val.put("金额",ywShopCartCost.getText().toString());
                        val.put("商品数量",String.valueOf(selectList.size()));
                        TrackerProxy.getInstance().onEvent(ct,"20","购物车结算",1,val);
                    } else {//提示下架
                        showToast(nameOfLocked);
                    }
                }
                break;
            case R.id.yw_shop_cart_remove_tv:
                // With nothing selected, a toast is shown and the method returns before the dialog
                // and the tracking event.
                if (mPresenter.getSelectedMap().size() <= 0) {
                    showToast("请选择商品");
                    return;
                }

                // The dialog does not block, so the tracking event below fires whether or not the
                // user confirms.
                showDialogForDeleted();

                Map<String,String> val = new HashMap<>();
                val.put("点击量","1");
                val.put("触发用户数", SoftApplication.getIMEIForPhone());
                val.put("商品数量",String.valueOf(mPresenter.getSelectedList().size()));
                TrackerProxy.getInstance().onEvent(ct,"21","购物车移除",1,val);
                break;
            case R.id.header_tv_right:
                isEditOrComplete();
                break;
            case R.id.iv_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * The message includes the selected count. The confirm handler checks the selection again
     * before sending the selected ids and this fragment's tag to the presenter's delete call.
     */
    private void showDialogForDeleted() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext(), R.style.MyAlertDialogStyle);
        dialogBuilder.setMessage(getString(R.string.shop_cart_dialog_deleted_hint, mPresenter.totalSelectedCount()))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.down, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!mPresenter.getSelectedMap().isEmpty()) {
                            mPresenter.deletedList(mPresenter.getSelectedIdArray(), getTag());
                        }
                    }
                }).show();
    }

    /**
     * The header text is the mode state. "Completed" returns to checkout mode, and "edit" switches
     * to remove mode. Any other text leaves the mode unchanged.
     */
    private void isEditOrComplete() {
        if (mTvRight.getText().equals(getString(R.string.shop_cart_completed))) {
            if (!mPresenter.getSelectedMap().isEmpty()) {
                setTextToEdit(getString(R.string.shop_cart_edit), R.color.black);
            } else {
                setTextToEdit(getString(R.string.shop_cart_edit), R.color.brownish_grey);
            }
            showRemoveButton(false);
        } else if (mTvRight.getText().equals(getString(R.string.shop_cart_edit))) {
            setTextToEdit(getString(R.string.shop_cart_completed), R.color.black);
            showRemoveButton(true);
        }
    }

    /**
     * Remove mode swaps the checkout button, the cost and the hint for the remove button; the two
     * sets are never visible together.
     */
    private void showRemoveButton(boolean isRemove) {
        if (isRemove) {
            ywShopCartRemoveTv.setVisibility(View.VISIBLE);
            ywShopCartCalBtn.setVisibility(View.GONE);
            ywShopCartCost.setVisibility(View.GONE);
            ywShopCartHint.setVisibility(View.GONE);
        } else {
            ywShopCartRemoveTv.setVisibility(View.GONE);
            ywShopCartCalBtn.setVisibility(View.VISIBLE);
            ywShopCartCost.setVisibility(View.VISIBLE);
            ywShopCartHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the text is applied to the header label.
     */
    private void setTextToEdit(String text, int color) {
        mTvRight.setText(text);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The row's CartBean is read before the switch, for every child click.
        final CartBean cartBean = mCartListAdapter.getData().get(position).getCartBean();

        switch (view.getId()) {
            case R.id.y_shop_cart_item_cb: //单个选择
                CheckBox cb = (CheckBox) view;
                // Selecting adds by adapter position, while deselecting removes by bean. Both
                // paths also insert into or delete from the presenter's second store.
                if (cb != null) {
                    if (cb.isChecked()) {
                        mPresenter.addSelectedToMap(position);
                        mPresenter.insert(cartBean);
                    } else {
                        mPresenter.removeSelectedFromMap(cartBean);
                        mPresenter.delete(cartBean);
                    }
                }

                //判断是否有选中项
                if (!mPresenter.getSelectedMap().isEmpty()) {
                    if (mTvRight.getText().equals(getString(R.string.shop_cart_edit))) {//编辑状态
                        setTextToEdit(getString(R.string.shop_cart_edit), R.color.black);
                    }
                } else {//没有选中项
                    setTextToEdit(getString(R.string.shop_cart_edit), R.color.brownish_grey);
                    showRemoveButton(false);

                    //改变全选框
                    if (ywShopCartSelectAllCb.isChecked()) {
                        ywShopCartSelectAllCb.setChecked(false);
                    }
                }

                // Keeps the bean's check flag equal to the checkbox, so a rebind of the row shows
                // the same state.
                if (baseQuickAdapter.getItem(position) != null) {
                    cartBean.setCheck(cb.isChecked());
                }

                int totalNum = mPresenter.getSelectedList().size();//选中数

                //刷新全选框
                int maxListSize = mPresenter.getCount(mPresenter.getMulBean());
                ywShopCartSelectAllCb.setChecked(maxListSize == totalNum ? true : false);
                //选中的金额、数量
                setTotalAndNumText(mPresenter.totalSelectedCost(), mPresenter.totalSelectedCount());
                //设置活动
                mCartListAdapter.checkActivity(cartBean, cb.isChecked(), mPresenter.getActivityMap());
                break;
            case R.id.y_shop_cart_item_tv_frame:
                // Opens the frame picker as a bottom sheet for this cart item. Its selection
                // callback, frameSlected, reloads the cart.
                FrameFragment frameFragment = FrameFragment.newInstance(cartBean.getArtworkId(),
                        cartBean.getArtworkName(),
                        cartBean.getImgUrl(),
                        cartBean.getWidth(),
                        cartBean.getHeight(),
                        cartBean.getId(),
                        cartBean.getNeedFrame());
                frameFragment.setListener(this);
                frameFragment.show(getChildFragmentManager(), "bottomFragment");
                break;
            case R.id.y_shop_cart_item_tv_failure:
                // Scans every type-1 row. A print counts as unsellable by its edition's flag and a
                // painting by its own flag. All matching ids go to the presenter's delete call,
                // even when the list is empty.
                List<MulShopCartBean> all = baseQuickAdapter.getData();
                List<Long> failureList = new ArrayList<>();
                for (MulShopCartBean bean : all) {
                    if (bean.getItemType() == 1) {
                        EditionBean editionBean = bean.getCartBean().getEdition();
                        if (editionBean != null) {//版画
                            if (!editionBean.getCanSold()) {
                                failureList.add(bean.getCartBean().getId());
                            }
                        } else {//画作
                            if (!bean.getCartBean().getCanSold()) {
                                failureList.add(bean.getCartBean().getId());
                            }
                        }
                    }
                }
                //删除失效画作
                mPresenter.deletedList(failureList, getTag());
                break;
            case R.id.y_shop_cart_item_btn_works://看看同类画作
                MulShopCartBean workbean = (MulShopCartBean) baseQuickAdapter.getData().get(position);
                int currentArtworkId = workbean.getCartBean().getArtworkId();
                // When other sellable editions exist, the detail screen opens with the failure
                // flags; otherwise the recommendation list for this artwork opens.
                boolean canSold = workbean.getCartBean().getHasCanSoldEdition();
                if (canSold) {
                    EditionBean editionBean = workbean.getCartBean().getEdition();
                    Intent intent = new Intent(getContext(), DetailActivity.class);
                    intent.putExtra("id", currentArtworkId);//显示失效作品
                    intent.putExtra("EXTRA_IS_FAILURE_WORK", true);//是失效作品
                    intent.putExtra("EXTRA_IS_EDITION", editionBean != null ? true : false);//是否为版画
                    intent.putExtra("EXTRA_HAS_CAN_SOLD", canSold);//是否有其他版本可出售
                    getContext().startActivity(intent);
                } else {
                    RecommendListActivity.startRecommendActivity(getActivity(), currentArtworkId);
                }
                break;
            case R.id.btn_look://随便看看
                // Routes to the main screen's tab given in the link. When the host is not
                // MainActivity, the app is also returned to the main activity.
                com.soltevik.android.libs.arouter.ARouterManager.Companion.routerUrl(getContext(), "soltevik://www.soltevik.com/module/main?index=1&subindex=0");
                if (!(getActivity() instanceof MainActivity)) {
                    SoftApplication.softApplication.exitToMainActivity();
                }
                break;
            case R.id.tv_activity_next://活动跳转
                AdsBean adBean = mCartListAdapter.getData().get(position).getActivityBean();
                if (adBean != null) {
                    int activityType = adBean.getActivityType();
                    double activityPrice = adBean.getActivePrice();
                    String adUrl = adBean.getUrl();
                    // Activity types 0 through 5 all reach activityNext, and any other type does
                    // nothing; type 2 is checked separately but takes the same call.
                    if (activityType == 1 || activityType == 0 || activityType == 5 || activityType == 3 || activityType == 4) {
                        activityNext(adBean, activityPrice, adUrl, activityType);
                    } else if (activityType == 2) {
                        activityNext(adBean, activityPrice, adUrl, activityType);
                    }
                }
                break;
        }
    }

    /**
     * The gift list opens only for types 1 and 5 with a price above 0. Otherwise the ad URL is
     * routed, and an empty URL falls back to the same main-screen route as btn_look. adUrl must be
     * non-null, because isEmpty is called on it.
     */
    private void activityNext(AdsBean bean, double activityPrice, String adUrl, int activityType) {
        if (activityPrice > 0 && (activityType == 5 || activityType == 1)) {
            GiftListActivity.startActivity(getActivity(), bean.getActivityId(), activityPrice);
        } else {
            if (adUrl.isEmpty()) {
                com.soltevik.android.libs.arouter.ARouterManager.Companion.routerUrl(getContext(), "soltevik://www.soltevik.com/module/main?index=1&subindex=0");
                if (!(getActivity() instanceof MainActivity)) {
                    SoftApplication.softApplication.exitToMainActivity();
                }
            } else {
                com.soltevik.android.libs.arouter.ARouterManager.Companion.routerUrl(getActivity(), adUrl);
            }
        }
    }

    /**
     * Updates the cost text and the checkout count together, so the two never disagree on screen.
     */
    private void setTotalAndNumText(double total, int totalNum) {
        setCostText(total);//显示价格
        setCalButtonText(totalNum);//显示结算
    }

    /**
     * Resets the view before fetching so remove mode ends first. The presenter answers through
     * setupData or showEmptyView.
     */
    @Override
    public void onRefresh() {
        resetView();
        mPresenter.getCartList();
    }

    /**
     * Delivered on the main thread, because onRefresh touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCartList(CartListEvent event) {
        onRefresh();
    }

    public void setShopCartListener(ShopCartListener listener) {
        this.mShopCartListener = listener;
    }

    /**
     * All frame details are ignored; the whole cart is reloaded to pick up the change.
     */
    @Override
    public void frameSlected(long artworkId, long id, String frameElement, String supplier, double frameThickness, double frameWidth) {
        onRefresh();
    }

    @Override
    public void frameDissmiss() {

    }

    @Override
    public void removeGift(int position) {
        // Builds a GiftModel that carries only the row position, with zero ids and empty strings,
        // and hands it to the presenter for that row.
        GiftModel giftModel = new GiftModel(position, 0L, 0L, 0L, "", 0L,0L, "");
        mPresenter.selectedGift(giftModel, position);
    }

    /**
     * Lets the host show or hide a cart badge: visibility is a View constant, and the second value
     * is the item count from setupData, or 0 when hidden.
     */
    public interface ShopCartListener {
        void showRedDot(int visibility, int shopCartEmptyBeans);
    }
}
