/*
 * Binds the sections of a home feed list, each keyed by an integer view type that the constructor
 * maps to a layout. convert switches on the holder's view type, casts the item to the bean for
 * that section and builds nested RecyclerViews with their own child adapters. Clicks open detail
 * or artist screens, send a broadcast action, or open the market or feedback screen. Most sections
 * are bound only while their first-show flag is still true. The new-artwork section reads from the
 * stored newbean instead; its change button asks a presenter for the next page, and onOrdered
 * stores the reply and rebinds that row.
 */
package com.soltevik.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.ADBean;
import com.soltevik.android.api.entity.ArtWorksBean;
import com.soltevik.android.api.entity.ArtistBean;
import com.soltevik.android.api.entity.ArtistStarBean;
import com.soltevik.android.api.entity.ArtistsItemBean;
import com.soltevik.android.api.entity.BannerBean;
import com.soltevik.android.api.entity.BaseMultipleItem;
import com.soltevik.android.api.entity.CollectionBean;
import com.soltevik.android.api.entity.HotArtworkBean;
import com.soltevik.android.api.entity.NewArtworkBean;
import com.soltevik.android.api.entity.NewRecommndBean;
import com.soltevik.android.api.entity.OriginalBean;
import com.soltevik.android.api.entity.PrintBean;
import com.soltevik.android.api.entity.RecommendBean;
import com.soltevik.android.api.entity.ViewdArtworkBean;
import com.soltevik.android.api.presenter.NewArtworkPresenter;
import com.soltevik.android.api.view.NewArtworkView;
import com.soltevik.android.artists.ArtistNewActivity;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.home.ADActivity;
import com.soltevik.android.ui.activity.FanKuiActivity;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.GoToMarkit;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.artists.CardConfig;
import com.soltevik.android.view.artists.OverLayCardLayoutManager;
import com.soltevik.android.view.artists.RenRenCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Multi-type adapter whose view type comes from each BaseMultipleItem. It also acts as the
 * NewArtworkView handed to the presenter created in the new-artwork section, so page results come
 * back through the callbacks at the end of this class.
 */
public class CullingAdapter extends BaseMultiItemQuickAdapter<BaseMultipleItem, BaseViewHolder> implements NewArtworkView {

    /**
     * One flag per section, each starting true. The matching case in convert clears its flag on
     * first bind, and any later bind of that type skips the whole block and leaves the holder as
     * it is. Type 1 (banner) and type 100 (footer) never check their flags, so they are rebound
     * every time. The viewed-artists flag is read for type 11.
     */
    public boolean isFirstShow_banner = true;
    public boolean isFirstShow_ad = true;
    public boolean isFirstShow_viewdartists = true;
    public boolean isFirstShow_artistsstars = true;
    public boolean isFirstShow_collection = true;
    public boolean isFirstShow_controller = true;
    public boolean isFirstShow_hot = true;
    public boolean isFirstShow_new = true;
    public boolean isFirstShow_original = true;
    public boolean isFirstShow_print = true;
    public boolean isFirstShow_recommend = true;
    public boolean isFirstShow_viewdartworks = true;

    /**
     * Context used for Glide loads, layout managers, starting activities and sending the shared
     * broadcast.
     */
    public Context mContext;

    /**
     * Artist id of the card currently reported by the star stack's listener; the check button of
     * type 6 opens this artist.
     */
    public int id_current;

    /**
     * Paging window for the change button in type 8. skip grows by 10 before each request and row
     * stays 10, so successive taps ask for (10,10), (20,10), (30,10) and so on.
     */
    public int skip = 0;
    public int row = 10;

    /**
     * Layout position of the new-artwork row, recorded when its change button is tapped. The value
     * -1 means no change was ever requested, and onOrdered then ignores the reply.
     */
    public int current_position = -1;


    /**
     * Index, title and summary copied from the stored new-artwork bean on each bind of type 8.
     * onOrdered reuses them so the rebuilt bean keeps the section's header data and only its
     * artworks change.
     */
    public String new_summery;
    public String new_title;
    public int new_index;

    /**
     * Holds the bean that type 8 actually renders; it is set from the list item or from a
     * presenter reply.
     */
    public NewRecommndBean newbean;
    /**
     * Once true, type 8 stops copying the list item into newbean, so a page fetched through
     * onOrdered survives later rebinds. Nothing in this class sets it back to false.
     */
    public boolean changeornot = false;

