/*
 * Pages a ViewPager through the banners of a NewBanner, one inflated image view per page, and
 * resizes the pager to fit the image on screen. When each bitmap arrives, instantiateItem stores
 * on the page view the height that keeps the image's aspect ratio at screen width. setPrimaryItem
 * copies that height to the container whenever the front page changes. A touch listener forwards
 * presses and moves to an optional BannerOnLongClickListener and consumes the release after a long
 * hold, while a short tap routes to the banner's URL and logs a tracking event.
 */
package com.soltevik.android.ui.adapter.newculling;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.findnew.NewBanner;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.libs.arouter.ARouterManager;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.track.TrackerProxy;

import java.util.HashMap;
import java.util.Map;

public class NewCullingBannerVPAdapter extends PagerAdapter {

    private static final String TAG = "CullingBannerVPAdapter";
    public Context context;
    private NewBanner mBannerBean;
    private BannerOnLongClickListener mOnLongClickListener;
    private int mScreenWidth;
    /**
     * Shared by all pages and overwritten by each image load, so each page keeps its own height in
     * its view tag. It starts equal to the width.
     */
    private int mHeight;

    /**
     * Press start time, shared by all pages, read on release to tell a long hold from a tap.
     */
    private long mStartTime;

    /**
     * The page currently in front, set by setPrimaryItem; a late image load resizes the container
     * only for this page.
     */
    private View mPrimaryView;

    /**
     * Static. The constructor assigns it the banner count and getCount returns it, so pages map
     * one to one onto banners.
     */
    private static int MAX_COUNT = 0;

    public NewCullingBannerVPAdapter(NewBanner data, int width) {
        mBannerBean = data;
        MAX_COUNT = data.getBanners().size();
        mScreenWidth = width;
        mHeight = width;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        context = container.getContext();
        View bannerView = LayoutInflater.from(context).inflate(R.layout.y_find_item_banner_item, container, false);
        ImageView bannerImg = bannerView.findViewById(R.id.y_find_banner_item_iv);
        // Because getCount equals the banner count, position is already below it and the modulo
        // leaves it unchanged.
        int realPosition = getRealPosition(position);
        NewBanner.Banner bannersBean = mBannerBean.getBanners().get(realPosition);

        // 按屏幕宽度限制加载尺寸，加载完成后按图片宽高比调整容器高度
        ImageLoader.INSTANCE.displayWithPlaceholder(context, bannerImg, bannersBean.getMediaUrl()+"@615w_1e_1c_1pr.src", R.drawable.banner_error,
                mScreenWidth, mScreenWidth,
                new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();

                        // Both branches give screen width times height over width. For a 1080 px
                        // width and a 600 x 400 bitmap, 1080 / 1.5 = 720; for 400 x 600, 1080 *
                        // 1.5 = 1620.
                        if (width > height) {
                            mHeight = (int) (mScreenWidth / ((float) width / height));
                        } else {
                            mHeight = (int) (mScreenWidth * ((float) height / width));
                        }
                        // Remembers this page's height; the shared container only follows the page on screen.
                        bannerView.setTag(R.id.y_find_banner_item_iv, mHeight);
                        // Pages loaded off screen only store the tag; setPrimaryItem applies it
                        // when they come to the front.
                        if (bannerView == mPrimaryView) {
                            container.getLayoutParams().height = mHeight;
                            container.requestLayout();
                        }
                        // Returning false lets Glide still set the bitmap on the ImageView.
                        return false;
                    }
                });

        // 给该Item添加View
        container.addView(bannerView);

        bannerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // The listener is told on press, without waiting for the timeout, and
                        // again on each move.
                        if (mOnLongClickListener != null) {
                            mOnLongClickListener.onLongClick();
                        }
                        // This is uptime, which advances while the finger is held.
                        mStartTime = SystemClock.uptimeMillis();
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        if (mOnLongClickListener != null) {
                            mOnLongClickListener.cancelOnLongClick();
                        }
                        long endTime = SystemClock.uptimeMillis();
                        // Consuming UP after the long-press timeout or more stops the click from
                        // firing; shorter presses fall through to onClick.
                        if (endTime - mStartTime >= ViewConfiguration.getLongPressTimeout()) {
                            return true;
                        }
                        break;
                    case MotionEvent.ACTION_MOVE:
                        if (mOnLongClickListener != null) {
                            mOnLongClickListener.onLongClick();
                        }
                        break;
                }

                // Returning false on down and move keeps the view's own click handling active.
                return false;
            }
        });
        bannerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = bannersBean.getUrl();
                ARouterManager.Companion.routerUrl(context,link);

                Map<String,String> map = new HashMap<>();
                map.put("点击量","1");
                map.put("事件平均时长","1");
                // Along with fixed counts of 1, the event map carries a device identifier from
                // SoftApplication.
                map.put("触发用户数",SoftApplication.getIMEIForPhone());
                TrackerProxy.getInstance().onEvent(context,"6","名作收藏",1,map);
            }
        });

        // 将Item的View返回用于缓存
        return bannerView;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page instead of
        // keeping existing ones.
        return POSITION_NONE;
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        mPrimaryView = (View) object;
        // The tag is null until this page's image has loaded; until then the container keeps its
        // current height and onResourceReady resizes it later.
        Object height = mPrimaryView.getTag(R.id.y_find_banner_item_iv);
        // Skipping an unchanged height avoids a layout pass on repeated calls.
        if (height != null && container.getLayoutParams().height != (int) height) {
            container.getLayoutParams().height = (int) height;
            container.requestLayout();
        }
    }

    @Override
    public int getCount() {
        return MAX_COUNT;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as its key, so an identity check is enough.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * 获取最中间的那个Item;
     * @return
     */
    private int getFirstItemPosition() {
        return (MAX_COUNT / getRealCount() / 2) * getRealCount();
    }

    private int getLastItemPosition() {
        return (MAX_COUNT / getRealCount() / 2) * getRealCount() - 1;
    }

    /**
     * 由于传入的是iItemPosition向两边扩展，所以就用iItemPosition的余数即可。
     * @param iItemPosition
     * @return
     */
    public int getRealPosition(int iItemPosition) {
        // Maps a pager position onto a banner index by remainder; for example, position 7 with 3
        // banners gives 1.
        return iItemPosition % getRealCount();
    }

    public int getRealCount(){
        return mBannerBean.getBanners().size();
    }

    /**
     * 轮播图长按事件的接口
     */
    public interface BannerOnLongClickListener{
        void onLongClick();
        void cancelOnLongClick();
    }

    /**
     * 轮播图长按事件
     * @param onLongClickListener
     */
    public void setOnLongClickListener(BannerOnLongClickListener onLongClickListener) {
        // Can be set or replaced at any time; the touch listener reads the field on each event and
        // skips calls while it is null.
        this.mOnLongClickListener = onLongClickListener;
    }
}
