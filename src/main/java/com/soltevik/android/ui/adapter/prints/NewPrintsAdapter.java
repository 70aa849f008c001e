/*
 * Builds the mixed prints feed, where each MulPrints item carries an integer type that picks a
 * layout and a bind method. Every type except 8 is stretched across the full row with setFullSpan,
 * so only the type 8 artwork cards share the row in columns. Type 7 is stretched but gets no data
 * bound. Several rows nest their own adapters: a looping artist pager, a banner pager with an
 * indicator, and a three-column grid of filter options. Most image urls get an app-wide size
 * suffix before loading, and LoadMoreModule adds paged loading at the end of the list.
 */
package com.soltevik.android.ui.adapter.prints;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.prints.MarkArtBean;
import com.soltevik.android.api.entity.prints.MulPrints;
import com.soltevik.android.api.entity.prints.PrintItemBean;
import com.soltevik.android.api.entity.prints.PrintsADBean;
import com.soltevik.android.api.entity.prints.PrintsArtistsBean;
import com.soltevik.android.api.entity.prints.PrintsBannerBean;
import com.soltevik.android.api.entity.prints.PrintsParmasBean;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.ScaleViewPagerTransformer;
import com.soltevik.android.view.banner_indicator.BannerIndicator;

import java.util.List;

public class NewPrintsAdapter extends BaseMultiItemQuickAdapter<MulPrints, BaseViewHolder> implements LoadMoreModule {
    /**
     * Screen width in pixels, given by the caller. It is used to size ad images and to split
     * artwork cards into two columns.
     */
    private int mScreenWidth;
    /**
     * Height last computed for an ad image. It is one shared field, so every ad row writes to it;
     * it starts out equal to the screen width.
     */
    private int mHeight;

    public NewPrintsAdapter(List<MulPrints> data, int screenWidth) {
        super(data);
        // Each type code registered here has a matching case in convert; a new type needs both a
        // layout here and a case there.
        addItemType(6, R.layout.item_print_title);
        addItemType(7, R.layout.item_print_browse);
        addItemType(0, R.layout.item_print_banner);
        addItemType(1, R.layout.item_print_params);
        addItemType(5, R.layout.item_print_introduction);
        addItemType(2, R.layout.item_print_good);
        addItemType(3, R.layout.item_print_artist);
        addItemType(9, R.layout.item_print_artist_recycler);
        addItemType(8, R.layout.item_print_work);


        mScreenWidth = screenWidth;
        mHeight = screenWidth;
    }

    @Override
    protected void convert(BaseViewHolder helper, MulPrints item) {
        // The switch has no default, so an item with an unlisted type is inflated but left
        // unbound.
        switch (item.getItemType()) {
            case 6:
                setFullSpan(helper);
                bindTitleData(helper, item);
                break;
            case 7:
                setFullSpan(helper);
                break;
            case 0:
                setFullSpan(helper);

                bindBannerData(helper, item);
                break;
            case 1:
                setFullSpan(helper);
                bindParamsData(helper, item);
                break;
            case 5:
                setFullSpan(helper);
                bindAdsData(helper, item);
                break;
            case 2:
                setFullSpan(helper);
                bindGoodData(helper, item);
                break;
            case 3:
                setFullSpan(helper);
                bindArtistData(helper, item);
                break;
            case 9:
                setFullSpan(helper);
                bindArtistRecyclerData(helper, item);
                break;
            case 8:
                bindWorkData(helper, item);
                break;
        }

    }

