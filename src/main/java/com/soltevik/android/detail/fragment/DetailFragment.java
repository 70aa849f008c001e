/*
 * Shows one artwork's detail page inside DetailActivity and drives its like, comment, share,
 * frame, edition, cart and buy actions. initView binds the layout and sends clicks to
 * onclickEvent. initData starts the detail request and the frame request; the detail response goes
 * to mHandler, whose REQUEST_ENDED case stores body, fills the page and starts the comment
 * request. The buy and cart paths share mPosition and mKaZhiPosition (the frame and padding chosen
 * in HuaKuangActivity and returned through onActivityResult) and currentId (the edition picked in
 * showPopWindow), and most handlers read body, so they expect the detail response to have been
 * handled first. Requests that fail with 401 call getAccessToken with a type tag, which stores the
 * refreshed token and repeats the matching request.
 */
package com.soltevik.android.detail.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.lidroid.xutils.BitmapUtils;
import com.meiqia.core.callback.OnInitCallback;
import com.meiqia.meiqiasdk.util.MQConfig;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.application.WiboShareActivity;
import com.soltevik.android.artists.ArtistNewActivity;
import com.soltevik.android.cart.ShopCartActivity;
import com.soltevik.android.contant.Constants;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.BigGridPictureActivity;
import com.soltevik.android.detail.Comment.CommentNewActivity;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.detail.GalleriesSceneActivity;
import com.soltevik.android.detail.HuaKuangActivity;
import com.soltevik.android.detail.LifeSceneActivity;
import com.soltevik.android.detail.adapter.AnaLysisAdapter;
import com.soltevik.android.detail.adapter.CommentListViewAdapter;
import com.soltevik.android.detail.adapter.FragmentEditionAdapter;
import com.soltevik.android.detail.adapter.LinearHorizontalAdapter;
import com.soltevik.android.detail.adapter.XiangXiXinXiAdapter;
import com.soltevik.android.detail.bean.AnalysisBean;
import com.soltevik.android.detail.bean.CommentResponse;
import com.soltevik.android.detail.bean.DetailBodyResponse;
import com.soltevik.android.detail.bean.DetailResponse;
import com.soltevik.android.api.entity.find.Edition;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.detail.bean.HuaKuangResponse;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.ArtWorksDetailsCallback;
import com.soltevik.android.detail.callback.CommentRequestCallback;
import com.soltevik.android.detail.callback.HuaKuangFrameCallback;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.bean.SubBaseResponse;
import com.soltevik.android.framework.callback.SubBaseBodyCallback;
import com.soltevik.android.framework.callback.SubBaseBodyResponse;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.okhttp.callback.StringCallback;
import com.soltevik.android.pay.PayWayActivity;
import com.soltevik.android.pay.PlaceorderActivity;
import com.soltevik.android.pay.bean.PlaceOrderBean;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.DividerLine;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.PopShareUtils;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.ButtonForPingFang;
import com.soltevik.android.view.CircleImageView;
import com.soltevik.android.view.CustomScrollView;
import com.soltevik.android.view.MyListView;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.view.TextViewForPingFangNoOmit;
import com.soltevik.android.view.XCFlowLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * The lint check is silenced because the class keeps a constructor that takes an id. Android
 * recreates fragments through the no-arg constructor, which leaves id_get at 0.
 */
@SuppressLint("ValidFragment")
public class DetailFragment extends BaseFragment implements LinearHorizontalAdapter.onItemClickListener, PopShareUtils.onWBClickListener, AdapterView.OnItemClickListener {
    private static final String ARGUMENT = "argument";
    //------------------------------------------顶部导航----------------------------------
    public ImageView header_iv_back,//返回
            activity_detail_iv_comment,//评论
            activity_detail_iv_like,//喜欢
            activity_detail_iv_share;//分享
    public TextViewForPingFang header_tv_title;//title
    //------------------------------------------作品展示Layout----------------------------
    public ImageView activity_detail_iv_show,//作品图
            activity_detail_iv_uptowall,//上墙
            activity_detail_bottom__iv_author_header_flag;//底部作者头像上图标

    public CircleImageView activity_detail_bottom__iv_author_header,//底部作者头像
            activity_detail_iv_show_author;//作者头像(绘画艺术)

    public TextViewForPingFang activity_detail_tv_show_author,//作者名字(绘画艺术)
            activity_detail_tv_show_name,//画名(绘画艺术)
            activity_detail_tv_show_size,//画的尺寸材质(绘画艺术)
            activity_detail_bottom_iv_author_name,//底部作者名
            activity_detail_bottom_iv_author_allnumber,//作品数量
            activity_detail_bottom_iv_author_checkothor,//查看作者
            activity_detail_tv_comment_tips,//评论tips
            activity_detail_bottom_tv_jine,//底部金额
            activity_detail_bottom_tv_jiarugouwuche,//加入购物车
            activity_detail_bottom_tv_lijigoumai;//立即购买


    public TextViewForPingFang activity_detail_tv_comment_send;//发送评论
    public TextViewForPingFangNoOmit activity_detail_tv_show_compile,//作品推荐语(绘画艺术)
            activity_detail_ll_show_zaoyi_tips;//造艺Tips


    //------------------------------------------推荐作品Layout--------------------------------
    public RecyclerView activity_detail_recyclerview;
    //------------------------------------------购物车layout------------------------------
    public ImageView activity_detail_iv_shopcart;
    //------------------------------------------ScrollView及作品详细信息Layout-----------------------
    public CustomScrollView activity_detail_scrollview;
    public RelativeLayout activity_detail_rl_production_details,//radiobutton left
            activity_detail_rl_production_info;//作品信息细节
    public TextViewForPingFang activity_detail_tv_production_details,//radiobutton left

            activity_detail_tv_production_info;//radiobutton right
    public MyListView activity_detail_listview_xijie;//作品信息上listview
    public MyListView activity_detail_listview_xiangxi;//作品信息细节listview
    public View activity_detail_tv_production_details_view,//radiobutton left红色view
            activity_detail_tv_production_info_view;//radiobutton right红色view


    public XCFlowLayout activity_detail_ll_show_zaoyi_flowlayout;//造艺图片


    //------------------------------------------评论ListView-------------------------------
    public MyListView activity_detail_listview_comment;//评论listview
    private CommentListViewAdapter listViewAdapter;


    //------------------------------------------信息变量-----------------------------------
    private int id;
    private String id2;
    private Bundle arguments;
    private ArrayList<Fragment> fragments;
    private DetailActivity detailActivity;

    public TextViewForPingFang activity_detail_tv_show_compile_tips;
    public View activity_detail_iv_uptowall_view;//上墙view
    public ImageView activity_detail_center_red_bot;//加入购物车红点
    public TextViewForPingFang activity_detail_bottom_tv_alreadysold;//已售

    //---------------------------------变量--------------------------
    private View view;
    /**
     * The whole detail response as handed to mHandler. body below is its getBody(), and that is
     * the object nearly every handler reads.
     */
    private DetailBodyResponse mDetailResponse;
    public int firstHeight = 0;
    public int secondHeight = 0;
    private List<String> xiangxiList, xiangxiListValue;
    private List<AnalysisBean> analysis;
    private LinearHorizontalAdapter adapter2;
    private Animation animation;
    /**
     * Null until REQUEST_ENDED runs. onResume checks it, but the click handlers and popups assume
     * it is already set.
     */
    private DetailResponse body;//新接口实体类
    public BitmapUtils bitmapUtils;
    /**
     * Set by the image loader's completion callback for the main picture. It stays null until then
     * and is passed unchanged to the share popup.
     */
    public Bitmap loadingCompleteBitmap;
    private RelativeLayout root;
    public TextView activity_detail_ll_show_huakuang_choosed, activity_detail_bottom_tv_frame_price;
    public RelativeLayout activity_detail_ll_show_huakuang;
    /**
     * The three request codes for HuaKuangActivity: a plain frame choice, a choice made before
     * adding to cart, and a choice made before buying now. onActivityResult tells the three flows
     * apart by these values.
     */
    public static int request_code_normal = 1001;
    public static int request_code_buycart = 1002;
    public static int request_code_imedietaly = 1003;
    public LinearLayout activity_detail_ll_kefu, activity_detail_ll_show_zaoyi;
    public TextViewForPingFang activity_detail_bottom_tv_originalprice, activity_detail_bottom_tv_fright;
    public ImageView activity_detail_bottom_iv_vip;
    /**
     * Seeded from body in CheckShowViews and flipped by the like and unlike callbacks. It decides
     * which of the two requests the heart button sends.
     */
    public boolean isLiked = false;//是否喜欢
    public RelativeLayout activity_detail_ll_show_contect_tips, activity_detail_commit_empty_rl;
    public TextView activity_detail_tv_comment_more;

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    /**
     * Sets the parts of the page that depend on the artwork's state from body: the heart icon, the
     * wall preview button (hidden for simple-show works), the sold label versus the two buy
     * buttons, the VIP badge and the struck-through original price. It must run after body is
     * assigned, which REQUEST_ENDED does before filling the texts.
     */
    private void CheckShowViews() {
        isLiked = body.isIsLiked();//上来先判断点赞
        if (isLiked) {
            activity_detail_iv_like.setBackgroundResource(R.drawable.soltevik_artdetails_like_choosen);//赞过了
        } else {
            activity_detail_iv_like.setBackgroundResource(R.drawable.soltevik_like);//没有被赞
        }
        // A simple-show work hides both the wall button and the view beside it, so the two always
        // share the same visibility.
        if (body.IsSimpleShow) {
            activity_detail_iv_uptowall_view.setVisibility(View.GONE);
            activity_detail_iv_uptowall.setVisibility(View.GONE);
        } else {
            activity_detail_iv_uptowall_view.setVisibility(View.VISIBLE);
            activity_detail_iv_uptowall.setVisibility(View.VISIBLE);
        }
        // A sold work swaps both purchase buttons for the sold label. The buy-now click still
        // checks isIsSold itself, so the flag is enforced even if the buttons were visible.
        if (body.isIsSold()) {//是否卖出
            activity_detail_bottom_tv_alreadysold.setVisibility(View.VISIBLE);//是否卖出
            activity_detail_bottom_tv_jiarugouwuche.setVisibility(View.GONE);
            activity_detail_bottom_tv_lijigoumai.setVisibility(View.GONE);
        } else {
            activity_detail_bottom_tv_alreadysold.setVisibility(View.GONE);//是否卖出
            activity_detail_bottom_tv_jiarugouwuche.setVisibility(View.VISIBLE);
            activity_detail_bottom_tv_lijigoumai.setVisibility(View.VISIBLE);
        }
        if (body.isHasVipPrice()) {
            activity_detail_bottom_iv_vip.setVisibility(View.VISIBLE);//有vip价格
        } else {
            activity_detail_bottom_iv_vip.setVisibility(View.GONE);//没有vip价格
        }
        // The prices are compared with exact double equality. When they differ, for example a
        // price of 880 and an original of 1000, the original is shown beside the price with a line
        // through it; when they are equal, the original is hidden.
        if (body.getPrice() == body.getOriginalPrice()) {
            activity_detail_bottom_tv_originalprice.setVisibility(View.GONE);
        } else {
            activity_detail_bottom_tv_originalprice.setVisibility(View.VISIBLE);
            activity_detail_bottom_tv_originalprice.setText("￥" + StringUtil.removeZeroFromDouble(body.getOriginalPrice()));
            activity_detail_bottom_tv_originalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//横线
        }
    }

