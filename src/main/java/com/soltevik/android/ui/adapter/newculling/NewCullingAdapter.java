/*
 * Binds a mixed discovery feed into a RecyclerView, choosing a layout and a binding routine from
 * each item's numeric type. The constructor registers the type-to-layout table, and convert
 * switches on the type to fill views, route taps through ARouterManager and, for some sections,
 * send tracking events. Several sections bind only once: a public flag per section is cleared
 * after its first bind, and refresh() sets all flags back so the next bind rebuilds them. The
 * banner section shares a Timer, TimerTask and BannerHandler across calls; together they advance
 * the cached ViewPager every four seconds until cancleTime() or a long press stops them.
 */
package com.soltevik.android.ui.adapter.newculling;

import android.app.Activity;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.ActivityZone;
import com.soltevik.android.api.entity.find.Items;
import com.soltevik.android.api.entity.find.NewUserViewModel;
import com.soltevik.android.api.entity.find.SpecialRecommendModel;
import com.soltevik.android.api.entity.find.findnew.NewArtisticGifts;
import com.soltevik.android.api.entity.find.findnew.NewArtisticLives;
import com.soltevik.android.api.entity.find.findnew.NewArtisticView;
import com.soltevik.android.api.entity.find.findnew.NewArtworks;
import com.soltevik.android.api.entity.find.findnew.NewBanner;
import com.soltevik.android.api.entity.find.findnew.NewCustomMenus;
import com.soltevik.android.api.entity.find.findnew.NewHonourableCustomized;
import com.soltevik.android.api.entity.find.findnew.NewHotOriginals;
import com.soltevik.android.api.entity.find.findnew.NewMultipleItem;
import com.soltevik.android.api.entity.find.findnew.NewSetPriceAction;
import com.soltevik.android.api.entity.find.findnew.NewYwartsIntroduce;
import com.soltevik.android.api.entity.find.original.Artwork;
import com.soltevik.android.api.entity.find.original.Cards;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.core.ConstantUrl;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.libs.arouter.ARouterManager;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.track.TrackerProxy;
import com.soltevik.android.ui.adapter.find.AiteOnlineAdapter;
import com.soltevik.android.ui.itemDecoration.CardHorizontalDecoration;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.util.scroller.ViewPagerScroller;
import com.soltevik.android.view.BannerViewPager;
import com.soltevik.android.view.banner_indicator.BannerIndicator;
import com.soltevik.android.view.card.CardCommondLayout;
import com.soltevik.android.view.countdownview.CountdownView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Items are NewMultipleItem subclasses, and convert casts each item to the subclass that matches
 * its type (type 1 to NewBanner, type 13 to ActivityZone and so on). An item registered under a
 * type whose branch expects another class therefore fails with a ClassCastException at bind time.
 */
public class NewCullingAdapter extends BaseMultiItemQuickAdapter<NewMultipleItem, BaseViewHolder> {

    /**
     * Once-only bind flags, one per section. While a flag is true, the next convert for that type
     * builds the section; after that bind it is false, and later binds of the same type leave the
     * views untouched. This keeps nested adapters, listeners and the banner timer from being
     * rebuilt on every rebind.
     */
    public boolean isFirstShow_banner = true;
    public boolean isFirstShow_hot = true;
    public boolean isFirstShow_recommend = true;
    public boolean isFirstShow_artisticlives = true;
    public boolean isFirstShow_custommenu = true;
    public boolean isFirstShow_artisticview = true;
    public boolean isFirstShow_artisticgifts = true;
    public boolean isFirstShow_honourablecustomized = true;
    public boolean isfirstshow_ywartsintroduce = true;
    public boolean isfirstshow_setpriceaction = true;

    /**
     * Sets every once-only flag back to true so the next bind of each guarded section rebuilds it.
     * It does not cancel the banner timer; the next type 1 bind cancels the old Timer itself
     * before scheduling a new one.
     */
    public void refresh(){
        isFirstShow_banner = true;
        isFirstShow_hot = true;
        isFirstShow_recommend = true;
        isFirstShow_artisticlives = true;
        isFirstShow_custommenu = true;
        isFirstShow_artisticview = true;
        isFirstShow_artisticgifts = true;
        isFirstShow_honourablecustomized = true;
        isfirstshow_ywartsintroduce = true;
        isfirstshow_setpriceaction = true;
    }


    /**
     * Banner auto-advance state shared by convert, the long-press callbacks, BannerHandler and
     * cancleTime. The timer's task only posts message 0, and the handler moves mViewPager.
     */
    private BannerHandler mBannerHandler;
    private Timer mBannerTimer;
    private TimerTask mBannerTimerTask;
    /**
     * Taken from the first holder that binds type 1 and kept afterwards, so later banner binds and
     * BannerHandler all drive that same pager instance.
     */
    private BannerViewPager mViewPager;

    /**
     * Width in pixels supplied by the caller. It sizes the banner pages, the custom menu cells,
     * the artistic view and price grids, and the two-column recommend images.
     */
    public int mWidth;

    /**
     * Registers layouts for item types 1 to 9 and 11 to 31. Types 6, 7 and 8 share one layout and
     * therefore the same view ids, which is why their convert branches look up identical ids; 23
     * and 28 also share a layout and one binding method.
     */
    public NewCullingAdapter(ArrayList<NewMultipleItem> data, int width) {
        super(data);
        this.mWidth = width;
        //new find
        addItemType(1, R.layout.y_find_item_banner);//轮播图
        addItemType(2, R.layout.new_find_custommenu);//定制服务菜单
        addItemType(3, R.layout.new_find_hotoriginal);//热门原作
        addItemType(4, R.layout.new_find_artisticview);//艺术观点
        addItemType(5, R.layout.new_find_setpriceaction);//底价拍
        addItemType(6, R.layout.new_find_artisticlives);//艺居生活
        addItemType(7, R.layout.new_find_artisticlives);//甄选艺礼
        addItemType(8, R.layout.new_find_artisticlives);//尊享定制
        addItemType(9, R.layout.new_find_ywartsintroduce);//芸品定制介绍
        addItemType(11, R.layout.new_find_recommend_item);//热门推荐

        addItemType(12, R.layout.item_culling_card_title);
        addItemType(13, R.layout.find_item_aite_online);
        addItemType(14, R.layout.item_normal_card);
        addItemType(15, R.layout.item_title_summary);
        addItemType(16, R.layout.item_normal_more);
        addItemType(17, R.layout.item_card_type_first);
        addItemType(18, R.layout.item_card_type_second);
        addItemType(19, R.layout.item_card_type_third);
        addItemType(20, R.layout.item_card_type_fourth);
        addItemType(21, R.layout.item_card_type_fifth);
        addItemType(22, R.layout.item_artwork_type_first);
        addItemType(23, R.layout.item_artwork_type_second);
        addItemType(24, R.layout.item_artwork_type_third);
        addItemType(25, R.layout.item_artwork_type_fourth);
        addItemType(26, R.layout.item_artwork_type_fifth);
        addItemType(27, R.layout.item_subject_first);
        addItemType(28, R.layout.item_artwork_type_second);
        addItemType(29, R.layout.item_professional);
        addItemType(30, R.layout.item_new_user);
        addItemType(31, R.layout.item_phone_call);
    }

