/*
 * Drives a two-column artwork grid with three row kinds: artwork cards, section titles, and a
 * no-data row, mapped to layouts in the constructor. Title and no-data rows are stretched across
 * the full width. An artwork card resizes its image to half the screen width with the source
 * aspect ratio. It picks its price display from the collect flag, the VIP state in LoginContext,
 * the auction flag and the VIP-good flag, then fills the activity badge, the shortened name and
 * material, and the sold marker. The screen width and image URL suffix are captured once at
 * construction and used for every row.
 */
package com.soltevik.android.ui.adapter.category;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.category.MulArtWorks;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.StringUtil;

import java.util.List;

/**
 * @Description 类目作品适配器
 */
public class ClassWorkAdapter extends BaseMultiItemQuickAdapter<MulArtWorks, BaseViewHolder> implements LoadMoreModule {
    /**
     * Read once from the application singleton and appended to every image URL in setWorkImage.
     */
    private String mMedium_2x;
    /**
     * Screen width supplied by the caller; all card image sizes derive from it.
     */
    private int mScreenWidth;

    public ClassWorkAdapter(int screenWidth) {
        // Starts with no data; items are added later through the library's data methods.
        super(null);
        mScreenWidth=screenWidth;
        // 1: 作品, 0: 标题, 2: 无数据
        addItemType(1, R.layout.y_class_work_list_item);
        // Each MulArtWorks item must report one of these three types from getItemType so convert
        // can find its layout.
        addItemType(0, R.layout.item_class__work_list_title);
        addItemType(2, R.layout.item_class__work_no_data);

        mMedium_2x = SoftApplication.softApplication.getMedium_2x();

    }

    /**
     * 设置主要图片数据
     */
    private void setWorkImage(BaseViewHolder helper, ArtWorksBean bean) {
        // Example: with mScreenWidth 1080 and dip2px(35) returning 105, width is (1080 - 105) / 2
        // = 487 px per column.
        int width = (mScreenWidth - DensityUtil.dip2px(getContext(), 35)) / 2;
        // Casting to float first keeps the ratio: a 800x600 source gives 0.75 rather than 0, so
        // height is 487 * 0.75 = 365.25, cast to 365.
        float scale = (float) bean.getImgHeight() / bean.getImgWidth();
        float height = width * scale;
        ImageView imageView = helper.getView(R.id.y_class_work_item_iv_image);
        ViewGroup.LayoutParams params = imageView.getLayoutParams();
        params.width = width;
        params.height =(int) height;
        imageView.setLayoutParams(params);
        String mImgUrl = bean.getImgUrl() + mMedium_2x;
        ImageLoader.INSTANCE.display(getContext(), imageView, mImgUrl);
    }

    /**
     * 设置活动角标
     */
    private void setActivityIcon(BaseViewHolder helper, ArtWorksBean bean) {
        // A discount title wins; otherwise the tag name of the first activity is shown; otherwise
        // the badge is hidden. The activities list is expected to be non-null since isEmpty is
        // called on it.
        String discountPriceTitleStr = bean.getDiscountPriceTitle();
        TextView activity = helper.getView(R.id.y_class_work_item_iv_activity);
        if (!TextUtils.isEmpty(discountPriceTitleStr)) {
            activity.setVisibility(View.VISIBLE);
            activity.setText(discountPriceTitleStr);
        } else {
            List<ArtWorksBean.Activities> activities = bean.getActivities();
            if (activities.isEmpty()) {
                activity.setVisibility(View.GONE);
            } else {
                ArtWorksBean.Activities activitie = activities.get(0);
                String tagName = activitie == null ? null : activitie.getTagName();
                // A null first entry or an empty tag name both hide the badge.
                if (activitie == null || TextUtils.isEmpty(tagName)) {
                    activity.setVisibility(View.GONE);
                } else {
                    activity.setVisibility(View.VISIBLE);
                    activity.setText(tagName);
                }
            }
        }
    }

    /**
     * 显示作品名称和材料
     */
    private void setNameAndMaterial(BaseViewHolder helper, ArtWorksBean bean) {
        // Material is cut to 5 characters and name to 6, each followed by "...", and shown
        // material first: "Oil on canvas" becomes "Oil o...".
        String name = bean.getArtworkName();
        String material = bean.getArtworkMaterial();
        if (material.length() > 5) {
            material = material.substring(0, 5) + "...";
        }
        if (name.length() > 6) {
            name = name.substring(0, 6) + "...";
        }
        helper.setText(R.id.y_class_work_item_tv_name, material + ", " + name);
    }