    private void bindAdsData(BaseViewHolder helper, MulPrints item) {
        final PrintsADBean bean = item.getADBean();
        String url = bean.getImgUrl();
        String size = SoftApplication.softApplication.getMedium_2x();
                   
        ImageView adImageView = helper.getView(R.id.item_print_ad);
        // The ad is first requested square at screen width, and its height is corrected once the
        // bitmap arrives. Returning false from both callbacks lets Glide carry on with its own
        // handling of the image or the placeholder.
        ImageLoader.INSTANCE.displayWithPlaceholder(getContext(), adImageView, bean.getImgUrl(), R.drawable.banner_error, mScreenWidth, mScreenWidth, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                // Both branches scale the bitmap's height to the screen width, multiplying before
                // dividing to keep integer precision. On a 1080 px screen, an 800 x 400 bitmap
                // gives 1080 * 400 / 800 = 540, and a 400 x 800 bitmap gives 2160.
                if (resource.getWidth() > resource.getHeight()) {
                    mHeight = mScreenWidth * resource.getHeight() / resource.getWidth();
                    
                } else {
                    mHeight = mScreenWidth * resource.getHeight() / resource.getWidth();
                }
                adImageView.getLayoutParams().height = mHeight;
                adImageView.requestLayout();
                return false;
            }



        });
    }

    /**
     * Each bind builds a new ArtistAdapter, so a rebound row starts again from the pager's middle
     * page.
     */
    private void bindArtistRecyclerData(BaseViewHolder helper, MulPrints item) {
        final List<MarkArtBean> artists = item.getMarkArtBeans();
        final int size = artists.size();
        ViewPager vp = helper.getView(R.id.item_print_artist_item_vp);
        vp.setPageTransformer(false, new ScaleViewPagerTransformer(getContext()));
        ArtistAdapter cityViewPagerAdapter = new ArtistAdapter(artists);
        vp.setAdapter(cityViewPagerAdapter);

        // Index 0 shows "1/size". The middle page that ArtistAdapter moves to is a multiple of
        // size, so it also maps to 1.
        updateIndexText(0, size, helper);
        // Holders are reused, so listeners from an earlier bind are removed first. Otherwise they
        // would keep writing this holder's index text with an old artist count.
        vp.clearOnPageChangeListeners();
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                updateIndexText(position, size, helper);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    private void updateIndexText(int position, int size, BaseViewHolder helper) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Pager positions run past the artist count, so they are folded back with a modulo:
        // position 23 with 4 artists shows "4/4". Only the current number's own characters get the
        // 16 sp size and black colour; the "/4" part keeps the layout's style.
        String current = String.valueOf(position % size + 1);
        AbsoluteSizeSpan span = new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 16));
        ssb.append(current).append("/").append(String.valueOf(size));
        ssb.setSpan(span, 0, current.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.BLACK), 0, current.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        helper.setText(R.id.item_print_artist_item_index, ssb);
    }

    /**
     * Each bind creates a new non-looping PrintsBannerAdapter. The indicator is given the banner
     * count, attached to the same pager, and registered as its own page change listener.
     */
    private void bindBannerData(BaseViewHolder helper, MulPrints item) {
        PrintsBannerBean bannerBean = item.getBannerBean();
        //初始化ViewPager
        ViewPager viewPager = helper.getView(R.id.item_print_banner_container);
        PrintsBannerAdapter bannerADAdapter = new PrintsBannerAdapter(bannerBean.getBanners());
        viewPager.setAdapter(bannerADAdapter);
        //初始化指示器
        BannerIndicator indicator = helper.getView(R.id.item_print_banner_indicator);
        indicator.setCount(bannerBean.getBanners().size());
        indicator.setViewPager(viewPager);
        indicator.setOnPageChangeListener(indicator);
    }

    /**
     * The card title is material, then name, each cut to five characters plus "..." when longer.
     * For example, "Oil on canvas" becomes "Oil o...".
     */
    private void bindWorkData(BaseViewHolder helper, MulPrints item) {
        ArtWorksBean artWorksBean = item.getWorksBean();
        displayPrice(helper, artWorksBean);
        String artworkName = artWorksBean.getArtworkName();
        String artworkMaterial = artWorksBean.getArtworkMaterial();
        if (artworkMaterial.length() > 5) {
            artworkMaterial = artworkMaterial.substring(0, 5) + "...";
        }
        if (artworkName.length() > 5) {
            artworkName = artworkName.substring(0, 5) + "...";
        }
        String workName = artworkMaterial + ", " + artworkName;

        helper.setText(R.id.item_print_tv_name, workName);
        // Two columns fill the screen less 35 dp of gaps. On a 1080 px screen at density 3: (1080
        // - 105) / 2 = 487 px wide. A 600 x 800 image then gets 487 * 800 / 600 = 649.3, truncated
        // to 649 px high by the cast.
        int width = (mScreenWidth - DensityUtil.dip2px(getContext(), 35)) / 2;
        float height = width * ((float) artWorksBean.getImgHeight() / (float) artWorksBean.getImgWidth());

        ImageView imageV = helper.getView(R.id.item_print_iv_image);
        ViewGroup.LayoutParams lp = imageV.getLayoutParams();
        lp.width = width;
        lp.height = (int) height;
        imageV.setLayoutParams(lp);
        String imgUrl = artWorksBean.getImgUrl();
        String size = SoftApplication.softApplication.getMedium_2x();
        imgUrl += size;
        String mainColor = artWorksBean.getMainColor();

        // getMainColor must be a string Color.parseColor accepts, such as "#RRGGBB", or it throws
        // IllegalArgumentException.
        ImageLoader.INSTANCE.display(getContext(),imageV, imgUrl, Color.parseColor(mainColor));

        List<ArtWorksBean.Activities> activities = artWorksBean.getActivities();
        // Only the first activity's tag is shown. An empty tag or an empty list hides the label,
        // which is set on every bind because holders are reused.
        if (!activities.isEmpty()) {
            if (activities.size() >= 1) {
                final ArtWorksBean.Activities activitiesBean = activities.get(0);
                TextView textView = helper.getView(R.id.item_print_iv_activity);
                if (!TextUtils.isEmpty(activitiesBean.getTagName())) {
                    textView.setVisibility(View.VISIBLE);
                    helper.setText(R.id.item_print_iv_activity, activitiesBean.getTagName());

                } else {
                    textView.setVisibility(View.GONE);
                }
            }

        } else {

            helper.getView(R.id.item_print_iv_activity).setVisibility(View.GONE);
        }
    }

    /**
     * When isCollect is true, the second price and icon are hidden. VIP users then see the price,
     * and other users see a lock icon with a fixed label instead.
     */
    private void displayPrice(BaseViewHolder helper, ArtWorksBean artWorksBean) {
        boolean isHit = artWorksBean.isCollect();
        double price = artWorksBean.getPrice();
        TextView btn = helper.getView(R.id.item_print_tv_price);
        if (isHit) {
            helper.setVisible(R.id.item_print_iv_good_icon, false);
            helper.setVisible(R.id.item_print_tv_good_price, false);
            //VIP显示价格
            if (LoginContext.getInstance().isVip()) {
                btn.setText(getContext().getString(R.string.works_list_price, StringUtil.formatPrice(String.valueOf(price))));
                btn.setCompoundDrawables(null, null, null, null);
            } else {
                //非VIP
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_lock);
                // setCompoundDrawables draws with the drawable's own bounds, so they are set to
                // its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                btn.setCompoundDrawables(null, null,drawable, null);
                btn.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(), 5));
                btn.setText("VIP可见价格");
            }
        } else {

            double originalPrice = artWorksBean.getOriginalPrice();
            String origin = getContext().getString(R.string.works_list_price, StringUtil.formatPrice(String.valueOf(originalPrice)));
            String current = getContext().getString(R.string.works_list_price, StringUtil.formatPrice(String.valueOf(price)));

            // Clears any lock icon left on this reused view by an earlier collected card.
            btn.setCompoundDrawables(null, null, null, null);

            // VIP goods show the current price beside the good icon, unstruck, with the original
            // price in the main view. Other goods show the current price in the main view. If the
            // original price differs, say 200 against 150, it appears beside the current price
            // struck through; if not, that view is hidden.
            if (artWorksBean.isVipGood()) {
                //是vip显示当前价格
                helper.setVisible(R.id.item_print_iv_good_icon, true);
                helper.setVisible(R.id.item_print_tv_good_price, true);
                helper.setText(R.id.item_print_tv_good_price, current);
                TextView goodPriceView = helper.getView(R.id.item_print_tv_good_price);
                // Strikethrough is a paint flag that stays on a reused view, so it is switched off
                // explicitly here.
                goodPriceView.getPaint().setStrikeThruText(false);
                btn.setText(origin);
            } else {

                helper.setVisible(R.id.item_print_iv_good_icon, false);
                //不是vip显示原价
                if (originalPrice != (price)) {

                    helper.setVisible(R.id.item_print_tv_good_price, true);
                    helper.setText(R.id.item_print_tv_good_price, origin);

                    TextView vBtn = helper.getView(R.id.item_print_tv_good_price);
                    vBtn.getPaint().setStrikeThruText(true);
                } else {
                    helper.setVisible(R.id.item_print_tv_good_price, false);
                }
                btn.setText(current);
            }
        }


    }

    private void bindArtistData(BaseViewHolder helper, MulPrints item) {
        final PrintsArtistsBean.ArtistsBean artistsBean = item.getArtistBean();
        helper.setText(R.id.item_print_artist_name_tv, artistsBean.getArtistName());
        helper.setText(R.id.item_print_artist_works_tv, artistsBean.getArtworks().toString());
        String imgUrl = artistsBean.getImgUrl();
        String size = SoftApplication.softApplication.getMedium_2x();
        Glide.with(getContext()).load(imgUrl + size).into((ImageView) helper.getView(R.id.item_print_artist_avatar_iv));
    }

    private void bindGoodData(BaseViewHolder helper, MulPrints item) {
        PrintItemBean printItemBean = item.getGoodBean();
        double originalPrice = printItemBean.getPrice();
        // The price is formatted through formatPrice and the works_list_price string. The preview
        // image uses the larger 3x suffix.
        helper.setText(R.id.item_print_good_price_tv, getContext().getString(R.string.works_list_price, StringUtil.formatPrice(String.valueOf(originalPrice))));

        helper.setText(R.id.item_print_good_artist_tv, printItemBean.getArtistName() + " | " + printItemBean.getArtworkName());

        String later = SoftApplication.softApplication.getMedium_3x();
        Glide.with(getContext()).load(printItemBean.getPreviewImgUrl() + later).into((ImageView) helper.getView(R.id.item_print_good_iv));
    }

    private void bindTitleData(BaseViewHolder helper, MulPrints item) {
        helper.setText(R.id.item_print_title, item.getTitle());
    }

    private void bindParamsData(BaseViewHolder helper, MulPrints item) {
        PrintsParmasBean paramsBean = item.getParmasBean();
        RecyclerView recyclerView = helper.getView(R.id.item_print_params_container);
        // A new three-column grid layout manager and a new adapter are created on every bind of
        // this row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        NewPrintParamsAdapter mParamsAdapter = new NewPrintParamsAdapter(paramsBean.getParams());
        recyclerView.setAdapter(mParamsAdapter);
    }
}
