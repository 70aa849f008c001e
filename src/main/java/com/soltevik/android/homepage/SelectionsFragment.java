/*
 * Builds the home selections screen as a fragment: it binds the layout's views, then fills each
 * section from its own asynchronous GET request, whose callback writes the result into fields and
 * adapters. The six loaders run together the first time the fragment becomes visible and again on
 * each pull-to-refresh. The banner, daily-artwork and special loaders report completion through
 * the shared isLoadingFinish list, so the refresh indicator stops after the last of them. The
 * banner loader rebuilds the shared imageViews, dots and titles lists, which the inner pager
 * adapter and the page-change listener read by position. The daily-artwork loader starts a
 * countdown to the next local midnight, which onDestroy cancels, and clicks route through
 * onclickEvent and the adapter callbacks to detail, web or dialer screens.
 */
package com.soltevik.android.homepage;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.misatix.materialrefresh.MaterialRefreshLayout;
import com.misatix.materialrefresh.MaterialRefreshListener;
import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.artists.WebViewBaseActivity;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.home.ADActivity;
import com.soltevik.android.homepage.adapter.IndexAllGroupAdapter;
import com.soltevik.android.homepage.adapter.IndexGroupAdapter;
import com.soltevik.android.homepage.adapter.IndexListAllAdapter;
import com.soltevik.android.homepage.adapter.NewWorksAdapter;
import com.soltevik.android.homepage.adapter.SpecialAdapter;
import com.soltevik.android.homepage.adapter.YiShiYeListViewAdapter;
import com.soltevik.android.homepage.bean.BannerBean;
import com.soltevik.android.homepage.bean.BannerResponse;
import com.soltevik.android.homepage.bean.IndexAllResponse;
import com.soltevik.android.homepage.bean.IndexFirstBean;
import com.soltevik.android.homepage.bean.IndexFirstResponse;
import com.soltevik.android.homepage.bean.NewsBean;
import com.soltevik.android.homepage.bean.NewsResponse;
import com.soltevik.android.homepage.bean.SpecialArtworksBean;
import com.soltevik.android.homepage.bean.SpecialBean;
import com.soltevik.android.homepage.bean.SpecialResponse;
import com.soltevik.android.homepage.bean.TodayBean;
import com.soltevik.android.homepage.bean.TodayResponse;
import com.soltevik.android.homepage.bean.YiShiYeResponse;
import com.soltevik.android.homepage.callback.BannerCallback;
import com.soltevik.android.homepage.callback.IndexAllCallback;
import com.soltevik.android.homepage.callback.IndexFirstCallback;
import com.soltevik.android.homepage.callback.NewsCallback;
import com.soltevik.android.homepage.callback.SpecialCallback;
import com.soltevik.android.homepage.callback.TodayCallback;
import com.soltevik.android.homepage.callback.YiShiYeCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.CustomScrollView;
import com.soltevik.android.view.MyListView;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.view.TextViewForPingFangNoOmit;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.Call;

/**
 * The three listener interfaces let the adapters call back into this fragment: the special adapter
 * and the new-works adapter register it in initData, and the all-groups adapter registers it in
 * initView.
 */
