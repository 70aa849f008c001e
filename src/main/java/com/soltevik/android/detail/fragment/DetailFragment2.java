/*
 * Shows the detail screen for the artwork whose id it was given, and keeps those arguments across
 * recreation through the saved-state bundle. initView wires the views and adapters once. initData
 * creates the presenter once and asks for the detail. onDetailInfo then stores the answer in body,
 * fills the page through showDetail and only then requests frames and scenes, which need the
 * answer's artwork id. Buy, add-to-cart and the frame picker share frameId, paddingId,
 * frameChoosed and pendingAction, so a picker answer in frameSlected can resume the action that
 * opened it. Async answers check views against null, because they may arrive after onDestroyView
 * has unbound them.
 */
package com.soltevik.android.detail.fragment;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.cart.NewShopCartBean;
import com.soltevik.android.api.entity.detail.comment.DetailAddShopCartBean;
import com.soltevik.android.api.entity.find.ArtWorksBean;
import com.soltevik.android.api.entity.find.Edition;
import com.soltevik.android.api.presenter.detail.comment.DetailPresenter;
import com.soltevik.android.api.view.detail.comment.DetailView;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.artists.ArtistNewActivity;
import com.soltevik.android.core.feature.order.model.PreviewOrderPostModel;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.core.ui.dialog.ShareDialogFragment;
import com.soltevik.android.core.utils.BitmapExKt;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.detail.DetailTopVpAdapter;
import com.soltevik.android.detail.LifeSceneActivity;
import com.soltevik.android.detail.adapter.AnaLysisAdapter;
import com.soltevik.android.detail.adapter.DetailHuoDongAdapter;
import com.soltevik.android.detail.adapter.DetailMaybeLikeAdapter;
import com.soltevik.android.detail.adapter.DetailScenAdapter;
import com.soltevik.android.detail.adapter.FragmentEditionAdapter;
import com.soltevik.android.detail.bean.DecorationImgsBean;
import com.soltevik.android.detail.bean.DetailAdsBean;
import com.soltevik.android.detail.bean.DetailBodyResponse;
import com.soltevik.android.detail.bean.DetailMainPicBean;
import com.soltevik.android.detail.bean.DetailResponse;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.detail.bean.HuaKuangResponse;
import com.soltevik.android.detail.bean.LifeSceneBean;
import com.soltevik.android.detail.bean.LifeSceneResponse;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.libs.FrameFragment;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.ui.activity.order.PreviewOrderActivity;
import com.soltevik.android.util.CustomerManager;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.ButtonForPingFang;
import com.soltevik.android.view.CircleImageView;
import com.soltevik.android.view.MyGridView;
import com.soltevik.android.view.MyListView;
import com.soltevik.android.view.XCFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

/**
 * Detail page of one artwork, stacked by DetailActivity. It loads the artwork, its frames and
 * scenes through DetailPresenter, and drives images, frame choice, edition choice, wish list,
 * cart, buy-now, share, comments, recommendations and the camera preview on a wall. Actions that
 * need a user go through LoginContext, which sends logged-out users to login.
 */
@SuppressLint("ValidFragment")
public class DetailFragment2 extends BaseFragment implements DetailView, FrameFragment.Listener {

