/*
 * Shows a two-column staggered feed of mixed items that reloads on pull-to-refresh or a login
 * event, with a floating advertisement, a back-to-top button and an add-to-cart flow.
 * NewFindPresenter's load arrives in onOrdered, which replaces the adapter data and then requests
 * the phone row that addphoneSuccess appends at the end, while NewFindRecommendPresenter's
 * onSuceed appends more artwork items. Adding a type-24 card to the cart goes through a login and
 * VIP check, FramePresenter's frame lookup, an optional FrameFragment and DialogEditionFragment,
 * and finally presenter.setToShopcart, whose success posts a CartListEvent and flies a copy of the
 * card image across the screen. The chosen artwork, frame id and padding id sit in fields between
 * those callbacks, so the steps depend on arriving in that order.
 */
package com.soltevik.android.ui.fragment.find;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.cart.EditionItemBean;
import com.soltevik.android.api.entity.detail.comment.DetailAddShopCartBean;
import com.soltevik.android.api.entity.find.Edition;
import com.soltevik.android.api.entity.find.NewUserViewModel;
import com.soltevik.android.api.entity.find.PhoneCallModel;
import com.soltevik.android.api.entity.find.findnew.FindNewBean;
import com.soltevik.android.api.entity.find.findnew.NewArtworks;
import com.soltevik.android.api.entity.find.findnew.NewHotOriginals;
import com.soltevik.android.api.entity.find.findnew.NewMultipleItem;
import com.soltevik.android.api.entity.find.findnew.NewRecommendMoreBean;
import com.soltevik.android.api.entity.find.original.Artwork;
import com.soltevik.android.api.entity.main.FloatAdvertisementModel;
import com.soltevik.android.api.presenter.find.NewFindPresenter;
import com.soltevik.android.api.presenter.find.NewFindRecommendPresenter;
import com.soltevik.android.api.presenter.frame.FramePresenter;
import com.soltevik.android.api.view.find.NewFindRecommendView;
import com.soltevik.android.api.view.find.NewFindView;
import com.soltevik.android.api.view.frame.FrameView;
import com.soltevik.android.core.event.EventManager;
import com.soltevik.android.core.glide.GlideApp;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.detail.bean.HuaKuangFeeBean;
import com.soltevik.android.event.CartListEvent;
import com.soltevik.android.event.LoginCallbackEvent;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.libs.FrameFragment;
import com.soltevik.android.libs.arouter.ARouterManager;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.track.TrackerProxy;
import com.soltevik.android.ui.adapter.newculling.NewCullingAdapter;
import com.soltevik.android.ui.fragment.dialog.DialogBecomeVipFragment;
import com.soltevik.android.ui.fragment.dialog.DialogEditionFragment;
import com.soltevik.android.ui.itemDecoration.CommonDecoration;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.view.DialogManager;
import com.soltevik.android.view.DialogView;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the view callbacks of three presenters, the adapter click listeners and the frame and
 * edition dialog listeners, so their results come back to this fragment's methods.
 */