public class SelectionsFragment extends BaseFragment implements
        SpecialAdapter.OnItemAppClickListener,
        NewWorksAdapter.OnItemImageClickListener,
        IndexListAllAdapter.onAddMoreListener {
    /**
     * Request code sent with the CALL_PHONE permission request in onclickEvent and matched again
     * in doNext, so the dial goes ahead only for this request's result.
     */
    public static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    private ViewPager mViewPaper;
    public LinearLayout fragment_shouye_selection_ll_dot;
    public MyListView fragment_shouye_selection_special_list;
    public MyListView fragment_shouye_selection_new_list;
    public RelativeLayout fragment_shouye_selection_artdaily;
    public ImageView fragment_shouye_selection_artdaily_img;
    public TextViewForPingFang fragment_shouye_selection_artdaily_author;
    public TextViewForPingFang fragment_shouye_selection_new_tips; //所有的精选标题
    public TextViewForPingFang fragment_shouye_selection_special_tips; // 专区专题
    public TextViewForPingFang fragment_shouye_selection_artdaily_tips; //一日一件
    public TextViewForPingFangNoOmit fragment_shouye_selection_artdaily_content;
    public TextViewForPingFang fragment_shouye_selection_goto1;
    public TextViewForPingFang fragment_shouye_selection_goto3;
    public TextViewForPingFang fragment_selection_banner_title;
    public TextViewForPingFang fragment_selection_banner_author;
    public TextViewForPingFang fragment_shouye_selection_artdaily_price_old;
    public TextViewForPingFang fragment_shouye_selection_artdaily_price_now;
    public CustomScrollView fragment_shouye_selection_scroll;
    private RelativeLayout fragment_shouye_selection_artdaily_rl;
    public TextViewForPingFang fragment_shouye_selection_artdaily_counttime; //一日一件 时钟
    public ImageView fragment_shouye_selection_attention_weibo;
    public MaterialRefreshLayout fragment_selection_refresh;
    private ViewPagerAdapter adapter;
    private SpecialAdapter adapter_special;
    private NewWorksAdapter adapter_new;
    RecyclerView fragment_shouye_selection_list_group;
    public IndexGroupAdapter indexGroupAdapter;
    public IndexAllGroupAdapter indexAllGroupAdapter;
    /**
     * Cleared on the first visible call of setUserVisibleHint, so the initial loads run once;
     * later loads come only from pull-to-refresh.
     */
    private boolean isFirstToShow = true;
    /**
     * Banner entries from the last successful banner response; the pager's click listener indexes
     * into it by page position, so it must stay in step with imageViews.
     */
    private List<BannerBean> body;
    /**
     * Null until the first successful daily-artwork response; the two daily-artwork click cases
     * check it before building the analytics product and the detail intent.
     */
    private TodayBean todayBody;
    /**
     * Set by the special loader and read by onSpecialClick and onDetailsClick, which show a wait
     * toast while it is still null.
     */
    private List<SpecialBean> specialBeanList;
    /**
     * Groups of six new artworks built by getNewsArtworks; onImageClick uses it only as a
     * loaded-or-not check.
     */
    private ArrayList<ArrayList<NewsBean>> afterList;
    LinearLayout home_selection_seriliazble_item_ll_add;
    TextView home_selection_seriliazble_item_title;
    RecyclerView home_selection_seriliazble_item_recyler;
    public TextViewForPingFang fragment_shouye_selection_attention;
    TextView fragment_shouye_selection_yishiye_more;
    MyListView fragment_shouye_selection_yishiye_list;

    @Override
    public View initView(LayoutInflater inflater) {
        // Inflated with a null parent, so the returned view carries no layout params from a
        // container until the fragment framework attaches it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_shouye_selection, null);
        mViewPaper = (ViewPager) view.findViewById(R.id.vp);
        fragment_shouye_selection_ll_dot = (LinearLayout) view.findViewById(R.id.fragment_shouye_selection_ll_dot);
        fragment_shouye_selection_special_list = (MyListView) view.findViewById(R.id.fragment_shouye_selection_special_list);
        fragment_shouye_selection_new_list = (MyListView) view.findViewById(R.id.fragment_shouye_selection_new_list);
        fragment_shouye_selection_artdaily = (RelativeLayout) view.findViewById(R.id.fragment_shouye_selection_artdaily);
        fragment_shouye_selection_artdaily_img = (ImageView) view.findViewById(R.id.fragment_shouye_selection_artdaily_img);
        fragment_shouye_selection_artdaily_author = (TextViewForPingFang) view.findViewById(R.id.fragment_shouye_selection_artdaily_author);
        fragment_shouye_selection_new_tips = (TextViewForPingFang) view.findViewById(R.id.fragment_shouye_selection_new_tips);
        fragment_shouye_selection_special_tips = (TextViewForPingFang) view.findViewById(R.id.fragment_shouye_selection_special_tips);
        fragment_shouye_selection_artdaily_tips = (TextViewForPingFang) view.findViewById(R.id.fragment_shouye_selection_artdaily_tips);
        fragment_shouye_selection_artdaily_content = (TextViewForPingFangNoOmit) view.findViewById(R.id.fragment_shouye_selection_artdaily_content);
        fragment_shouye_selection_attention = (TextViewForPingFang) view.findViewById(R.id.fragment_shouye_selection_attention);
        fragment_shouye_selection_goto1 = (TextViewForPingFang) view.findViewById(R.id.fragment_shouye_selection_goto1);
        fragment_shouye_selection_goto3 = (TextViewForPingFang) view.findViewById(R.id.fragment_shouye_selection_goto3);
        fragment_selection_banner_title = (TextViewForPingFang) view.findViewById(R.id.fragment_selection_banner_title);
        fragment_selection_banner_author = (TextViewForPingFang) view.findViewById(R.id.fragment_selection_banner_author);
        fragment_shouye_selection_artdaily_price_old = (TextViewForPingFang) view.findViewById(R.id.fragment_shouye_selection_artdaily_price_old);
        fragment_shouye_selection_artdaily_price_now = (TextViewForPingFang) view.findViewById(R.id.fragment_shouye_selection_artdaily_price_now);
        fragment_shouye_selection_scroll = (CustomScrollView) view.findViewById(R.id.fragment_shouye_selection_scroll);
        fragment_shouye_selection_artdaily_rl = (RelativeLayout) view.findViewById(R.id.fragment_shouye_selection_artdaily_rl);
        fragment_shouye_selection_artdaily_counttime = (TextViewForPingFang) view.findViewById(R.id.fragment_shouye_selection_artdaily_counttime);
        fragment_shouye_selection_attention_weibo = (ImageView) view.findViewById(R.id.fragment_shouye_selection_attention_weibo);
        fragment_selection_refresh = (MaterialRefreshLayout) view.findViewById(R.id.fragment_selection_refresh);

        home_selection_seriliazble_item_title = (TextView) view.findViewById(R.id.home_selection_seriliazble_item_title);
        home_selection_seriliazble_item_recyler = (RecyclerView) view.findViewById(R.id.home_selection_seriliazble_item_recyler);
        home_selection_seriliazble_item_ll_add = (LinearLayout) view.findViewById(R.id.home_selection_seriliazble_item_ll_add);
        fragment_shouye_selection_list_group = (RecyclerView) view.findViewById(R.id.fragment_shouye_selection_list_group);
        fragment_shouye_selection_yishiye_more = (TextView) view.findViewById(R.id.fragment_shouye_selection_yishiye_more);
        fragment_shouye_selection_yishiye_list = (MyListView) view.findViewById(R.id.fragment_shouye_selection_yishiye_list);


        // Lets the outer CustomScrollView do all scrolling instead of the nested grid taking the
        // gesture.
        home_selection_seriliazble_item_recyler.setNestedScrollingEnabled(false);
        // The add-more row expands the preview grid to the full artworks list in onclickEvent.
        home_selection_seriliazble_item_ll_add.setOnClickListener(this);


        fragment_shouye_selection_artdaily_rl.setOnClickListener(this);
        fragment_shouye_selection_yishiye_more.setOnClickListener(this);
        //设置adapter
        adapter_special = new SpecialAdapter(getActivity());
        fragment_shouye_selection_special_list.setAdapter(adapter_special);

        fragment_shouye_selection_goto1.setOnClickListener(this);
        fragment_shouye_selection_goto3.setOnClickListener(this);
        fragment_shouye_selection_artdaily.setOnClickListener(this);
        fragment_shouye_selection_attention_weibo.setOnClickListener(this);
        adapter_new = new NewWorksAdapter(getActivity(), getScreenWidth());
        // The embedded lists are made non-focusable, and the scroll view is then moved to 0, 0 so
        // the page opens at its top.
        fragment_shouye_selection_special_list.setFocusable(false);
        fragment_shouye_selection_yishiye_list.setFocusable(false);
        fragment_shouye_selection_new_list.setFocusable(false);
        fragment_shouye_selection_scroll.scrollTo(0, 0);

        // This adapter backs the new list and calls onAddMoreList back on this fragment;
        // getAllIndexFirstData later feeds it.
        indexListAllAdapter = new IndexListAllAdapter(getActivity());
        fragment_shouye_selection_new_list.setAdapter(indexListAllAdapter);
        indexListAllAdapter.setOnAddMoreListener(this);

        // The four section headings are drawn with fake bold through their TextPaint.
        TextPaint paint1 = fragment_shouye_selection_new_tips.getPaint();              /*加粗*/
        paint1.setFakeBoldText(true);

        TextPaint paint2 = fragment_shouye_selection_artdaily_tips.getPaint();              /*加粗*/
        paint2.setFakeBoldText(true);

        TextPaint paint3 = fragment_shouye_selection_special_tips.getPaint();              /*加粗*/
        paint3.setFakeBoldText(true);

        TextPaint paint4 = fragment_shouye_selection_attention.getPaint();              /*加粗*/
        paint4.setFakeBoldText(true);
        // Pull-to-refresh repeats the six loads; only the first three are counted in
        // isLoadingFinish, so the indicator is finished by the third of those to complete,
        // whatever order they arrive in.
        fragment_selection_refresh.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout materialRefreshLayout) {
                // Starts at two entries, so its three tracked loads bring the count to four and
                // the last of them to finish stops the indicator.
                isLoadingFinish.clear();
                isLoadingFinish.add(false);
                isLoadingFinish.add(false);
                getBanner();
                getEveryDayCut();
                getSpecial();
                getIndexFirstData();
                getAllIndexFirstData();
                getAppViewYi();
            }
        });
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The first visible call starts the initial loads; with isLoadingFinish empty, the three
        // tracked loads only raise it to three entries, so no finishRefresh happens on this path.
        if (isVisibleToUser && isFirstToShow) {
            isFirstToShow = false;
            getBanner();
            getEveryDayCut();
            getSpecial();
            getIndexFirstData();
            getAllIndexFirstData();
            getAppViewYi();
        }

        // The analytics screen name is set on every call, whether the fragment becomes visible or
        // hidden.
        GoogleManager.setScreenName("精选页_Android");
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Keeps the banner title and the dot row in step with the pager; both lists are filled by
        // getBanner in the same order as the pages.
        mViewPaper.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // titles is indexed by the page position, so it must hold one entry per page;
                // getBanner adds one per banner entry.
                fragment_selection_banner_title.setText(titles.get(position));
                // Exactly one dot, the one at the selected position, gets the focused drawable;
                // all others are reset to normal.
                for (int i = 0; i < dots.size(); i++) {
                    if (position == i) {
                        dots.get(i).setBackgroundResource(R.drawable.dot_focused);
                    } else {
                        dots.get(i).setBackgroundResource(R.drawable.dot_normal);
                    }
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        // Registered here after initView has created both adapters, so their item clicks reach
        // onSpecialClick, onDetailsClick and onImageClick.
        adapter_special.setOnItemAppClick(this);
        adapter_new.setOnItemImageClickListener(this);
    }

    // 获得当前日期的时间戳
    public static long getTodayZero() {
        // Subtracts the milliseconds elapsed since the last UTC midnight and then eight more
        // hours; for a time of one day plus five hours after the epoch, the remainder is five
        // hours and the result is one day minus eight hours.
        Date date = new Date();
        return date.getTime() - date.getTime() % (24 * 60 * 60 * 1000) - 8 * 60 * 60 * 1000;
    }

    // 获得当前日期的24点的时间戳
    public static long getTimesnight() {
        // Calendar is lenient by default, so setting hour 24 rolls to 00:00 of the next day; with
        // minutes, seconds and milliseconds zeroed this is the next local midnight.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 24);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    @Override
    protected void onclickEvent(View view) {
        // Both daily-artwork cases send the same ecommerce click hit and open the same detail
        // screen; they differ only in which view was tapped.
        switch (view.getId()) {
            case R.id.fragment_shouye_selection_artdaily:
                // Nothing is tracked or opened until the daily artwork has loaded.
                if (todayBody == null) {
                    break;
                }
                ProductAction action = null;
                // The product id is the artwork id turned into a string; name, brand and variant
                // come from the artwork name, artist and material.
                Product p = new Product().setId(todayBody.getArtworkId() + "")
                        .setName(todayBody.getArtworkName())
                        .setBrand(todayBody.getArtistName())
                        .setVariant(todayBody.getArtworkMaterial());
                // A click action tagged with a product list name is attached to a screen-view hit,
                // so the click is reported with the current screen.
                action = new ProductAction(ProductAction.ACTION_CLICK);
                action.setProductActionList("今日艺术");
                HitBuilders.ScreenViewBuilder build = new HitBuilders.ScreenViewBuilder();
                build.addProduct(p);
                build.setProductAction(action);
                Tracker tk = SoftApplication.softApplication.getDefaultTracker();
                tk.setScreenName("精选页");
                tk.send(build.build());
                // The detail screen receives the artwork id under the id extra, the same key used
                // by the other detail intents in this fragment.
                Intent intent_details2 = new Intent(getActivity(), DetailActivity.class);
                if (todayBody != null) {

                    intent_details2.putExtra("id", todayBody.getArtworkId());
                    startActivity(intent_details2);
                }
                break;
            case R.id.fragment_shouye_selection_artdaily_rl:
                if (todayBody == null) {
                    break;
                }
                ProductAction action3 = null;
                Product p2 = new Product().setId(todayBody.getArtworkId() + "")
                        .setName(todayBody.getArtworkName())
                        .setBrand(todayBody.getArtistName())
                        .setVariant(todayBody.getArtworkMaterial());
                action3 = new ProductAction(ProductAction.ACTION_CLICK);
                action3.setProductActionList("今日艺术");
                HitBuilders.ScreenViewBuilder build1 = new HitBuilders.ScreenViewBuilder();
                build1.addProduct(p2);
                build1.setProductAction(action3);
                Tracker tk1 = SoftApplication.softApplication.getDefaultTracker();
                tk1.setScreenName("精选页");
                tk1.send(build1.build());
                Intent intent_details_img = new Intent(getActivity(), DetailActivity.class);
                if (todayBody != null) {

                    intent_details_img.putExtra("id", todayBody.getArtworkId());
                    startActivity(intent_details_img);
                }
                break;
            case R.id.fragment_shouye_selection_goto3:
                // ACTION_CALL needs the CALL_PHONE runtime permission; without it the request is
                // made and the dial is left to doNext when the result comes back.
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // The fragment's own requestPermissions is used, so the result arrives in this
                    // fragment's onRequestPermissionsResult.
                    requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
                } else {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-555-0100"));
                    startActivity(intent);
                }
                break;
            case R.id.fragment_shouye_selection_attention_weibo:
                // A plain VIEW intent with a web URI lets the system pick an app to open the page.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://weibo.com/exampleaccount");
                intent.setData(content_url);
                startActivity(intent);
                break;
            // Before getIndexFirstData succeeds the adapter is null and the tap does nothing.
            case R.id.home_selection_seriliazble_item_ll_add:
                if (indexGroupAdapter == null) {
                    break;
                }
                // Swaps the four-item preview for the full list kept from the last response, then
                // hides the row so it cannot be tapped again.
                indexGroupAdapter.setData(artworks);
                home_selection_seriliazble_item_ll_add.setVisibility(View.GONE);
                break;
            case R.id.fragment_shouye_selection_yishiye_more:
                // Opens the web view activity with a fixed page under the url extra.
                Intent intent_yishiye = new Intent(getActivity(), WebViewBaseActivity.class);
                intent_yishiye.putExtra("url", "https://pages.example/");
                startActivity(intent_yishiye);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on, so the dial decision lives in doNext.
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // Results for other request codes are ignored here.
        if (requestCode == WRITE_EXTERNAL_STORAGE_REQUEST_CODE) {
            // An empty grant array counts as a refusal, so a cancelled request shows the refusal
            // toast instead of dialling.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-555-0100"));
                startActivity(intent);
            } else {
                showToast("拒绝了拨打电话的请求");
            }
        }
    }


    /**
     * 广告
     */
    public List<ImageView> imageViews = new ArrayList<ImageView>();// 滑动的图片集合
    /**
     * One dot view per banner page, rebuilt by getBanner and restyled by the page-change listener.
     */
    public List<ImageView> dots = new ArrayList<ImageView>();// 圆点
    /**
     * Banner titles in page order, shown by the page-change listener.
     */
    public List<String> titles = new ArrayList<String>();// 标题
    public List<String> authors = new ArrayList<String>();// 作者
    /**
     * Counts finished tracked loads. Only getBanner, getEveryDayCut, getSpecial and
     * getNewsArtworks touch it: each response or error adds one entry until four are held. Every
     * tracked completion after that calls finishRefresh. Each pull-to-refresh resets it first.
     */
    public ArrayList<Boolean> isLoadingFinish = new ArrayList<>();

    /**
     * Rebuilds the banner section from a fresh response: the shared lists and the dot row are
     * cleared first, so a refresh never appends to the pages of an earlier load.
     */
    public void getBanner() {
        OkHttpUtils.get()
                .url(Constants_http.HTTP_BANNER)
                .build()
                .execute(new BannerCallback() {
                    @Override
                    public void onResponse(BannerResponse response) {
                        super.onResponse(response);
                        // A null or unsuccessful response leaves the previous banner in place but
                        // still counts toward isLoadingFinish below.
                        if (response != null) {
                            if (response.Succeed) {
                                body = response.Body;
                                imageViews.clear();
                                dots.clear();
                                titles.clear();
                                authors.clear();
                                // The dot container is emptied together with the lists, keeping
                                // the dots on screen equal to the dots list.
                                fragment_shouye_selection_ll_dot.removeAllViews();
                                // One dot, one title and one image view are added per banner
                                // entry, so all three lists end with the same size as body.
                                for (int i = 0; i < body.size(); i++) {
                                    ImageView iView = new ImageView(getActivity());
                                    ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dip2px(getActivity(), 5),
                                            DensityUtil.dip2px(getActivity(), 5));
                                    iView.setLayoutParams(layoutParams);
                                    // The first dot starts focused with no margin, matching page
                                    // 0; the others get a 10dp left margin as spacing.
                                    if (i == 0) {
                                        iView.setBackgroundResource(R.drawable.dot_focused);
                                    } else {
                                        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(DensityUtil.dip2px(getActivity(), 5),
                                                DensityUtil.dip2px(getActivity(), 5));
                                        lp.setMargins(DensityUtil.dip2px(getActivity(), 10), 0, 0, 0);
                                        iView.setLayoutParams(lp);

                                        iView.setBackgroundResource(R.drawable.dot_normal);
                                    }
                                    fragment_shouye_selection_ll_dot.addView(iView);
                                    dots.add(iView);
                                    // authors receives the same Name value as titles.
                                    titles.add(body.get(i).Name);
                                    authors.add(body.get(i).Name);
                                    ImageView imageView = new ImageView(getActivity());
                                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                                    // Each banner image is screen-wide and 225dp tall,
                                    // center-cropped, and loaded asynchronously by the image
                                    // loader.
                                    ViewGroup.LayoutParams imageLayoutParams = new ViewGroup.LayoutParams(getScreenWidth(),
                                            DensityUtil.dip2px(getActivity(), 225));
                                    imageView.setLayoutParams(imageLayoutParams);
                                    ImageLoader.getInstance().displayImage(body.get(i).ImgUrl, imageView);
                                    imageViews.add(imageView);
                                }

                                // A new adapter is set after the lists are filled, so the pager
                                // reads the fresh imageViews from page 0.
                                adapter = new ViewPagerAdapter();
                                mViewPaper.setAdapter(adapter);
                            }
                        }
                        // With four entries already held, this completion is the last one counted
                        // and stops the refresh indicator; otherwise it only adds an entry.
                        if (isLoadingFinish.size() == 4) {
                            fragment_selection_refresh.finishRefresh();
                        } else {
                            isLoadingFinish.add(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        if (isLoadingFinish.size() == 4) {
                            fragment_selection_refresh.finishRefresh();
                        } else {
                            isLoadingFinish.add(false);
                        }
                    }
                });
    }

    /**
     * Loads the daily artwork, fills its image and text views, and restarts the countdown to the
     * next local midnight.
     */
    public void getEveryDayCut() {
        OkHttpUtils.get()
                .url(Constants_http.HTTP_TODAYSPECIAL)
                .build()
                .execute(new TodayCallback() {
                    @Override
                    public void onResponse(TodayResponse response) {
                        super.onResponse(response);
                        if (response != null) {
                            if (response.Succeed) {
                                // Stored for the click handlers; until this point their null check
                                // keeps them from opening anything.
                                todayBody = response.getBody();
                                // The image URL is the artwork URL followed by the app's
                                // configured medium size suffix; a color placeholder shows while
                                // loading and another on error.
                                Glide.with(SelectionsFragment.this)
                                        .load(todayBody.getImgUrl() + SoftApplication.softApplication.getAppConfigPic().getMedium_3x())
                                        .placeholder(R.color.acolor_c7)
                                        .error(R.color.acolor_c2)
                                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                                        .into(fragment_shouye_selection_artdaily_img);
                                // The author line reads artist/artwork; the two price views show
                                // the artist with a trailing slash and the artwork name.
                                fragment_shouye_selection_artdaily_author.setText(todayBody.getArtistName() + "/" + todayBody.getArtworkName());
                                fragment_shouye_selection_artdaily_price_now.setText(todayBody.getArtistName() + "/");
                                fragment_shouye_selection_artdaily_price_old.setText(todayBody.getArtworkName());
                                fragment_shouye_selection_artdaily_content.setText(todayBody.getRecommend());
                                // Milliseconds until the next local midnight, which the countdown
                                // runs down to. Each successful response replaces the running Mycount.
                                long time1 = getTimesnight() - System.currentTimeMillis();
                                LogUtil.log("ffffffffdsafdsafgsdafgsdafgdsagsda" + time1);
                                // The running timer is cancelled first, so a refresh leaves
                                // exactly one countdown updating the clock text.
                                if (countTimer != null) {
                                    countTimer.cancel();
                                }
                                // Ticks once a second; with the result from getTimesnight, for
                                // example 3,725,000 ms, the first tick shows 01:02:05.
                                countTimer = new Mycount(time1, 1000);
                                countTimer.start();
                            }
                        }
                        // Counted like the other tracked loads, whether or not the response
                        // succeeded.
                        if (isLoadingFinish.size() == 4) {
                            fragment_selection_refresh.finishRefresh();
                        } else {
                            isLoadingFinish.add(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        if (isLoadingFinish.size() == 4) {
                            fragment_selection_refresh.finishRefresh();
                        } else {
                            isLoadingFinish.add(false);
                        }
                    }
                });
    }


    /**
     * Turns milliseconds into an hh:mm:ss string; 3,725,000 ms gives 3725 seconds, then 62 minutes
     * and 5 seconds, then 1 hour and 2 minutes, so 01:02:05.
     */
    private static String formatLongToTimeStr(Long l) {
        int hour = 0;
        int minute = 0;
        int second = 0;
        // The long is narrowed with intValue before dividing, so inputs must fit in an int, which
        // a countdown to the next midnight does.
        second = l.intValue() / 1000;
        // Seconds are split into minutes only when there are 60 or more, so 59 seconds stays as
        // 00:00:59.
        if (second >= 60) {
            minute = second / 60;// 取整
            second = second % 60;// 取余
        }
        // Hours are not capped at 24; any remaining minutes above 59 roll into them.
        if (minute >= 60) {
            hour = minute / 60;
            minute = minute % 60;
        }
        // Each part is padded to at least two digits by getTwoLength and joined with colons.
        return (getTwoLength(hour) + ":" + getTwoLength(minute) + ":" + getTwoLength(second));
    }

    /**
     * Pads values below 10 with a leading zero, so 7 becomes 07 and 12 stays 12.
     */
    private static String getTwoLength(final int data) {
        if (data < 10) {
            return "0" + data;
        } else {
            return "" + data;
        }
    }

    /**
     * Loads the special sections into the special list adapter and keeps the list for the two
     * special click callbacks.
     */
    public void getSpecial() {
        OkHttpUtils.get()
                .url(Constants_http.HTTP_SPECIALS)
                .build()
                .execute(new SpecialCallback() {
                    @Override
                    public void onResponse(SpecialResponse response) {
                        super.onResponse(response);
                        if (response != null) {
                            if (response.Succeed) {
                                // The same body is kept in specialBeanList, so click positions
                                // from the adapter index into the list the adapter shows.
                                specialBeanList = response.Body;
                                adapter_special.setData(response.getBody());
                                adapter_special.notifyDataSetChanged();
                            }
                        }
                        if (isLoadingFinish.size() == 4) {
                            fragment_selection_refresh.finishRefresh();
                        } else {
                            isLoadingFinish.add(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        if (isLoadingFinish.size() == 4) {
                            fragment_selection_refresh.finishRefresh();
                        } else {
                            isLoadingFinish.add(false);
                        }
                    }
                });
    }

    /**
     * Requests 36 new artworks from offset 0 and splits them into rows of six for the new-works
     * adapter.
     */
    public void getNewsArtworks() {
        OkHttpUtils.get()
                .url(Constants_http.HTTP_ARTWORKS_NEWS)
                .addParams("skip", 0)
                .addParams("rows", 36)
                .build()
                .execute(new NewsCallback() {
                    @Override
                    public void onResponse(NewsResponse response) {
                        super.onResponse(response);
                        // afterList is replaced before the response is checked, so after any
                        // response it is non-null, even if empty.
                        afterList = new ArrayList<>();
                        if (response != null) {
                            if (response.Succeed) {
                                List<NewsBean> body = response.getBody();
                                // Each group takes six consecutive entries, so 36 entries become
                                // six groups; body.get(j) is read for all six slots, so the body
                                // size is expected to be a multiple of six.
                                for (int i = 0; i < body.size(); i += 6) {
                                    ArrayList<NewsBean> inst = new ArrayList<>();
                                    for (int j = i; j < i + 6; j++) {
                                        NewsBean newsBean = body.get(j);
                                        inst.add(newsBean);
                                    }
                                    afterList.add(inst);
                                }
                                adapter_new.setData(afterList);
                                adapter_new.notifyDataSetChanged();
                            } else {
                                // A failed response shows the server message; a null response
                                // shows the no-data toast.
                                showToast(response.Msg);
                            }
                        } else {
                            showToast("没有数据");
                        }
                        if (isLoadingFinish.size() == 4) {
                            fragment_selection_refresh.finishRefresh();
                        } else {
                            isLoadingFinish.add(false);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // On a network error the exception message is shown before the completion
                        // is counted.
                        showToast(e.getMessage());
                        if (isLoadingFinish.size() == 4) {
                            fragment_selection_refresh.finishRefresh();
                        } else {
                            isLoadingFinish.add(false);
                        }
                    }
                });
    }

    /**
     * Full artworks list from the last getIndexFirstData response, held back until the add-more
     * row is tapped.
     */
    List<IndexFirstBean> artworks;

    /**
     * Fills the grouped preview grid: the group name becomes the title and at most four artworks
     * are shown in a two-column grid.
     */
    public void getIndexFirstData() {
        OkHttpUtils.get()
                .url(Constants_http.HTTP_ARTWORKS_INDEXFIRST)
                .build()
                .execute(new IndexFirstCallback() {
                    @Override
                    public void onResponse(IndexFirstResponse response) {
                        super.onResponse(response);
                        if (response != null) {
                            if (response.Succeed) {
                                home_selection_seriliazble_item_title.setText(response.getBody().getName());
                                // A new layout manager and adapter are set on each successful
                                // response, replacing the previous grid contents.
                                home_selection_seriliazble_item_recyler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                                indexGroupAdapter = new IndexGroupAdapter(getActivity());
                                home_selection_seriliazble_item_recyler.setAdapter(indexGroupAdapter);
                                // With four or more artworks only the first four are shown; with
                                // fewer, all of them are.
                                if (response.getBody().getArtworks().size() >= 4) {
                                    indexGroupAdapter.setData(response.getBody().getArtworks().subList(0, 4));
                                } else {
                                    indexGroupAdapter.setData(response.getBody().getArtworks());
                                }
                                // The full list is kept so the add-more click can show everything;
                                // this load is not counted in isLoadingFinish.
                                artworks = response.getBody().getArtworks();
                            }
                        }
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);

                    }
                });
    }

    IndexListAllAdapter indexListAllAdapter;

    /**
     * Loads the grouped artwork lists into the adapter created in initView; errors leave its
     * current data unchanged.
     */
    public void getAllIndexFirstData() {
        OkHttpUtils.get()
                .url(Constants_http.HTTP_ARTWORKS_INDEXSPECIALGROUP)
                .build()
                .execute(new IndexAllCallback() {
                    @Override
                    public void onResponse(IndexAllResponse response) {
                        super.onResponse(response);
                        if (response != null) {
                            if (response.Succeed) {
                                // This load is not counted in isLoadingFinish, so the refresh
                                // indicator does not wait for it.
                                indexListAllAdapter.setData(response.getBody());
                            }
                        }
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }
                });
    }

    /**
     * Loads the news-style list; a new adapter is created and attached on each successful
     * response.
     */
    public void getAppViewYi() {
        OkHttpUtils.get()
                .url(Constants_http.HTTP_APPVIEW_NEWS)
                .build()
                .execute(new YiShiYeCallback() {
                    @Override
                    public void onResponse(YiShiYeResponse response) {
                        super.onResponse(response);
                        if (response != null) {
                            if (response.Succeed) {
                                // The adapter is attached to the list before its data is set.
                                YiShiYeListViewAdapter adapter = new YiShiYeListViewAdapter(getActivity());
                                fragment_shouye_selection_yishiye_list.setAdapter(adapter);
                                adapter.setData(response.getBody());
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
     * Serves the banner pages straight from the fragment's imageViews list, so the pages follow
     * whatever getBanner last built.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        private List<ImageView> mlist;

        @Override
        public int getCount() {
            // The page count is the live size of imageViews.
            return imageViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            // The same ImageView instances are removed and re-added as pages scroll in and out;
            // none are recreated.
            view.removeView(imageViews.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup view, final int position) {
            // The shared view is added to the pager and its click listener is set again each time
            // the page is instantiated.
            view.addView(imageViews.get(position));
            imageViews.get(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {// 点击banner事件
                    // The URL is matched by substring in this order and the first match wins; the
                    // custom scheme forms send an in-app broadcast with a name extra, and a URL
                    // containing http opens the ad activity; anything else does nothing.
                    if (body.get(position).getUrl().contains("soltevik://my")) {
                        Intent mIntent2 = new Intent("com.soltevik.android.bannerto.gouyishu");
                        //传输名字
                        mIntent2.putExtra("name", "intent_banner_second");
                        //发送广播
                        getActivity().sendBroadcast(mIntent2);
                    } else if (body.get(position).getUrl().contains("soltevik://buyart")) {
                        Intent mIntent1 = new Intent("com.soltevik.android.bannerto.gouyishu");
                        //传输名字
                        mIntent1.putExtra("name", "intent_banner_first");
                        //发送广播
                        getActivity().sendBroadcast(mIntent1);
                    } else if (body.get(position).getUrl().contains("soltevik:///YWCollectArtViewController")) {
                        Intent mIntent1 = new Intent("com.soltevik.android.bannerto.gouyishu");
                        //传输名字
                        mIntent1.putExtra("name", "intent_banner_cang");
                        //发送广播
                        getActivity().sendBroadcast(mIntent1);
                    } else if (body.get(position).getUrl().contains("soltevik://collectart")) {
                        Intent mIntent1 = new Intent("com.soltevik.android.bannerto.gouyishu");
                        //传输名字
                        mIntent1.putExtra("name", "intent_banner_cang");
                        //发送广播
                        getActivity().sendBroadcast(mIntent1);
                    } else if (body.get(position).getUrl().contains("http")) {
                        // The full banner URL is handed to the ad activity under the url extra.
                        Intent intent = new Intent(getActivity(), ADActivity.class);
                        intent.putExtra("url", body.get(position).getUrl());
                        startActivity(intent);
                    }

                }
            });
            return imageViews.get(position);
        }
    }


    /**
     * The single running countdown; replaced in getEveryDayCut and cancelled in onDestroy.
     */
    private Mycount countTimer;

    /*自定义倒计时逻辑*/

    class Mycount extends CountDownTimer {


        /**
         * Takes the total duration and the tick interval in milliseconds; getEveryDayCut passes
         * the time to midnight and 1000.
         */
        public Mycount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Writes the remaining time as hh:mm:ss after a fixed prefix on each tick.
            fragment_shouye_selection_artdaily_counttime.setText("距离优惠结束: " + formatLongToTimeStr(millisUntilFinished));
        }

        @Override
        public void onFinish() {

        }
    }

    @Override
    public void onSpecialClick(int position) {//专题
        // The adapter position indexes into specialBeanList; while it is still null a wait toast
        // is shown instead.
        Intent intent_specialIntent = new Intent(getActivity(), SpecialActivity.class);
        if (specialBeanList != null) {
            intent_specialIntent.putExtra("special_url", specialBeanList.get(position).getUrl());
            startActivity(intent_specialIntent);
        } else {
            showToast("客官稍等一下嘛~");
        }
    }

    @Override
    public void onDetailsClick(int position, int sunPosition) {

        Intent intent_details = new Intent(getActivity(), DetailActivity.class);
        if (specialBeanList != null) {
            // The adapter's section and item positions index the special list and its artworks;
            // the artwork key is sent as the detail id.
            intent_details.putExtra("id", specialBeanList.get(position).getArtworks().get(sunPosition).getKey());
            startActivity(intent_details);
        } else {
            showToast("客官稍等一下嘛~");
        }
    }

    @Override
    public void onImageClick(int artId) {
        Intent intent_details = new Intent(getActivity(), DetailActivity.class);
        // The artwork id comes from the adapter; afterList only gates whether the new-works data
        // has loaded.
        if (afterList != null) {
            intent_details.putExtra("id", artId);
            startActivity(intent_details);
        } else {
            showToast("客官稍等一下嘛~");
        }
    }

    @Override
    public void onAddMoreList() {
        // The adapter has already changed its data when it calls back here; this just redraws the
        // list.
        indexListAllAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown, so no further ticks write to the fragment's views once it is
        // destroyed.
        if (countTimer != null) {
            countTimer.cancel();
        }
        super.onDestroy();
    }
}