    //------------------------------------------顶部导航----------------------------------
    @BindView(R.id.header_iv_back)
    ImageView header_iv_back;
    @BindView(R.id.header_tv_title)
    TextView header_tv_title;
    /**
     * Despite the id, a tap here runs onShareClick.
     */
    @BindView(R.id.activity_detail_iv_shopcart)
    ImageView activity_detail_iv_shopcart;//分享
    //------------------------------------------作品图及价格----------------------------------
    @BindView(R.id.activity_detail_viewpager_top)
    ViewPager activity_detail_viewpager_top;
    @BindView(R.id.activity_detail_rl_mainpic)
    RelativeLayout activity_detail_rl_mainpic;//作品图
    @BindView(R.id.activity_detail_tv_mainpic)
    TextView activity_detail_tv_mainpic;
    @BindView(R.id.activity_detail_rl_secondpic)
    RelativeLayout activity_detail_rl_secondpic;//装饰效果图
    @BindView(R.id.activity_detail_iv_secondpic)
    ImageView activity_detail_iv_secondpic;
    @BindView(R.id.activity_detail_tv_secondpic)
    TextView activity_detail_tv_secondpic;
    @BindView(R.id.activity_detail_rl_thirdpic)
    RelativeLayout activity_detail_rl_thirdpic;//拍照上墙
    @BindView(R.id.activity_detail_tv_thirdpic)
    TextView activity_detail_tv_thirdpic;
    @BindView(R.id.activity_detail_tv_artworkname)
    TextView activity_detail_tv_artworkname;
    @BindView(R.id.activity_detail_tv_price)
    TextView activity_detail_tv_price;
    @BindView(R.id.activity_detail_tv_price_original)
    TextView activity_detail_tv_price_original;
    @BindView(R.id.activity_detail_icon_vip)
    ImageView activity_detail_icon_vip;
    @BindView(R.id.activity_detail_iv_vip_good_icon)
    ImageView activity_detail_iv_vip_good_icon;
    @BindView(R.id.activity_detail_tv_size)
    TextView activity_detail_tv_size;
    @BindView(R.id.activity_detail_rl_auction)
    RelativeLayout activity_detail_rl_auction;//拍卖
    @BindView(R.id.activity_detail_rc_huodong)
    RecyclerView activity_detail_rc_huodong;//活动
    @BindView(R.id.activity_detail_tv_fright_price)
    TextView activity_detail_tv_fright_price;//运费
    @BindView(R.id.activity_detail_tv_zhaungbiao_price)
    TextView activity_detail_tv_zhaungbiao_price;//装裱费
    @BindView(R.id.activity_detail_ll_show_huakuang)
    RelativeLayout activity_detail_ll_show_huakuang;//挑选画框
    @BindView(R.id.activity_detail_ll_show_huakuang_choosed)
    TextView activity_detail_ll_show_huakuang_choosed;
    @BindView(R.id.activity_detail_ll_show_zaoyi_flowlayout)
    XCFlowLayout activity_detail_ll_show_zaoyi_flowlayout;//作品属性
    @BindView(R.id.activity_detail_ll_zhuangxiu)
    LinearLayout activity_detail_ll_zhuangxiu;//可再装饰
    @BindView(R.id.activity_detail_ll_decorate)
    LinearLayout activity_detail_ll_decorate;
    //------------------------------------------艺术家及作品信息----------------------------------
    @BindView(R.id.activity_detail_artist_rl)
    RelativeLayout activity_detail_artist_rl;
    @BindView(R.id.activity_detail_cd_artist)
    CardView activity_detail_cd_artist;
    @BindView(R.id.activity_detail_iv_artist)
    ImageView activity_detail_iv_artist;
    @BindView(R.id.activity_detail_artist_name)
    TextView activity_detail_artist_name;
    @BindView(R.id.activity_detail_artist_info)
    TextView activity_detail_artist_info;
    @BindView(R.id.activity_detail_artist_go_detail)
    TextView activity_detail_artist_go_detail;
    @BindView(R.id.activity_detail_cd_artwork)
    CardView activity_detail_cd_artwork;
    @BindView(R.id.activity_detail_iv_artwork)
    ImageView activity_detail_iv_artwork;
    @BindView(R.id.activity_detail_tv_artwork_name)
    TextView activity_detail_tv_artwork_name;
    @BindView(R.id.activity_detail_tv_artwork_size)
    TextView activity_detail_tv_artwork_size;
    @BindView(R.id.activity_detail_tv_artwork_mertirial)
    TextView activity_detail_tv_artwork_mertirial;
    @BindView(R.id.activity_detail_tv_artwork_classify)
    TextView activity_detail_tv_artwork_classify;
    @BindView(R.id.activity_detail_tv_artwork_time)
    TextView activity_detail_tv_artwork_time;
    @BindView(R.id.activity_detail_review_rl)
    RelativeLayout activity_detail_review_rl;//推荐语
    @BindView(R.id.activity_detail_review_content)
    TextView activity_detail_review_content;
    @BindView(R.id.activity_detail_details_rl)
    RelativeLayout activity_detail_details_rl;//作品解析
    @BindView(R.id.activity_detail_rc_details)
    MyListView activity_detail_rc_details;
    @BindView(R.id.activity_detail_rl_sicenc)
    RelativeLayout activity_detail_rl_sicenc;//场景
    @BindView(R.id.activity_detail_rc_sicencs)
    MyListView activity_detail_rc_sicencs;
    @BindView(R.id.activity_detail_rl_otherdetail)
    RelativeLayout activity_detail_rl_otherdetail;//优惠图
    @BindView(R.id.activity_detail_otherdetail_iv)
    ImageView activity_detail_otherdetail_iv;
    @BindView(R.id.activity_detail_rl_cer)
    RelativeLayout activity_detail_rl_cer;
    @BindView(R.id.activity_detail_rl_notes)
    RelativeLayout activity_detail_rl_notes;
    @BindView(R.id.activity_detail_rl_soltevik)
    RelativeLayout activity_detail_rl_soltevik;
    @BindView(R.id.activity_detail_soltevik_tips_iv)
    ImageView activity_detail_soltevik_tips_iv;
    @BindView(R.id.activity_detail_rl_buyall)
    RelativeLayout activity_detail_rl_buyall;
    @BindView(R.id.activity_detail_recommend_rc)
    MyGridView activity_detail_recommend_rc;//推荐作品
    @BindView(R.id.activity_detail_scrollview)
    ScrollView activity_detail_scrollview;
    //------------------------------------------底部----------------------------------
    @BindView(com.soltevik.android.core.R.id.root)
    RelativeLayout root;
    @BindView(R.id.activity_detail_rl)
    ConstraintLayout activity_detail_rl;
    @BindView(R.id.activity_detail_rl_want)
    RelativeLayout activity_detail_rl_want;//心愿单
    @BindView(R.id.activity_detail_iv_want)
    ImageView activity_detail_iv_want;
    @BindView(R.id.activity_detail_rl_discuss)
    RelativeLayout activity_detail_rl_discuss;//评论
    @BindView(R.id.activity_detail_rl_shopcart)
    RelativeLayout activity_detail_rl_shopcart;//购物车
    @BindView(R.id.activity_detail_iv_shopcart_new)
    ImageView activity_detail_iv_shopcart_new;
    /**
     * Cart count badge, updated by cartCount.
     */
    @BindView(R.id.activity_detail_iv_tab_shop_cart_dot)
    TextView activity_detail_iv_tab_shop_cart_dot;
    /**
     * Red dot made visible for the add-to-cart animation and hidden again when it ends.
     */
    @BindView(R.id.activity_detail_center_red_bot)
    CircleImageView activity_detail_center_red_bot;
    @BindView(R.id.activity_detail_bottom_tv_add)
    TextView activity_detail_bottom_tv_add;
    @BindView(R.id.activity_detail_bottom_tv_buynow)
    TextView activity_detail_bottom_tv_buynow;
    @BindView(R.id.activity_detail_bottom_tv_alreadysold)
    TextView activity_detail_bottom_tv_alreadysold;
    @BindView(R.id.activity_detail_bottom_rl_lock)
    LinearLayout activity_detail_bottom_rl_lock;//锁定
    /**
     * Countdown text, written each second by the lock timer in showBottom.
     */
    @BindView(R.id.activity_detail_lock_time)
    TextView activity_detail_lock_time;
    @BindView(R.id.activity_detail_lock_tips)
    TextView activity_detail_lock_tips;
    /**
     * Success notice after an add, hidden by a delayed task two seconds later.
     */
    @BindView(R.id.activity_detail_success_add_shop_cart_alert_ll)
    LinearLayout activity_detail_success_add_shop_cart_alert_ll;

    //------------------------------------------信息变量-----------------------------------
    /**
     * Artwork id, the flag sent as fromRecommend and the agent code sent with the detail request,
     * the cart add and the order.
     */
    public int id_get;
    private boolean from = false;
    /**
     * Stays null if a caller passes null, and a saved null comes back as null; the order preview
     * call turns null into an empty string.
     */
    private String agentCode = "";
    /**
     * Set only for a failed custom work: whether it is an edition work, and whether one of its
     * editions can still be sold.
     */
    private boolean isEditionWork = false;
    /**
     * With these defaults the edition part of the sold test in showBottom is off, because it needs
     * isEditionWork true and hasCanSoldEdition false together.
     */
    private boolean hasCanSoldEdition = true;