public class NewCullingFragment extends BaseFragment implements NewFindView, SwipeRefreshLayout.OnRefreshListener, NewFindRecommendView,
        OnItemClickListener, OnItemChildClickListener, FrameFragment.Listener , DialogEditionFragment.Listener , FrameView {

    /**
     * Root that hosts the temporary image added by animaShopCart; its width and height also set
     * where that animation ends.
     */
    @BindView(R.id.cull_fragment_root)
    RelativeLayout cull_fragment_root;
    /**
     * Back-to-top button, scaled in or out by the scroll listener set up in initData and scrolling
     * the list to position 0 when clicked.
     */
    @BindView(R.id.new_fragment_culling_btn)
    Button new_fragment_culling_btn;
    @BindView(R.id.new_fragment_culling_rc)
    RecyclerView new_fragment_culling_rc;
    @BindView(R.id.new_fragment_culling_rfs)
    SwipeRefreshLayout new_fragment_culling_rfs;

    /**
     * Container of the floating advertisement; closeAdvertisement hides it with GONE, so it no
     * longer takes layout space.
     */
    @BindView(R.id.advertisement_layout)
    ConstraintLayout advertisement_layout;

    @BindView(R.id.iv_index_float_ad)
    ImageView advertisementImageView;

    @BindView(R.id.iv_index_float_close)
    ImageView iv_index_float_close;

    /**
     * Created in initView, so initData, onRefresh and the presenter callbacks assume initView has
     * already run.
     */
    public NewFindPresenter presenter;
    private NewCullingAdapter mAdapter;
    private ScrollListener mScrollListener;
    private NewFindRecommendPresenter mNewFindRecommendPresenter;
    /**
     * Both dialogs are built on first use and reused afterwards; their text and click listeners
     * are set again on each show.
     */
    private DialogView _callDialog;
    private DialogView _introductorDialog;
    /**
     * Image of the card whose cart button was last tapped; animaShopCart starts its flying copy
     * from this view and does nothing while it is null.
     */
    private ImageView mShopImageView;
    private FramePresenter mFramePresenter;
    /**
     * Reused output buffer for PathMeasure.getPosTan, holding x at index 0 and y at index 1.
     */
    float[] mCurrentPosition = new float[2];
    /**
     * Artwork picked for the cart, kept from the click until setupFrameData, frameSlected,
     * showEdition and onSelectedSuccess read it.
     */
    private Artwork mCardShopArtwork;
    /**
     * Set by frameSlected and read later by onSelectedSuccess when an edition still has to be
     * chosen after the frame.
     */
    private long frameId;
    private long paddingId;
    public int skip = 0;
    public int rows = 10;
    /**
     * Set by onRefresh so that the next onOrdered calls mAdapter.refresh() before replacing the
     * data; cleared there so later loads skip that step.
     */
    public boolean isRefresh = false;
    /**
     * Number picked by a call-button tap, held until the permission result arrives in
     * checkPermiss.
     */
    private String mPendingPhoneNum;
    /**
     * Measures the curve built in animaShopCart; replaced on each call and read by that
     * animation's update listener.
     */
    PathMeasure pathMeasure;
    /**
     * Called on each onRefresh when set, so the host can refresh along with the feed.
     */
    public OnRefreshMessageListener listener;




    public interface OnRefreshMessageListener{
        void onRefreshMessage();
    }

    /**
     * Ends the page tracking that onResume or setUserVisibleHint started.
     */
    @Override
    public void onPause() {
        super.onPause();
        TrackerProxy.getInstance().onPageEnd(getContext(), getString(R.string.page_cullig));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking starts only when the fragment is marked visible, since a paged fragment can be
        // resumed while off screen; setUserVisibleHint covers the case of becoming visible after
        // resuming.
        if (getUserVisibleHint()) {
            TrackerProxy.getInstance().onPageStart(getContext(), getString(R.string.page_cullig));
        }
    }

    /**
     * Sticky, so a login event posted before initView registers this fragment is still delivered
     * once registration happens, and it reloads the feed.
     */
    @Subscribe(priority = 0, sticky = true, threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginCallbackEvent loginCallbackEvent) {
        onRefresh();
    }


    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.new_yw_fragment_find_culling, null);
        ButterKnife.bind(this, view);
        presenter = new NewFindPresenter(getActivity());
        presenter.onCreate(this);
        EventBus.getDefault().register(this);
        // Created only once, so a new view for the same fragment instance keeps the existing
        // FramePresenter.
        if (mFramePresenter == null) {
            mFramePresenter = new FramePresenter();
            mFramePresenter.onCreate(this);
        }
        // Starts with no data until onOrdered fills it; the screen width is handed to the adapter.
        mAdapter = new NewCullingAdapter(null, getScreenWidth());
        // Two vertical columns; items of different heights are packed into whichever column is
        // shorter.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        new_fragment_culling_rc.addItemDecoration(new CommonDecoration());
        new_fragment_culling_rc.setLayoutManager(staggeredGridLayoutManager);
        new_fragment_culling_rc.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
        mAdapter.setOnItemChildClickListener(this);

        // onItemChildClick is called only for taps on these child view ids.
        mAdapter.addChildClickViewIds(R.id.tv_phone_call1, R.id.tv_phone_call2, R.id.tv_professional_more, R.id.iv_professional_main_work, R.id.iv_artwork_add_shop);
        return view;
    }


    @Override
    public void onDestroyView() {
        // Matches the register call in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Screen height in pixels, captured by the scroll listener below to set the back-to-top
        // threshold.
        int screenheight = DensityUtil.getHeight(ct);
        presenter.getData();
        // The floating advertisement is requested only when this stored flag is true; a missing
        // flag counts as false.
        if (getContext().getSharedPreferences("soltevik_sp", Context.MODE_PRIVATE).getBoolean("is_popup_advertisement", false)) {
            presenter.getFloatAdvertisement();
        }
        new_fragment_culling_rfs.setOnRefreshListener(this);
        mNewFindRecommendPresenter = new NewFindRecommendPresenter(ct);
        mNewFindRecommendPresenter.onCreate(this);


        new_fragment_culling_rc.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The button shows once the list is scrolled at least three screen heights: with a
                // 2000 px screen an offset of 6000 shows it and 5999 hides it. The check runs only
                // when the scroll state changes, not on every scrolled frame.
                if (new_fragment_culling_rc.computeVerticalScrollOffset() >= 3 * screenheight) {
                    toTopShow(new_fragment_culling_btn);
                } else {
                    toTopHide(new_fragment_culling_btn);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pixels scrolled from the top, passed to the host's ScrollListener when one has
                // been set.
                int scrollHeight = new_fragment_culling_rc.computeVerticalScrollOffset();
                if (mScrollListener != null) {
                    mScrollListener.onScroll(scrollHeight);
                }
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A second login hook next to loginEvent; each delivery reloads the feed through
        // onRefresh.
        EventManager.LoginEvent.Companion.observeLogin().observeSticky(this, new Observer<EventManager.LoginEvent>() {
            @Override
            public void onChanged(EventManager.LoginEvent loginEvent) {
                onRefresh();
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Starts tracking here only if already resumed; otherwise onResume does it.
        if (isVisibleToUser && isResumed()) {
            TrackerProxy.getInstance().onPageStart(getContext(), getString(R.string.page_cullig));
        }
    }

    @OnClick(R.id.new_fragment_culling_btn)
    public void onButtonClick() {
        new_fragment_culling_rc.smoothScrollToPosition(0);
    }

    @OnClick(R.id.iv_index_float_close)
    public void closeAdvertisement() {
        advertisement_layout.setVisibility(View.GONE);
    }

    @Override
    public void onOrdered(List<NewMultipleItem> multipleItems) {
        // Copies the presenter's list so the adapter gets a list of its own.
        List<NewMultipleItem> items = new ArrayList<>();
        for (int i = 0; i < multipleItems.size(); i++) {
            items.add(multipleItems.get(i));
        }
        // After a pull or login refresh the adapter is reset before the new items are set; a first
        // load skips this because the flag starts false.
        if (isRefresh) {
            mAdapter.refresh();
            isRefresh = false;
        }

        mAdapter.setNewData(items);
        // Stops the pull spinner whichever path started the load.
        new_fragment_culling_rfs.setRefreshing(false);

        // The phone row is requested only after the feed is set, so addphoneSuccess appends it
        // after the feed items.
        presenter.getPhonenum();
    }

    @Override
    public void onSuceed(NewRecommendMoreBean newRecommendMoreBean) {
        List<NewArtworks> newArtworksList = newRecommendMoreBean.getBody();
        for (NewArtworks artworks : newArtworksList) {
            // Each recommended artwork becomes an item of type 11, which onItemClick opens in
            // DetailActivity by its artwork id.
            mAdapter.addData(new NewMultipleItem(11, 110, artworks));

        }
    }

    @Override
    public void onError(String msg) {
        showToast(msg);
        // Also stops the spinner so a failed pull does not leave it running.
        new_fragment_culling_rfs.setRefreshing(false);
    }

    @Override
    public void onSuccess(FindNewBean findNewBean) {

    }

    @Override
    protected void onclickEvent(View v) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void advertisementSuccess(final FloatAdvertisementModel body) {
        // The click target is rebound on each advertisement result, so it always routes to the
        // latest body's URL.
        advertisementImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouterManager.Companion.routerUrl(getActivity(), body.getUrl());
            }
        });

        // Whether the user may close the advertisement comes from the server's canClose flag.
        if (body.getCanClose()) {
            iv_index_float_close.setVisibility(View.VISIBLE);
        } else {
            iv_index_float_close.setVisibility(View.GONE);
        }


        // A URL ending in .gif is loaded as an animated drawable; any other URL is loaded as a
        // bitmap.
        if (body.getImgUrl().endsWith(".gif")) {
            ImageLoader.INSTANCE.displayAsGif(ct, advertisementImageView, body.getImgUrl(), new RequestListener<GifDrawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) advertisementImageView.getLayoutParams();
                    int intdp = DensityUtil.px2dip(ct, resource.getIntrinsicWidth());
                    // An image wider than 60 dp is capped at 60 dp, otherwise the width already in
                    // the layout params is kept. E.g. a 180x240 px GIF at density 2 is 90 dp wide,
                    // so the width becomes 120 px and the height 120*240/180 = 160 px.
                    if (intdp > 60) {
                        layoutParams.width = DensityUtil.dip2px(ct, 60);
                    }
                    // Integer arithmetic; multiplying before dividing keeps the ratio from
                    // truncating to zero.
                    layoutParams.height = layoutParams.width * resource.getIntrinsicHeight() / resource.getIntrinsicWidth();
                    advertisementImageView.setLayoutParams(layoutParams);
                    advertisementImageView.setImageDrawable(resource);
                    // Returning false lets Glide still hand the drawable to its target as usual.
                    return false;
                }
            });
        } else {
            ImageLoader.INSTANCE.display(ct, body.getImgUrl(), new CustomTarget<Bitmap>() {
                @Override
                public void onLoadCleared(Drawable placeholder) {
                }

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // Same sizing rule as the GIF branch, using the bitmap's pixel width and
                    // height.
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) advertisementImageView.getLayoutParams();
                    int intdp = DensityUtil.px2dip(ct, resource.getWidth());
                    if (intdp > 60) {
                        layoutParams.width = DensityUtil.dip2px(ct, 60);
                    }
                    layoutParams.height = layoutParams.width * resource.getHeight() / resource.getWidth();
                    advertisementImageView.setLayoutParams(layoutParams);
                    advertisementImageView.setImageBitmap(resource);
                }
            });

        }
    }

    @Override
    public void updateSuccess() {

    }

    @Override
    public void addShopCartSuccess() {
        // Tells other EventBus subscribers the cart changed, then plays the fly-to-cart animation.
        EventBus.getDefault().post(new CartListEvent());
        animaShopCart();
    }


    @Override
    public void addphoneSuccess(PhoneCallModel callModel) {
        // Two loads at once (initData and a replayed login event) each ask for the phone row: add it once.
        List<NewMultipleItem> data = mAdapter.getData();
        if (!data.isEmpty() && data.get(data.size() - 1).getItemType() == 31) return;
        NewMultipleItem newMultipleItem = new NewMultipleItem(31, callModel);
        mAdapter.addData(newMultipleItem);
    }

    @Override
    public void cancel() {

    }

    @Override
    public void dismissBottomSheet() {

    }

    @Override
    public void onRefresh() {
        isRefresh = true;
        // Reloads the main feed only; items appended by onSuceed disappear because onOrdered
        // replaces all data.
        presenter.getData();
        if(listener!=null){
            listener.onRefreshMessage();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        int postionType;
        // The item type picks the action; each if tests different values, so at most one branch
        // runs for a tap.
        NewMultipleItem multipleItem = (NewMultipleItem) adapter.getData().get(position);
        postionType = multipleItem.getItemType();

        if (postionType == 30) {
            NewUserViewModel newUserViewModel = multipleItem.getNewUserViewModel();
            ARouterManager.Companion.routerUrl(ct, newUserViewModel.getUrl());
        }

        if (postionType == 11) {
            NewArtworks newArtworks = multipleItem.getNewArtworks();
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("id", newArtworks.getArtworkId());
            startActivity(intent);
        }

        if(postionType == 3){
            // A type-3 item is cast to NewHotOriginals, so items of that type must be created as
            // that subclass.
            NewHotOriginals hotOriginals = (NewHotOriginals)multipleItem;
            DetailActivity.startActivity(getActivity(),hotOriginals.getArtwork().getArtworkId());
        }

        // Card artwork ids are narrowed to int for this DetailActivity overload.
        if (postionType == 22 || postionType == 23 || postionType == 28 || postionType == 24) {
            DetailActivity.startActivity(getActivity(), (int) multipleItem.getCardArtwork().getArtworkId());
        }
        if (postionType == 18 || postionType == 19) {
            // Types 18 and 19 route through the app URL of the card's item.
            ARouterManager.Companion.routerUrl(getActivity(), multipleItem.getCardItems().getAppUrl());
        }
    }


    @Override
    public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        NewMultipleItem newMultipleItem = (NewMultipleItem) adapter.getData().get(position);
        switch (view.getId()) {
            case R.id.iv_artwork_add_shop://将作品加入购物车
                // The cart button acts only on type-24 cards; taps on other types are ignored.
                if (newMultipleItem.getItemType() == 24) {
                    if (LoginContext.getInstance().isLogin()) {
                        // Takes the tapped card's image through the layout manager so
                        // animaShopCart can start from its on-screen position.
                        mShopImageView = new_fragment_culling_rc.getLayoutManager().findViewByPosition(position).findViewById(R.id.artwork_img);
                        mCardShopArtwork = newMultipleItem.getCardArtwork();
                        // Users without VIP get the become-VIP dialog instead of the frame lookup;
                        // its dismiss callback does nothing.
                        if (mCardShopArtwork.isCollect()) {    //是否是vip专享
                            if (LoginContext.getInstance().isVip()) {
                                // The frame list comes back in setupFrameData.
                                mFramePresenter.fetchFrameInfo(mCardShopArtwork.getArtworkId());
                            } else {
                                DialogBecomeVipFragment instance = DialogBecomeVipFragment.newInstance();
                                instance.setCallback(new DialogBecomeVipFragment.Callback() {
                                    @Override
                                    public void dialogDismiss() {

                                    }
                                });
                                instance.showDialog(getChildFragmentManager());
                            }
                        } else {
                            mFramePresenter.fetchFrameInfo(mCardShopArtwork.getArtworkId());
                        }
                    } else {
                        // Not logged in, so the login screen opens and the selected artwork is
                        // left unchanged.
                        com.soltevik.android.core.router.ARouterManager.Login.startLogin();
                    }
                }
                break;
            case R.id.tv_phone_call1://拨打第一个电话
                if (newMultipleItem.getItemType() == 31) {
                    // The dialog opens from the permission request's callback once the permission
                    // is granted.
                    mPendingPhoneNum = newMultipleItem.getCallModel().getCustomerTel();
                    checkPermiss();
                }
                break;
            case R.id.tv_phone_call2://拨打第二个电话
                if (newMultipleItem.getItemType() == 31) {
                    mPendingPhoneNum = newMultipleItem.getCallModel().getArtistCooperateTel();
                    checkPermiss();
                }
                break;
            case R.id.tv_professional_more://显示专业推荐人信息
                // Only type-29 items carry the recommender introduction shown here.
                if (newMultipleItem.getItemType() == 29) {
                    showIntroduceDialog(newMultipleItem.getSpecialRecommendModel().getReccommenderIntroduce());
                }
                break;
            case R.id.iv_professional_main_work://跳转到第一个推荐作品的详情页

                Artwork artwork = newMultipleItem.getSpecialRecommendModel().getArtworks().get(0);
                if (artwork != null)
                    DetailActivity.startActivity(getActivity(), (int) artwork.getArtworkId());
                break;
        }
    }

    /**
     * 显示推荐人个人介绍
     */
    private void showIntroduceDialog(String introduce) {
        // Built once with full width and reused for later introductions.
        if (_introductorDialog == null) {
            _introductorDialog = DialogManager.getInstance().initView(getActivity(), R.layout.layout_introductor_dialog, Gravity.CENTER, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        TextView tv_introudctor = _introductorDialog.findViewById(R.id.tv_introdutor);
        // Each literal <br/> becomes a newline, so "a<br/>b" shows on two lines.
        introduce = introduce.replaceAll("<br/>", "\n");
        tv_introudctor.setText(introduce);
        _introductorDialog.findViewById(R.id.iv_introdutor_cloase).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().hide(_introductorDialog);
            }
        });
        _introductorDialog.show();
    }

    public interface ScrollListener {
        void onScroll(int scrollHeight);
    }

    //拨打电话
    public void callPhone(String phoneNum) {
        // ACTION_CALL dials directly instead of opening the dialer, which is why checkPermiss asks
        // for CALL_PHONE first.
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);
    }

    private void checkPermiss() {
        // Asks for CALL_PHONE on every tap; when granted the confirmation dialog opens for the
        // pending number, and when denied nothing happens.
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Skips the dialog while no number has been picked.
                        if (aBoolean && mPendingPhoneNum != null) {
                            phoneCallDialog(mPendingPhoneNum);
                        }
                    }
                });
    }

    private void phoneCallDialog(String phoneNum) {
        if (_callDialog == null) {
            _callDialog = DialogManager.getInstance().initView(getActivity(), R.layout.layout_common_dialog, Gravity.CENTER);
        }
        TextView message = _callDialog.findViewById(R.id.tv_message);
        TextView btn_done = _callDialog.findViewById(R.id.btn_done);
        btn_done.setText("拨打");
        message.setText(phoneNum);
        _callDialog.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogManager.getInstance().hide(_callDialog);
            }
        });
        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dashes are stripped before dialing, so "12-345-678" is called as "12345678".
                callPhone(phoneNum.replace("-", ""));
                DialogManager.getInstance().hide(_callDialog);
            }
        });
        _callDialog.show();
    }

    /**
     * Maps each edition to an EditionItemBean tied to mCardShopArtwork, passing the negated
     * getCanSold flag in two places; the dialog reports the user's pick to onSelectedSuccess.
     */
    private void showEdition(List<Edition> editions) {
        List<EditionItemBean> editionItemBeans = new ArrayList<>();
        for (int i = 0; i < editions.size(); i++) {
            Edition edition = editions.get(i);
            editionItemBeans.add(new EditionItemBean(
                    edition.getId(),
                    mCardShopArtwork.getArtworkId(),
                    edition.getName(), !edition.getCanSold(), !edition.getCanSold(),
                    0, false, "", ""));
        }
        // The dialog gets the artwork price along with the edition list.
        DialogEditionFragment dialog = DialogEditionFragment.Companion.newInstance(editionItemBeans, mCardShopArtwork.getPrice());
        dialog.setListener(this);
        dialog.show(getChildFragmentManager(), "DialogEditionFragment");
    }

    //画框
    @Override
    public void frameSlected(long frameId, long paddingId, String frameImagePath, String paddingArgb, double frameWidth, double frameHeight) {
        this.frameId = frameId;
        this.paddingId = paddingId;
        // Without a picked artwork the selection is dropped.
        if (mCardShopArtwork != null) {
            List<Edition> editions = mCardShopArtwork.getArtEditionList();
            // A null list and an empty list both mean the artwork has no editions.
            if (editions == null || editions.size() <= 0) {
                DetailAddShopCartBean addShopCartBean = new DetailAddShopCartBean();
                addShopCartBean.setArtworkId((int) mCardShopArtwork.getArtworkId());
                addShopCartBean.setEditionId(0);
                addShopCartBean.setFrameId((int) frameId);
                addShopCartBean.setPaddingId((int) paddingId);
                presenter.setToShopcart(addShopCartBean);
            } else {
                showEdition(editions);
            }
        }
    }

    @Override
    public void onSelectedSuccess(long editionId, String editionName) {
        DetailAddShopCartBean addShopCartBean = new DetailAddShopCartBean();
        addShopCartBean.setArtworkId((int) mCardShopArtwork.getArtworkId());
        addShopCartBean.setEditionId((int) editionId);
        addShopCartBean.setFrameId((int) frameId);
        addShopCartBean.setPaddingId((int) paddingId);
        presenter.setToShopcart(addShopCartBean);
    }

    @Override
    public void frameDissmiss() {

    }

    @Override
    public void setupFrameData(List<HuaKuangBodyBean> list) {
        if (list != null && list.size() > 0) {
            FrameFragment frameFragment = FrameFragment.newInstance(mCardShopArtwork.getArtworkId(),
                    mCardShopArtwork.getArtworkName(), mCardShopArtwork.getImgUrl(),
                    mCardShopArtwork.getWidth(), mCardShopArtwork.getHeight(), -1L, false);
            frameFragment.setListener(this);
            frameFragment.show(getChildFragmentManager(), "bottomFragment");
        } else {
            List<Edition> editions = mCardShopArtwork.getArtEditionList();
            if (editions == null || editions.size() <= 0) {
                DetailAddShopCartBean addShopCartBean = new DetailAddShopCartBean();
                addShopCartBean.setArtworkId((int) mCardShopArtwork.getArtworkId());
                addShopCartBean.setEditionId(0);
                addShopCartBean.setFrameId(0);
                addShopCartBean.setPaddingId(0);
                presenter.setToShopcart(addShopCartBean);
            } else {
                showEdition(editions);
            }
        }
    }

    @Override
    public void updateFrameFee(HuaKuangFeeBean huaKuangFeeBean) {

    }


    /**
     * Set by the host; onScrolled sends it each scroll offset, and null means no calls.
     */
    public void setScrollListener(ScrollListener scrollListener) {
        this.mScrollListener = scrollListener;
    }

    private void toTopShow(final View view) {
        // Makes the view visible as the animation starts and scales it to full size over 300 ms;
        // setListener replaces any listener set by toTopHide.
        view.animate().scaleX(1.0f).scaleY(1.0f).setInterpolator(new FastOutSlowInInterpolator()).setDuration(300)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

    }

    private void toTopHide(final View view) {
        // Shrinks to zero, then sets INVISIBLE at the end so the view keeps its layout space but
        // no longer takes taps.
        view.animate().scaleX(0f).scaleY(0f).setInterpolator(new FastOutSlowInInterpolator()).setDuration(300)
                .setListener(new Animator.AnimatorListener() {

                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.INVISIBLE);

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });

    }

    /**
     * Public entry for the host, doing what the back-to-top button does.
     */
    public void scrollToTop() {
        new_fragment_culling_rc.smoothScrollToPosition(0);
    }

    private void animaShopCart() {
        if (mShopImageView != null) {
            int[] startimage = new int[2];
            mShopImageView.getLocationInWindow(startimage);
            ImageView anima = new ImageView(getActivity());
            // The copy is half the size of the card image and is placed at that image's window
            // position through its margins.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(mShopImageView.getWidth() / 2, mShopImageView.getHeight() / 2);
            layoutParams.leftMargin = startimage[0];
            layoutParams.topMargin = startimage[1];
            cull_fragment_root.addView(anima, layoutParams);
            float startX = anima.getX();
            float startY = anima.getY();
            // End x is computed in int arithmetic: with a 1080 px root, 1080/5*4-100 = 764. End y
            // is the root's full height.
            float endX = cull_fragment_root.getWidth() / 5 * 4 - 100;
            float endY = cull_fragment_root.getHeight();
            Path path = new Path();
            path.moveTo(startX, startY);
            // The control point sits at the start height halfway across, so the copy moves mostly
            // sideways first and then drops toward the end point.
            path.quadTo(((startX + endX) / 2), (startY), endX, endY);
            pathMeasure = new PathMeasure(path, false);

            // Loads the card image's current drawable into the copy, cropped to a circle.
            GlideApp.with(getContext()).load(mShopImageView.getDrawable()).apply(RequestOptions.bitmapTransform(new CircleCrop())
            ).into(anima);
            // Animates the distance along the path from 0 to its full length in 1 s at constant
            // speed; each frame turns that distance into a point and applies it as translation.
            ValueAnimator animator = ValueAnimator.ofFloat(0, pathMeasure.getLength());
            animator.setDuration(1000);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float mCurrentPostion = (float) animation.getAnimatedValue();
                    pathMeasure.getPosTan(mCurrentPostion, mCurrentPosition, null);
                    anima.setTranslationX(mCurrentPosition[0]);
                    anima.setTranslationY(mCurrentPosition[1]);
                }
            });
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Removes the copy when the animation ends so repeated adds do not leave views
                    // in the root.
                    cull_fragment_root.removeView(anima);
                }
            });
            animator.start();
        }

    }
}
