/*
 * Pager adapter for the today-recommend carousel. Each page is inflated on demand, shows one
 * artwork image loaded with Glide from the artwork URL plus the application's medium_3x suffix,
 * and opens DetailActivity with the artwork id when tapped. The inflated page view is itself the
 * key object, so isViewFromObject compares identity and destroyItem removes that same view from
 * the pager.
 */
package com.soltevik.android.ui.adapter.find.original;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.home.bean.ArtWorksBean;

import java.util.List;

public class ToDayReAdapter extends PagerAdapter {

    private List<ArtWorksBean> mArtWorks;

    ToDayReAdapter(List<ArtWorksBean> artWorks) {
        mArtWorks = artWorks;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return mArtWorks == null ? 0 : mArtWorks.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Context context = container.getContext();
        // With a null root the attach flag has no effect and the returned view is unattached, so
        // it is added to the container by hand below.
        View view = LayoutInflater.from(context).inflate(R.layout.item_original_today_item, null, true);
        ImageView imageView = view.findViewById(R.id.item_original_today_img);
        ArtWorksBean bean = mArtWorks.get(position);

        String url = bean.getImgUrl()
                + SoftApplication.softApplication.getMedium_3x();

        Glide.with(context)
                .load(url)
                .into(imageView);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The container's context must be an Activity for this cast. bean is captured per
                // page, so each page opens its own artwork.
                DetailActivity.startActivity((Activity) context, bean.getArtworkId());
            }
        });

        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
