/*
 * Multi-type recycler adapter for a feed that mixes full-width sections with artwork cards. The
 * constructor maps each numeric item type to a layout, and convert switches on the type to set the
 * span and call the matching bind method. Title, today-recommend, topics, browse-more and
 * introduction rows take the full span, while grid cards (types 3 to 8) and print-work cards (type
 * 9) keep a single column. The screen width given at construction sizes introduction images and
 * print-work cards. The topics rows share one nested adapter and one snap helper held in fields,
 * and the two price binders branch on collection, VIP login and discount state.
 */
package com.soltevik.android.ui.adapter.find.original;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.original.Ads;
import com.soltevik.android.api.entity.find.original.MulOriginal;
import com.soltevik.android.api.entity.find.original.Pictures;
import com.soltevik.android.api.entity.find.original.TodayRecommend;
import com.soltevik.android.api.entity.find.original.Topics;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.libs.arouter.ARouterManager;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.StringUtil;

import java.util.List;

public class OriginalAdapter extends BaseMultiItemQuickAdapter<MulOriginal, BaseViewHolder>
        implements LoadMoreModule {

    /**
     * Width in pixels passed by the caller. It is the base for scaling the introduction image and
     * for the two-column print-work card width.
     */
    private int mScreenWidth;

    /**
     * Single PagerSnapHelper shared by every topics row, created lazily on the first topics bind.
     */
    private PagerSnapHelper mSnapHelper;

    public OriginalAdapter(List<MulOriginal> data, int width) {
        super(data);
        // Type ids are also the keys of the switch in convert, so a new type needs both a layout
        // here and a case there; a type registered here without a case gets its layout inflated
        // but nothing bound.
        addItemType(11, R.layout.item_original_introduction);

        addItemType(0, R.layout.item_original_title);
        addItemType(1, R.layout.item_original_today_re);
        addItemType(2, R.layout.item_original_topics);

        // Ids 3 through 8 all inflate the same grid layout, and convert sends all six to
        // bindGridWork, so the adapter treats them identically.
        addItemType(4, R.layout.item_original_grid);
        addItemType(5, R.layout.item_original_grid);
        addItemType(6, R.layout.item_original_grid);
        addItemType(7, R.layout.item_original_grid);
        addItemType(8, R.layout.item_original_grid);
        addItemType(3, R.layout.item_original_grid);

        addItemType(9, R.layout.item_print_work);
        addItemType(10, R.layout.item_original_browse_more);

        mScreenWidth = width;
        // mHeight starts at the width and is replaced by the introduction image listener once an
        // image loads.
        mHeight = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, MulOriginal item) {
        // Every type except the grid and print-work cards calls setFullSpan so the row stretches
        // across all columns; types 3 to 9 stay one column wide.
        switch (item.getItemType()) {
            case 0:
                setFullSpan(helper);
                bindTitle(helper, item);
                break;
            case 1:
                setFullSpan(helper);
                bindToDay(helper, item);
                break;
            case 2:
                setFullSpan(helper);
                bindTopics(helper, item);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                bindGridWork(helper, item);
                break;
            case 9:
                bindRecommendWork(helper, item);
                break;
            // The browse-more row binds no data; only its span is set.
            case 10:
                setFullSpan(helper);
                break;
            case 11:
                setFullSpan(helper);
                bindIntroduction(helper, item);
                break;
        }
    }

    /**
     * Height in pixels last computed for an introduction image. The field is shared, so with
     * several introduction rows it holds whichever image finished loading last.
     */
    private int mHeight;

    /**
     * Loads the introduction picture through ImageLoader with the banner_error drawable. Once the
     * bitmap is ready, it resizes the image view so that at full screen width its height keeps the
     * bitmap's aspect ratio.
     */
    private void bindIntroduction(BaseViewHolder helper, MulOriginal item) {
        Pictures pictures = item.getPictures();
        final ImageView iv = helper.getView(R.id.item_original_introduction);

        ImageLoader.INSTANCE.displayWithPlaceholder(getContext(), iv,
                pictures.getElsePicture(), R.drawable.banner_error, new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        // Returning false lets Glide carry on with its normal failure handling
                        // instead of treating the failure as handled here.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // 按图片宽高比计算展示高度
                        if (resource.getWidth() > resource.getHeight()) {
                            // Both branches compute screen width times bitmap height over bitmap
                            // width. A 2000x1000 bitmap on a 1080 px screen gives 1080 / 2.0 =
                            // 540, a 1000x1500 one gives 1080 * 1.5 = 1620, and a square bitmap
                            // takes the else branch and gets 1080.
                            mHeight = (int) (mScreenWidth / ((float) resource.getWidth() / resource.getHeight()));
                        } else {
                            mHeight = (int) (mScreenWidth * ((float) resource.getHeight() / resource.getWidth()));
                        }
                        // Changing the height on the existing params and then calling
                        // requestLayout is what makes the new height take effect on screen.
                        iv.getLayoutParams().height = mHeight;
                        iv.requestLayout();
                        // Returning false still lets Glide put the bitmap into the target.
                        return false;
                    }
                });
    }

    /**
     * Binds a print-work card: the price, a truncated name line, an image box sized to half the
     * screen minus margins with the artwork's aspect ratio, the image itself and an optional
     * activity tag.
     */
    private void bindRecommendWork(BaseViewHolder h, MulOriginal item) {
        ArtWorksBean worksBean = item.getWorksBean();
        TextView price = h.getView(R.id.item_print_tv_price);
        bindPrice(price, worksBean);
        h.setText(R.id.item_print_tv_name, formatWorkInfo(worksBean));

        // With a 1080 px screen and 35 dp equal to 105 px, the width is (1080 - 105) / 2 = 487
        // after integer division. An 800 by 600 artwork then gets 600 / 800 * 487 = 365.25, cast
        // down to 365 px. A zero getImgWidth makes the float ratio Infinity or NaN before the int
        // cast.
        int imageWidth = (mScreenWidth - DensityUtil.dip2px(getContext(), 35)) / 2;
        float imageHeight = ((float) worksBean.getImgHeight() / (float) worksBean.getImgWidth()) * imageWidth;
        // 读取图片展示区域
        ImageView imageView = h.getView(R.id.item_print_iv_image);
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = imageWidth;
        lp.height = (int) imageHeight;
        // The params are set before the image request, so the card already has its final size
        // while the image is still loading.
        imageView.setLayoutParams(lp);

        // The image URL is the artwork's base URL plus a size suffix held by the application
        // object.
        String url = worksBean.getImgUrl() + SoftApplication.softApplication.getMedium_2x();
        String mainColor = worksBean.getMainColor();
        // Color.parseColor throws IllegalArgumentException when the main colour string is not a
        // form it accepts, such as #RRGGBB.
        ImageLoader.INSTANCE.display(getContext(), imageView, url, Color.parseColor(mainColor));

        bindActivity(worksBean.getActivities(), h.getView(R.id.item_print_iv_activity));

    }

    /**
     * Price text for cards that show a single price. For collection pieces, VIP users see the
     * price and everyone else sees fixed text with a lock icon; other works always show the
     * formatted price.
     */
    private void bindPrice(TextView price, ArtWorksBean worksBean) {
        boolean isCollect = worksBean.isCollect();
        double actualPrice = worksBean.getPrice();
        Log.e("jiage","worksBean"+worksBean.toString());
        //  等于true为藏品
        if (isCollect) {
            Log.e("jiage","isCollect");
            //等于true为vip登录,显示实际价格
            if (LoginContext.getInstance().isVip()) {
                Log.e("jiage","isVip"+actualPrice);
                // A VIP viewing a collection piece priced at 0 sees the works_list_price_vipno
                // string instead of a formatted price.
                String formatprice = actualPrice == 0 ? getContext().getString(R.string.works_list_price_vipno) :
                        getContext().getString(R.string.works_list_price,
                                StringUtil.formatPrice(String.valueOf(actualPrice)));

                price.setText(formatprice);
                // Compound drawables are cleared in every branch without a lock, because a
                // recycled view may still carry the lock icon from an earlier row.
                price.setCompoundDrawables(null, null, null, null);
            } else {
                price.setText("VIP可见价格");
                Drawable d1 = ContextCompat.getDrawable(getContext(), R.drawable.icon_lock);
                // setCompoundDrawables draws only within bounds already set on the drawable, so
                // the drawable's minimum size is applied here first; with zero bounds the icon
                // would not show.
                d1.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight());
                price.setCompoundDrawables(null, null, d1, null);
                price.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 5));
            }
        } else{
            // 显示实际价格
            String showPrice = getContext().getString(R.string.works_list_price,
                    StringUtil.formatPrice(String.valueOf(actualPrice)));
            price.setText(showPrice);
            price.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * Builds "material, name", cutting material to 5 characters and name to 6, with "..." added
     * only when cut. Material "Oil on canvas" and name "Mountain Morning" give "Oil o...,
     * Mounta...", while a 5-character material stays whole.
     */
    private String formatWorkInfo(ArtWorksBean worksBean) {
        String name = worksBean.getArtworkName();
        String material = worksBean.getArtworkMaterial();
        if (material.length() > 5) {
            material = material.substring(0, 5) + "...";
        }

        if (name.length() > 6) {
            name = name.substring(0, 6) + "...";
        }
        return material + ", " + name;
    }

    /**
     * Shows only the first activity's tag. An empty list or an empty tag name hides the view with
     * GONE, so it takes no space.
     */
    private void bindActivity(List<ArtWorksBean.Activities> activities, TextView textView) {
        if (activities.isEmpty()) {
            textView.setVisibility(View.GONE);
        } else {
            ArtWorksBean.Activities activity = activities.get(0);
            if (TextUtils.isEmpty(activity.getTagName())) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(activity.getTagName());
            }
        }
    }

    /**
     * Binds a grid card: the grid variant of bindPrice, the same truncated name line, the image
     * with the application's medium size suffix and the first activity tag. Unlike print-work
     * cards, the image view keeps the size given by its layout.
     */
    private void bindGridWork(BaseViewHolder h, MulOriginal item) {
        // 绑定作品
        ArtWorksBean worksBean = item.getWorksBean();
        bindPrice(h, worksBean);
        h.setText(R.id.item_original_new_item_name, formatWorkInfo(worksBean));

        ImageView imageView = h.getView(R.id.item_original_new_item_img);
        String url = worksBean.getImgUrl()
                + SoftApplication.softApplication.getMedium_2x();
        String mainColor = worksBean.getMainColor();
        ImageLoader.INSTANCE.display(getContext(), imageView, url, Color.parseColor(mainColor));

        bindActivity(worksBean.getActivities(), h.getView(R.id.item_original_tv_activity));
    }


    /**
     * Grid-card price binder that also drives the discount icon and the second price view. Each
     * branch sets the visibility of both, so a recycled card never keeps them from an earlier
     * item.
     */
    private void bindPrice(BaseViewHolder h, ArtWorksBean worksBean) {
        boolean isCollect = worksBean.isCollect();
        double actualPrice = worksBean.getPrice();
        Log.e("jiage","worksBean"+worksBean.toString());
        TextView price = h.getView(R.id.item_original_new_item_price);
        //  等于true为藏品
        if (isCollect) {
            //等于true为vip登录,显示实际价格
            if (LoginContext.getInstance().isVip()) {
                // Unlike the single-view bindPrice, a VIP here sees the formatted price even when
                // it is 0.
                String formatprice = getContext().getString(R.string.works_list_price,
                        StringUtil.formatPrice(String.valueOf(actualPrice)));
                price.setText(formatprice);

                price.setCompoundDrawables(null, null, null, null);
            } else {
                price.setText("VIP可见价格");
                Drawable d1 = ContextCompat.getDrawable(getContext(), R.drawable.icon_lock);
                d1.setBounds(0, 0, d1.getMinimumWidth(), d1.getMinimumHeight());
                price.setCompoundDrawables(null, null, d1, null);
                price.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 5));
            }
            h.setVisible(R.id.item_original_new_item_good_icon, false);
            h.setVisible(R.id.item_original_new_item_good_price, false);
            // 不是藏品时
        } else {
            // For non-collection works, the original and actual prices are both formatted with the
            // same template first, then placed according to the discount mode.
            double originPrice = worksBean.getOriginalPrice();

            String orPrice = getContext().getString(R.string.works_list_price,
                    StringUtil.formatPrice(String.valueOf(originPrice)));
            String showPrice = getContext().getString(R.string.works_list_price,
                    StringUtil.formatPrice(String.valueOf(actualPrice)));

            price.setCompoundDrawables(null, null, null, null);
            // 显示vip优惠
            if (worksBean.isVipGood()) {
                h.setVisible(R.id.item_original_new_item_good_icon, true);
                h.setVisible(R.id.item_original_new_item_good_price, true);

                h.setText(R.id.item_original_new_item_good_price, showPrice);
                price.setText(orPrice);
            } else {
                h.setVisible(R.id.item_original_new_item_good_icon, false);
                //这种模式是在有划线的情况下
                if (originPrice != actualPrice) {
                    // 显示原价
                    h.setVisible(R.id.item_original_new_item_good_price, true);
                    h.setText(R.id.item_original_new_item_good_price, orPrice);
                } else {
                    // 隐藏原价
                    h.setVisible(R.id.item_original_new_item_good_price, false);
                }
                // 没有划线的模式是实际价格
                price.setText(showPrice);
            }
        }
    }

    /**
     * Created on the first topics bind with that item's ads, then reused by later binds while
     * they carry the same ads list.
     */
    private TopicsAdapter mTopicsAdapter;

    /**
     * Sets up the horizontal topics strip: a new horizontal LinearLayoutManager on each bind, the
     * shared topics adapter, the shared snap helper so swipes settle on one item, and a click
     * listener that routes to the tapped ad's URL.
     */
    private void bindTopics(BaseViewHolder helper, MulOriginal item) {
        Topics topics = item.getTopics();
        RecyclerView rv = helper.getView(R.id.item_original_topics_rv);
        rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        // The check compares list references, not contents, so a different list with equal ads
        // still gets a new TopicsAdapter.
        if (mTopicsAdapter == null || mTopicsAdapter.getData() != topics.getAds()) {
            mTopicsAdapter = new TopicsAdapter(topics.getAds());
        }
        rv.setAdapter(mTopicsAdapter);
        // The helper is attached to the RecyclerView bound most recently.
        if (mSnapHelper == null) {
            mSnapHelper = new PagerSnapHelper();
        }
        mSnapHelper.attachToRecyclerView(rv);
        // The listener is replaced on every bind, so the shared adapter keeps only the one set
        // most recently.
        mTopicsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The cast holds because this adapter is the TopicsAdapter, whose data are Ads.
                Ads ads = (Ads) adapter.getData().get(position);

                // getContext must be an Activity here; otherwise the cast throws
                // ClassCastException when an ad is tapped.
                ARouterManager.Companion.routerUrl((Activity) getContext(), ads.getUrl());
            }
        });
    }

    /**
     * Binds the today-recommend row: the title, a new pager adapter over the artworks, the info
     * for the first artwork, and a page listener that refreshes that info as pages change. The
     * artworks list must not be empty, since updateInfo reads index 0 straight away.
     */
    private void bindToDay(final BaseViewHolder helper, MulOriginal item) {
        final TodayRecommend todayRecommend = item.getTodayRecommend();

        helper.setText(R.id.item_original_today_title, todayRecommend.getTitle());
        ViewPager vp = helper.getView(R.id.item_original_today_vp);

        vp.setAdapter(new ToDayReAdapter(todayRecommend.getArtworks()));

        updateInfo(helper, todayRecommend, 0);

        // The listener from an earlier bind is kept as a view tag under the pager's own id.
        // Removing it first stops a recycled pager from collecting listeners that would update the
        // row with an old item's data.
        Object oldListener = vp.getTag(R.id.item_original_today_vp);
        if (oldListener instanceof ViewPager.OnPageChangeListener) {
            vp.removeOnPageChangeListener((ViewPager.OnPageChangeListener) oldListener);
        }
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // helper and todayRecommend are captured from this bind, which is why the previous
                // listener has to be removed before a rebind.
                updateInfo(helper, todayRecommend, position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        };
        vp.addOnPageChangeListener(listener);
        vp.setTag(R.id.item_original_today_vp, listener);

    }

    /**
     * Shows the index counter, name line and price for the artwork at index. The index must lie
     * within the artworks list, or get throws IndexOutOfBoundsException.
     */
    private void updateInfo(BaseViewHolder helper, TodayRecommend todayRecommend, int index) {
        ArtWorksBean worksBean = todayRecommend.getArtworks().get(index);

        String currentIndex = String.valueOf(index + 1);
        String totalIndex = String.valueOf(todayRecommend.getArtworks().size());

        // For index 2 of 12 artworks the text is "3/12", and only "3" gets the 16 sp size and
        // black colour, since both spans run from 0 to the length of the current index.
        SpannableStringBuilder span = new SpannableStringBuilder();
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 16));
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.BLACK);
        span.append(currentIndex).append("/").append(totalIndex);
        span.setSpan(absoluteSizeSpan, 0, currentIndex.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        span.setSpan(colorSpan, 0, currentIndex.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        helper.setText(R.id.item_original_today_index, span);

        helper.setText(R.id.item_original_today_work_name,
                worksBean.getArtistName() + " | " + worksBean.getArtworkName());
        // bindPrice just below sets this same view again, so its collection and VIP rules decide
        // the final text.
        helper.setText(R.id.item_original_today_work_price,
                "¥" + StringUtil.formatPrice(String.valueOf(worksBean.getPrice())));
        TextView price = helper.getView(R.id.item_original_today_work_price);
        bindPrice(price, worksBean);
    }

    /**
     * Shows the swap control only when the item allows it. Hides the divider for the row at layout
     * position 0, so the first title in the list has no divider.
     */
    private void bindTitle(BaseViewHolder helper, MulOriginal item) {
        TextView change = helper.getView(R.id.item_original_chang);
        if (item.isSwap()) {
            change.setVisibility(View.VISIBLE);
        } else {
            change.setVisibility(View.GONE);
        }
        int position = helper.getLayoutPosition();
        View view = helper.getView(R.id.item_original_divil);
        if (position == 0) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        helper.setText(R.id.item_original_title, item.getTitle());
    }
}
