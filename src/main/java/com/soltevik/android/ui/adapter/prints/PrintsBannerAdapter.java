/*
 * Supplies banner pages to a non-looping ViewPager, one page per banner. Each page shows the
 * banner image, with the app-wide medium 3x suffix appended to its url. A tap reads that banner's
 * url and passes it to bannerClick.
 */
package com.soltevik.android.ui.adapter.prints;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.prints.PrintsBannerBean;
import com.soltevik.android.application.SoftApplication;

import java.util.List;

public class PrintsBannerAdapter extends PagerAdapter {

    private Context mContext;
    private int mSize = 0;
    private List<PrintsBannerBean.BannersBean> mMarkArtBeans;

    PrintsBannerAdapter(List<PrintsBannerBean.BannersBean> banners) {
        mMarkArtBeans = banners;
        mSize = banners.size();
    }

    @Override
    public int getCount() {
        return mSize;
    }

    @Override
    public void startUpdate(ViewGroup container) {

        super.startUpdate(container);
        ViewPager vp = (ViewPager) container;
        // At the start of each update, the pager is set to its current page again without smooth
        // scrolling.
        int current = vp.getCurrentItem();

        vp.setCurrentItem(current, false);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        mContext = container.getContext();
        // Inflated without a parent, so the view only joins the pager when it is added below.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_print_banner_item, null, true);

        ImageView ivePic = view.findViewById(R.id.item_print_banner_img);
        final int newPosition = position;
        final PrintsBannerBean.BannersBean bannersBean = mMarkArtBeans.get(newPosition);
        String imgUrl = bannersBean.getMediaUrl();
        String size = SoftApplication.softApplication.getMedium_3x();
        Glide.with(mContext).load(imgUrl + size).into(ivePic);
        // PagerAdapter leaves adding the page to the adapter. destroyItem removes this same view,
        // and isViewFromObject matches it by identity, because the view itself is the returned
        // key.
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = bannersBean.getUrl();
                bannerClick(url);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private void bannerClick(String url) {
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