    /**
     * Registers one layout per view type before any binding happens. Types 3 and 4 share the same
     * layout, so their cases use the same view ids. Type 100 is the footer.
     */
    public CullingAdapter(Context context, ArrayList<BaseMultipleItem> strings) {
        super(strings);
        mContext = context;
        addItemType(5, R.layout.y_find_item_ads);
        addItemType(11, R.layout.y_find_item_viewed_artists);
        addItemType(6, R.layout.y_find_item_artiststars);
        addItemType(1, R.layout.y_find_item_banner);
        addItemType(4, R.layout.y_find_item_zaoyi);
        addItemType(12, R.layout.y_find_item_controller);
        addItemType(7, R.layout.y_find_item_hotartworks);
        addItemType(8, R.layout.y_find_item_new);
        addItemType(2, R.layout.y_find_item_original);
        addItemType(3, R.layout.y_find_item_zaoyi);
        addItemType(10, R.layout.y_find_item_maybelike);
        addItemType(9, R.layout.y_find_item_viewed_artworks);
        addItemType(100, R.layout.f_find_footview);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BaseMultipleItem item) {
        // Each case casts item to the bean class for that view type. An item whose type and class
        // disagree throws ClassCastException here.
        switch (helper.getItemViewType()) {
            case 1:
                final BannerBean banner = (BannerBean) item;
                //设置视图------------------------------------------------------------------------------------------
                RecyclerView rc_banner = helper.getView(R.id.y_find_banner_rc);
                // A new horizontal manager and adapter are made on every bind, because this case
                // has no first-show guard.
                LinearLayoutManager manager_banner = new LinearLayoutManager(mContext);
                manager_banner.setOrientation(LinearLayoutManager.HORIZONTAL);
                rc_banner.setLayoutManager(manager_banner);
                final CullingBannerAdapter bannerAdapter = new CullingBannerAdapter(banner.getBanners(), mContext);
                rc_banner.setAdapter(bannerAdapter);
                break;
            case 2:
                // Clearing the flag before the work means a failure inside the block still counts
                // as shown.
                if (isFirstShow_original) {
                    isFirstShow_original = false;
                    final OriginalBean original = (OriginalBean) item;
                    //设置文章内容---------------------------------------------------------------------------------
                    helper.setText(R.id.y_find_original_tv_title, original.getTitle());
                    Glide.with(mContext).load(original.getImgUrl()).into((ImageView) helper.getView(R.id.y_find_original_iv_logo));
                    //绑定点击事件------------------------------------------------------------------------------------
                    helper.getView(R.id.y_find_original_iv_logo).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent1 = new Intent("com.soltevik.android.bannerto.gouyishu");
                            mIntent1.putExtra("name", "intent_banner_first");
                            mIntent1.putExtra("item", "first");
                            mContext.sendBroadcast(mIntent1);
                        }
                    });
                    //设置分类视图以及点击操作------------------------------------------------------------------------
                    RecyclerView rc_clasiify = helper.getView(R.id.y_find_original_rc_classify);
                    LinearLayoutManager manager_classify = new LinearLayoutManager(mContext);
                    manager_classify.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rc_clasiify.setLayoutManager(manager_classify);
                    final CullingOriginalTypeAdapter adapter_classify = new CullingOriginalTypeAdapter(original.getCategoryTexts(), mContext);
                    rc_clasiify.setAdapter(adapter_classify);
                    // Tapping a category marks it in the tab adapter, then replaces the content
                    // list's manager and adapter with one built from that category's artworks.
                    adapter_classify.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            adapter_classify.setCurrentPos(position);
                            // Stays null when the category map has no entry for the tapped text,
                            // and that null is passed to the content adapter.
                            List<ArtWorksBean> artWorksBeen1 = null;
                            String type = original.getCategoryTexts().get(position);
                            if (original.getCategory().containsKey(type)) {
                                ArtWorksBean[] artWorksBeen = original.getCategory().get(type);
                                artWorksBeen1 = Arrays.asList(artWorksBeen);
                            }