    @Override
    protected void convert(BaseViewHolder helper, MulArtWorks item) {
        // Types 0 and 2 only adjust span and title; all price and image work belongs to artwork
        // cards.
        switch (item.getItemType()) {
            case 1:
                ArtWorksBean bean = item.getWorksBean();
                TextView price = helper.getView(R.id.y_class_work_item_tv_price);
                // vipNo holds the bean's price, which the branches below show as the VIP or
                // current price.
                boolean isCollect = bean.isCollect();
                double vipNo = bean.getPrice();
                helper.setText(R.id.y_class_work_item_tv_artist_name, bean.getArtistName());

                // Collectible works hide prices from non-VIP users and show a lock with a VIP-only
                // label instead.
                if (isCollect) {
                    if (LoginContext.getInstance().isVip()) {
                        // An exact price of 0 shows a fixed no-price string instead of a formatted
                        // amount.
                        if (vipNo != 0) {
                            price.setText(getContext().getString(R.string.works_list_price, StringUtil.formatPrice(String.valueOf(vipNo))));
                        } else {
                            price.setText(getContext().getString(R.string.works_list_price_vipno));
                        }
                        // Clears any lock icon a recycled row may still carry from a non-VIP bind.
                        price.setCompoundDrawables(null, null, null, null);
                        // VIP-good items also show the original price, struck through, next to the
                        // VIP price.
                        if (bean.isVipGood()) {
                            helper.setVisible(R.id.y_class_work_item_iv_good_icon, true);
                            helper.setVisible(R.id.y_class_work_item_tv_original_price, true);
                            helper.setText(R.id.y_class_work_item_tv_original_price, getContext().getString(R.string.works_list_price, StringUtil.formatPrice(String.valueOf(bean.getOriginalPrice()))));
                            TextView originalPrice = helper.getView(R.id.y_class_work_item_tv_original_price);
                            originalPrice.setPaintFlags(originalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            helper.setVisible(R.id.y_class_work_item_iv_good_icon, false);
                            helper.setVisible(R.id.y_class_work_item_tv_original_price, false);
                        }
                    } else {
                        Drawable lock = ContextCompat.getDrawable(getContext(), R.drawable.icon_lock);
                        //这一步必须要做,否则不会显示.
                        lock.setBounds(0, 0, lock.getMinimumWidth(), lock.getMinimumHeight());
                        price.setCompoundDrawables(lock, null, null, null);
                        price.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(),5));
                        price.setText("VIP可见详情");
                        // Good icon and original price are hidden so only the lock label remains
                        // for non-VIP users.
                        helper.setVisible(R.id.y_class_work_item_iv_good_icon, false);
                        helper.setVisible(R.id.y_class_work_item_tv_original_price, false);
                    }
                } else {
                    // Auction goods show the price template filled with 0; this branch sets only
                    // the price text and clears the drawable.
                    if (bean.isAuctionGoods()) {
                        price.setText(getContext().getString(R.string.works_list_price, 0));
                        price.setCompoundDrawables(null, null, null, null);
                    } else {
                        double original = bean.getOriginalPrice();
                        String orignStr = getContext().getString(R.string.works_list_price, StringUtil.formatPrice(String.valueOf(original)));
                        String priceStr = getContext().getString(R.string.works_list_price, StringUtil.formatPrice(String.valueOf(vipNo)));
                        price.setCompoundDrawables(null, null, null, null);
                        // For VIP goods the main price view shows the original price, and the
                        // second view shows the VIP price without strike-through.
                        if (bean.isVipGood()) {
                            helper.setVisible(R.id.y_class_work_item_iv_good_icon, true);
                            helper.setVisible(R.id.y_class_work_item_tv_original_price, true);
                            helper.setText(R.id.y_class_work_item_tv_original_price, priceStr);
                            TextView vipPrice = helper.getView(R.id.y_class_work_item_tv_original_price);
                            // The strike flag is cleared explicitly because the same view may have
                            // been struck through in an earlier bind.
                            vipPrice.setPaintFlags(vipPrice.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                            price.setText(orignStr);
                        } else {
                            helper.setVisible(R.id.y_class_work_item_iv_good_icon, false);
                            // Exact double comparison: an original price equal to the current
                            // price hides the struck-through view; any difference shows it.
                            if (original != vipNo) {
                                helper.setVisible(R.id.y_class_work_item_tv_original_price, true);
                                //一些必要的样式
                                helper.setText(R.id.y_class_work_item_tv_original_price, orignStr);
                                TextView mOriginalPrice = helper.getView(R.id.y_class_work_item_tv_original_price);
                                mOriginalPrice.setPaintFlags(mOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            } else {
                                helper.setVisible(R.id.y_class_work_item_tv_original_price, false);
                            }
                            price.setText(priceStr);
                        }
                    }
                }
                //显示主要图片
                setWorkImage(helper, bean);
                //显示活动tag标签
                setActivityIcon(helper, bean);
                //显示作品名称和材料
                setNameAndMaterial(helper, bean);
                // The sold marker is set on every artwork bind so recycled cards do not keep a
                // stale value.
                helper.setVisible(R.id.y_class_work_item_tv_sold, bean.isIsSold());
                break;
            case 0:
                // Title rows span both columns of the grid.
                setFullSpan(helper);
                helper.setText(R.id.work_list_tv_tile, item.getTitle());
                break;
            case 2:
                // The no-data row also spans the full width and needs no other binding.
                setFullSpan(helper);
                break;
        }
    }
}