    /**
     * Null until initView runs; onDetailInfo drops answers while it is null.
     */
    private View view;
    /**
     * Cleared in onDestroyView. onDetailInfo also reads that null to drop an answer arriving after
     * the views are gone.
     */
    private Unbinder unbinder;
    /**
     * The host must be a DetailActivity: the cast in initView throws for any other activity. Back
     * handling, the camera request and the VIP dialog all go through it.
     */
    private DetailActivity detailActivity;
    /**
     * Made once in initData and released in onDestroyView; the click handlers that call it expect
     * initData to have run.
     */
    private DetailPresenter presenter;
    /**
     * The latest detail answer. It is null until the first one, which is why most click handlers
     * return early while it is null.
     */
    private DetailResponse body;
    /**
     * Frame options, empty until the frame request answers.
     */
    private ArrayList<HuaKuangBodyBean> huakuang_body = new ArrayList<>();
    /**
     * The chosen frame and padding, 0 for none. frameChoosed becomes true once the frame picker
     * has answered, so a later add or buy does not open it again.
     */
    public long frameId = 0, paddingId = 0;
    /**
     * showDetail resets this flag, frameId and paddingId on every load, so a reload drops any
     * earlier frame choice.
     */
    private boolean frameChoosed = false;
    /**
     * What the frame picker was opened for: 0 only choosing, 1 buy now, 2 add to cart.
     */
    private int pendingAction = 0;
    /**
     * Edition chosen in the edition popup, -1 for none.
     */
    public int currentId = -1;
    /**
     * Starts from the server's collect flag and changes only when a wish-list request succeeds.
     */
    private boolean isCollect = false;
    /**
     * Medium picture of the artwork, set once the image load finishes; until then a share sends an
     * empty thumbnail.
     */
    private Bitmap artworkBitmap;
    private Animation animation;
    /**
     * At most one countdown runs: showBottom cancels the old one before starting another, and
     * onDestroyView cancels it as well.
     */
    private CountDownTimer lockTimer;
    /**
     * Created on the thread that builds the fragment and used only for the delayed hide of the add
     * notice; onDestroyView removes its pending tasks.
     */
    private final Handler handler = new Handler();

    private AnaLysisAdapter anaLysisAdapter;
    private DetailScenAdapter scenAdapter;
    private DetailMaybeLikeAdapter maybeLikeAdapter;
    /**
     * Server scenes plus one trailing blank entry for the wall photo; only onDetailScen sets it.
     */
    private List<LifeSceneBean> scenes;
    /**
     * Never null once showDetail has run, since a missing list becomes an empty one.
     */
    private List<ArtWorksBean> recommends;

    /**
     * Used when the system recreates the page; onCreate then fills the fields from the saved
     * state.
     */
    public DetailFragment2() {

    }

    /**
     * A page opened from inside another detail page.
     */
    public DetailFragment2(int id) {
        // For such a page, from stays false and agentCode stays empty.
        this.id_get = id;
    }

    /**
     * A page opened with an agent code. isEditionWork stays false and hasCanSoldEdition stays
     * true, so only the server's sold flag can mark it sold.
     */
    public DetailFragment2(int id, boolean from, String agentCode) {
        this.id_get = id;
        this.from = from;
        this.agentCode = agentCode;
    }

    /**
     * A failed custom work. Without a sellable edition an edition work shows as sold.
     */
    public DetailFragment2(int id, boolean from, boolean isEditionWork, boolean hasCanSoldEdition) {
        // agentCode keeps its empty default here.
        this.id_get = id;
        this.from = from;
        this.isEditionWork = isEditionWork;
        this.hasCanSoldEdition = hasCanSoldEdition;
    }