                            RecyclerView rc_original_content = helper.getView(R.id.y_find_original_rc_item);
                            LinearLayoutManager manager_original_content = new LinearLayoutManager(mContext);
                            manager_original_content.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rc_original_content.setLayoutManager(manager_original_content);
                            CullingOriginalContentAdapter originalContentAdapter = new CullingOriginalContentAdapter(artWorksBeen1, mContext);
                            rc_original_content.setAdapter(originalContentAdapter);
                            // A final copy is needed so the inner click listener can index the
                            // list shown for this tab.
                            final List<ArtWorksBean> finalArtWorksBeen = artWorksBeen1;
                            originalContentAdapter.setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent = new Intent(mContext, DetailActivity.class);
                                    intent.putExtra("id", finalArtWorksBeen.get(position).getArtworkId());
                                    mContext.startActivity(intent);
                                }
                            });
                        }
                    });
                    //点击更多操作-----------------------------------------------------------------------------------
                    helper.getView(R.id.y_find_original_rl_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent1 = new Intent("com.soltevik.android.bannerto.gouyishu");
                            mIntent1.putExtra("name", "intent_banner_first");
                            mIntent1.putExtra("item", "first");
                            mContext.sendBroadcast(mIntent1);
                        }
                    });
                    //设置第一个item的分类-----------------------------------------------------------------------------
                    List<ArtWorksBean> artWorksBeen1 = new ArrayList<>();
                    String type = original.getCategoryTexts().get(0);
                    if (original.getCategory().containsKey(type))
                        artWorksBeen1 = Arrays.asList(original.getCategory().get(type));
                    RecyclerView rc_original_content = helper.getView(R.id.y_find_original_rc_item);
                    LinearLayoutManager manager_original_content = new LinearLayoutManager(mContext);
                    manager_original_content.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rc_original_content.setLayoutManager(manager_original_content);
                    CullingOriginalContentAdapter originalContentAdapter = new CullingOriginalContentAdapter(artWorksBeen1, mContext);
                    final List<ArtWorksBean> first_bean = artWorksBeen1;
                    rc_original_content.setAdapter(originalContentAdapter);
                    originalContentAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(mContext, DetailActivity.class);
                            intent.putExtra("id", first_bean.get(position).getArtworkId());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            case 3:
                // Type 3 fills the shared layout used by type 4 and differs in its broadcast
                // extras and in the source of its artworks.
                if (isFirstShow_print) {
                    isFirstShow_print = false;
                    final PrintBean bean = (PrintBean) item;
                    //设置视图-------------------------------------------------------------------------------------
                    Glide.with(mContext).load(bean.getImgUrl()).into((ImageView) helper.getView(R.id.y_find_zaoyi_iv_logo));
                    //设置点击事件------------------------------------------------------------------------------------
                    helper.getView(R.id.y_find_zaoyi_iv_logo).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent1 = new Intent("com.soltevik.android.bannerto.gouyishu");
                            mIntent1.putExtra("name", "intent_banner_first");
                            mIntent1.putExtra("item", "second");
                            mContext.sendBroadcast(mIntent1);
                        }
                    });
                    //设置文章内容--------------------------------------------------------------------------------
                    helper.setText(R.id.y_find_zaoyi_tv_subtitle, bean.getSubtitle());
                    helper.setText(R.id.y_find_zaoyi_tv_title, bean.getTitle());
                    RecyclerView rc_lsit = helper.getView(R.id.y_find_zaoyi_rc_item);
                    LinearLayoutManager manager = new LinearLayoutManager(mContext);
                    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rc_lsit.setLayoutManager(manager);
                    // Click positions in the child adapter index straight into bean.getArtworks(),
                    // since the adapter is built from that same list.
                    final CullingZaoyiAdapter zaoyiAdapter = new CullingZaoyiAdapter(bean.getArtworks(), mContext);
                    rc_lsit.setAdapter(zaoyiAdapter);
                    //设置子item点击事件---------------------------------------------------------------------------------
                    zaoyiAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(mContext, DetailActivity.class);
                            intent.putExtra("id", bean.getArtworks().get(position).getArtworkId());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            case 4:
                // Type 4 uses the same view ids as type 3 because both are inflated from the same
                // layout.
                if (isFirstShow_collection) {
                    isFirstShow_collection = false;
                    final CollectionBean collection = (CollectionBean) item;
                    //设置内容-----------------------------------------------------------------------------------------
                    Glide.with(mContext).load(collection.getImgUrl()).into((ImageView) helper.getView(R.id.y_find_zaoyi_iv_logo));
                    helper.setText(R.id.y_find_zaoyi_tv_subtitle, collection.getSubtitle());
                    helper.setText(R.id.y_find_zaoyi_tv_title, collection.getTitle());
                    //绑定点击事件----------------------------------------------------------------------------------------
                    helper.getView(R.id.y_find_zaoyi_iv_logo).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Unlike the other broadcasts, this one sends only the name extra and
                            // no item extra.
                            Intent mIntent1 = new Intent("com.soltevik.android.bannerto.gouyishu");
                            mIntent1.putExtra("name", "intent_banner_cang");
                            mContext.sendBroadcast(mIntent1);
                        }
                    });
                    RecyclerView rc_collection = helper.getView(R.id.y_find_zaoyi_rc_item);
                    LinearLayoutManager manager_collection = new LinearLayoutManager(mContext);
                    manager_collection.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rc_collection.setLayoutManager(manager_collection);
                    final CullingZaoyiAdapter cullingZaoyiAdapter = new CullingZaoyiAdapter(collection.getArtworks(), mContext);
                    rc_collection.setAdapter(cullingZaoyiAdapter);
                    //绑定子item点击事件------------------------------------------------------------------------------------
                    cullingZaoyiAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(mContext, DetailActivity.class);
                            intent.putExtra("id", collection.getArtworks().get(position).getArtworkId());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            case 12:
                // Rating prompt row with two buttons; either one removes the row and records the
                // choice in shared preferences.
                if (isFirstShow_controller) {
                    isFirstShow_controller = false;
                    final FloatingActionButton like_button = (FloatingActionButton) helper.getView(R.id.y_find_app_fab_like);
                    final FloatingActionButton unlike_button = (FloatingActionButton) helper.getView(R.id.y_find_app_fab_unlike);
                    like_button.setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View v) {

                                                           // Sets the controller-first preference, then removes
                                                           // this row from the backing list and refreshes all
                                                           // rows before leaving for the market listing.
                                                           SharedPrefHelper.getInstance().setCotrollerFirst(true);
                                                           // Uses getLayoutPosition when clicked, not at bind
                                                           // time, so the row is found at its current place
                                                           // even if rows above it moved.
                                                           getData().remove(helper.getLayoutPosition());
                                                           notifyDataSetChanged();
                                                           GoToMarkit.goToMarket(mContext, "com.soltevik.android");
                                                       }
                                                   }
                    );
                    unlike_button.setOnClickListener(new View.OnClickListener() {
                                                         @Override
                                                         public void onClick(View v) {
                                                             // Same removal as the like button, but it opens the
                                                             // feedback screen before the list refresh; the list
                                                             // still updates when the user comes back.
                                                             getData().remove(helper.getLayoutPosition());
                                                             SharedPrefHelper.getInstance().setCotrollerFirst(true);
                                                             Intent intent = new Intent(mContext, FanKuiActivity.class);
                                                             mContext.startActivity(intent);
                                                             notifyDataSetChanged();
                                                         }
                                                     }
                    );

                }
                break;
            case 5:
                // Ad banner: the image click opens ADActivity and passes the ad's url as an extra.
                if (isFirstShow_ad) {
                    isFirstShow_ad = false;
                    final ADBean adbean = (ADBean) item;
                    Glide.with(mContext).load(adbean.getImgUrl()).into((ImageView) helper.getView(R.id.y_find_ads_iv_click));
                    helper.getView(R.id.y_find_ads_iv_click).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, ADActivity.class);
                            intent.putExtra("url", adbean.getUrl());
                            mContext.startActivity(intent);
                        }
                    });
                }

                break;
            case 7:
                // Hot artworks are listed vertically, unlike the horizontal strips in the other
                // sections.
                if (isFirstShow_hot) {
                    isFirstShow_hot = false;
                    final HotArtworkBean hot = (HotArtworkBean) item;
                    //设置视图------------------------------------------------------------------------------------------
                    helper.setText(R.id.y_find_hot_tv_title, hot.getTitle());
                    RecyclerView rc_hot = helper.getView(R.id.y_find_hot_rc);
                    LinearLayoutManager manager_hot = new LinearLayoutManager(mContext);
                    manager_hot.setOrientation(LinearLayoutManager.VERTICAL);
                    rc_hot.setLayoutManager(manager_hot);
                    CullingHotAdapter hotAdapter = new CullingHotAdapter(hot.getArtworks(), mContext);
                    rc_hot.setAdapter(hotAdapter);
                    //绑定点击事件
                    hotAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(mContext, DetailActivity.class);
                            intent.putExtra("id", hot.getArtworks().get(position).getArtworkId());
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            // Unlike the other cases this block has no first-show flag and rebuilds everything on
            // each bind, so notifyItemChanged from onOrdered can redraw it with new data.
            case 8:
                //视图
                if (!changeornot) {
                    NewRecommndBean recommend = (NewRecommndBean) item;
                    setNewArtworkData(recommend);
                }

                final NewRecommndBean bean_new_artwork = getNewArtworkData();
                // These three values are cached so onOrdered can keep them when it builds a bean
                // around a new artwork page.
                new_index = bean_new_artwork.getIndex();
                new_summery = bean_new_artwork.getSummary();
                new_title = bean_new_artwork.getTitle();
                List<ArtWorksBean> artworks = bean_new_artwork.getArtworks();
                // The title shows how many artworks the current bean holds, for example 10 for a
                // full page of row = 10.
                helper.setText(R.id.y_find_new_tv_title, "新品推荐" + "(" + artworks.size() + ")");
                RecyclerView rc_new_artworks = helper.getView(R.id.y_find_new_rc);
                // ScaleLayoutManager gets a spacing of 10 dp converted to pixels for this device.
                ScaleLayoutManager manager_new = new ScaleLayoutManager(DensityUtil.dip2px(mContext, 10));
                rc_new_artworks.setLayoutManager(manager_new);
                // Old scroll listeners are cleared before adding one, so repeated binds of the
                // same RecyclerView do not stack up listeners.
                rc_new_artworks.clearOnScrollListeners();
                rc_new_artworks.addOnScrollListener(new CenterScrollListener());
                //adapter
                final CullingNewArtworkAdapter newadapter = new CullingNewArtworkAdapter(artworks, mContext);
                newadapter.notifyDataSetChanged();
                // The counter text is rewritten as position/total each time the adapter reports an
                // item as shown; the total is the size of the bound artwork list.
                newadapter.setOnItemShowedListener(new CullingNewArtworkAdapter.onItemShowedListener() {
                    @Override
                    public void onItemShow(int position) {
                        helper.setText(R.id.y_find_new_tv_current, position + "/" + bean_new_artwork.getArtworks().size());
                    }
                });
                rc_new_artworks.setAdapter(newadapter);
                //点击事件设置
                newadapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(mContext, DetailActivity.class);
                        intent.putExtra("id", bean_new_artwork.getArtworks().get(position).getArtworkId());
                        mContext.startActivity(intent);
                    }
                });
                //setOnClickListener
                helper.getView(R.id.y_find_new_tv_change).setOnClickListener((v) -> {
                    //跳10个
                    current_position = helper.getLayoutPosition();
                    skip += 10;
                    NewArtworkPresenter presenter = new NewArtworkPresenter(mContext);
                    // The presenter gets this adapter as its view before getData, so its result
                    // can reach onOrdered through the NewArtworkView callbacks.
                    presenter.onCreate(CullingAdapter.this);
                    presenter.getData(skip, row);
                });
                break;
            case 6:
                // Stacked artist cards that can be swiped away through an ItemTouchHelper driven
                // by RenRenCallback.
                if (isFirstShow_artistsstars) {
                    isFirstShow_artistsstars = false;
                    final ArtistStarBean star = (ArtistStarBean) item;
                    RecyclerView star_rc = helper.getView(R.id.y_find_artiststars_rc);
                    star_rc.setLayoutManager(new OverLayCardLayoutManager());

                    final List<ArtistsItemBean> list = star.getArtists();
                    // Reverses the artist list in place, so the click listener below, which reads
                    // star.getArtists(), works on the same reversed order as the adapter.
                    Collections.reverse(list);
                    // The initial id is taken from the last element after the reversal; an empty
                    // artist list makes this get throw.
                    final CullingStarsAdapter adapter_star = new CullingStarsAdapter(mContext, list,
                            list.get(list.size() - 1).getId());
                    star_rc.setAdapter(adapter_star);
                    // The stars adapter reports the artist on the current card, and id_current
                    // keeps it for the check button.
                    adapter_star.setOnCurrentItemArtistIdListener(new CullingStarsAdapter.OnCurrentItemArtistIdListener() {
                        @Override
                        public void onArtistId(int id) {
                            id_current = id;
                        }
                    });
                    // Card settings are set up before the ItemTouchHelper is built and attached to
                    // the stack.
                    CardConfig.initConfig(mContext);
                    ItemTouchHelper.Callback callback = new RenRenCallback(star_rc, adapter_star, list);
                    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
                    itemTouchHelper.attachToRecyclerView(star_rc);
                    adapter_star.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent_artist0 = new Intent(mContext, ArtistNewActivity.class);
                            intent_artist0.putExtra("artist_id", star.getArtists().get(position).getId());
                            mContext.startActivity(intent_artist0);
                        }
                    });

                    //绑定点击事件--------------------------------------------------------------------------------------
                    helper.getView(R.id.y_find_artiststars_tv_check).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent_artist0 = new Intent(mContext, ArtistNewActivity.class);
                            // Opens whatever artist id_current last held; if the listener has not
                            // fired yet, that is 0, the field's default.
                            intent_artist0.putExtra("artist_id", id_current);
                            mContext.startActivity(intent_artist0);
                        }
                    });
                    //绑定更多点击事件------------------------------------------------------------------------------------
                    helper.getView(R.id.y_find_artiststars_tv_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent mIntent1 = new Intent("com.soltevik.android.bannerto.gouyishu");
                            mIntent1.putExtra("name", "intent_banner_first");
                            mIntent1.putExtra("item", "third");
                            mContext.sendBroadcast(mIntent1);
                        }
                    });
                }
                break;
            case 11:
                // Recently viewed artists in a horizontal strip; a click opens ArtistNewActivity
                // with that artist's id.
                if (isFirstShow_viewdartists) {
                    isFirstShow_viewdartists = false;
                    final ArtistBean viewed_artist_bean = (ArtistBean) item;
                    RecyclerView rc_viewdartist = helper.getView(R.id.y_find_viewdartists_rc);
                    LinearLayoutManager manager_viewd_artist = new LinearLayoutManager(mContext);
                    manager_viewd_artist.setOrientation(LinearLayoutManager.HORIZONTAL);
                    rc_viewdartist.setLayoutManager(manager_viewd_artist);
                    CullingViewdArtistAdapter viewdArtistAdapter = new CullingViewdArtistAdapter(mContext, viewed_artist_bean.getArtists());
                    rc_viewdartist.setAdapter(viewdArtistAdapter);
                    viewdArtistAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent_artist0 = new Intent(mContext, ArtistNewActivity.class);
                            intent_artist0.putExtra("artist_id", viewed_artist_bean.getArtists().get(position).getId());
                            mContext.startActivity(intent_artist0);
                        }
                    });

                }

                break;
            case 9:
                // Recently viewed artworks in a two-column grid. When there are at least four, the
                // first four show first and the more button reveals the rest.
                if (isFirstShow_viewdartworks) {
                    isFirstShow_viewdartworks = false;
                    final ViewdArtworkBean viewdArtworkBean = (ViewdArtworkBean) item;
                    helper.setText(R.id.y_find_viewedartwroks_tv_title, viewdArtworkBean.getTitle());
                    RecyclerView rc_viewed_artwrok = helper.getView(R.id.y_find_viewedartwroks_rc);
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
                    rc_viewed_artwrok.setLayoutManager(gridLayoutManager);

                    // With four or more, only the first four are bound. Positions 0 to 3 therefore
                    // match the bean's list, and rows added later by the more button keep matching
                    // because they are appended in order.
                    if (viewdArtworkBean.getArtworks().size() >= 4) {
                        List<ArtWorksBean> list = new ArrayList<>();
                        for (int i = 0; i < 4; i++) {
                            list.add(viewdArtworkBean.getArtworks().get(i));
                        }
                        final CullingViewdArtworkAdapter viewedartworkadapter = new CullingViewdArtworkAdapter(R.layout.y_find_item_viewed_artworks_item, mContext, list);
                        rc_viewed_artwrok.setAdapter(viewedartworkadapter);
                        helper.getView(R.id.y_find_viewedartwroks_rl_more).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //add
                                int size = viewdArtworkBean.getArtworks().size();
                                List<ArtWorksBean> list = new ArrayList<ArtWorksBean>();
                                for (int i = 4; i < size; i++) {
                                    list.add(viewdArtworkBean.getArtworks().get(i));
                                }
                                if (list.size() == 1 || list.size() == 3) {
                                    ArtWorksBean bean = new ArtWorksBean();
                                    bean.setArtworkId(0);
                                    bean.setArtistName("浏览更多作品");
                                    list.add(bean);
                                }
                                viewedartworkadapter.addData(list);
                                // After expanding, the more button is hidden and the
                                // go-to-category button is shown and wired in its place.
                                helper.getView(R.id.y_find_viewedartwroks_rl_gofenlei).setVisibility(View.VISIBLE);
                                helper.getView(R.id.y_find_viewedartwroks_rl_more).setVisibility(View.GONE);
                                helper.getView(R.id.y_find_viewedartwroks_rl_gofenlei).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent mIntent1 = new Intent("com.soltevik.android.bannerto.gouyishu");
                                        mIntent1.putExtra("name", "intent_banner_first");
                                        mIntent1.putExtra("item", "first");
                                        mContext.sendBroadcast(mIntent1);
                                    }
                                });
                            }
                        });

                        viewedartworkadapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // An artworkId of 0 marks the padding cell, and tapping it sends
                                // the broadcast instead of opening a detail screen. Any other
                                // position opens the detail screen with the id read from the
                                // bean's list at that position.
                                if (viewedartworkadapter.getData().get(position).getArtworkId() == 0) {
                                    Intent mIntent1 = new Intent("com.soltevik.android.bannerto.gouyishu");
                                    mIntent1.putExtra("name", "intent_banner_first");
                                    mIntent1.putExtra("item", "first");
                                    mContext.sendBroadcast(mIntent1);
                                } else {
                                    Intent intent = new Intent(mContext, DetailActivity.class);
                                    intent.putExtra("id", viewdArtworkBean.getArtworks().get(position).getArtworkId());
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    } else {
                        // Fewer than four: all are shown at once. A count of 1 or 3 gets a padding
                        // cell with id 0, so 3 artworks give 4 cells; counts 0 and 2 are left as
                        // they are.
                        List<ArtWorksBean> list = viewdArtworkBean.getArtworks();
                        if (viewdArtworkBean.getArtworks().size() == 1 || viewdArtworkBean.getArtworks().size() == 3) {
                            ArtWorksBean bean = new ArtWorksBean();
                            bean.setArtworkId(0);
                            bean.setArtistName("浏览更多作品");
                            list.add(bean);
                        }
                        final CullingViewdArtworkAdapter viewedartworkadapter = new CullingViewdArtworkAdapter(R.layout.y_find_item_viewed_artworks_item, mContext, list);
                        rc_viewed_artwrok.setAdapter(viewedartworkadapter);
                        viewedartworkadapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (viewedartworkadapter.getData().get(position).getArtworkId() == 0) {
                                    Intent mIntent1 = new Intent("com.soltevik.android.bannerto.gouyishu");
                                    mIntent1.putExtra("name", "intent_banner_first");
                                    mIntent1.putExtra("item", "first");
                                    mContext.sendBroadcast(mIntent1);
                                } else {
                                    Intent intent = new Intent(mContext, DetailActivity.class);
                                    intent.putExtra("id", viewdArtworkBean.getArtworks().get(position).getArtworkId());
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                        // Nothing is left to expand, so the more button is hidden and the
                        // go-to-category button is shown right away.
                        helper.getView(R.id.y_find_viewedartwroks_rl_gofenlei).setVisibility(View.VISIBLE);
                        helper.getView(R.id.y_find_viewedartwroks_rl_more).setVisibility(View.GONE);
                        helper.getView(R.id.y_find_viewedartwroks_rl_gofenlei).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent mIntent1 = new Intent("com.soltevik.android.bannerto.gouyishu");
                                mIntent1.putExtra("name", "intent_banner_first");
                                mIntent1.putExtra("item", "first");
                                mContext.sendBroadcast(mIntent1);
                            }
                        });
                    }
                }
                break;
            case 10:
                // Same layout logic as type 9, applied to the recommended artworks and the
                // maybe-like view ids.
                if (isFirstShow_recommend) {
                    isFirstShow_recommend = false;
                    final RecommendBean recommendBean = (RecommendBean) item;
                    helper.setText(R.id.y_find_maybe_tv_title, recommendBean.getTitle());
                    RecyclerView rc_maybe = helper.getView(R.id.y_find_maybe_rc);
                    GridLayoutManager gridLayoutManager_maybe = new GridLayoutManager(mContext, 2);
                    rc_maybe.setLayoutManager(gridLayoutManager_maybe);

                    //setData
                    if (recommendBean.getArtworks().size() >= 4) {
                        List<ArtWorksBean> list = new ArrayList<>();
                        for (int i = 0; i < 4; i++) {
                            list.add(recommendBean.getArtworks().get(i));
                        }
                        final CullingViewdArtworkAdapter viewedartworkadapter = new CullingViewdArtworkAdapter(R.layout.y_find_item_viewed_artworks_item, mContext, list);
                        rc_maybe.setAdapter(viewedartworkadapter);
                        helper.getView(R.id.y_find_maybe_rl_more).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //add
                                int size = recommendBean.getArtworks().size();
                                List<ArtWorksBean> list = new ArrayList<ArtWorksBean>();
                                for (int i = 4; i < size; i++) {
                                    list.add(recommendBean.getArtworks().get(i));
                                }
                                // Pads an odd remainder of 1 or 3 with an id-0 cell, for example 5
                                // artworks give 1 extra plus 1 pad.
                                if (list.size() == 1 || list.size() == 3) {
                                    ArtWorksBean bean = new ArtWorksBean();
                                    bean.setArtworkId(0);
                                    bean.setArtistName("浏览更多作品");
                                    list.add(bean);
                                }
                                viewedartworkadapter.addData(list);
                                helper.getView(R.id.y_find_maybe_rl_gotofenlei).setVisibility(View.VISIBLE);
                                helper.getView(R.id.y_find_maybe_rl_more).setVisibility(View.GONE);
                                helper.getView(R.id.y_find_maybe_rl_gotofenlei).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent mIntent1 = new Intent("com.soltevik.android.bannerto.gouyishu");
                                        mIntent1.putExtra("name", "intent_banner_first");
                                        mIntent1.putExtra("item", "first");
                                        mContext.sendBroadcast(mIntent1);
                                    }
                                });
                            }
                        });
                        viewedartworkadapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                // The id-0 padding cell sends the broadcast; any other position
                                // opens the detail screen for the recommended artwork at that
                                // position.
                                if (viewedartworkadapter.getData().get(position).getArtworkId() == 0) {
                                    Intent mIntent1 = new Intent("com.soltevik.android.bannerto.gouyishu");
                                    mIntent1.putExtra("name", "intent_banner_first");
                                    mIntent1.putExtra("item", "first");
                                    mContext.sendBroadcast(mIntent1);
                                } else {
                                    Intent intent = new Intent(mContext, DetailActivity.class);
                                    intent.putExtra("id", recommendBean.getArtworks().get(position).getArtworkId());
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                    } else {
                        // Fewer than four: all are shown, a count of 1 or 3 is padded to an even
                        // count, and the go-to-category button replaces the more button.
                        List<ArtWorksBean> list = recommendBean.getArtworks();
                        if (recommendBean.getArtworks().size() == 1 || recommendBean.getArtworks().size() == 3) {
                            ArtWorksBean bean = new ArtWorksBean();
                            bean.setArtworkId(0);
                            bean.setArtistName("浏览更多作品");
                            list.add(bean);
                        }
                        final CullingViewdArtworkAdapter viewedartworkadapter = new CullingViewdArtworkAdapter(R.layout.y_find_item_viewed_artworks_item, mContext, list);
                        rc_maybe.setAdapter(viewedartworkadapter);
                        viewedartworkadapter.setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                if (viewedartworkadapter.getData().get(position).getArtworkId() == 0) {
                                    Intent mIntent1 = new Intent("com.soltevik.android.bannerto.gouyishu");
                                    mIntent1.putExtra("name", "intent_banner_first");
                                    mIntent1.putExtra("item", "first");
                                    mContext.sendBroadcast(mIntent1);
                                } else {
                                    Intent intent = new Intent(mContext, DetailActivity.class);
                                    intent.putExtra("id", recommendBean.getArtworks().get(position).getArtworkId());
                                    mContext.startActivity(intent);
                                }
                            }
                        });
                        helper.getView(R.id.y_find_maybe_rl_gotofenlei).setVisibility(View.VISIBLE);
                        helper.getView(R.id.y_find_maybe_rl_more).setVisibility(View.GONE);
                        helper.getView(R.id.y_find_maybe_rl_gotofenlei).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent mIntent1 = new Intent("com.soltevik.android.bannerto.gouyishu");
                                mIntent1.putExtra("name", "intent_banner_first");
                                mIntent1.putExtra("item", "first");
                                mContext.sendBroadcast(mIntent1);
                            }
                        });
                    }
                }
                break;
            // Footer row with contact text and a link; it is rebound every time because it has no
            // first-show flag.
            case 100:
                SpannableStringBuilder style = new SpannableStringBuilder("如有问题请致电 400-555-0100");
                // Characters 0 to 6 get grey, and the rest of the string, from 7 to its end, gets
                // a dark blue. The spans are exclusive at both ends, so text inserted at a
                // boundary would not take either color.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, 7, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#003569")), 7, style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.y_find_footview_tvnum, style);
                // A tap sends an ACTION_VIEW intent with the URI, which the system hands to
                // whatever app handles it.
                helper.getView(R.id.y_find_footview_tvll).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse("http://weibo.com/examplegallery");
                        intent.setData(content_url);
                        mContext.startActivity(intent);
                    }
                });
                break;
        }
    }

    /**
     * Left empty; this adapter handles page results only in onOrdered.
     */
    public void onSuccess(NewArtworkBean bean) {
    }

    /**
     * Handles a page fetched by the change button. It acts only after that button has recorded a
     * row position. It marks the data as replaced and stores a type-8 bean that keeps the cached
     * index, title and summary. Its count and artworks come from the reply body.
     */
    public void onOrdered(NewArtworkBean bean) {
        LogUtil.log("========" + bean.toString());
        // A reply while current_position is still -1, meaning the change button was never tapped,
        // is ignored.
        if(current_position!=-1) {
            changeornot = true;
            setNewArtworkData(new NewRecommndBean(8, bean.getBody().size(), new_index, new_title, new_summery
                    , bean.getBody()));
            setNewArtworkData(new NewRecommndBean(8, bean.getBody().size(), new_index, new_title, new_summery
                    , bean.getBody()));
            // convert takes its data from getNewArtworkData, so the stored bean has to be set
            // before this call.
            notifyItemChanged(current_position);
        }
    }

    /**
     * Left empty, so a failed request leaves the section and skip as they were; skip has already
     * moved forward by 10.
     */
    public void onError(String result) {
    }

    /**
     * Sets the bean that type 8 renders on its next bind.
     */
    public void setNewArtworkData(NewRecommndBean bean) {
        newbean = bean;
    }

    /**
     * Returns the bean set last; before any set call it is null, and convert for type 8 always
     * sets it first on a first bind.
     */
    public NewRecommndBean getNewArtworkData() {
        return newbean;
    }
}