    @Nullable
    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated without a parent. Every field below is looked up in this tree and is used for
        // the rest of the fragment's life.
        view = inflater.inflate(R.layout.activity_detail, null);
        // The host is cast to DetailActivity because the back button and onBackPressed use its
        // fragment counter and fragment manager. Any other host would throw ClassCastException
        // here.
        detailActivity = (DetailActivity) getActivity();
        root = (RelativeLayout) view.findViewById(R.id.root);
        //----------------------------顶部-----------------------
        header_iv_back = (ImageView) view.findViewById(R.id.header_iv_back);
        header_tv_title = (TextViewForPingFang) view.findViewById(R.id.header_tv_title);
        activity_detail_iv_comment = (ImageView) view.findViewById(R.id.activity_detail_iv_comment);
        activity_detail_iv_like = (ImageView) view.findViewById(R.id.activity_detail_iv_like);
        activity_detail_iv_share = (ImageView) view.findViewById(R.id.activity_detail_iv_share);
        //----------------------------顶部-----------------------
        //----------------------------中部-----------------------
        activity_detail_iv_uptowall = (ImageView) view.findViewById(R.id.activity_detail_iv_uptowall);
        activity_detail_iv_show = (ImageView) view.findViewById(R.id.activity_detail_iv_show);
        activity_detail_bottom__iv_author_header = (CircleImageView) view.findViewById(R.id.activity_detail_bottom__iv_author_header);
        activity_detail_iv_show_author = (CircleImageView) view.findViewById(R.id.activity_detail_iv_show_author);
        activity_detail_listview_xijie = (MyListView) view.findViewById(R.id.activity_detail_listview_xijie);
        activity_detail_listview_xiangxi = (MyListView) view.findViewById(R.id.activity_detail_listview_xiangxi);
        activity_detail_listview_comment = (MyListView) view.findViewById(R.id.activity_detail_listview_comment);
        activity_detail_tv_show_author = (TextViewForPingFang) view.findViewById(R.id.activity_detail_tv_show_author);
        activity_detail_tv_show_name = (TextViewForPingFang) view.findViewById(R.id.activity_detail_tv_show_name);
        activity_detail_tv_show_size = (TextViewForPingFang) view.findViewById(R.id.activity_detail_tv_show_size);
        activity_detail_tv_show_compile = (TextViewForPingFangNoOmit) view.findViewById(R.id.activity_detail_tv_show_compile);
        activity_detail_bottom_iv_author_name = (TextViewForPingFang) view.findViewById(R.id.activity_detail_bottom_iv_author_name);
        activity_detail_bottom_iv_author_allnumber = (TextViewForPingFang) view.findViewById(R.id.activity_detail_bottom_iv_author_allnumber);
        activity_detail_bottom_iv_author_checkothor = (TextViewForPingFang) view.findViewById(R.id.activity_detail_bottom_iv_author_checkothor);
        activity_detail_tv_comment_tips = (TextViewForPingFang) view.findViewById(R.id.activity_detail_tv_comment_tips);
        activity_detail_bottom_tv_jine = (TextViewForPingFang) view.findViewById(R.id.activity_detail_bottom_tv_jine);
        activity_detail_bottom_tv_jiarugouwuche = (TextViewForPingFang) view.findViewById(R.id.activity_detail_bottom_tv_jiarugouwuche);
        activity_detail_bottom_tv_lijigoumai = (TextViewForPingFang) view.findViewById(R.id.activity_detail_bottom_tv_lijigoumai);
        activity_detail_tv_comment_send = (TextViewForPingFang) view.findViewById(R.id.activity_detail_tv_comment_send);
        activity_detail_scrollview = (CustomScrollView) view.findViewById(R.id.activity_detail_scrollview);
        activity_detail_rl_production_info = (RelativeLayout) view.findViewById(R.id.activity_detail_rl_production_info);
        activity_detail_rl_production_details = (RelativeLayout) view.findViewById(R.id.activity_detail_rl_production_details);
        activity_detail_tv_production_details = (TextViewForPingFang) view.findViewById(R.id.activity_detail_tv_production_details);
        activity_detail_tv_production_info = (TextViewForPingFang) view.findViewById(R.id.activity_detail_tv_production_info);
        activity_detail_recyclerview = (RecyclerView) view.findViewById(R.id.activity_detail_recyclerview);
        activity_detail_tv_production_details_view = (View) view.findViewById(R.id.activity_detail_tv_production_details_view);
        activity_detail_tv_production_info_view = (View) view.findViewById(R.id.activity_detail_tv_production_info_view);
        activity_detail_tv_show_compile_tips = (TextViewForPingFang) view.findViewById(R.id.activity_detail_tv_show_compile_tips);
        activity_detail_iv_uptowall_view = (View) view.findViewById(R.id.activity_detail_iv_uptowall_view);
        activity_detail_bottom_tv_alreadysold = (TextViewForPingFang) view.findViewById(R.id.activity_detail_bottom_tv_alreadysold);
        activity_detail_center_red_bot = (ImageView) view.findViewById(R.id.activity_detail_center_red_bot);
        activity_detail_iv_shopcart = (ImageView) view.findViewById(R.id.activity_detail_iv_shopcart);
        activity_detail_bottom__iv_author_header_flag = (ImageView) view.findViewById(R.id.activity_detail_bottom__iv_author_header_flag);
        activity_detail_ll_show_zaoyi_tips = (TextViewForPingFangNoOmit) view.findViewById(R.id.activity_detail_ll_show_zaoyi_tips);
        activity_detail_ll_show_zaoyi = (LinearLayout) view.findViewById(R.id.activity_detail_ll_show_zaoyi);
        activity_detail_ll_show_zaoyi_flowlayout = (XCFlowLayout) view.findViewById(R.id.activity_detail_ll_show_zaoyi_flowlayout);
        activity_detail_bottom_tv_fright = (TextViewForPingFang) view.findViewById(R.id.activity_detail_bottom_tv_fright);
        activity_detail_ll_kefu = (LinearLayout) view.findViewById(R.id.activity_detail_ll_kefu);
        activity_detail_ll_show_huakuang = (RelativeLayout) view.findViewById(R.id.activity_detail_ll_show_huakuang);
        activity_detail_ll_show_huakuang_choosed = (TextView) view.findViewById(R.id.activity_detail_ll_show_huakuang_choosed);
        activity_detail_bottom_tv_frame_price = (TextView) view.findViewById(R.id.activity_detail_bottom_tv_frame_price);
        activity_detail_ll_show_contect_tips = (RelativeLayout) view.findViewById(R.id.activity_detail_ll_show_contect_tips);
        activity_detail_bottom_tv_originalprice = (TextViewForPingFang) view.findViewById(R.id.activity_detail_bottom_tv_originalprice);
        activity_detail_bottom_iv_vip = (ImageView) view.findViewById(R.id.activity_detail_bottom_iv_vip);
        activity_detail_commit_empty_rl = (RelativeLayout) view.findViewById(R.id.activity_detail_commit_empty_rl);
        activity_detail_tv_comment_more = (TextView) view.findViewById(R.id.activity_detail_tv_comment_more);
        //----------------------------中部-----------------------
        header_iv_back.setVisibility(View.VISIBLE);
        header_tv_title.setMaxEms(6);
        header_tv_title.setSingleLine();
        header_tv_title.setEllipsize(TextUtils.TruncateAt.END);
        //----------------------------设置点击事件--------------------------------------------
        header_iv_back.setOnClickListener(this);//返回
        activity_detail_iv_share.setOnClickListener(this);//分享
        activity_detail_iv_like.setOnClickListener(this);//喜欢
        activity_detail_iv_comment.setOnClickListener(this);//评论
        activity_detail_iv_uptowall.setOnClickListener(this);//上墙
        activity_detail_rl_production_details.setOnClickListener(this);//radiobutton left
        activity_detail_rl_production_info.setOnClickListener(this);//radiobutton right
        activity_detail_bottom_tv_lijigoumai.setOnClickListener(this);//立即购买
        activity_detail_bottom_tv_jiarugouwuche.setOnClickListener(this);//加入购物车
        activity_detail_bottom_iv_author_checkothor.setOnClickListener(this);//检查作者
        activity_detail_tv_show_author.setOnClickListener(this);//作品作者
        activity_detail_bottom__iv_author_header.setOnClickListener(this);//底部作者头像
        activity_detail_iv_show_author.setOnClickListener(this);//上部作者头像
        activity_detail_bottom_iv_author_name.setOnClickListener(this);//底部名字
        activity_detail_tv_comment_send.setOnClickListener(this);
        activity_detail_iv_show.setOnClickListener(this);
        activity_detail_iv_shopcart.setOnClickListener(this);//购物车
        activity_detail_ll_kefu.setOnClickListener(this);//客服
        activity_detail_ll_show_huakuang.setOnClickListener(this);//挑选画框
        activity_detail_tv_comment_more.setOnClickListener(this);
        // The artwork image is forced square, one screen width on each side. On a 1080 px wide
        // screen, for example, it becomes 1080 by 1080 px whatever the picture's aspect.
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(getScreenWidth(), getScreenWidth());
        activity_detail_iv_show.setLayoutParams(param);
        initRecyclerView(); // 初始化 recyclerview
        // The comment adapter is created empty here. getCommentFromServer later fills it, and a
        // tap on any row goes to onItemClick(AdapterView…).
        listViewAdapter = new CommentListViewAdapter(getActivity());
        activity_detail_listview_comment.setAdapter(listViewAdapter);
        activity_detail_listview_comment.setOnItemClickListener(this);
        //列表都不获取焦点
        activity_detail_listview_xiangxi.setFocusable(false);
        activity_detail_listview_xijie.setFocusable(false);
        activity_detail_listview_comment.setFocusable(false);
        activity_detail_scrollview.scrollTo(0, 0);
        bitmapUtils = new BitmapUtils(getActivity());//图片展示变量
        //----------------------------给radiobutton left赋值-------------------------
        SpannableString spanString = new SpannableString("作品细节");
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        spanString.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        activity_detail_tv_production_details.setText(spanString);
        // This animation plays on the red dot after a successful cart add. When it ends, the dot
        // is hidden, the cart icon switches to its red variant and the animation is reset so the
        // next add can play it again.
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
                activity_detail_center_red_bot.setVisibility(View.GONE);
                activity_detail_iv_shopcart.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.soltevik_artdetails_cart_red));
                animation.reset();
            }
        });
        return view;

    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Creates the QQ share client used by onQQclick and doShareToQQ. It then shows a progress
        // dialog, which the detail response dismisses, and fires the detail and frame requests at
        // once; their callbacks may arrive in either order.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        showProgressDialog3(false);
        // The stored access token goes into the Authorization header. A failed detail request
        // leads to the VIP invitation popup or a toast, never to a token refresh.
        getDataFormServer(id_get, SharedPrefHelper.getInstance().getAccessToken());
        getData(id_get);//获取画框数据
        GoogleManager.setScreenName("作品详情页_Android");
    }

    @Override
    public void onResume() {
        // Reloads the first three comments whenever the page comes back to the front, for example
        // after CommentNewActivity, but only once body exists. The first load is started from
        // REQUEST_ENDED instead.
        super.onResume();
        if (body != null) {
            int artworkId = body.getArtworkId();//刷新评论
            getCommentFromServer(artworkId, 0, 3);
        }
    }

    /**
     * Takes the artwork id that initData uses for the detail request and the frame request.
     */
    public DetailFragment(int id) {
        this.id_get = id;
    }

    public DetailFragment() {

    }

    /**
     * The artwork id for the detail, frame and share-link requests. It stays 0 when the fragment
     * is built through the no-arg constructor.
     */
    public int id_get;

    /**
     * Builds a QQ share bundle with fixed texts and an image URL made of the base image URL plus
     * the configured small-size suffix, then hands it to doShareToQQ.
     */
    public void shareOnlyImageOnQQ() {
        Bundle params = new Bundle();
        params.putString("appName", "测试应用");
        params.putString("title", "hahahahahahaha");
        params.putString("summary", "11111111111111111111");
        params.putString("imageUrl", body.getImgUrl() + SoftApplication.softApplication.getAppConfigPic().getSmall_1x());
        params.putInt("req_type", 1);
        doShareToQQ(params);
    }

    /**
     * Updates the frame summary, freight and mounting-fee labels from a frame index a and a
     * padding index b, where -1 means none. With a = -1 the label shows no frame, and the freight
     * falls back to body's own value (0 shows free delivery). With a = 2 and b = -1 it shows frame
     * 2's name with no padding and the amounts passed in. In the last branch the padding name is
     * read through mPosition and mKaZhiPosition, which every caller shown sets to a and b first.
     */
    public void changeFramePrice(int a, int b, double framePrice, double expressAmount) {
        if (a == -1) {//没有选择画框
            activity_detail_ll_show_huakuang_choosed.setText("已选择:  无框无卡纸");
            if (body.getFreight() == 0) {
                activity_detail_bottom_tv_fright.setText("运费:免运费");
            } else {
                activity_detail_bottom_tv_fright.setText("运费: ￥" + body.getFreight());
            }
            activity_detail_bottom_tv_frame_price.setText("装裱费: ￥0");
        } else if (b == -1) {//没有选择卡纸
            activity_detail_ll_show_huakuang_choosed.setText("已选择:  " + huakuang_body.get(a).getArtworkFrame().getName() + " " + "无卡纸");
            activity_detail_bottom_tv_fright.setText("运费: ￥" + expressAmount);
            activity_detail_bottom_tv_frame_price.setText("装裱费: ￥" + framePrice);
        } else {
            activity_detail_ll_show_huakuang_choosed.setText("已选择:  " + huakuang_body.get(a).getArtworkFrame().getName()
                    + " " + huakuang_body.get(mPosition).getPaddings().get(mKaZhiPosition).getName());
            activity_detail_bottom_tv_fright.setText("运费: ￥" + expressAmount);
            activity_detail_bottom_tv_frame_price.setText("装裱费: ￥" + framePrice);
        }
    }

    /**
     * Handles results from HuaKuangActivity for the three frame request codes and passes any other
     * code to the QQ SDK. A null intent for a frame code means the picker returned nothing, and
     * the earlier selection and labels stay as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null && (requestCode == request_code_normal || requestCode == request_code_buycart
                || requestCode == request_code_imedietaly)) {
            return;
        }

        // Plain frame choice: the selection and the two amounts are stored in fields and the
        // labels are refreshed, with no further action.
        if (requestCode == request_code_normal) {
            Bundle b = data.getExtras(); //data为B中回传的Intent
            mPosition = b.getInt("position");
            mKaZhiPosition = b.getInt("kazhi_position");
            framePrice = b.getDouble("framePrice");
            expressAmount = b.getDouble("expressAmount");
            changeFramePrice(mPosition, mKaZhiPosition, framePrice, expressAmount);

        } else if (requestCode == request_code_buycart) {
            // Cart flow: after storing the choice it continues the add-to-cart path only if a
            // frame was picked. A non-empty edition list opens the edition popup in cart mode (2);
            // otherwise an unsold work goes straight to setToShopCart with the chosen frame and
            // padding.
            Bundle b = data.getExtras(); //data为B中回传的Intent
            mPosition = b.getInt("position");
            mKaZhiPosition = b.getInt("kazhi_position");
            framePrice = b.getDouble("framePrice");
            expressAmount = b.getDouble("expressAmount");
            changeFramePrice(mPosition, mKaZhiPosition, framePrice, expressAmount);
            if (mPosition != -1) {//选择了画框
                if (body.getEditions() != null && body.getEditions().size() != 0) {//编号
                    showPopWindow(2);
                } else {
                    if (body.isIsSold()) {
                        showToast("艺术品已售,请移步类似艺术品");
                    } else {
                        showProgressDialog2();
                        setToShopCart(body.getArtworkId(), SharedPrefHelper.getInstance().getAccessToken());
                    }
                }
            }
        } else if (requestCode == request_code_imedietaly) {
            // Buy-now flow: with a frame picked, a non-empty edition list opens the popup in buy
            // mode (1). Otherwise one PlaceOrderBean is built from the current choice and
            // PlaceorderActivity is opened.
            Bundle b = data.getExtras(); //data为B中回传的Intent
            mPosition = b.getInt("position");
            mKaZhiPosition = b.getInt("kazhi_position");
            framePrice = b.getDouble("framePrice");
            expressAmount = b.getDouble("expressAmount");
            changeFramePrice(mPosition, mKaZhiPosition, framePrice, expressAmount);
            if (mPosition != -1) {//选择了画框
                if (body.getEditions() != null && body.getEditions().size() != 0) {//编号
                    showPopWindow(1);
                } else {
                    Intent intent_to_placeorder = new Intent(getActivity(), PlaceorderActivity.class);
                    intent_to_placeorder.putExtra("type", "detail");//普通购买的跳转
                    ArrayList<PlaceOrderBean> beans = new ArrayList<>();
                    PlaceOrderBean bean;
                    // The frame id, padding id and names come from huakuang_body at the chosen
                    // indexes. When an index is -1, 0 and the no-frame or no-padding labels are
                    // used instead. Width 60 and Height 80, for example, give the size text
                    // "60x80cm".
                    if (mPosition == -1) {
                        bean = new PlaceOrderBean(body.ArtworkId + "", body.ImgUrl, body.ArtistName,
                                body.ArtworkName, body.Category, body.Width + "x" + body.Height + "cm", body.Price, "",
                                0.0, body.Price, null, 0, 0, "无画框", "无卡纸");
                    } else if (mKaZhiPosition == -1) {
                        int FrameId = huakuang_body.get(mPosition).getArtworkFrame().getId();
                        bean = new PlaceOrderBean(body.ArtworkId + "", body.ImgUrl, body.ArtistName,
                                body.ArtworkName, body.Category, body.Width + "x" + body.Height + "cm", body.Price, "",
                                0.0, body.Price, null, FrameId, 0, huakuang_body.get(mPosition).getArtworkFrame().getName(), "无卡纸");
                    } else {
                        int FrameId = huakuang_body.get(mPosition).getArtworkFrame().getId();
                        int PaddingId = huakuang_body.get(mPosition).getPaddings().get(mKaZhiPosition).getId();
                        bean = new PlaceOrderBean(body.ArtworkId + "", body.ImgUrl, body.ArtistName,
                                body.ArtworkName, body.Category, body.Width + "x" + body.Height + "cm", body.Price, "",
                                0.0, body.Price, null, FrameId, PaddingId, huakuang_body.get(mPosition).getArtworkFrame().getName(), huakuang_body.get(mPosition).getPaddings().get(mKaZhiPosition).getName());
                    }
                    // The order screen always receives a list, even for this single artwork, under
                    // the "bean" key.
                    beans.add(bean);
                    intent_to_placeorder.putExtra("bean", beans);
                    startActivity(intent_to_placeorder);
                }
            }

        } else {
            // Any other request code is the QQ share result. The SDK routes it to qqShareListener.
            Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
        }
    }

    /**
     * Posts the share onto the main thread through the SDK's main handler. Nothing is sent if
     * tencent has not yet been created in initData.
     */
    private void doShareToQQ(final Bundle paramss) {
        // 在主线程分享
        ThreadManager.getMainHandler().post(new Runnable() {

            @Override
            public void run() {
                if (null != tencent)
                    tencent.shareToQQ(getActivity(), paramss, qqShareListener);
            }
        });
    }

    Tencent tencent;
    /**
     * Receives QQ share outcomes from both share paths. Cancel, completion and error, with the
     * error's detail, message and code, are only logged.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            LogUtil.log("QQ分享取消了。。。。。。。。。。。。。。。");
        }

        @Override
        public void onComplete(Object response) {
            LogUtil.log("QQ分享完成了。。。。。。。。。。。。。。。");
        }

        @Override
        public void onError(UiError e) {
            LogUtil.log("QQ分享出错了。。。。。。。。。。。。。。。" + e.errorDetail + "----------" + e.errorMessage + "===" + e.errorCode);
        }
    };


    @Override
    public void onWBclick(Bitmap bitmap, String url, String title, String descrption) {
        Intent intent = new Intent(getActivity(), WiboShareActivity.class);
        intent.putExtra("bitmap", bitmap);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("description", descrption);
        startActivity(intent);
    }


    @Override
    public void onQQclick(Bitmap bitmap, String url, String title, String descrption) {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);// 标题
        params.putString("summary", descrption);// 摘要"
        params.putString("targetUrl", url);
        params.putString("imageUrl", body.getImgUrl());
        params.putString("appName", "艺网");
        params.putInt("cflag", 12345);
        tencent.shareToQQ(getActivity(), params, qqShareListener);
    }

    @Override
    public void onLocalclick(Bitmap bitmap, String url, String title, String descrption) {
        Tracker t = SoftApplication.softApplication.getDefaultTracker(); // 获取tracker
        t.send(new HitBuilders.SocialBuilder().setNetwork("系统分享").setAction("share").setTarget("详情页" + url+body.getArtworkName()+","+body.getArtworkId()).build());
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, body.getRecommend() + url);//分享的文本
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent, getResources().getText(R.string.send_to)));
    }

    @Override
    protected void onclickEvent(View view) {
        switch (view.getId()) {
            // Same logic as onBackPressed: with only one detail fragment left the activity
            // finishes; otherwise the top fragment is popped and the host's counter is lowered by
            // one.
            case R.id.header_iv_back://返回
                LogUtil.log("当前的fragment回退");
                if (detailActivity.getNumber() == 1) {
                    LogUtil.log("几个fragment=====" + detailActivity.getNumber());
                    LogUtil.log("现在开始finish");
                    detailActivity.finish();
                } else {
                    LogUtil.log("几个fragment=====" + detailActivity.getNumber());

                    detailActivity.getSupportFragmentManager().popBackStack();
                    detailActivity.setNumberLost(1);
                }
                break;
            // The cart screen needs a login; without one, LoginActivity opens and the cart is not
            // shown afterwards by this code.
            case R.id.activity_detail_iv_shopcart://购物车
                if (SoftApplication.softApplication.getIsAppLogin()) {
                    Intent intent_gouwuche = new Intent(getActivity(), ShopCartActivity.class);
                    startActivity(intent_gouwuche);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Only the last path segment of the image URL is passed to the big-picture screen. For
            // example, "a/b/pic.jpg" passes "pic.jpg".
            case R.id.activity_detail_iv_show://作品图片
                String imgUrl = body.getImgUrl();
                String[] split = imgUrl.split("/");
                String string = split[split.length - 1];
                Intent intent_bigpic = new Intent(getActivity(), BigGridPictureActivity.class);
                intent_bigpic.putExtra("url", string);//图片文件名
                intent_bigpic.putExtra("name", body.getArtworkName());//作品名称
                startActivity(intent_bigpic);
                break;
            // The wall preview gets the whole body, the image URL, the size and the frame list.
            // isshowhuakuang is false while frames have not loaded or the server returned none.
            case R.id.activity_detail_iv_uptowall://作品上墙
                Intent intent_life = new Intent(getActivity(), LifeSceneActivity.class);
                intent_life.putExtra("body", body);
                intent_life.putExtra("imageurl", body.getImgUrl());
                intent_life.putExtra("id", body.getArtworkId());//作品ID
                intent_life.putExtra("width", body.getWidth());//作品宽度
                intent_life.putExtra("height", body.getHeight());//作品高度
                intent_life.putExtra("isshowhuakuang", huakuang_body == null ? false : true);//画框数据
                intent_life.putExtra("huakuang", huakuang_body);//画框数据
                startActivity(intent_life);
                break;
            // Sharing first converts the app deep link into a web link. The share popup opens only
            // if that request succeeds.
            case R.id.activity_detail_iv_share://作品分享
                getSharedUrl(id_get);

                break;
            case R.id.activity_detail_iv_comment://评论
                if (SoftApplication.softApplication.getIsAppLogin()) {
                    Intent intent = new Intent(getActivity(), CommentNewActivity.class);
                    intent.putExtra("id", body.getArtworkId());
                    intent.putExtra("commentnumber", body.getCommentCount());
                    intent.putExtra("TYPE", "normal");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            // An analytics hit is sent on every tap. The current isLiked decides the request:
            // liked sends unlike, otherwise like. The icon changes only after the server confirms.
            case R.id.activity_detail_iv_like://收藏
                if (SoftApplication.softApplication.getIsAppLogin()) {
                    Tracker t = SoftApplication.softApplication.getDefaultTracker(); // 获取tracker
                    t.send(new HitBuilders.SocialBuilder().setNetwork("soltevik").setAction("like").setTarget(body.getArtworkName() + "," + body.getArtworkId()).build());
                    if (isLiked) {//取消喜欢
                        cancelDianZanToServer(body.getArtworkId(), SharedPrefHelper.getInstance().getAccessToken());
                    } else {//喜欢
                        sendDianZanToServer(body.getArtworkId(), SharedPrefHelper.getInstance().getAccessToken());
                    }
                } else {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }

                break;
            // The two artist views at the top and the three at the bottom all open
            // ArtistNewActivity with body's artist id.
            case R.id.activity_detail_iv_show_author://点击作者头像，作者信息
                Intent intent_artist4 = new Intent(getActivity(), ArtistNewActivity.class);
                intent_artist4.putExtra("artist_id", body.getArtistId());
                startActivity(intent_artist4);
                break;
            case R.id.activity_detail_tv_show_author://作者
                Intent intent_artist2 = new Intent(getActivity(), ArtistNewActivity.class);
                intent_artist2.putExtra("artist_id", body.getArtistId());
                startActivity(intent_artist2);
                break;
            // Opens the frame picker with request code 1001, which equals request_code_normal, so
            // the result only updates the labels. The "bitmap" extra is an image URL with the
            // medium suffix, not a Bitmap.
            case R.id.activity_detail_ll_show_huakuang://点击选择画框
                Intent intent = new Intent(getActivity(), HuaKuangActivity.class);
                intent.putExtra("huakuang", huakuang_body);
                intent.putExtra("artwork_name", body.getArtworkName());
                intent.putExtra("artwork_id", body.getArtworkId());
                intent.putExtra("width", body.getWidth());
                intent.putExtra("height", body.getHeight());
                intent.putExtra("isshowtoast", "no");//是跳购物车的吐司还是跳编号的吐司
                intent.putExtra("bitmap", body.getImgUrl() + SoftApplication.softApplication.getAppConfigPic().getMedium_3x());
                startActivityForResult(intent, 1001);
                break;
            // Tab switch: the bold label and the red underline follow the selected tab, and only
            // its list is visible. The details tab shows the analysis list; the info tab shows the
            // label and value list.
            case R.id.activity_detail_rl_production_details://作品详情
                SpannableString spanString = new SpannableString("作品细节");
                StyleSpan span = new StyleSpan(Typeface.BOLD);
                spanString.setSpan(span, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity_detail_tv_production_details.setText(spanString);
                SpannableString spanString_info = new SpannableString("详细信息");
                StyleSpan span_info = new StyleSpan(Typeface.NORMAL);
                spanString_info.setSpan(span_info, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity_detail_tv_production_info.setText(spanString_info);
                activity_detail_tv_production_details_view.setVisibility(View.VISIBLE);
                activity_detail_tv_production_info_view.setVisibility(View.GONE);
                activity_detail_listview_xijie.setVisibility(View.VISIBLE);
                activity_detail_listview_xiangxi.setVisibility(View.GONE);
                break;
            case R.id.activity_detail_rl_production_info://作品具体信息
                SpannableString spanString2 = new SpannableString("作品细节");
                StyleSpan span2 = new StyleSpan(Typeface.NORMAL);
                spanString2.setSpan(span2, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity_detail_tv_production_details.setText(spanString2);
                SpannableString spanString3 = new SpannableString("详细信息");
                StyleSpan span3 = new StyleSpan(Typeface.BOLD);
                spanString3.setSpan(span3, 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity_detail_tv_production_info.setText(spanString3);
                activity_detail_tv_production_details_view.setVisibility(View.GONE);
                activity_detail_tv_production_info_view.setVisibility(View.VISIBLE);
                activity_detail_listview_xijie.setVisibility(View.GONE);
                activity_detail_listview_xiangxi.setVisibility(View.VISIBLE);
                break;
            // "More" and the send bar both open CommentNewActivity with the artwork id and comment
            // count. TYPE is "normal" here, "openboard" for send and "list" for a row tap.
            case R.id.activity_detail_tv_comment_more://查看更多
                if (SoftApplication.softApplication.getIsAppLogin()) {
                    Intent intent1 = new Intent(getActivity(), CommentNewActivity.class);
                    intent1.putExtra("id", body.getArtworkId());
                    intent1.putExtra("commentnumber", body.getCommentCount());
                    intent1.putExtra("TYPE", "normal");
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.activity_detail_tv_comment_send://发送评论
                if (SoftApplication.softApplication.getIsAppLogin()) {
                    Intent intent1 = new Intent(getActivity(), CommentNewActivity.class);
                    intent1.putExtra("id", body.getArtworkId());
                    intent1.putExtra("commentnumber", body.getCommentCount());
                    intent1.putExtra("TYPE", "openboard");
                    startActivity(intent1);
                } else {
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                }
                break;
            case R.id.activity_detail_bottom__iv_author_header://作者
                Intent intent_artist3 = new Intent(getActivity(), ArtistNewActivity.class);
                intent_artist3.putExtra("artist_id", body.getArtistId());
                startActivity(intent_artist3);
                break;
            case R.id.activity_detail_bottom_iv_author_name://作者
                Intent intent_artist0 = new Intent(getActivity(), ArtistNewActivity.class);
                intent_artist0.putExtra("artist_id", body.getArtistId());
                startActivity(intent_artist0);
                break;
            case R.id.activity_detail_bottom_iv_author_checkothor://这个作者更多作品
                Intent intent_artist1 = new Intent(getActivity(), ArtistNewActivity.class);
                intent_artist1.putExtra("artist_id", body.getArtistId());
                startActivity(intent_artist1);
                break;
            // The buy-now checks run in this order: a login is required; a sold work stops with a
            // toast; a work that needs a frame but has none chosen goes to the picker, whose
            // result comes back in onActivityResult; then editions open the popup in buy mode;
            // otherwise an order bean is built from the current frame and padding choice.
            case R.id.activity_detail_bottom_tv_lijigoumai://立即购买
                if (SoftApplication.softApplication.getIsAppLogin()) {
                    if (body.isIsSold()) {
                        showToast("艺术品已售,请移步类似艺术品");
                        return;
                    }

                    if (body.isNeedFrame()) {//需要画框
                        if (mPosition == -1) {//没有选择
                            Intent intent_1 = new Intent(getActivity(), HuaKuangActivity.class);
                            intent_1.putExtra("huakuang", huakuang_body);
                            intent_1.putExtra("artwork_name", body.getArtworkName());
                            intent_1.putExtra("artwork_id", body.getArtworkId());
                            intent_1.putExtra("width", body.getWidth());
                            intent_1.putExtra("height", body.getHeight());
                            intent_1.putExtra("isshowtoast", "yes");//是跳购物车的吐司还是跳编号的吐司
                            intent_1.putExtra("bitmap", body.getImgUrl() + SoftApplication.softApplication.getAppConfigPic().getMedium_3x());
                            startActivityForResult(intent_1, request_code_imedietaly);
                        } else {

                            if (body.getEditions() != null && body.getEditions().size() != 0) {//编号
                                showPopWindow(1);
                            } else {
                                Intent intent_to_placeorder = new Intent(getActivity(), PlaceorderActivity.class);
                                intent_to_placeorder.putExtra("type", "detail");//普通购买的跳转
                                ArrayList<PlaceOrderBean> beans = new ArrayList<>();
                                PlaceOrderBean bean;
                                if (mPosition == -1) {
                                    bean = new PlaceOrderBean(body.ArtworkId + "", body.ImgUrl, body.ArtistName,
                                            body.ArtworkName, body.Category, body.Width + "x" + body.Height + "cm", body.Price, "",
                                            0.0, body.Price, null, 0, 0, "无画框", "无卡纸");
                                } else if (mKaZhiPosition == -1) {
                                    int FrameId = huakuang_body.get(mPosition).getArtworkFrame().getId();
                                    bean = new PlaceOrderBean(body.ArtworkId + "", body.ImgUrl, body.ArtistName,
                                            body.ArtworkName, body.Category, body.Width + "x" + body.Height + "cm", body.Price, "",
                                            0.0, body.Price, null, FrameId, 0, huakuang_body.get(mPosition).getArtworkFrame().getName(), "无卡纸");
                                } else {
                                    int FrameId = huakuang_body.get(mPosition).getArtworkFrame().getId();
                                    int PaddingId = huakuang_body.get(mPosition).getPaddings().get(mKaZhiPosition).getId();
                                    bean = new PlaceOrderBean(body.ArtworkId + "", body.ImgUrl, body.ArtistName,
                                            body.ArtworkName, body.Category, body.Width + "x" + body.Height + "cm", body.Price, "",
                                            0.0, body.Price, null, FrameId, PaddingId, huakuang_body.get(mPosition).getArtworkFrame().getName(),
                                            huakuang_body.get(mPosition).getPaddings().get(mKaZhiPosition).getName());
                                }
                                beans.add(bean);
                                intent_to_placeorder.putExtra("bean", beans);
                                startActivity(intent_to_placeorder);
                            }
                        }
                    } else {//不需要画框
                        // Without a required frame, an optional frame and padding already chosen
                        // through the picker are still carried into the order when mPosition is
                        // set.
                        if (body.getEditions() != null && body.getEditions().size() != 0) {//编号
                            showPopWindow(1);
                        } else {
                            Intent intent_to_placeorder = new Intent(getActivity(), PlaceorderActivity.class);
                            intent_to_placeorder.putExtra("type", "detail");//普通购买的跳转
                            ArrayList<PlaceOrderBean> beans = new ArrayList<>();
                            PlaceOrderBean bean;
                            if (mPosition == -1) {//没有选择
                                bean = new PlaceOrderBean(body.ArtworkId + "", body.ImgUrl, body.ArtistName,
                                        body.ArtworkName, body.Category, body.Width + "x" + body.Height + "cm", body.Price, "",
                                        0.0, body.Price, null, 0, 0, "无画框", "无卡纸");
                            } else {
                                if (mKaZhiPosition == -1) {//没有卡纸
                                    int FrameId = huakuang_body.get(mPosition).getArtworkFrame().getId();
                                    bean = new PlaceOrderBean(body.ArtworkId + "", body.ImgUrl, body.ArtistName,
                                            body.ArtworkName, body.Category, body.Width + "x" + body.Height + "cm", body.Price, "",
                                            0.0, body.Price, null, FrameId, 0, huakuang_body.get(mPosition).getArtworkFrame().getName(), "无卡纸");
                                } else {

                                    int FrameId = huakuang_body.get(mPosition).getArtworkFrame().getId();
                                    int PaddingId = huakuang_body.get(mPosition).getPaddings().get(mKaZhiPosition).getId();
                                    bean = new PlaceOrderBean(body.ArtworkId + "", body.ImgUrl, body.ArtistName,
                                            body.ArtworkName, body.Category, body.Width + "x" + body.Height + "cm", body.Price, "",
                                            0.0, body.Price, null, FrameId, PaddingId, huakuang_body.get(mPosition).getArtworkFrame().getName(),
                                            huakuang_body.get(mPosition).getPaddings().get(mKaZhiPosition).getName());
                                }
                            }
                            beans.add(bean);
                            intent_to_placeorder.putExtra("bean", beans);
                            startActivity(intent_to_placeorder);
                        }
                    }
                } else {
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                }

                break;
            // Add to cart follows the same frame and edition gates as buy-now, but uses
            // request_code_buycart and popup mode 2. Here the sold check guards only the direct
            // add, which comes after the edition branch.
            case R.id.activity_detail_bottom_tv_jiarugouwuche://加入购物车
                if (SoftApplication.softApplication.getIsAppLogin()) {
                    if (body.isNeedFrame()) {//需要画框
                        if (mPosition == -1) {//没有选择
                            Intent intent_1 = new Intent(getActivity(), HuaKuangActivity.class);
                            intent_1.putExtra("huakuang", huakuang_body);
                            intent_1.putExtra("artwork_name", body.getArtworkName());
                            intent_1.putExtra("artwork_id", body.getArtworkId());
                            intent_1.putExtra("width", body.getWidth());
                            intent_1.putExtra("height", body.getHeight());
                            intent_1.putExtra("isshowtoast", "yes");//是跳购物车的吐司还是跳编号的吐司
                            intent_1.putExtra("bitmap", body.getImgUrl() + SoftApplication.softApplication.getAppConfigPic().getMedium_3x());
                            startActivityForResult(intent_1, request_code_buycart);
                        } else {

                            if (body.getEditions() != null && body.getEditions().size() != 0) {//编号
                                showPopWindow(2);
                            } else {
                                if (body.isIsSold()) {
                                    showToast("艺术品已售,请移步类似艺术品");
                                } else {
                                    // The progress dialog is dismissed in setToShopCart's response
                                    // or error callbacks. On a 401 it stays up while the token is
                                    // refreshed and the request is retried.
                                    showProgressDialog2();
                                    setToShopCart(body.getArtworkId(), SharedPrefHelper.getInstance().getAccessToken());
                                }
                            }
                        }
                    } else {//不需要画框
                        if (body.getEditions() != null && body.getEditions().size() != 0) {//编号
                            showPopWindow(2);
                        } else {
                            if (body.isIsSold()) {
                                showToast("艺术品已售,请移步类似艺术品");
                            } else {
                                showProgressDialog2();
                                setToShopCart(body.getArtworkId(), SharedPrefHelper.getInstance().getAccessToken());
                            }

                        }

                    }
                } else {
                    Intent intent1 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent1);
                }
                break;
            // Customer service: the chat SDK is initialised on each tap, and its window opens in
            // the success callback. A failure is ignored and shows no message.
            case R.id.activity_detail_ll_kefu:
                MQConfig.init(getActivity(), "YOUR_MEIQIA_APP_KEY", new OnInitCallback() {
                    @Override
                    public void onSuccess(String clientId) {
                        //启动窗口
                        Intent intent = new MQIntentBuilder(getActivity()).build();
                        startActivity(intent);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                    }
                });

                break;
            default:
                break;
        }
    }

    //---------------------------类变量----------------------
    public int mPosition = -1;
    /**
     * mPosition indexes huakuang_body and mKaZhiPosition indexes that frame's paddings; -1 in
     * either means nothing is chosen. Both are set only from HuaKuangActivity results and are read
     * by changeFramePrice, setToShopCart and every order bean.
     */
    public int mKaZhiPosition = -1;

    /**
     * Sets up the horizontal list of recommended works with a white 4 dp divider. Taps come back
     * through onItemClick(int), and its data is set in REQUEST_ENDED.
     */
    public void initRecyclerView() {
        adapter2 = new LinearHorizontalAdapter(getActivity());
        adapter2.setOnItemClickListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        activity_detail_recyclerview.setLayoutManager(linearLayoutManager);
        DividerLine dividerLine = new DividerLine(0);
        dividerLine.setSize(DensityUtil.dip2px(getActivity(), 4));
        dividerLine.setColor(getActivity().getResources().getColor(R.color.white));
        activity_detail_recyclerview.addItemDecoration(dividerLine);
        activity_detail_recyclerview.setAdapter(adapter2);
    }

    /**
     * Posts the app's own detail deep link for this id to the URL translator endpoint and, on
     * success, opens the share popup.
     */
    public void getSharedUrl(int id) {
        OkHttpUtils
                .PostJson()
                .url(Constants_http.HTTP_URLTRANSLATOR_TRY2WEB)
                .addParams("qwertyuiop", "soltevik://art_detail?id=" + id)
                .build()
                .execute(new SubBaseBodyCallback() {
                    @Override
                    public void onResponse(SubBaseBodyResponse response) {
                        super.onResponse(response);
                        // response.Body is the translated web link. The popup is built over root
                        // with the loaded bitmap, which is still null if the main image has not
                        // finished loading, and this fragment receives the user's choice of
                        // target.
                        if (response.Succeed) {
                            Window window = getActivity().getWindow();
                            WindowManager windowManager = getActivity().getWindowManager();
                            PopShareUtils utils = new PopShareUtils(getActivity(), getActivity().findViewById(R.id.root),
                                    windowManager, window, loadingCompleteBitmap, response.Body, body.getArtworkName(), body.getRecommend());
                            utils.setOnWBClickListener(DetailFragment.this);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }
                });
    }

    /**
     * The VIP invitation popup and its views are kept in fields because postVipCode's callback
     * switches their visibility after the request returns.
     */
    public PopupWindow popupWindow_vip;
    EditText activity_cang_list_pop_et_code;//获取验证码
    TextView activity_cang_list_pop_tv_green, activity_cang_list_pop_tv_enter, activity_cang_list_pop_tv_enter_com;//立即获取,确定,完成
    ImageView activity_cang_list_pop_iv_close;//关闭image
    RelativeLayout activity_cang_list_pop_rl, activity_cang_list_pop_rl_com, activity_cang_list_pop_rl_progress;//进度

    /**
     * Shows the invitation-code popup over view_show. One link leads to the purchase explanation,
     * "enter" submits a code, close leaves the page, and the completion button just dismisses the
     * popup.
     */
    public void showPop(View view_show) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_cang_list_pop, null, false);
        popupWindow_vip = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        activity_cang_list_pop_rl = (RelativeLayout) view.findViewById(R.id.activity_cang_list_pop_rl);
        activity_cang_list_pop_tv_green = (TextView) view.findViewById(R.id.activity_cang_list_pop_tv_green);
        activity_cang_list_pop_et_code = (EditText) view.findViewById(R.id.activity_cang_list_pop_et_code);
        activity_cang_list_pop_tv_enter = (TextView) view.findViewById(R.id.activity_cang_list_pop_tv_enter);
        activity_cang_list_pop_tv_enter_com = (TextView) view.findViewById(R.id.activity_cang_list_pop_tv_enter_com);
        activity_cang_list_pop_iv_close = (ImageView) view.findViewById(R.id.activity_cang_list_pop_iv_close);
        activity_cang_list_pop_rl_progress = (RelativeLayout) view.findViewById(R.id.activity_cang_list_pop_rl_progress);
        activity_cang_list_pop_rl_com = (RelativeLayout) view.findViewById(R.id.activity_cang_list_pop_rl_com);
        activity_cang_list_pop_tv_green.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The invitation popup is dismissed before the purchase explanation popup opens,
                // so only one of the two is shown at a time.
                popupWindow_vip.dismiss();
                showHowBuyPop(view_show);
            }
        });
        activity_cang_list_pop_tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed code must be non-empty, and a stored access token must exist. Only
                // then is the progress overlay shown and the code posted.
                String code = activity_cang_list_pop_et_code.getText().toString().trim();
                if (StringUtil.isNullOrEmpty(code)) {
                    showToast("请填写邀请码");
                    return;
                } else if (StringUtil.isNullOrEmpty(SharedPrefHelper.getInstance().getAccessToken())) {//登录
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                    return;
                }
                activity_cang_list_pop_rl_progress.setVisibility(View.VISIBLE);
                postVipCode(code);
            }
        });
        // Closing the invitation also finishes the activity. The popup is shown only when the
        // detail request failed for a non-VIP user, so no page content is loaded behind it.
        activity_cang_list_pop_iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow_vip != null) {
                    popupWindow_vip.dismiss();
                    detailActivity.finish();
                }
            }
        });
        // The completion button only dismisses the popup; the artwork detail is not requested
        // again here.
        activity_cang_list_pop_tv_enter_com.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popupWindow_vip != null) {
                    popupWindow_vip.dismiss();//只关闭popupwindow
                }
            }
        });
        popupWindow_vip.setTouchable(true);
        popupWindow_vip.showAtLocation(view_show, Gravity.CENTER, 0, 0);
    }

    /**
     * Shows the VIP benefits popup. Its confirm button sends a logged-in user to payment and
     * anyone else to login; its close button finishes the activity.
     */
    public void showHowBuyPop(View view_show) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.activity_cang_list_howbuy_pop, null, false);
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        TextView activity_cang_list_pop_tv_1_r = (TextView) view.findViewById(R.id.activity_cang_list_pop_tv_1_r);
        TextView activity_cang_list_pop_tv_2_r = (TextView) view.findViewById(R.id.activity_cang_list_pop_tv_2_r);
        TextView activity_cang_list_pop_tv_3_r = (TextView) view.findViewById(R.id.activity_cang_list_pop_tv_3_r);
        TextView activity_cang_list_pop_tv_4_r = (TextView) view.findViewById(R.id.activity_cang_list_pop_tv_4_r);
        TextView activity_cang_list_howbuy_pop_tv_enter = (TextView) view.findViewById(R.id.activity_cang_list_howbuy_pop_tv_enter);
        ImageView activity_cang_list_pop_iv_close = (ImageView) view.findViewById(R.id.activity_cang_list_pop_iv_close);
        // The four benefit texts are parsed as HTML so that the <b> parts appear bold.
        activity_cang_list_pop_tv_1_r.setText(Html.fromHtml("获艺网 <b>藏艺术</b> 板块资讯、价格浏览权限"));
        activity_cang_list_pop_tv_2_r.setText(Html.fromHtml("立获 <b>¥588</b> 代金券， 购买艺术品终身98折（特殊作品除外）"));
        activity_cang_list_pop_tv_3_r.setText(Html.fromHtml("加入<b>艺网尊享收藏家群</b>，获得业内最核心的艺术品信息，推荐最具有投资潜力的艺术品；第一时间获悉所购作品的艺术家最新动态、资讯与作品未来的价格趋向"));
        activity_cang_list_pop_tv_4_r.setText(Html.fromHtml("艺网专业的<b>艺术品收藏顾问</b>，将会不定期在群中分享艺术与投资收藏的心得，规避盲目购买艺术品投资风险，提供艺术收藏捷径"));
        activity_cang_list_howbuy_pop_tv_enter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtil.isNullOrEmpty(SharedPrefHelper.getInstance().getAccessToken())) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // A logged-in user goes to payment with the VIP price 588.0 and type "vip",
                    // and the detail activity finishes behind it.
                    Intent intent = new Intent(getActivity(), PayWayActivity.class);
                    intent.putExtra("price", 588.0);
                    intent.putExtra("type", "vip");
                    startActivity(intent);
                    detailActivity.finish();
                }
            }
        });
        activity_cang_list_pop_iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailActivity.finish();
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.showAtLocation(view_show, Gravity.CENTER, 0, 0);
    }

    /**
     * Submits an invitation code with the current token. Success turns the popup into its
     * completion state and records VIP status in preferences; a failure or error only hides the
     * progress overlay, and a failure also shows the server message.
     */
    public void postVipCode(final String code) {
        OkHttpUtils.post().url(Constants_http.postVipCode(code))
                .addHeader("Authorization", "SoltevikToken " + SharedPrefHelper.getInstance().getAccessToken())
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        if (response.Succeed) {
                            activity_cang_list_pop_rl_progress.setVisibility(View.GONE);
                            activity_cang_list_pop_rl.setVisibility(View.GONE);
                            activity_cang_list_pop_rl_com.setVisibility(View.VISIBLE);
                            // The close icon is hidden in the completion state, so the completion
                            // button, which does not finish the activity, is the only way out.
                            activity_cang_list_pop_iv_close.setVisibility(View.GONE);
                            SharedPrefHelper.getInstance().setIsVip(true);

                        } else {
                            showToast(response.Msg);
                            activity_cang_list_pop_rl_progress.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        activity_cang_list_pop_rl_progress.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        // On 401 the entered code is passed as the type tag. getAccessToken stores
                        // the new token but retries only for its four known tags.
                        getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), code, 0);

                    }

                });
    }


    /**
     * Loads the artwork detail with the given token. Success is handed to mHandler rather than
     * applied directly; a failure leads to a toast or the VIP popup depending on stored VIP
     * status.
     */
    public void getDataFormServer(int id, String token) {
        OkHttpUtils.get()
                .url(Constants_http.getArtWorksDetailsUrl(id))
                .addHeader("Authorization", "SoltevikToken " + token)
                .build().execute(new ArtWorksDetailsCallback() {
            @Override
            public DetailBodyResponse parseNetworkResponse(Response response) throws Exception {
                return super.parseNetworkResponse(response);
            }

            @Override
            public void onResponse(DetailBodyResponse response) {
                super.onResponse(response);
                dismissProgressDialog();
                // The whole response is posted to mHandler as REQUEST_ENDED, so the page is filled
                // inside handleMessage.
                if (response.Succeed) {
                    Message obtainMessage = mHandler.obtainMessage();
                    obtainMessage.what = REQUEST_ENDED;
                    obtainMessage.obj = response;
                    mHandler.sendMessage(obtainMessage);
                } else {
                    // On a failed response, users stored as VIP see the server's message and
                    // everyone else gets the invitation popup over root.
                    if (SharedPrefHelper.getInstance().getIsVip()) {
                        showToast(response.Msg);
                    } else {
                        showPop(root);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                showToast("未知错误");
            }
        });
    }

    /**
     * Message codes for mHandler: REQUEST_ENDED carries the detail response in obj, and LIKED only
     * asks for a redraw of the heart icon.
     */
    public static final int REQUEST_ENDED = 0;

    /**
     * Marks the artwork as liked. Success sets isLiked and sends LIKED so that mHandler redraws
     * the heart. A 401 refreshes the token and calls this method again through the "dianzan" tag
     * with the new token.
     */
    public void sendDianZanToServer(final int id, final String token) {
        OkHttpUtils.post().url(Constants_http.getArtWorksLike(id))
                .addHeader("Authorization", "SoltevikToken " + token)
                .build().execute(new StringCallback() {
            @Override
            public SubBaseResponse parseNetworkResponse(Response response) throws IOException {
                return super.parseNetworkResponse(response);
            }

            @Override
            public void onResponse(SubBaseResponse response) {
                if (response != null) {
                    if (response.Succeed) {
                        showToast("添加心愿单成功");
                        isLiked = true;//点赞了
                        mHandler.sendEmptyMessage(LIKED);
                    } else {
                        showToast(response.Msg);
                    }
                } else {
                    // A null parsed response gives a "no data" toast and leaves isLiked unchanged.
                    showToast("没有数据");
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onError401(Call call, Exception e) {
                getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), "dianzan", id);

            }
        });
    }

    /**
     * The reverse of sendDianZanToServer: success clears isLiked and sends LIKED, and a 401
     * retries through the "canceldianzan" tag.
     */
    public void cancelDianZanToServer(final int id, final String token) {
        OkHttpUtils.post().url(Constants_http.getArtWorksUnLike(id))
                .addHeader("Authorization", "SoltevikToken " + token)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(SubBaseResponse response) {
                if (response != null) {
                    if (response.Succeed) {
                        showToast("取消心愿单成功");
                        isLiked = false;//取消点赞
                        mHandler.sendEmptyMessage(LIKED);
                    } else {
                        showToast(response.Msg);
                    }
                } else {
                    showToast("没有数据");
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onError401(Call call, Exception e) {
                getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), "canceldianzan", id);

            }
        });
    }

    public static final int LIKED = 1;
    /**
     * Created with the no-arg constructor, so it runs messages on the looper of the thread that
     * builds the fragment. It applies the detail response (REQUEST_ENDED) and redraws the heart
     * icon (LIKED).
     */
    public Handler mHandler = new Handler() {
        // These two adapters are created anew on each detail response and attached to the two
        // lists on the info tabs.
        private AnaLysisAdapter anaLysisAdapter;
        private XiangXiXinXiAdapter xiangXiXinXiAdapter;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUEST_ENDED:// 首次加载数据
                    // The response is stored first; from here on body is non-null for every later
                    // handler and for onResume.
                    mDetailResponse = (DetailBodyResponse) msg.obj;
                    body = mDetailResponse.getBody();
                    // Labels and values are two parallel lists of ten, and XiangXiXinXiAdapter
                    // pairs label i with value i. A new row therefore has to be added to both
                    // lists at the same index. The academic-category value is the fixed text 静物.
                    xiangxiList = new ArrayList<>();
                    xiangxiList.add("作品名称：");
                    xiangxiList.add("作品类型：");
                    xiangxiList.add("艺术家：　");
                    xiangxiList.add("风格：　　");
                    xiangxiList.add("材质：　　");
                    xiangxiList.add("题材：　　");
                    xiangxiList.add("尺寸：　　");
                    xiangxiList.add("摆放空间：");
                    xiangxiList.add("学术分类：");
                    xiangxiList.add("创作时间：");
                    xiangxiListValue = new ArrayList<>();
                    xiangxiListValue.add(body.getArtworkName());
                    xiangxiListValue.add(body.getCategory());
                    xiangxiListValue.add(body.getArtistName());
                    xiangxiListValue.add(body.getArtworkStyle());
                    xiangxiListValue.add(body.getArtworkMaterial());
                    xiangxiListValue.add(body.getArtworkSubject());
                    xiangxiListValue.add(body.getSize());
                    xiangxiListValue.add(body.getSpace());
                    xiangxiListValue.add("静物");
                    xiangxiListValue.add(body.getYear());
                    CheckShowViews();
                    activity_detail_tv_show_author.setText(body.getArtistName());// 作者名称
                    // The name line joins name and year with a comma, for example "Spring, 2015".
                    activity_detail_tv_show_name.setText(body.getArtworkName() + ", " + body.getYear());// 作品名称及创作年限
                    header_tv_title.setText(body.getArtworkName());
                    activity_detail_tv_show_size.setText(body.getArtworkMaterial() + " " + body.getSize());//作品材质
                    activity_detail_tv_show_compile.setText(body.getRecommend());//作品推荐语
                    activity_detail_bottom_iv_author_name.setText(body.getArtistName());//作者名字
                    // A count of 12, for example, reads 共12件作品.
                    activity_detail_bottom_iv_author_allnumber.setText("共" + body.getAuthorArtworkCount() + "件作品");
                    activity_detail_bottom_tv_jine.setText("￥" + StringUtil.removeZeroFromDouble(body.getPrice()));
                    // Zero comments shows the bare label; otherwise the count appears in brackets,
                    // for example 评论(5).
                    if (body.getCommentCount() == 0) {
                        activity_detail_tv_comment_tips.setText("评论");
                    } else {
                        activity_detail_tv_comment_tips.setText("评论(" + body.getCommentCount() + ")");
                    }
                    // A freight of 0 shows free delivery; any other value shows the amount.
                    // changeFramePrice applies the same rule when no frame is chosen.
                    if (body.getFreight() == 0) {
                        activity_detail_bottom_tv_fright.setText("运费:免运费");
                    } else {
                        activity_detail_bottom_tv_fright.setText("运费: ￥" + body.getFreight());
                    }
                    if (body.isCustomFrame()) {
                        activity_detail_ll_show_contect_tips.setVisibility(View.VISIBLE);
                    } else {
                        activity_detail_ll_show_contect_tips.setVisibility(View.GONE);
                    }
                    // The mounting fee starts at zero and changes only when a picker result
                    // reaches changeFramePrice.
                    activity_detail_bottom_tv_frame_price.setText("装裱费: ￥ 0");
                    //动态添加TextView
                    ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT,
                            ViewGroup.MarginLayoutParams.WRAP_CONTENT);
                    // Each attribute chip gets a 10 px margin on every side. These are raw pixels,
                    // unlike the 38 dp chip height below.
                    lp.leftMargin = 10;
                    lp.rightMargin = 10;
                    lp.topMargin = 10;
                    lp.bottomMargin = 10;
                    // One chip is added per attribute string in body.getProps(), with the
                    // attribute icon drawn at its start after its bounds are set to the icon's own
                    // minimum size.
                    for (int i = 0; i < body.getProps().size(); i++) {
                        TextView flow_text = new TextView(getActivity());
                        flow_text.setHeight(DensityUtil.dip2px(getActivity(), 38));
                        flow_text.setGravity(Gravity.CENTER_VERTICAL);
                        flow_text.setText(body.getProps().get(i));
                        flow_text.setTextColor(ContextCompat.getColor(getActivity(), R.color.acolor_c4));
                        Drawable drawable = getResources().getDrawable(R.drawable.soltevik_artdetails_artwork_attr);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        flow_text.setCompoundDrawables(drawable, null, null, null);
                        flow_text.setCompoundDrawablePadding(12);
                        activity_detail_ll_show_zaoyi_flowlayout.addView(flow_text, lp);

                    }
                    if (body.isZaoYi()) {// 是否是vip的造艺特权
                        activity_detail_ll_show_zaoyi.setVisibility(View.GONE);//不展示造艺
                    } else {
                        activity_detail_ll_show_zaoyi.setVisibility(View.GONE);
                    }
                    // The author badge comes from the sold count. Counts below 36 index
                    // Constants.drawabls directly, so 5 picks drawabls[5]; a count of 36, or any
                    // count above 37, uses the star icon.
                    if (body.getSoldCount() < 36) {
                        activity_detail_bottom__iv_author_header_flag.setBackgroundResource(Constants.drawabls[body.getSoldCount()]);
                    } else if (body.getSoldCount() == 36 || body.getSoldCount() > 37) {
                        activity_detail_bottom__iv_author_header_flag.setBackgroundResource(R.drawable.soltevik_artist_icon_level_star);
                    }
                    // The main image loads at the medium size. Its bitmap is kept on completion
                    // for the share popup; a failed or cancelled load leaves loadingCompleteBitmap
                    // as it was.
                    ImageLoader.getInstance().displayImage(body.getImgUrl() + SoftApplication.softApplication.getAppConfigPic().getMedium_3x(), activity_detail_iv_show, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            loadingCompleteBitmap = bitmap;
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
                    // Both author avatars, at the bottom and at the top, load the same medium-size
                    // head image.
                    ImageLoader.getInstance().displayImage(body.getAuthorHeadImgUrl() + SoftApplication.softApplication.getAppConfigPic().getMedium_3x(), activity_detail_bottom__iv_author_header);
                    ImageLoader.getInstance().displayImage(body.getAuthorHeadImgUrl() + SoftApplication.softApplication.getAppConfigPic().getMedium_3x(), activity_detail_iv_show_author);
                    LogUtil.log(body.getRecommendArtworks().toString());
                    // The recommended works go to the horizontal list; a tap on one reports its id
                    // through onItemClick(int).
                    adapter2.setData(body.getRecommendArtworks());//适配器加入数据
                    xiangXiXinXiAdapter = new XiangXiXinXiAdapter(getActivity());
                    activity_detail_listview_xiangxi.setAdapter(xiangXiXinXiAdapter);
                    xiangXiXinXiAdapter.setData(xiangxiList, xiangxiListValue);
                    xiangXiXinXiAdapter.notifyDataSetChanged();
                    // The analysis list is sized with the screen width and then disabled, so its
                    // rows do not react to taps.
                    anaLysisAdapter = new AnaLysisAdapter(getActivity(), getScreenWidth());
                    activity_detail_listview_xijie.setAdapter(anaLysisAdapter);
                    anaLysisAdapter.setData(body.getAnalysis());
                    activity_detail_listview_xijie.setEnabled(false);
                    // The first comment load runs here, because onResume skipped it while body was
                    // still null.
                    getCommentFromServer(body.getArtworkId(), 0, 3);
                    break;
                // Redraws the heart from isLiked, which the like or unlike callback has already
                // updated.
                case LIKED:
                    if (isLiked) {
                        activity_detail_iv_like.setBackgroundResource(R.drawable.soltevik_artdetails_like_choosen);
                    } else {
                        activity_detail_iv_like.setBackgroundResource(R.drawable.soltevik_like);
                    }
                    break;
            }
        }
    };

    /**
     * Adds the artwork to the cart with the current edition, frame and padding choice. Success
     * plays the red-dot animation; a 401 saves the edition id and retries through the "add" tag.
     */
    public void setToShopCart(final int id, String token) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("ArtworkId", id);
        // Each unset choice is sent as 0. For example, currentId -1, mPosition 1 and
        // mKaZhiPosition -1 give EditionId 0, the id of frame 1 in huakuang_body and PaddingId 0.
        map.put("EditionId", currentId == -1 ? 0 : currentId);//是否选择版号
        map.put("FrameId", mPosition == -1 ? 0 : huakuang_body.get(mPosition).getArtworkFrame().getId());//是否选择画框
        map.put("PaddingId", mKaZhiPosition == -1 || mPosition == -1 ? 0 : huakuang_body.get(mPosition).getPaddings().get(mKaZhiPosition).getId());//选择卡纸
        LogUtil.log("map================" + map.toString());
        OkHttpUtils.post().url(Constants_http.postToBuyCart())
                .addHeader("Authorization", "SoltevikToken " + token)
                .params(map)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        LogUtil.log(response.toString());
                        // The progress dialog from the cart click is closed on any normal
                        // response, and also on a network error.
                        dismissProgressDialog();
                        if (response != null) {
                            if (response.Succeed) {
                                activity_detail_center_red_bot.setVisibility(View.VISIBLE);
                                activity_detail_center_red_bot.setAnimation(animation);
                                activity_detail_center_red_bot.startAnimation(animation);
                            } else {
                                showToast(response.Msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        // The edition popup sets currentId back to -1 right after calling this
                        // method, so the edition id actually sent is copied from the map for the
                        // retry in getAccessToken.
                        cartRetryEditionId = (Integer) map.get("EditionId");
                        getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), "add", id);
                    }
                });
    }

    /**
     * Adds an edition to the cart through the edition endpoint with the given id. It handles
     * results like setToShopCart, and a 401 retries through the "add_edition" tag.
     */
    public void setEditionToShopCart(final int id, String token) {
        OkHttpUtils.post().url(Constants_http.getEditionShopCartAdd(id))
                .addHeader("Authorization", "SoltevikToken " + token)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        LogUtil.log(response.toString());
                        dismissProgressDialog();
                        if (response != null) {
                            if (response.Succeed) {
                                activity_detail_center_red_bot.setVisibility(View.VISIBLE);
                                activity_detail_center_red_bot.setAnimation(animation);
                                activity_detail_center_red_bot.startAnimation(animation);
                            } else {
                                showToast(response.Msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), "add_edition", id);
                    }
                });
    }


    //更新新评论接口
    public void getCommentFromServer(int id, int skip, int rows) {
        // Requests up to rows comments after skipping skip, with no Authorization header; (id, 0,
        // 3) asks for the first three. A non-empty body shows the list, an empty one shows the
        // placeholder, and errors or failed responses leave the current state.
        OkHttpUtils.get().url(Constants_http.getArtWorksComments(id))
                .addParams("skip", "" + skip)
                .addParams("rows", "" + rows)
                .build()
                .execute(new CommentRequestCallback() {
                    @Override
                    public void onResponse(CommentResponse response) {
                        super.onResponse(response);
                        LogUtil.log("返回的数据" + response.toString());
                        if (response != null) {
                            if (response.Succeed) {
                                if (response.getBody() != null && response.getBody().size() != 0) {//有数据
                                    activity_detail_listview_comment.setVisibility(View.VISIBLE);
                                    activity_detail_commit_empty_rl.setVisibility(View.GONE);
                                    listViewAdapter.setData(response.getBody());
                                    listViewAdapter.notifyDataSetChanged();
                                } else {
                                    activity_detail_listview_comment.setVisibility(View.GONE);
                                    activity_detail_commit_empty_rl.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }
                });

    }

    /**
     * Exchanges the refresh token for a new access token, stores it, and repeats the request named
     * by type with the given id. Only "add", "dianzan", "canceldianzan" and "add_edition" trigger
     * a retry; any error or 401 here sends the user to LoginActivity.
     */
    public void getAccessToken(String refreshtoken, final String type, final int id) {
        OkHttpUtils.get()
                .url(Constants_http.HTTP_ACCESS_TOKEN)
                .addParams("refreshToken", refreshtoken)
                .build()
                .execute(new AcceesTokenCallbak() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        if (response.Succeed) {
                            if (response.Body != null) {
                                SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                                // For "add", currentId is swapped to the saved edition id while
                                // setToShopCart builds its map, then restored. For example,
                                // edition 42 chosen, currentId reset to -1, saved 42: the retry
                                // sends EditionId 42 and currentId goes back to -1.
                                if (type.equalsIgnoreCase("add")) {
                                    int chosenId = currentId;
                                    currentId = cartRetryEditionId;
                                    setToShopCart(id, response.Body.Token);
                                    currentId = chosenId;
                                } else if (type.equalsIgnoreCase("dianzan")) {
                                    sendDianZanToServer(id, response.Body.Token);
                                } else if (type.equalsIgnoreCase("canceldianzan")) {
                                    cancelDianZanToServer(id, response.Body.Token);
                                } else if (type.equalsIgnoreCase("add_edition")) {
                                    setEditionToShopCart(id, response.Body.Token);
                                }
                            }
                        } else {
                            // A refresh the server rejects closes any progress dialog and shows
                            // its message, without sending the user to log in.
                            dismissProgressDialog();
                            showToast(response.Msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        dismissProgressDialog();
                        showToast(e.getMessage());
                        //跳到登录界面
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        dismissProgressDialog();
                        //跳到登录界面
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                    }
                });
    }

    public ArtWorksBean bean;

    /**
     * When the configuration turns to landscape, the gallery scene opens with the full image URL,
     * its last path segment and the artwork name. Turning back to portrait does nothing here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        getResources().getConfiguration();
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            String imagdUrl = body.getImgUrl();
            String[] split = imagdUrl.split("/");
            String url2 = split[split.length - 1];
            Intent intent = new Intent(getActivity(), GalleriesSceneActivity.class);
            intent.putExtra("imageurl", body.getImgUrl());
            intent.putExtra("url", url2);
            intent.putExtra("name", body.getArtworkName());
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (SoftApplication.softApplication.getIsAppLogin()) {
            Intent intent = new Intent(getActivity(), CommentNewActivity.class);
            intent.putExtra("id", body.getArtworkId());
            intent.putExtra("commentnumber", body.getCommentCount());
            intent.putExtra("TYPE", "list");
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }

    }

    //----------------------------------------推荐作品点击-----------------------------------------------
    @Override
    public void onItemClick(int id) {
        // A recommended work's id goes to the registered listener, which is expected to open that
        // work. Without a listener the tap is only logged.
        LogUtil.log("选中的id是===" + id);
        if (onclBackListener != null)
            onclBackListener.onClickNew(id);
    }

    /**
     * Lets the owner of this fragment handle a tap on a recommended work by its artwork id.
     */
    public interface onClikBackListener {
        public void onClickNew(int id);
    }

    public onClikBackListener onclBackListener;

    /**
     * Replaces any previous listener; passing null turns the tap into a log entry only.
     */
    public void setOnClickBackListener(onClikBackListener l) {
        onclBackListener = l;
    }

    protected BackHandlerInterface backHandlerInterface;


    /**
     * Called by the host on back press and always returns true. With one fragment counted the
     * activity finishes; otherwise the top fragment is popped and the host's count drops by one.
     */
    public boolean onBackPressed() {
        LogUtil.log("当前的fragment回退");
        if (detailActivity.getNumber() == 1) {
            LogUtil.log("几个fragment=====" + detailActivity.getNumber());
            LogUtil.log("现在开始finish");
            detailActivity.finish();
        } else {
            LogUtil.log("几个fragment=====" + detailActivity.getNumber());
            FragmentManager fragmentManager = detailActivity.getSupportFragmentManager();
            fragmentManager.popBackStack();
            detailActivity.setNumberLost(1);
        }
        return true;

    }

    /**
     * The host must implement BackHandlerInterface; any other activity makes creation throw
     * ClassCastException. The cast reference is kept for onStart.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 宿主Activity必须实现BackHandlerInterface
        if (!(getActivity() instanceof BackHandlerInterface)) {
            throw new ClassCastException("Hosting activity must implement BackHandlerInterface");
        } else {
            backHandlerInterface = (BackHandlerInterface) getActivity();
        }
    }

    /**
     * Each time the fragment starts, it registers itself with the host so that back presses reach
     * this instance's onBackPressed.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Mark this fragment as the selected Fragment.
        backHandlerInterface.setSelectedFragment(this);
    }

    /**
     * Implemented by the host so it knows which detail fragment should receive back presses.
     */
    public interface BackHandlerInterface {
        void setSelectedFragment(DetailFragment backHandledFragment);

    }


    /**
     * Views of the edition popup. They are reassigned every time showPopWindow builds a new popup.
     */
    GridView fragment_detail_pop_grid;
    TextView fragment_detail_pop_tv_price;
    ImageView fragment_detail_pop_close;
    ButtonForPingFang fragment_detail_pop_tv_done;
    FragmentEditionAdapter adapter;
    /**
     * Id of the edition picked in the popup, or -1 for none. It is read by setToShopCart and reset
     * to -1 once the popup's action completes.
     */
    public int currentId = -1;

    /**
     * Edition id saved from the last cart request that got a 401, so that the retry in
     * getAccessToken can send it again.
     */
    private int cartRetryEditionId = -1;

    /**
     * The last frame and delivery amounts returned by the picker, passed to changeFramePrice.
     */
    public double framePrice, expressAmount;

    /**
     * Shows the edition picker at the bottom of root. type 1 continues to the order screen with
     * the chosen edition, and type 2 adds it to the cart; "done" is refused until a sellable
     * edition has been tapped.
     */
    public void showPopWindow(final int type) {
        View viewpop = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_detail_pop_test, null);
        final PopupWindow window = new PopupWindow(viewpop, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        fragment_detail_pop_close = (ImageView) viewpop.findViewById(R.id.fragment_detail_pop_close);
        fragment_detail_pop_tv_price = (TextView) viewpop.findViewById(R.id.fragment_detail_pop_tv_price);
        fragment_detail_pop_grid = (GridView) viewpop.findViewById(R.id.fragment_detail_pop_grid);
        fragment_detail_pop_tv_done = (ButtonForPingFang) viewpop.findViewById(R.id.fragment_detail_pop_tv_done);
        adapter = new FragmentEditionAdapter(getActivity());
        adapter.setData(body.getEditions());
        fragment_detail_pop_grid.setAdapter(adapter);
        fragment_detail_pop_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        fragment_detail_pop_tv_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 1:
                        if (currentId == -1) {
                            showToast("请选择版号!");
                        } else {
                            window.dismiss();
                            // If no edition matches currentId, this empty edition with id 0 is
                            // what goes into the order bean.
                            Edition e = new Edition(0, "", false);
                            for (int i = 0; i < body.getEditions().size(); i++) {
                                if (currentId == body.getEditions().get(i).getId()) {
                                    e = body.getEditions().get(i);
                                }
                            }
                            Intent intent_to_placeorder = new Intent(getActivity(), PlaceorderActivity.class);
                            intent_to_placeorder.putExtra("type", "detail");//普通购买的跳转
                            ArrayList<PlaceOrderBean> beans = new ArrayList<>();
                            PlaceOrderBean bean;
                            if (mPosition == -1) {
                                bean = new PlaceOrderBean(body.ArtworkId + "", body.ImgUrl, body.ArtistName,
                                        body.ArtworkName, body.Category, body.Width + "x" + body.Height + "cm", body.Price, "",
                                        0.0, body.Price, e, 0, 0, "无画框", "无卡纸");
                            } else if (mKaZhiPosition == -1) {
                                int FrameId = huakuang_body.get(mPosition).getArtworkFrame().getId();
                                bean = new PlaceOrderBean(body.ArtworkId + "", body.ImgUrl, body.ArtistName,
                                        body.ArtworkName, body.Category, body.Width + "x" + body.Height + "cm", body.Price, "",
                                        0.0, body.Price, e, FrameId, 0, huakuang_body.get(mPosition).getArtworkFrame().getName(), "无卡纸");
                            } else {
                                int FrameId = huakuang_body.get(mPosition).getArtworkFrame().getId();
                                int PaddingId = huakuang_body.get(mPosition).getPaddings().get(mKaZhiPosition).getId();
                                bean = new PlaceOrderBean(body.ArtworkId + "", body.ImgUrl, body.ArtistName,
                                        body.ArtworkName, body.Category, body.Width + "x" + body.Height + "cm", body.Price, "",
                                        0.0, body.Price, e, FrameId, PaddingId, huakuang_body.get(mPosition).getArtworkFrame().getName(),
                                        huakuang_body.get(mPosition).getPaddings().get(mKaZhiPosition).getName());
                            }
                            beans.add(bean);
                            intent_to_placeorder.putExtra("bean", beans);
                            startActivity(intent_to_placeorder);
                            // The choice is cleared after the order screen starts, so the next
                            // popup begins with no edition selected.
                            currentId = -1;
                        }
                        break;
                    case 2:
                        if (currentId == -1) {
                            showToast("请选择版号!");
                        } else {
                            window.dismiss();
                            LogUtil.log("id=============" + currentId);
                            // setToShopCart reads currentId while building its map, before the
                            // reset on the next line.
                            setToShopCart(body.getArtworkId(), SharedPrefHelper.getInstance().getAccessToken());
                            currentId = -1;
                        }
                        break;
                }
            }
        });
        fragment_detail_pop_grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only sellable editions can be chosen. Tapping a sold one changes neither the
                // highlight nor currentId.
                if (body.getEditions().get(position).getCanSold()) {
                    adapter.changeItem(position, 1);
                    currentId = body.getEditions().get(position).getId();
                }
            }
        });
        fragment_detail_pop_tv_price.setText("￥" + StringUtil.removeZeroFromDouble(body.getPrice()));
        window.setFocusable(true);
        // A semi-transparent black backdrop fills the popup's background.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation((View) getActivity().findViewById(R.id.root), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Frame options for this artwork, filled by getData. It stays null until they load or when the
     * server returns none, and mPosition indexes into it.
     */
    ArrayList<HuaKuangBodyBean> huakuang_body;

    /**
     * Loads frame options without an auth header. A non-empty list shows the frame row and is kept
     * in huakuang_body; an empty or failed result leaves the row hidden and the list null.
     */
    public void getData(int artworkId) {
        OkHttpUtils.get().url(Constants_http.getArtworksFrames(artworkId)).build().execute(new HuaKuangFrameCallback() {
            @Override
            public void onResponse(HuaKuangResponse response) {
                super.onResponse(response);
                if (response != null && response.Body != null && response.Body.size() != 0) {
                    activity_detail_ll_show_huakuang.setVisibility(View.VISIBLE);
                    huakuang_body = (ArrayList<HuaKuangBodyBean>) response.getBody();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtil.log("111111111111===" + e.toString());
            }
        });
    }
}