    /**
     * The system makes the page again with the no-argument constructor; what the others were
     * given comes back from the saved state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The key check restores values only from a bundle this fragment wrote, so a fresh start
        // keeps what the constructor set.
        if (savedInstanceState != null && savedInstanceState.containsKey("id")) {
            id_get = savedInstanceState.getInt("id");
            from = savedInstanceState.getBoolean("from");
            agentCode = savedInstanceState.getString("agentCode");
            isEditionWork = savedInstanceState.getBoolean("isEditionWork");
            hasCanSoldEdition = savedInstanceState.getBoolean("hasCanSoldEdition");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones onCreate reads back.
        outState.putInt("id", id_get);
        outState.putBoolean("from", from);
        outState.putString("agentCode", agentCode);
        outState.putBoolean("isEditionWork", isEditionWork);
        outState.putBoolean("hasCanSoldEdition", hasCanSoldEdition);
    }

    @Override
    public View initView(LayoutInflater inflater) {
        view = inflater.inflate(R.layout.activity_detail, null);
        // Binding must come before any use of the annotated view fields below.
        unbinder = ButterKnife.bind(this, view);
        detailActivity = (DetailActivity) getActivity();
        header_iv_back.setVisibility(View.VISIBLE);
        header_tv_title.setSingleLine();
        header_tv_title.setEllipsize(TextUtils.TruncateAt.END);
        // The picture area is a square as wide as the screen.
        ViewGroup.LayoutParams params = activity_detail_viewpager_top.getLayoutParams();
        params.height = getScreenWidth();
        activity_detail_viewpager_top.setLayoutParams(params);
        activity_detail_tv_price_original.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Analysis images are capped at the screen width.
        anaLysisAdapter = new AnaLysisAdapter(getActivity(), getScreenWidth());
        activity_detail_rc_details.setAdapter(anaLysisAdapter);
        // Neither focusable nor enabled, so the list does not take focus inside the scroll view
        // and its rows do not react to taps.
        activity_detail_rc_details.setFocusable(false);
        activity_detail_rc_details.setEnabled(false);

        scenAdapter = new DetailScenAdapter(getActivity(), getScreenWidth());
        activity_detail_rc_sicencs.setAdapter(scenAdapter);
        activity_detail_rc_sicencs.setFocusable(false);
        // Taps on a scene row go to onScenClick, which treats the last row as the wall photo.
        activity_detail_rc_sicencs.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onScenClick(position);
            }
        });

        activity_detail_recommend_rc.setFocusable(false);
        // showDetail fills recommends before the grid gets its adapter, so every row that can be
        // tapped has a matching entry.
        activity_detail_recommend_rc.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onItemClickNew(recommends.get(position).getArtworkId());
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // Vertical list of promotions. Nested scrolling is off so the outer scroll view moves the
        // page instead of this list.
        activity_detail_rc_huodong.setLayoutManager(linearLayoutManager);
        activity_detail_rc_huodong.setNestedScrollingEnabled(false);

        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.cart_anim); // 加入购物车的动画
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The animation may end after the views are unbound, when this field is null.
                if (activity_detail_center_red_bot != null) {
                    activity_detail_center_red_bot.setVisibility(View.GONE);
                }
                // Reset so the same Animation object can start again on the next add.
                animation.reset();
            }
        });
        // The page starts at the top.
        activity_detail_scrollview.scrollTo(0, 0);
        return view;
    }

    /**
     * Loads the detail, then (in onDetailInfo) the frames and scenes. Also the reload the host
     * runs on its refresh broadcast.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // initData also runs for reloads (lock timeout, return from login), so the presenter is
        // created and attached only the first time.
        if (presenter == null) {
            presenter = new DetailPresenter(getActivity());
            presenter.onCreate(this);
        }
        // onDetailInfo, onDetailError or onViPop dismisses this dialog.
        showProgressDialog3(true);
        presenter.getDetailInfo(String.valueOf(id_get), from, agentCode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, for example back from the cart, and only for a
        // logged-in user.
        if (presenter != null && LoginContext.getInstance().isLogin()) {
            presenter.getCartCount();
        }
    }

    @Override
    public void onDestroyView() {
        // Teardown order: stop the countdown and the delayed hide, release the presenter, then
        // unbind the views after the base class has run. The null checks in the callbacks depend
        // on the views being unbound here.
        if (lockTimer != null) {
            lockTimer.cancel();
        }
        handler.removeCallbacksAndMessages(null);
        if (presenter != null) {
            presenter.reslease();
        }
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    protected void onclickEvent(View view) {

    }

    //------------------------------------------数据回调----------------------------------

    @Override
    public void onDetailInfo(DetailBodyResponse bean) {
        dismissProgressDialog();
        // Drops an answer that arrives with no view, after unbind, or without a body.
        if (view == null || unbinder == null || bean.getBody() == null) {
            return;
        }
        body = bean.getBody();
        // Taken from each new answer, which replaces any local change.
        isCollect = body.isCollect();
        showDetail();
        // Frames are requested on every load and scenes only when the artwork has some; both use
        // the id from the answer, not id_get.
        presenter.getDetailFrame(String.valueOf(body.getArtworkId()));
        if (body.isHasScene()) {
            presenter.getScen(String.valueOf(body.getArtworkId()));
        }
    }

    @Override
    public void onDetailError(String msg) {
        dismissProgressDialog();
        showToast(msg);
    }

    /**
     * The artwork is for VIP members only: offer the membership, and leave the page either way.
     */
    @Override
    public void onViPop(boolean isLikeBespokeShop) {
        dismissProgressDialog();
        // No dialog can be shown once the fragment has left its activity.
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage("该作品为VIP会员专享，开通VIP后可查看")
                .setCancelable(false)
                .setPositiveButton("开通VIP", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The same tap opens the membership screen and closes this page.
                        LoginContext.getInstance().buyVip(detailActivity);
                        detailActivity.finish();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        detailActivity.finish();
                    }
                })
                .show();
    }

    @Override
    public void onFrameInfo(HuaKuangResponse f) {
        // A new list each time, so a null answer leaves it empty and hides the framing row below.
        huakuang_body = new ArrayList<>();
        if (f != null && f.getBody() != null) {
            huakuang_body.addAll(f.getBody());
        }
        if (activity_detail_ll_show_huakuang != null) {
            // The framing row is offered only when there are frames to choose.
            activity_detail_ll_show_huakuang.setVisibility(huakuang_body.isEmpty() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Preset scenes, followed by one more row for a photo of the user's own wall.
     */
    @Override
    public void onDetailScen(LifeSceneResponse scen) {
        // Returns early without a view, before the detail has arrived, or when there are no
        // scenes, so the scene section stays unshown in those cases.
        if (activity_detail_rl_sicenc == null || body == null || scen.getBody() == null || scen.getBody().isEmpty()) {
            return;
        }
        scenes = new ArrayList<>(scen.getBody());
        // This blank entry is the wall-photo row, which onScenClick recognises by its last index.
        scenes.add(new LifeSceneBean());
        // The adapter gets the medium picture URL, the artwork's width, and its image width and
        // height.
        scenAdapter.setData(scenes, body.getImgUrl() + SoftApplication.softApplication.getMedium_2x(),
                body.getWidth(), body.getImgWidth(), body.getImgHeight());
        activity_detail_rl_sicenc.setVisibility(View.VISIBLE);
    }

    @Override
    public void want(boolean suc) {
        // isCollect and the icon change only on success; a failure keeps the current state and
        // only shows a toast.
        if (suc) {
            showToast("添加心愿单成功");
            isCollect = true;
            showWant();
        } else {
            showToast("添加心愿单失败");
        }
    }

    @Override
    public void unWant(boolean suc) {
        if (suc) {
            showToast("取消心愿单成功");
            isCollect = false;
            showWant();
        } else {
            showToast("取消心愿单失败");
        }
    }

    @Override
    public void cartCount(int count) {
        if (activity_detail_iv_tab_shop_cart_dot == null) {
            return;
        }
        // For example, 0 hides the badge, 5 shows it on the single-digit background and 12 on the
        // wider one.
        activity_detail_iv_tab_shop_cart_dot.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        activity_detail_iv_tab_shop_cart_dot.setBackgroundResource(count > 9 ? R.drawable.bg_cart_number_more : R.drawable.bg_cart_number_single);
        activity_detail_iv_tab_shop_cart_dot.setText(String.valueOf(count));
    }

    /**
     * A successful add plays the red-dot animation, shows the notice for two seconds and reloads
     * the cart count.
     */
    @Override
    public void onAddToShopcart(SubBaseStringResponse bodyResponse) {
        dismissProgressDialog();
        if (activity_detail_center_red_bot == null) {
            return;
        }
        // On failure the server's message is shown and the count is not reloaded.
        if (bodyResponse.Succeed) {
            activity_detail_center_red_bot.setVisibility(View.VISIBLE);
            activity_detail_center_red_bot.startAnimation(animation);
            activity_detail_success_add_shop_cart_alert_ll.setVisibility(View.VISIBLE);
            // Posted to the handler whose queue onDestroyView clears; the null check covers any
            // gap before that.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (activity_detail_success_add_shop_cart_alert_ll != null) {
                        activity_detail_success_add_shop_cart_alert_ll.setVisibility(View.GONE);
                    }
                }
            }, 2000);
            // Reloads the badge so it shows the server's new count.
            presenter.getCartCount();
        } else {
            showToast(bodyResponse.Msg);
        }
    }

    /**
     * The web address for the artwork has come back: share it with the name, the recommendation
     * and the main picture as thumbnail.
     */
    @Override
    public void onShareURL(String s) {
        // Ignored when no detail is loaded or the fragment is no longer added, since the dialog
        // needs its child fragment manager.
        if (body == null || !isAdded()) {
            return;
        }
        // An empty thumbnail is sent when the picture has not loaded yet.
        byte[] thumbData = artworkBitmap == null ? new byte[0] : BitmapExKt.compressQuality(artworkBitmap);
        ShareDialogFragment dialog = ShareDialogFragment.newInstance(s, body.getArtworkName(),
                body.getRecommend(), thumbData, body.getImgUrl(), ShareDialogFragment.SHARE_OBJECT);
        dialog.showDialog(getChildFragmentManager());
    }

    //------------------------------------------填充页面----------------------------------

    private void showDetail() {
        // Fills every section from body. It runs on each detail answer, so each part sets both its
        // shown and its hidden state.
        header_tv_title.setText(body.getArtworkName());
        activity_detail_tv_artworkname.setText(body.getArtworkName());
        activity_detail_tv_size.setText(body.getArtworkMaterial() + " " + body.getSize());
        activity_detail_tv_price.setText("￥" + StringUtil.removeZeroFromDouble(body.getPrice()));
        // Exact comparison: equal prices hide the struck-through original price.
        if (body.getPrice() == body.getOriginalPrice() || body.getOriginalPrice() == 0) {
            activity_detail_tv_price_original.setVisibility(View.GONE);
        } else {
            activity_detail_tv_price_original.setVisibility(View.VISIBLE);
            activity_detail_tv_price_original.setText("￥" + StringUtil.removeZeroFromDouble(body.getOriginalPrice()));
        }
        activity_detail_icon_vip.setVisibility(body.isHasVipPrice() ? View.VISIBLE : View.GONE);
        activity_detail_iv_vip_good_icon.setVisibility(body.isVipGood() ? View.VISIBLE : View.GONE);
        activity_detail_rl_auction.setVisibility(body.isAuctionGoods() && !TextUtils.isEmpty(body.getAuctionUrl()) ? View.VISIBLE : View.GONE);
        // A freight of 0 reads as free shipping.
        if (body.getFreight() == 0) {
            activity_detail_tv_fright_price.setText("运费: 免运费");
        } else {
            activity_detail_tv_fright_price.setText("运费: ￥" + StringUtil.removeZeroFromDouble(body.getFreight()));
        }
        // Each load starts with no frame and no padding, matching the ids reset below.
        activity_detail_tv_zhaungbiao_price.setText("装裱费: ￥0");
        activity_detail_ll_show_huakuang_choosed.setText("已选择:  无框 无卡纸");
        frameId = 0;
        paddingId = 0;
        frameChoosed = false;
        // These helpers read body; the bottom bar also reads the edition flags given to the
        // constructor.
        showProps();
        showDecorate();
        showPictures();
        showWant();
        showBottom();

        //艺术家
        ImageLoader.INSTANCE.display(getActivity(), activity_detail_iv_artist, body.getAuthorHeadImgUrl());
        activity_detail_artist_name.setText(body.getArtistName());
        activity_detail_artist_info.setText(body.getArtistResume());
        //作品信息
        ImageLoader.INSTANCE.display(getActivity(), body.getImgUrl() + SoftApplication.softApplication.getMedium_2x(), new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Kept as the share thumbnail.
                artworkBitmap = resource;
                // The load may finish after the views are unbound.
                if (activity_detail_iv_artwork != null) {
                    activity_detail_iv_artwork.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        activity_detail_tv_artwork_name.setText("作品名称：" + body.getArtworkName());
        activity_detail_tv_artwork_size.setText("尺寸：" + body.getSize());
        activity_detail_tv_artwork_mertirial.setText("材质：" + body.getArtworkMaterial());
        activity_detail_tv_artwork_classify.setText("类型：" + body.getCategory());
        activity_detail_tv_artwork_time.setText("创作时间：" + body.getYear());
        //推荐语
        if (TextUtils.isEmpty(body.getRecommend())) {
            activity_detail_review_rl.setVisibility(View.GONE);
        } else {
            activity_detail_review_rl.setVisibility(View.VISIBLE);
            activity_detail_review_content.setText(body.getRecommend());
        }
        //作品解析
        if (body.getAnalysis() == null || body.getAnalysis().isEmpty()) {
            activity_detail_details_rl.setVisibility(View.GONE);
        } else {
            activity_detail_details_rl.setVisibility(View.VISIBLE);
            // Set only when there is analysis; otherwise the adapter keeps its previous list
            // behind the hidden section.
            anaLysisAdapter.setData(body.getAnalysis());
        }
        //优惠
        if (TextUtils.isEmpty(body.getDiscountPriceImgUrl())) {
            activity_detail_rl_otherdetail.setVisibility(View.GONE);
        } else {
            activity_detail_rl_otherdetail.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.display(getActivity(), activity_detail_otherdetail_iv, body.getDiscountPriceImgUrl());
        }
        //活动
        List<DetailAdsBean> ads = body.getADs() == null ? new ArrayList<DetailAdsBean>() : body.getADs();
        // Each load replaces the previous adapter with a new one.
        activity_detail_rc_huodong.setAdapter(new DetailHuoDongAdapter(R.layout.activity_detail_huodong_item, ads, getActivity()));
        activity_detail_rc_huodong.setVisibility(ads.isEmpty() ? View.GONE : View.VISIBLE);
        //推荐
        recommends = body.getRecommends() == null ? new ArrayList<ArtWorksBean>() : body.getRecommends();
        // The grid also gets a new adapter on each load.
        maybeLikeAdapter = new DetailMaybeLikeAdapter(getActivity(), recommends);
        activity_detail_recommend_rc.setAdapter(maybeLikeAdapter);
    }

    /**
     * Props as tags in the flow layout; the layout is cleared first because a reload adds them
     * again.
     */
    private void showProps() {
        activity_detail_ll_show_zaoyi_flowlayout.removeAllViews();
        // With no props, the layout stays empty after the clear above.
        if (body.getProps() == null) {
            return;
        }
        ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        // These margins and the drawable padding below are raw pixel values, not dp.
        lp.leftMargin = 10;
        lp.rightMargin = 10;
        lp.topMargin = 10;
        lp.bottomMargin = 10;
        for (int i = 0; i < body.getProps().size(); i++) {
            TextView flow_text = new TextView(getActivity());
            flow_text.setGravity(Gravity.CENTER_VERTICAL);
            flow_text.setText(body.getProps().get(i));
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first.
            Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.soltevik_artdetails_artwork_attr);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            flow_text.setCompoundDrawables(drawable, null, null, null);
            flow_text.setCompoundDrawablePadding(12);
            activity_detail_ll_show_zaoyi_flowlayout.addView(flow_text, lp);
        }
    }

    /**
     * Works that may be decorated again list the possible decorations.
     */
    private void showDecorate() {
        activity_detail_ll_decorate.removeAllViews();
        // The section is hidden when the work cannot be decorated again or has nothing listed; the
        // old rows are cleared either way.
        if (!body.IsReDecorate || body.DecorateList == null || body.DecorateList.isEmpty()) {
            activity_detail_ll_zhuangxiu.setVisibility(View.GONE);
            return;
        }
        activity_detail_ll_zhuangxiu.setVisibility(View.VISIBLE);
        for (String decorate : body.DecorateList) {
            TextView textView = new TextView(getActivity());
            textView.setText(decorate);
            // Adds 4 dp above and below each line, converted to pixels.
            textView.setPadding(0, DensityUtil.dip2px(getActivity(), 4), 0, DensityUtil.dip2px(getActivity(), 4));
            activity_detail_ll_decorate.addView(textView);
        }
    }

    /**
     * The artwork pictures in the top pager. The second tab is offered when there are decoration
     * pictures, the third (a photo of one's own wall) unless the work is shown simply.
     */
    private void showPictures() {
        showPics(artworkPics());
        // Every load starts on the main-picture tab.
        activity_detail_tv_mainpic.setSelected(true);
        activity_detail_tv_secondpic.setSelected(false);
        List<String> decorations = decorationPics();
        if (decorations.isEmpty()) {
            activity_detail_rl_secondpic.setVisibility(View.GONE);
        } else {
            activity_detail_rl_secondpic.setVisibility(View.VISIBLE);
            // The tab's thumbnail is the first decoration picture.
            ImageLoader.INSTANCE.display(getActivity(), activity_detail_iv_secondpic, decorations.get(0));
        }
        // Hidden for works shown simply.
        activity_detail_rl_thirdpic.setVisibility(body.isIsSimpleShow() ? View.GONE : View.VISIBLE);
    }

    private List<String> artworkPics() {
        List<String> urls = new ArrayList<>();
        if (body.getArtworkImages() != null) {
            for (DetailMainPicBean pic : body.getArtworkImages()) {
                urls.add(pic.ImgUrl);
            }
        }
        // Without artwork images the main image is used, so the list always has at least one
        // entry; onMianpicClick relies on that.
        if (urls.isEmpty()) {
            urls.add(body.getImgUrl());
        }
        return urls;
    }

    private List<String> decorationPics() {
        List<String> urls = new ArrayList<>();
        if (body.getDecorationImgs() != null) {
            for (DecorationImgsBean img : body.getDecorationImgs()) {
                urls.add(img.getValue());
            }
        }
        // May be empty; showPictures and onSencondpicClick check before using it.
        return urls;
    }

    /**
     * One page per picture; tapping a page opens it full screen.
     */
    private void showPics(List<String> urls) {
        // The pager adapter gets one map per page under the key url, plus the matching image
        // views, built fresh on each call.
        ArrayList<HashMap<String, String>> maps = new ArrayList<>();
        List<View> views = new ArrayList<>();
        for (final String url : urls) {
            HashMap<String, String> map = new HashMap<>();
            map.put("url", url);
            maps.add(map);
            ImageView imageView = new ImageView(getActivity());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The page shows the medium size, while a tap opens the URL without that suffix.
            ImageLoader.INSTANCE.display(getActivity(), imageView, url + SoftApplication.softApplication.getMedium_2x());
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ARouterManager.Artwork.INSTANCE.startImage(url, body.getArtworkName());
                }
            });
            views.add(imageView);
        }
        activity_detail_viewpager_top.setAdapter(new DetailTopVpAdapter(maps, views));
    }

    private void showWant() {
        // Filled heart when collected, plain heart otherwise.
        activity_detail_iv_want.setImageResource(isCollect ? R.drawable.soltevik_artdetails_like_choosen : R.drawable.soltevik_like);
    }

    /**
     * Sold works (and failed edition works without a sellable edition) show the sold label,
     * locked works the lock bar with its countdown; the others the two purchase buttons.
     */
    private void showBottom() {
        // Cancels a countdown left from an earlier load so two cannot run at once.
        if (lockTimer != null) {
            lockTimer.cancel();
        }
        // Sold means the server's sold flag, or a failed edition work with no sellable edition.
        boolean sold = body.isIsSold() || (isEditionWork && !hasCanSoldEdition);
        if (sold) {
            activity_detail_bottom_tv_alreadysold.setVisibility(View.VISIBLE);
            activity_detail_bottom_tv_add.setVisibility(View.GONE);
            activity_detail_bottom_tv_buynow.setVisibility(View.GONE);
            activity_detail_bottom_rl_lock.setVisibility(View.GONE);
        } else if (body.isLock()) {
            activity_detail_bottom_tv_alreadysold.setVisibility(View.GONE);
            activity_detail_bottom_tv_add.setVisibility(View.GONE);
            activity_detail_bottom_tv_buynow.setVisibility(View.GONE);
            activity_detail_bottom_rl_lock.setVisibility(View.VISIBLE);
            activity_detail_lock_tips.setText("作品已被锁定，解锁后可购买");
            // For example, a timeout of 3725 seconds runs 3,725,000 ms and first shows 01:02:05
            // (3725 / 3600 = 1, 125 / 60 = 2, 3725 % 60 = 5). The 1000L makes the product a long,
            // and hours are not capped at two digits.
            if (body.getLockTimeout() > 0) {
                lockTimer = new CountDownTimer(body.getLockTimeout() * 1000L, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long seconds = millisUntilFinished / 1000;
                        activity_detail_lock_time.setText(String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60));
                    }

                    @Override
                    public void onFinish() {
                        // At zero the whole detail reloads, and the new answer decides the bottom
                        // bar again.
                        initData(null);
                    }
                }.start();
            } else {
                // With no timeout, the lock bar shows without a countdown.
                activity_detail_lock_time.setText("");
            }
        } else {
            activity_detail_bottom_tv_alreadysold.setVisibility(View.GONE);
            activity_detail_bottom_tv_add.setVisibility(View.VISIBLE);
            activity_detail_bottom_tv_buynow.setVisibility(View.VISIBLE);
            activity_detail_bottom_rl_lock.setVisibility(View.GONE);
        }
    }

    //------------------------------------------点击事件----------------------------------

    @OnClick(R.id.header_iv_back)
    public void onBackClick() {
        // The boolean result is not needed here.
        onBackPressed();
    }

    /**
     * The share popup appears once the server has turned the in-app link into a web address.
     */
    @OnClick(R.id.activity_detail_iv_shopcart)
    public void onShareClick() {
        // The link uses id_get rather than body; onShareURL still returns when body is null.
        presenter.getShareURL("soltevik://art_detail?id=" + id_get);
    }

    @OnClick(R.id.activity_detail_artist_go_detail)
    public void onArtistsClick() {
        if (body != null) {
            ArtistNewActivity.startActivity(getActivity(), body.getArtistId());
        }
    }

    @OnClick(R.id.activity_detail_bottom_tv_add)
    public void onAddToShopcut() {
        if (body == null) {
            return;
        }
        // Recorded before the call so that, if the frame picker answers next, frameSlected repeats
        // this add with the chosen frame.
        pendingAction = 2;
        LoginContext.getInstance().addToShopCart(this, body, huakuang_body, frameId, frameChoosed);
    }

    @OnClick(R.id.activity_detail_bottom_tv_buynow)
    public void onBuyNow() {
        if (body == null) {
            return;
        }
        // As with the cart, a picker answer resumes the purchase. ads() converts the promotions,
        // and the padding id and agent code go along too.
        pendingAction = 1;
        LoginContext.getInstance().buyArtwork(this, body, huakuang_body, ads(), frameId, paddingId, agentCode, frameChoosed);
    }

    @OnClick(R.id.activity_detail_rl_want)
    public void onWantClick() {
        if (body != null) {
            // The current isCollect is passed along; want and unWant flip it when their request
            // succeeds.
            LoginContext.getInstance().addFavoriteList(getActivity(), presenter, body.getArtworkId(), isCollect);
        }
    }

    @OnClick(R.id.activity_detail_rl_discuss)
    public void onDiscussClick() {
        if (body != null) {
            LoginContext.getInstance().startToDiscussActivity(getActivity(), body.getArtworkId(), body.getCommentCount());
        }
    }

    @OnClick(R.id.activity_detail_ll_show_huakuang)
    public void onGotoChoseFrame() {
        if (body != null) {
            // 0 means the picker's answer only records the choice and starts nothing.
            pendingAction = 0;
            showFrameFragment();
        }
    }

    @OnClick(R.id.activity_detail_rl_shopcart)
    public void onIntentToShopcut() {
        LoginContext.getInstance().startShopCartActivity(getActivity());
    }

    @OnClick(R.id.activity_detail_rl_auction)
    public void onGoToAuction() {
        // Same condition that made the auction row visible.
        if (body != null && !TextUtils.isEmpty(body.getAuctionUrl())) {
            ARouterManager.Web.INSTANCE.startWeb(body.getAuctionUrl(), true);
        }
    }

    @OnClick(R.id.activity_detail_rl_mainpic)
    public void onMianpicClick() {
        if (body == null) {
            return;
        }
        // Rebuilds the pager with the artwork pictures. artworkPics never returns an empty list,
        // so urls.get(0) always has a value.
        List<String> urls = artworkPics();
        showPics(urls);
        activity_detail_tv_mainpic.setSelected(true);
        activity_detail_tv_secondpic.setSelected(false);
        if (onChoosedPicListener != null) {
            onChoosedPicListener.onChoosedPic(urls.get(0), body);
        }
    }

    @OnClick(R.id.activity_detail_rl_secondpic)
    public void onSencondpicClick() {
        // The second tab is hidden when there are no decoration pictures, and this guard also
        // covers a tap that gets through.
        if (body == null || decorationPics().isEmpty()) {
            return;
        }
        List<String> urls = decorationPics();
        showPics(urls);
        activity_detail_tv_mainpic.setSelected(false);
        activity_detail_tv_secondpic.setSelected(true);
        // The host listener, if set, receives the first picture now shown.
        if (onChoosedPicListener != null) {
            onChoosedPicListener.onChoosedPic(urls.get(0), body);
        }
    }

    /**
     * Photo of one's own wall: the host asks for the camera, takes the photo and opens the wall
     * preview with this artwork.
     */
    @OnClick(R.id.activity_detail_rl_thirdpic)
    public void onThirdpicClick() {
        if (body != null) {
            // The host handles the permission, the photo and the preview; "life" is passed as is.
            detailActivity.requestCameraPermission("life", body);
        }
    }

    @OnClick(R.id.activity_detail_server)
    public void onKefuClick() {
        CustomerManager.startCustomerActiiivity(getActivity());
    }

    /**
     * The last scene row is the photo of one's own wall; the others open the preset scenes.
     */
    private void onScenClick(int position) {
        // scenes is set whenever rows exist, because only onDetailScen gives the adapter data.
        if (position == scenes.size() - 1) {
            onThirdpicClick();
        } else {
            Intent intent_life = new Intent(getActivity(), LifeSceneActivity.class);
            intent_life.putExtra("body", body);
            intent_life.putExtra("imageurl", body.getImgUrl());
            intent_life.putExtra("id", body.getArtworkId());//作品ID
            intent_life.putExtra("width", body.getWidth());//作品宽度
            intent_life.putExtra("height", body.getHeight());//作品高度
            // Frame options go along with a flag that is false when the list is empty.
            intent_life.putExtra("isshowhuakuang", !huakuang_body.isEmpty());//画框数据
            intent_life.putExtra("huakuang", huakuang_body);//画框数据
            startActivity(intent_life);
        }
    }

    //------------------------------------------画框、编号、购物车----------------------------------

    private void showFrameFragment() {
        // The picker gets the artwork's id, name, image, size and isNeedFrame; -1L is passed as
        // is.
        FrameFragment frameFragment = FrameFragment.newInstance(body.getArtworkId(), body.getArtworkName(), body.getImgUrl(),
                body.getWidth(), body.getHeight(), -1L, body.isNeedFrame());
        // This fragment receives frameSlected and frameDissmiss.
        frameFragment.setListener(this);
        frameFragment.show(getChildFragmentManager(), "bottomFragment");
    }

    /**
     * The frame picker answered. The choice and its prices are shown, and an add or buy that
     * opened the picker goes on.
     */
    @Override
    public void frameSlected(long frameId, long cardId, String frameName, String paddingName, double frameAmount, double expressAmount) {
        // These ids feed the later add, buy and edition order.
        this.frameId = frameId;
        this.paddingId = cardId;
        this.frameChoosed = true;
        // The picker may answer after the views are unbound; the choice is still stored and the
        // pending action still resumes.
        if (activity_detail_ll_show_huakuang_choosed != null) {
            // A zero id shows the none label for its part; for example, frame 0 with card 7 shows
            // the no-frame label and then paddingName.
            activity_detail_ll_show_huakuang_choosed.setText("已选择:  " + (frameId == 0 ? "无框" : frameName) + " " + (cardId == 0 ? "无卡纸" : paddingName));
            activity_detail_tv_zhaungbiao_price.setText("装裱费: ￥" + StringUtil.removeZeroFromDouble(frameAmount));
            // With a frame, shipping becomes the picker's expressAmount; without one it goes back
            // to the artwork's own freight.
            if (frameId != 0) {
                activity_detail_tv_fright_price.setText("运费: ￥" + StringUtil.removeZeroFromDouble(expressAmount));
            } else if (body.getFreight() == 0) {
                activity_detail_tv_fright_price.setText("运费: 免运费");
            } else {
                activity_detail_tv_fright_price.setText("运费: ￥" + StringUtil.removeZeroFromDouble(body.getFreight()));
            }
        }
        // Read and cleared first; the resumed onBuyNow or onAddToShopcut sets it again, now with
        // frameChoosed true.
        int action = pendingAction;
        pendingAction = 0;
        if (action == 1) {
            onBuyNow();
        } else if (action == 2) {
            onAddToShopcut();
        }
    }

    @Override
    public void frameDissmiss() {
        // Closing the picker cancels the pending add or buy.
        pendingAction = 0;
    }

    /**
     * Adds the artwork with the chosen edition, frame and padding; 0 stands for none.
     */
    public void setToShopCart() {
        DetailAddShopCartBean addShopCartBean = new DetailAddShopCartBean();
        addShopCartBean.setArtworkId(body.getArtworkId());
        // No edition chosen (-1) is sent as 0.
        addShopCartBean.setEditionId(currentId == -1 ? 0 : currentId);
        // The (int) casts keep only the low 32 bits of the long ids.
        addShopCartBean.setFrameId((int) frameId);
        addShopCartBean.setPaddingId((int) paddingId);
        addShopCartBean.setAgentCode(agentCode);
        // onAddToShopcart dismisses this dialog.
        showProgressDialog2();
        presenter.setToShopcart(addShopCartBean);
    }

    /**
     * Edition picker. type 1 leads to the order preview and type 2 to the cart. Only editions that
     * can be sold are selectable, and confirming without a selection only shows a toast.
     */
    public void showPopWindow(final int type) {
        View viewpop = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_detail_pop_test, null);
        final PopupWindow window = new PopupWindow(viewpop, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ImageView fragment_detail_pop_close = viewpop.findViewById(R.id.fragment_detail_pop_close);
        TextView fragment_detail_pop_tv_price = viewpop.findViewById(R.id.fragment_detail_pop_tv_price);
        GridView fragment_detail_pop_grid = viewpop.findViewById(R.id.fragment_detail_pop_grid);
        ButtonForPingFang fragment_detail_pop_tv_done = viewpop.findViewById(R.id.fragment_detail_pop_tv_done);
        final FragmentEditionAdapter adapter = new FragmentEditionAdapter(getActivity());
        adapter.setData(body.getEditions());
        fragment_detail_pop_grid.setAdapter(adapter);
        // Each opening starts with no edition chosen.
        currentId = -1;
        fragment_detail_pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        fragment_detail_pop_tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without a choice keeps the popup open.
                if (currentId == -1) {
                    showToast("请选择版号!");
                    return;
                }
                window.dismiss();
                if (type == 1) {
                    List<PreviewOrderPostModel> models = new ArrayList<>();
                    List<NewShopCartBean.BodyBean.ADsBean> ads = ads();
                    // Only the first promotion's id goes into the order, or 0 when there is none.
                    int activityId = ads.isEmpty() ? 0 : ads.get(0).getActivityId();
                    // A null art-fair flag counts as false.
                    models.add(new PreviewOrderPostModel(currentId, frameId, paddingId, body.getArtworkId(), activityId,
                            body.getArtFair() != null && body.getArtFair(), body.isCollect()));
                    PreviewOrderActivity.startPreview(getActivity(), models, agentCode == null ? "" : agentCode);
                } else {
                    LogUtil.log("id=============" + currentId);
                    setToShopCart();
                }
                // The next popup starts with no edition chosen.
                currentId = -1;
            }
        });
        fragment_detail_pop_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Edition edition = body.getEditions().get(position);
                // Editions that cannot be sold ignore taps, so currentId only ever holds a
                // sellable edition's id or -1.
                if (edition.getCanSold()) {
                    adapter.changeItem(position, 1);
                    currentId = edition.getId();
                }
            }
        });
        // The popup shows the artwork price, the same for every edition.
        fragment_detail_pop_tv_price.setText("￥" + StringUtil.removeZeroFromDouble(body.getPrice()));
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Anchored to the root layout at the bottom of the screen.
        window.showAtLocation(root, Gravity.BOTTOM, 0, 0);
    }

    /**
     * The artwork's promotions in the form the order preview reads; only their ids are used.
     */
    private List<NewShopCartBean.BodyBean.ADsBean> ads() {
        // Only the activity id is copied; the other fields of each bean stay unset.
        List<NewShopCartBean.BodyBean.ADsBean> list = new ArrayList<>();
        if (body.getADs() != null) {
            for (DetailAdsBean ad : body.getADs()) {
                NewShopCartBean.BodyBean.ADsBean bean = new NewShopCartBean.BodyBean.ADsBean();
                bean.setActivityId(ad.getActivityId());
                list.add(bean);
            }
        }
        return list;
    }

    //------------------------------------------宿主回调----------------------------------

    /**
     * Back from login for the cart: the cart count may have changed.
     */
    public void setLoginShopCut() {
        // Only the count is reloaded; the rest of the page stays as it is.
        if (presenter != null && LoginContext.getInstance().isLogin()) {
            presenter.getCartCount();
        }
    }

    /**
     * Back from login for the wish list: reload, so the wish state is the user's.
     */
    public void setLoginDianZan() {
        // A full reload, so body and isCollect come from the answer for the logged-in user.
        if (presenter != null) {
            initData(null);
        }
    }

    public void setQQBack(int requestCode, int resultCode, Intent data) {
        // Passes the activity result to the QQ SDK, with qqShareListener as the callback.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
    }

    /**
     * Each outcome is only logged.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            LogUtil.log("QQ分享取消了");
        }

        @Override
        public void onComplete(Object response) {
            LogUtil.log("QQ分享完成了");
        }

        @Override
        public void onError(UiError e) {
            LogUtil.log("QQ分享出错了" + e.errorMessage);
        }
    };

    /**
     * Called by the host on back. The first page finishes the activity, a later one pops itself;
     * either way the press is handled here.
     */
    public boolean onBackPressed() {
        // With one page or fewer the activity closes. Otherwise this page leaves the back stack
        // and the host's count is lowered through setNumberLost(1).
        if (detailActivity.getNumber() <= 1) {
            detailActivity.finish();
        } else {
            detailActivity.getSupportFragmentManager().popBackStack();
            detailActivity.setNumberLost(1);
        }
        return true;
    }

    //----------------------------------------推荐作品点击-----------------------------------------------
    private void onItemClickNew(int id) {
        // A recommended artwork opens as a new page on top of this one.
        if (onclBackListener != null) {
            // A host listener takes over opening the new page; without one, a new DetailActivity
            // is started.
            onclBackListener.onClickNew(id);
        } else {
            DetailActivity.startActivity(getActivity(), id);
        }
    }

    public interface onClikBackListener {
        void onClickNew(int id);
    }

    /**
     * Set by the host; while null, recommended artworks open in a new activity.
     */
    public onClikBackListener onclBackListener;

    public void setOnClickBackListener(onClikBackListener l) {
        onclBackListener = l;
    }

    public interface onChoosedPicListener {
        void onChoosedPic(String pic, DetailResponse body);
    }

    /**
     * Optional; told which picture is shown when the user switches between the picture tabs.
     */
    public onChoosedPicListener onChoosedPicListener;

    public void setOnChoosedPicListener(onChoosedPicListener l) {
        onChoosedPicListener = l;
    }
}