    /**
     * Called by the base adapter for each bound position. Most branches call setFullSpan so the
     * row takes the full width. Types 3, 11, 18, 23 and 28 are left at a single span, which
     * matches the half-width sizing in the type 11 branch.
     */
    @Override
    protected void convert(final BaseViewHolder helper, NewMultipleItem item) {
        switch (item.getItemType()) {
            case 1:
                NewCullingAdapter.this.setFullSpan(helper);
                if(isFirstShow_banner){
                    final NewBanner newBanner = (NewBanner) item;
                    BannerIndicator indictor = helper.getView(R.id.y_find_banner_indicator);


                    if (mViewPager == null) {
                        mViewPager = helper.getView(R.id.y_find_banner_vp);
                    }
                    // A new pager adapter is built for each banner bind from the current
                    // NewBanner. Setting the offscreen limit to the banner count keeps every page
                    // alive, so none is torn down while the pager wraps from the last page to the
                    // first.
                    NewCullingBannerVPAdapter bannerVPAdapter = new NewCullingBannerVPAdapter(newBanner, mWidth);
                    mViewPager.setOffscreenPageLimit(newBanner.getBanners().size());
                    mViewPager.setAdapter(bannerVPAdapter);
                    mViewPager.setFirstLayout(isFirstShow_banner);

                    // The scroller uses the class's quintic ease-out interpolator, so each page
                    // change starts fast and settles slowly.
                    ViewPagerScroller scroller = new ViewPagerScroller(
                            getContext(), sInterpolator);

                    // swap in a slower scroller so page changes animate over 1.5s
                    Field mScroller;
                    // If the reflective lookup or assignment throws, the exception is only
                    // printed, and the pager keeps its default scroller and timing.
                    try {
                        mScroller = ViewPager.class.getDeclaredField("mScroller");
                        mScroller.setAccessible(true);
                        mScroller.set(mViewPager,scroller);
                        scroller.setDuration(1500);
                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch ( IllegalAccessException e ) {
                        e.printStackTrace();
                    }


                    // Starts on the last page. The timer task below first runs with no delay, and
                    // BannerHandler treats the last page as the wrap point, so the first tick
                    // animates to page 0. For example, with 5 banners the pager starts at index 4,
                    // the first tick moves it to 0, and the next moves it to 1 four seconds later.
                    mViewPager.setCurrentItem(mViewPager.getAdapter().getCount()-1);

                    // Created once and reused. Because it is created on the thread running
                    // convert, it delivers messages there rather than on the Timer's thread.
                    if(mBannerHandler==null){
                        mBannerHandler = new BannerHandler();
                    }

                    // Any earlier Timer is cancelled first, so a rebind after refresh() never
                    // leaves two timers advancing the same pager.
                    if(mBannerTimer !=null){
                        mBannerTimer.cancel();
                        mBannerTimer = null;
                    }

                    // A daemon Timer thread. Its task only posts message 0 and leaves the page
                    // change itself to BannerHandler.
                    mBannerTimer = new Timer(true);
                    mBannerTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            mBannerHandler.sendEmptyMessage(0);
                        }
                    };
                    // The first run is immediate, and later runs follow every 4000 ms.
                    mBannerTimer.schedule(mBannerTimerTask, 0, 4000);
                    // A long press stops auto-advance by cancelling the Timer. Releasing it builds
                    // a fresh Timer and task, because a cancelled java.util.Timer cannot schedule
                    // again. The restarted timer waits a full 4000 ms before the next advance.
                    bannerVPAdapter.setOnLongClickListener(new NewCullingBannerVPAdapter.BannerOnLongClickListener() {
                        @Override
                        public void onLongClick() {
                            if (mBannerTimer != null) {
                                mBannerTimer.cancel();
                                mBannerTimer = null;
                            }
                        }

                        @Override
                        public void cancelOnLongClick() {
                            if (mBannerTimer != null) {
                                mBannerTimer.cancel();
                                mBannerTimer = null;
                            }
                            mBannerTimer = new Timer(true);

                            // The previous task is cancelled and replaced, because a TimerTask
                            // that has already been scheduled cannot be scheduled a second time.
                            if (mBannerTimerTask != null) {
                                mBannerTimerTask.cancel();
                                mBannerTimerTask = null;
                            }

                            mBannerTimerTask = new TimerTask() {
                                @Override
                                public void run() {
                                    mBannerHandler.sendEmptyMessage(0);
                                }
                            };

                            mBannerTimer.schedule(mBannerTimerTask, 4000, 4000);
                        }
                    });

                    // With more than three banners the indicator is given a distance of 0; with
                    // three or fewer it is given 14. Both values go to BannerIndicator as they
                    // stand.
                    if(newBanner.getBanners().size()>3){
                        indictor.setDistance(0);
                    }else{
                        indictor.setDistance(14);
                    }
                    indictor.setCount(newBanner.getBanners().size());

                    indictor.setScreenWidth(100);
                    indictor.setAutoScroll(true);

                    indictor.setViewPager(mViewPager);
                    indictor.setOnPageChangeListener(indictor);

                    isFirstShow_banner = false;
                }
                break;
            case 2:
                NewCullingAdapter.this.setFullSpan(helper);
                // Builds a horizontal list of menu entries. A tap routes to the appUrl of the menu
                // at the tapped position, read from the NewCustomMenus captured at bind time.
                if(isFirstShow_custommenu){
                    final NewCustomMenus newCustomMenus = (NewCustomMenus) item;
                    RecyclerView new_find_custommenu_rc = helper.getView(R.id.new_find_custommenu_rc);
                    LinearLayoutManager manager = new LinearLayoutManager(getContext());
                    manager.setOrientation(RecyclerView.HORIZONTAL);
                    NewCullingCustomAdapter customAdapter = new NewCullingCustomAdapter(R.layout.new_find_custommenu_item, newCustomMenus.getMenus(), mWidth,getContext());
                    new_find_custommenu_rc.setLayoutManager(manager);
                    new_find_custommenu_rc.setAdapter(customAdapter);
                    customAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            //跳转到定制服务
                            ARouterManager.Companion.routerUrl(getContext(),newCustomMenus.getMenus().get(position).getAppUrl());
                        }
                    });
                    isFirstShow_custommenu = false;
                }
                break;
            case 3:
                // Hot original tile. It has no once-only flag, so it is rebound on every call. The
                // price area has three outcomes. A collected artwork shown to a non-VIP user gets
                // the lock label and icon, and the original price is hidden. Otherwise the
                // original price appears only when it differs from the current price.
                NewHotOriginals newHotOriginals = (NewHotOriginals) item;
                NewArtworks artwork = newHotOriginals.getArtwork();
                helper.setText(R.id.tv_hot_artwork_name, StringUtil.formatArtworkName(artwork.getArtistName(), artwork.getArtworkName()));
                ImageView horizontal_imageview = helper.getView(R.id.iv_hot_artwork_iamge);
                ImageLoader.INSTANCE.display(getContext(), horizontal_imageview, artwork.getImgUrl() + "@" + 414 + "w_1e_1c_1pr.src");
                TextView tv_hot_artwork_price = helper.getView(R.id.tv_hot_artwork_price);
                if (artwork.isCollect() && !LoginContext.getInstance().isVip()) {
                    tv_hot_artwork_price.setText("VIP可见详情");
                    helper.setVisible(R.id.tv_hot_original_price, false);
                    tv_hot_artwork_price.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(R.drawable.icon_lock), null, null, null);
                } else {
                    tv_hot_artwork_price.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                    double price = artwork.getPrice();
                    double originalPrice = artwork.getOriginalPrice();
                    // Compares the doubles exactly. For example, 1200.0 against 1200.0 hides the
                    // original price, while 1000.0 against 1200.0 shows 1200 in the
                    // works_list_price format beside the current 1000.
                    if (price != originalPrice) {//不等，则显示原价
                        helper.setVisible(R.id.tv_hot_original_price, true);
                        helper.setText(R.id.tv_hot_original_price, getContext().getString(R.string.works_list_price, StringUtil.formatPrice(String.valueOf(originalPrice))));
                        // The current price is prefixed with the fullwidth yen sign U+FFE5, the
                        // same sign the type 11 branch writes literally, and removeZeroFromDouble
                        // formats the number.
                        tv_hot_artwork_price.setText("\uFFE5" + StringUtil.removeZeroFromDouble(price));
                    } else {
                        helper.setVisible(R.id.tv_hot_original_price, false);
                        tv_hot_artwork_price.setText("\uFFE5" + StringUtil.removeZeroFromDouble(price));
                    }
                }
                break;
            case 4:
                NewCullingAdapter.this.setFullSpan(helper);
                // The first entry of getItems() becomes the large image and its tap target, and
                // entries from index 1 on fill a two-column grid. getItems() must hold at least
                // one entry, because get(0) and subList(1, size) are read directly. With exactly
                // one entry the grid is empty.
                if(isFirstShow_artisticview){
                    final NewArtisticView newArtisticView = (NewArtisticView) item;
                    helper.setText(R.id.new_find_artisticview_tv_title,newArtisticView.getTitle());
                    helper.setText(R.id.new_find_artisticview_tv_summary,newArtisticView.getSummary());

                    ImageView new_find_artisticview_iv = helper.getView(R.id.new_find_artisticview_iv);
                    ImageLoader.INSTANCE.display(getContext(), new_find_artisticview_iv,newArtisticView.getItems().get(0).getImgUrl());
                    new_find_artisticview_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouterManager.Companion.routerUrl(getContext(),newArtisticView.getItems().get(0).getAppUrl());
                        }
                    });
                    RecyclerView rc = helper.getView(R.id.new_find_artisticview_rc);
                    rc.setLayoutManager(new GridLayoutManager(getContext(),2));
                    //第一项作为大图，其余显示在网格中
                    List<NewArtisticView.Items> subItems = newArtisticView.getItems().subList(1, newArtisticView.getItems().size());

                    NewCullingArticviewAdapter aadapter = new NewCullingArticviewAdapter(R.layout.new_find_articview_item,subItems,getContext(),mWidth);
                    rc.setAdapter(aadapter);
                    aadapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // subItems is a view of the item list from index 1, so grid position p
                            // corresponds to getItems() index p + 1.
                            ARouterManager.Companion.routerUrl(getContext(),subItems.get(position).getAppUrl());
                        }
                    });

                    isFirstShow_artisticview = false;
                }
                break;
            case 5:
                NewCullingAdapter.this.setFullSpan(helper);
                // Price-action section: a title and summary, a "more" link to the section's
                // actionUrl, a two-column artwork grid, and a countdown driven by the start and
                // end times.
                if(isfirstshow_setpriceaction){
                    final NewSetPriceAction newSetPriceAction = (NewSetPriceAction) item;
                    helper.setText(R.id.new_find_setprice_tv_title,newSetPriceAction.getTitle());
                    helper.setText(R.id.new_find_setprice_tv_summary,newSetPriceAction.getSummary());
                    RecyclerView rc = helper.getView(R.id.new_find_setprice_rc);
                    rc.setLayoutManager(new GridLayoutManager(getContext(),2));
                    helper.getView(R.id.new_find_setprice_tv_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouterManager.Companion.routerUrl(getContext(),newSetPriceAction.getActionUrl());
                        }
                    });
                    // A tap on a grid cell opens the detail screen for the artwork at that
                    // position. The cast means getContext() must be an Activity.
                    NewCullingPriceAdapter adapter = new NewCullingPriceAdapter(R.layout.new_find_setpriceaction_item,newSetPriceAction.getArtworks(),getContext(),mWidth);
                    rc.setAdapter(adapter);
                    adapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            List<NewArtworks> artworksList = newSetPriceAction.getArtworks();
                            if (!artworksList.isEmpty()) {
                                NewArtworks artworks = artworksList.get(position);
                                DetailActivity.startActivity((Activity) getContext(), artworks.getArtworkId());
                            }
                        }
                    });
                    CountdownView countdownView = (CountdownView)helper.getView(R.id.y_find_setprice_action_cdv);
                    countdownView.setTag("setPriceAction");
                    // There are three phases, taken from the ISO 8601 start and end times. Before
                    // the start, the view counts down to the start; between start and end, it
                    // counts down to the end; after the end, it is hidden. For example, with a
                    // start of 10:30 and an end of 12:00, binding at 10:00 counts 30 minutes,
                    // binding at 11:00 counts 1 hour, and binding at 12:05 hides the view.
                    long startTime = DateUtil.getTimeFromISO8601TimeType(newSetPriceAction.getStartTime());
                    long endTime = DateUtil.getTimeFromISO8601TimeType(newSetPriceAction.getEndTime());
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - startTime < 0) {
                        countdownView.start(startTime - currentTime);
                        helper.setVisible(R.id.y_find_setprice_action_cdv,true
                        );
                    } else {
                        long end = endTime - currentTime;
                        if (end > 0) {
                            helper.setVisible(R.id.y_find_setprice_action_cdv,true
                            );
                            countdownView.start(end);
                        } else {
                            helper.setVisible(R.id.y_find_setprice_action_cdv,false
                            );
                        }
                    }

                    // The same listener runs whichever phase was being counted. Reaching the start
                    // time starts a second countdown to the end time; only reaching the end hides
                    // the view and greys the summary.
                    countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                        @Override
                        public void onEnd(CountdownView cv) {
                            // endTime is captured from this bind, so the listener always measures
                            // against the end time of the item that was bound here.
                            long remaining = endTime - System.currentTimeMillis();
                            if (remaining > 0) {
                                cv.start(remaining);
                                return;
                            }
                            helper.setVisible(R.id.y_find_setprice_action_cdv,false
                            );
                            // The summary turns warm grey only when the end phase finishes.
                            // Because of the once-only flag, this section is not rebound until
                            // refresh() is called.
                            helper.setTextColor(R.id.new_find_setprice_tv_summary, ContextCompat.getColor(getContext(),R.color.warm_grey));
                        }
                    });

                    isfirstshow_setpriceaction = false;
                }
                break;
            case 6:
                NewCullingAdapter.this.setFullSpan(helper);
                // Cases 6, 7 and 8 bind the same layout with the same view ids and differ only in
                // item class and tracking event. The first item's image loads as a GIF when its
                // URL contains ".gif" anywhere, otherwise as a static image. The image routes to
                // the first item's appUrl and the "more" text routes to the section's actionUrl;
                // both send the same tracking event.
                if(isFirstShow_artisticlives){
                    final NewArtisticLives newArtisticLives = (NewArtisticLives) item;
                    helper.setText(R.id.new_find_artisticlives_tv_title,newArtisticLives.getTitle());
                    helper.setText(R.id.new_find_artisticlives_tv_summary,newArtisticLives.getSummary());
                    ImageView new_find_artisticlives_iv = helper.getView(R.id.new_find_artisticlives_iv);
                    TextView new_find_artisticlives_tv_more = helper.getView(R.id.new_find_artisticlives_tv_more);
                    //艺居生活
                    String imgUrl = newArtisticLives.getItems().get(0).getImgUrl();
                    if(imgUrl.contains(".gif")){
                        ImageLoader.INSTANCE.displayAsGif(getContext(),new_find_artisticlives_iv,imgUrl);
                    }else{
                        ImageLoader.INSTANCE.display(getContext(), new_find_artisticlives_iv,imgUrl);
                    }
                    new_find_artisticlives_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouterManager.Companion.routerUrl(getContext(),newArtisticLives.getItems().get(0).getAppUrl());

                            //触发艺居生活 + 点击量＋1 + 触发用户数
                            Map<String, String> map = new HashMap<>();
                            map.put("点击量","1");
                            map.put("触发用户数", SoftApplication.getIMEIForPhone());
                            TrackerProxy.getInstance().onEvent(getContext(), "7", "艺居生活", 1, map);
                        }
                    });

                    new_find_artisticlives_tv_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到艺居生活列表
                            ARouterManager.Companion.routerUrl(getContext(),newArtisticLives.getActionUrl());
                            //触发艺居生活 + 点击量＋1 + 触发用户数
                            Map<String, String> map = new HashMap<>();
                            map.put("点击量","1");
                            map.put("触发用户数", SoftApplication.getIMEIForPhone());
                            TrackerProxy.getInstance().onEvent(getContext(), "7", "艺居生活", 1, map);

                        }
                    });
                    isFirstShow_artisticlives = false;
                }
                break;
            case 7:
                NewCullingAdapter.this.setFullSpan(helper);
                // Same shape as case 6, using NewArtisticGifts and tracking under event id "8".
                if(isFirstShow_artisticgifts){
                    final NewArtisticGifts newArtisticGifts = (NewArtisticGifts) item;
                    helper.setText(R.id.new_find_artisticlives_tv_title,newArtisticGifts.getTitle());
                    helper.setText(R.id.new_find_artisticlives_tv_summary,newArtisticGifts.getSummary());
                    ImageView new_find_artisticlives_iv = helper.getView(R.id.new_find_artisticlives_iv);
                    TextView new_find_artisticlives_tv_more = helper.getView(R.id.new_find_artisticlives_tv_more);
                    ////甄选艺礼
                    String imgUrl = newArtisticGifts.getItems().get(0).getImgUrl();
                    if(imgUrl.contains(".gif")){
                        ImageLoader.INSTANCE.displayAsGif(getContext(),new_find_artisticlives_iv,imgUrl);
                    }else{
                        ImageLoader.INSTANCE.display(getContext(), new_find_artisticlives_iv,imgUrl);
                    }
                    new_find_artisticlives_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouterManager.Companion.routerUrl(getContext(),newArtisticGifts.getItems().get(0).getAppUrl());
                            //触发甄选艺礼的点击数 +1  ，触发用户数
                            Map<String, String> map = new HashMap<>();
                            map.put("点击数","1");
                            map.put("触发用户数", SoftApplication.getIMEIForPhone());
                            TrackerProxy.getInstance().onEvent(getContext(), "8", "甄选艺礼", 1, map);
                        }
                    });

                    new_find_artisticlives_tv_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到甄选艺礼列表
                            ARouterManager.Companion.routerUrl(getContext(),newArtisticGifts.getActionUrl());
                            //触发甄选艺礼的点击数 +1  ，触发用户数
                            Map<String, String> map = new HashMap<>();
                            map.put("点击数","1");
                            map.put("触发用户数", SoftApplication.getIMEIForPhone());
                            TrackerProxy.getInstance().onEvent(getContext(), "8", "甄选艺礼", 1, map);
                        }
                    });
                    isFirstShow_artisticgifts = false;
                }
                break;
            case 8:
                NewCullingAdapter.this.setFullSpan(helper);
                // Same shape again, using NewHonourableCustomized and tracking under event id "9".
                if(isFirstShow_honourablecustomized){
                    final NewHonourableCustomized newHonourablecustomized = (NewHonourableCustomized) item;
                    helper.setText(R.id.new_find_artisticlives_tv_title,newHonourablecustomized.getTitle());
                    helper.setText(R.id.new_find_artisticlives_tv_summary,newHonourablecustomized.getSummary());
                    ImageView new_find_artisticlives_iv = helper.getView(R.id.new_find_artisticlives_iv);
                    TextView new_find_artisticlives_tv_more = helper.getView(R.id.new_find_artisticlives_tv_more);

                    //尊享定制
                    String imgUrl = newHonourablecustomized.getItems().get(0).getImgUrl();
                    if(imgUrl.contains(".gif")){
                        ImageLoader.INSTANCE.displayAsGif(getContext(),new_find_artisticlives_iv,imgUrl);
                    }else{
                        ImageLoader.INSTANCE.display(getContext(), new_find_artisticlives_iv,imgUrl);
                    }
                    new_find_artisticlives_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到 app url
                            ARouterManager.Companion.routerUrl(getContext(),newHonourablecustomized.getItems().get(0).getAppUrl());
                            //触发点击数 + 触发用户数
                            Map<String, String> map = new HashMap<>();
                            map.put("点击数","1");
                            map.put("触发用户数", SoftApplication.getIMEIForPhone());
                            TrackerProxy.getInstance().onEvent(getContext(), "9", "尊享定制", 1, map);
                        }
                    });

                    new_find_artisticlives_tv_more.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到定制列表
                            ARouterManager.Companion.routerUrl(getContext(),newHonourablecustomized.getActionUrl());
                            //触发点击数 + 触发用户数
                            Map<String, String> map = new HashMap<>();
                            map.put("点击数","1");
                            map.put("触发用户数", SoftApplication.getIMEIForPhone());
                            TrackerProxy.getInstance().onEvent(getContext(), "9", "尊享定制", 1, map);
                        }
                    });
                    isFirstShow_honourablecustomized = false;
                }
                break;
            case 9:
                NewCullingAdapter.this.setFullSpan(helper);
                // Binds a single clickable image. A URL containing ".gif" loads unchanged as a
                // GIF, while any other URL gets the "@414w_1e_1c_1pr.src" suffix before loading.
                if(isfirstshow_ywartsintroduce){

                    NewYwartsIntroduce newYwartsIntroduce = (NewYwartsIntroduce) item;
                    ImageView new_find_soltevik_iv = helper.getView(R.id.new_find_soltevik_iv);
                    //芸品定制介绍
                    String imgUrl = newYwartsIntroduce.getItems().get(0).getImgUrl();
                    if(imgUrl.contains(".gif")){
                        ImageLoader.INSTANCE.displayAsGif(getContext(),new_find_soltevik_iv,imgUrl);
                    }else{
                        ImageLoader.INSTANCE.display(getContext(), new_find_soltevik_iv,imgUrl + "@" + 414 + "w_1e_1c_1pr.src");
                    }
                    new_find_soltevik_iv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ARouterManager.Companion.routerUrl(getContext(),newYwartsIntroduce.getItems().get(0).getAppUrl());
                        }
                    });

                    isfirstshow_ywartsintroduce = false;
                }
                break;


            // Rebound every time. Here the GIF test uses endsWith, so only URLs ending in ".gif"
            // skip the suffix. Non-GIF images load through Glide directly with the 615 suffix, not
            // through ImageLoader.
            case 14:    //精选寄售 item
                NewCullingAdapter.this.setFullSpan(helper);
                final Items items = item.getCardItems();
                ImageView cardImg = helper.getView(R.id.iv_card_image);

                if (items.getImgUrl().endsWith(".gif")){
                    ImageLoader.INSTANCE.displayAsGif(getContext(), cardImg, items.getImgUrl());
                } else {
                    Glide.with(getContext()).load(items.getImgUrl() + "@" + 615 + "w_1e_1c_1pr.src").into(cardImg);
                }
                helper.getView(R.id.iv_card_image).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouterManager.Companion.routerUrl(getContext(), items.getAppUrl());
                    }
                });
                break;
            case 11:   //热门推荐item
                NewArtworks recommendItem = item.getNewArtworks();
                double itemHeight = recommendItem.getImgHeight();
                double itemWidth = recommendItem.getImgWidth();
                // The layout has two columns: 42 dp of margins is taken from the adapter width and
                // the rest is halved. For example, with mWidth at 1080 px and dip2px(42) returning
                // 126, the result is (1080 - 126) / 2 = 477 px.
                int recommendWidth = (mWidth -   DensityUtil.dip2px(getContext(), 42))/2;
                ImageView iv_image = helper.getView(R.id.new_find_recommend_item_iv);
                ViewGroup.LayoutParams iv_imageLayoutParams = iv_image.getLayoutParams();
                iv_imageLayoutParams.width = recommendWidth;
                // The height keeps the source aspect ratio. An image 800 high and 600 wide at
                // width 477 gives 800 / 600 * 477 = 636 px. The arithmetic runs in double, and
                // only the final value is truncated to int.
                int height = (int) (itemHeight / itemWidth * recommendWidth);
                iv_imageLayoutParams.height = height;
                iv_image.setLayoutParams(iv_imageLayoutParams);
                String type = recommendItem.getArtworkMaterial();
                String name = recommendItem.getArtworkName();

                // Material and name are each cut to five characters plus "...". For example, "Oil
                // on canvas" becomes "Oil o...". The label then reads material, a comma and the
                // name.
                if(type.length()>5){
                    type = type.substring(0,5) + "...";
                }

                if(name.length()>5){
                    name = name.substring(0,5) + "...";
                }
                ImageView   new_find_recommend_item_iv_lock = helper.getView(R.id.new_find_recommend_item_iv_lock);//是否显示VIP
                TextView   new_find_recommend_item_tv_price = helper.getView(R.id.new_find_recommend_item_tv_price);
                // A collected work shown to a non-VIP user gets the VIP price label and the lock
                // icon. Otherwise the price is shown and the typeface is reset to normal, so a
                // recycled view does not keep an earlier style.
                if(recommendItem.isCollect()&&!LoginContext.getInstance().isVip()){
                    //有权限允许  不显示价格  显示vip价格
                    helper.setText(R.id.new_find_recommend_item_tv_price,"VIP可见价格");
                    new_find_recommend_item_iv_lock.setVisibility(View.VISIBLE);

                }else{
                    //显示价格 去掉无用
                    helper.setText(R.id.new_find_recommend_item_tv_price,"￥"+StringUtil.removeZeroFromDouble(recommendItem.getPrice()));
                    new_find_recommend_item_iv_lock.setVisibility(View.GONE);
                    new_find_recommend_item_tv_price.setTypeface(Typeface.DEFAULT,Typeface.NORMAL);
                }
                helper.setText(R.id.new_find_recommend_item_tv_name,type + ", " + name);

                // The image URL gets the getLarger_2x() suffix from SoftApplication, not the
                // numeric suffix the other types append.
                ImageLoader.INSTANCE.display(getContext(), iv_image, recommendItem.getImgUrl() + SoftApplication.softApplication.getLarger_2x());
                break;

            case 12:    //精选寄售 标题
                NewCullingAdapter.this.setFullSpan(helper);
                helper.setText(R.id.item_culling_card_title,item.getTitle());
                break;
            // The first zone item becomes the large clickable image, and the rest go to a card
            // list with a CardHorizontalDecoration.
            case 13:    //最新活动
                final ActivityZone activityZone = (ActivityZone) item;
                NewCullingAdapter.this.setFullSpan(helper);
                helper.setText(R.id.find_aite_online_title, activityZone.getTitle());
                helper.setText(R.id.find_aite_online_sub_title, activityZone.getSummary());
                RecyclerView recyclerView1 = helper.getView(R.id.find_aite_online_grid);

                // An empty item list returns from convert after the titles are set. The image and
                // the list keep whatever an earlier bind of this holder put there.
                if (activityZone == null || activityZone.getItems().isEmpty()) {
                    return;
                }

                final Items activityZoneItem = activityZone.getItems().get(0);
                ImageView imageView = helper.getView(R.id.find_aite_online_image);

                Glide.with(getContext()).load(activityZoneItem.getImgUrl()).into(imageView);

                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouterManager.Companion.routerUrl(getContext(), activityZoneItem.getAppUrl());
                    }
                });

                AiteOnlineAdapter onlineAdapter = new AiteOnlineAdapter(activityZone.getItems().subList(1, activityZone.getItems().size()));

                // The decoration is added only when none exists yet. The RecyclerView is reused
                // across binds, and each addItemDecoration call would stack another one.
                if (recyclerView1.getItemDecorationCount() <= 0) {
                    recyclerView1.addItemDecoration(new CardHorizontalDecoration(1));
                }

                recyclerView1.setAdapter(onlineAdapter);
                onlineAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Reads the data from the adapter passed to the callback, which is the
                        // sublist from index 1, so the position indexes the list as displayed.
                        List<Items> items = adapter.getData();
                        ARouterManager.Companion.routerUrl(getContext(), items.get(position).getAppUrl());
                    }
                });
                break;
            case 15:    //带图文
                NewCullingAdapter.this.setFullSpan(helper);
                // The summary and title are trimmed and every "<br/>" is removed. An empty summary
                // or title hides its view, and an empty cover hides the image. A non-empty cover
                // path is joined to the CDN host with the 615 suffix and passed through
                // ConstantUrl.cdn.
                helper.setText(R.id.tv_common_summary, TextUtils.isEmpty(item.getSummary()) ? "" : item.getSummary().trim().replace("<br/>", ""));

                if (TextUtils.isEmpty(item.getSummary())) {
                    helper.getView(R.id.tv_common_summary).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_common_summary).setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(item.getTitle())) {
                    helper.getView(R.id.tv_common_title).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.tv_common_title).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_common_title, item.getTitle().trim().replace("<br/>", ""));
                }

                if (TextUtils.isEmpty(item.getCoverImg())) {
                    helper.setGone(R.id.iv_sommon_img, true);
                } else {
                    helper.setGone(R.id.iv_sommon_img, false);
                    ImageView imgView = helper.getView(R.id.iv_sommon_img);
                    ImageLoader.INSTANCE.display(getContext(), imgView, ConstantUrl.cdn("https://cdn.gallery.example/" + item.getCoverImg() + "@" + 615 + "w_1e_1c_1pr.src"));
                }
                break;
            case 16: //更多的卡
                NewCullingAdapter.this.setFullSpan(helper);
                final Cards cards  = item.getCards();
                // A subject's footer carries the subject, not a card.
                final String moreUrl = cards != null ? cards.getActionUrl() : item.getSubject().getUrl();
                helper.getView(R.id.iv_card_more).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouterManager.Companion.routerUrl(getContext(), moreUrl);
                    }
                });
                break;

            // Types 17, 20, 21, 25 and 26 hand the whole Cards object to a CardCommondLayout and
            // leave its binding to that view. Type 27 does the same with the subject through
            // setThemeData.
            case 17:
                NewCullingAdapter.this.setFullSpan(helper);
                helper.<CardCommondLayout>getView(R.id.card_first)
                        .setCardData(item.getCards());
                break;
            // Types 18 and 19 each bind a single Items entry. Type 19 becomes full-width inside
            // bindCardThird; type 18 does not.
            case 18:
                bindCardSecond(helper, item.getCardItems());
                break;
            case 19:
                bindCardThird(helper, item.getCardItems());
                break;
            case 20:
                NewCullingAdapter.this.setFullSpan(helper);
                helper.<CardCommondLayout>getView(R.id.card_fourth)
                        .setCardData(item.getCards());
                break;
            case 21:
                NewCullingAdapter.this.setFullSpan(helper);
                helper.<CardCommondLayout>getView(R.id.card_fifth)
                        .setCardData(item.getCards());
                break;
            case 22:
                NewCullingAdapter.this.setFullSpan(helper);
                bindArtworkFirst(helper, item.getCardArtwork());
                break;
            // Types 23 and 28 share bindArtworkSecond and the same layout, and neither is made
            // full-span.
            case 23:
            case 28:
                bindArtworkSecond(helper, item.getCardArtwork());
                break;
            case 24:
                NewCullingAdapter.this.setFullSpan(helper);
                bindArtworkThird(helper, item.getCardArtwork());
                break;
            case 25:
                NewCullingAdapter.this.setFullSpan(helper);
                helper.<CardCommondLayout>getView(R.id.card_artwork_fourth)
                        .setCardData(item.getCards());
                break;
            case 26:
                NewCullingAdapter.this.setFullSpan(helper);
                helper.<CardCommondLayout>getView(R.id.card_artwork_fifth)
                        .setCardData(item.getCards());
                break;
            case 27:
                NewCullingAdapter.this.setFullSpan(helper);
                helper.<CardCommondLayout>getView(R.id.card_theme_first)
                        .setThemeData(item.getSubject());
                break;
            // Fills the recommender block. If the recommendation lists at least one artwork, it
            // also fills that artwork's image, price and name. The brief introduction turns each
            // "<br/>" into a line break, whereas case 15 removes them.
            case 29:
                NewCullingAdapter.this.setFullSpan(helper);
                SpecialRecommendModel specialRecommendModel = item.getSpecialRecommendModel();
                if (item.getSpecialRecommendModel() != null) {
                    ImageView professionalArtistAvatar = helper.getView(R.id.iv_professional_artist_avatar);
                    ImageLoader.INSTANCE.display(getContext(), professionalArtistAvatar,
                            specialRecommendModel.getReccommenderPhoto() + "@" + 360 + "w_1e_1c_1pr.src");
                    String reccmenderMore = specialRecommendModel.getRecommenderIntroduceBrief()
                            .replaceAll("<br/>", "\n");
                    helper.setText(R.id.tv_professional_artist_name, "推荐人：" + specialRecommendModel.getReccommenderName());
                    helper.setText(R.id.tv_professional_artist_introduce, reccmenderMore);
                    helper.setText(R.id.tv_professional_des, specialRecommendModel.getReccommendDesc());
                    ImageView workImg = helper.getView(R.id.iv_professional_main_work);
                    List<Artwork> workList = specialRecommendModel.getArtworks();
                    if (workList != null && workList.size() > 0) {
                        Artwork work = workList.get(0);
                        String resUrl = work.getImgUrl();
                        ImageLoader.INSTANCE.display(getContext(), workImg,
                                resUrl + "@" + 410 + "w_1e_1c_1pr.src");
                        // priceStr is built from the price_normal format. If it comes out empty,
                        // the view falls back to the lock label and icon, just as for a collected
                        // artwork shown to a non-VIP user.
                        String priceStr = getContext().getString(R.string.price_normal, StringUtil.formatPrice(String.valueOf(work.getPrice())));
                        TextView textView = helper.getView(R.id.iv_professional_main_work_price);
                        if(work.isCollect()&&!LoginContext.getInstance().isVip()){ //需要判断是否鉴权

                            textView.setText("VIP可见详情");
                            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(R.drawable.icon_lock),null,null,null);
                        }else{
                            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
                            if (!priceStr.equals("")) {
                                textView.setText(priceStr);
                            } else {
                                textView.setCompoundDrawablesRelativeWithIntrinsicBounds(getContext().getDrawable(R.drawable.icon_lock),null,null,null);
                                textView.setText("VIP可见详情");
                            }
                        }

                        // The artist name is cut by stringSub to 5 characters and the artwork name
                        // to 6, and the two are joined with " | ".
                        helper.setText(R.id.iv_professional_main_work_name,
                                StringUtil.stringSub(work.getArtistName(), 5) + " | " + StringUtil.stringSub(work.getArtworkName(), 6));
                    }
                }
                break;
            // The show image loads as a GIF only when its URL ends in ".gif". A null view model
            // leaves the views untouched.
            case 30: //芸品准入会员

                NewCullingAdapter.this.setFullSpan(helper);
                NewUserViewModel newUserViewModel = item.getNewUserViewModel();
                if (newUserViewModel != null) {
                    ImageView userImage = helper.getView(R.id.iv_new_user_image);
                    if (newUserViewModel.getShowImage().endsWith(".gif")) {
                        ImageLoader.INSTANCE.displayAsGif(getContext(), userImage, newUserViewModel.getShowImage());
                    } else {
                        ImageLoader.INSTANCE.display(getContext(), userImage, newUserViewModel.getShowImage());
                    }
                }
                break;
            // Only made full-width; this branch takes nothing from the item.
            case 31:
                NewCullingAdapter.this.setFullSpan(helper);


                break;
        }
    }

    /**
     * Advances the banner by one animated page per message, wrapping from the last page to 0. With
     * 4 pages the sequence is 0, 1, 2, 3, 0. It reads mViewPager directly, so it drives whichever
     * pager convert cached.
     */
    class BannerHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            int currentItem = mViewPager.getCurrentItem();
            if(currentItem ==  mViewPager.getAdapter().getCount()-1){
                mViewPager.setCurrentItem(0,true);
            }else{
                mViewPager.setCurrentItem(currentItem+1,true);
            }
        }
    }

    /**
     * Quintic ease-out. With f = input - 1 it returns 1 + f^5, so 0 maps to 0, 0.5 maps to 0.96875
     * and 1 maps to 1. Most of the movement happens early, and the page settles slowly.
     */
    private static final Interpolator sInterpolator = new Interpolator() {
        public float getInterpolation(float input) {
            float f = input - 1.0F;
            return 1.0F + f * (f * (f * (f * f)));
        }
    };


    /**
     * Full-width artwork row with the image loaded using the 414 suffix and the price set through
     * handlerPrice. It shows a "material, size" line, and the artist and title are cut to 5 and 6
     * characters in separate views.
     */
    private void bindArtworkThird(BaseViewHolder holder, Artwork artwork) {
        ImageView imageView = holder.getView(R.id.artwork_img);
        ImageLoader.INSTANCE.display(getContext(), imageView,
                artwork.getImgUrl() + "@" + 414 + "w_1e_1c_1pr.src");
        TextView price = holder.getView(R.id.artwork_price);
        handlerPrice(price, artwork.isCollect(), artwork.getPrice());
        holder.setText(R.id.artwork_type_size, artwork.getArtworkMaterial() + ", " + artwork.getSize());
        holder.setText(R.id.artist_name, StringUtil.stringSub(artwork.getArtistName(), 5));
        holder.setText(R.id.artwork_name, StringUtil.stringSub(artwork.getArtworkName(), 6));
    }

    /**
     * Compact variant used by types 23 and 28. It loads the image with the 410 suffix, uses the
     * shared price logic, and puts artist and title in one "artist, title" line.
     */
    private void bindArtworkSecond(BaseViewHolder holder, Artwork artwork) {
        ImageView imageView = holder.getView(R.id.artwork_img);
        ImageLoader.INSTANCE.display(getContext(), imageView,
                artwork.getImgUrl() + "@" + 410 + "w_1e_1c_1pr.src");
        TextView price = holder.getView(R.id.artwork_price);
        handlerPrice(price, artwork.isCollect(), artwork.getPrice());
        holder.setText(R.id.artwork_name, StringUtil.stringSub(artwork.getArtistName(), 5) + ", " + StringUtil.stringSub(artwork.getArtworkName(), 6));
    }

    private void bindArtworkFirst(BaseViewHolder holder, Artwork artwork) {
        ImageView imageView = holder.getView(R.id.artwork_img);

        // The image width is the screen width less 60 dp. At 1080 px with dip2px(60) returning
        // 180, that gives 900 px.
        int width = DensityUtil.getWidth(getContext()) - DensityUtil.dip2px(getContext(), 60);

        // The height starts from the source aspect ratio and is then clamped. An image 400 high
        // and 1000 wide gives 360, which is raised to 0.75 * 900 = 675. An image 2000 high and
        // 1000 wide gives 1800, which is lowered to 1.5 * 900 = 1350.
        float imgHeight = (float) artwork.getImgHeight() / artwork.getImgWidth() * width;

        // keep the aspect ratio between 0.75 and 1.5 of the width
        if (imgHeight < width * 0.75) {
            imgHeight = (float) (width * 0.75);
        }
        if (imgHeight >= width * 1.5) {
            imgHeight = (float) (width * 1.5);
        }

        // Width and height are written on every bind, so a recycled view never keeps the previous
        // artwork's size.
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height = (int) imgHeight;
        imageView.setLayoutParams(params);

        ImageLoader.INSTANCE.display(getContext(), imageView,
                artwork.getImgUrl() + "@" + 615 + "w_1e_1c_1pr.src");
        TextView price = holder.getView(R.id.artwork_price);
        handlerPrice(price, artwork.isCollect(), artwork.getPrice());
        holder.setText(R.id.artist_name, StringUtil.stringSub(artwork.getArtistName(), 5) + " | " + StringUtil.stringSub(artwork.getArtworkName(), 6));
    }

    /**
     * Loads only the image, using the 414 suffix. It has no GIF test and does not set a full span.
     */
    private void bindCardSecond(BaseViewHolder holder, Items items) {
        ImageView iv = holder.getView(R.id.card_second_item_iv);
        String imgUrl = items.getImgUrl();
        ImageLoader.INSTANCE.display(getContext(), iv, imgUrl + "@" + 414 + "w_1e_1c_1pr.src");
    }

    /**
     * Makes the row full-width itself. URLs ending in ".gif" load unchanged as GIFs, and all
     * others get the 615 suffix.
     */
    private void bindCardThird(BaseViewHolder holder, Items items) {
        setFullSpan(holder);
        ImageView imageView = holder.getView(R.id.iv_work_img);
        String imgUrl = items.getImgUrl();
        if (imgUrl.endsWith(".gif")) {
            ImageLoader.INSTANCE.displayAsGif(getContext(), imageView, imgUrl);
        } else {
            ImageLoader.INSTANCE.display(getContext(), imageView, imgUrl + "@" + 615 + "w_1e_1c_1pr.src");
        }
    }

    /**
     * Shared by the three bindArtwork methods. It shows the lock label and icon when the price is
     * exactly 0, or when a collected artwork is shown to a non-VIP user, so a 0 price is locked
     * even for VIP users. Otherwise it clears any icon a recycled view may still carry and prints
     * the price in the works_list_price format. For example, 0.0 is shown locked, while 3500.0 on
     * an uncollected artwork is shown formatted.
     */
    private void handlerPrice(TextView price, boolean isCollect, double artworkPrice) {
        if (artworkPrice == 0 || (isCollect == true && !LoginContext.getInstance().isVip())) {
            price.setText("VIP可见详情");
            Drawable drawable = getContext().getDrawable(R.drawable.icon_lock);
            price.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
        } else {
            String priceText = getContext().getString(R.string.works_list_price, StringUtil.formatPrice(String.valueOf(artworkPrice)));
            price.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            price.setText(priceText);
        }
    }


    /**
     * Stops auto-advance by cancelling the Timer and its task and clearing both fields. After
     * this, a later type 1 bind or a long-press release starts from a new Timer. When mBannerTimer
     * is already null, it does nothing.
     */
    public void cancleTime(){
        if(mBannerTimer!=null){
            mBannerTimer.cancel();
            mBannerTimerTask.cancel();
            mBannerTimer = null;
            mBannerTimerTask = null;
        }


    }
}
