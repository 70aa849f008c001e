/*
 * Feeds a ViewPager of artist avatars that seems to loop. It reports ten times as many pages as
 * there are artists and maps each page back to an artist with a modulo. When an update starts on
 * the first or last page, the pager is moved without animation to a page near the middle. Tapping
 * an avatar posts that artist's url to the server. On a successful reply, the returned body is
 * read as a url, and its "id" query value opens the artist screen.
 */
package com.soltevik.android.ui.adapter.prints;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.prints.MarkArtBean;
import com.soltevik.android.artists.ArtistNewActivity;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.homepage.bean.CodeResponse;
import com.soltevik.android.homepage.callback.CodeCallback;
import com.soltevik.android.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Call;

public class ArtistAdapter extends PagerAdapter {

    private List<MarkArtBean> mMarkArtBeans;
    private final int mSize;
    /**
     * Page count the pager sees; with 4 artists it is 40.
     */
    private int MAX_COUNT = 0;
    /**
     * Taken from the container on each instantiateItem and later cast to Activity in the network
     * callback, so the pager must be hosted in an Activity.
     */
    private Context mContext;

    ArtistAdapter(List<MarkArtBean> banners) {
        mMarkArtBeans = banners;
        mSize = banners.size();
        // the items are repeated so the pager can loop
        MAX_COUNT = mSize * 10;
    }

    @Override
    public int getCount() {
        return MAX_COUNT;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void startUpdate(ViewGroup container) {

        super.startUpdate(container);
        ViewPager vp = (ViewPager) container;
        int current = vp.getCurrentItem();
        // move away from the edges so paging can go on in both directions
        if (current == 0) {
            current = getFirstItemPosition();
        } else if (current == getCount() - 1) {
            current = getLastItemPosition();
        }
        vp.setCurrentItem(current, false);

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        mContext = container.getContext();
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_print_artist_item, null, true);

        ImageView ivePic = view.findViewById(R.id.item_print_artist_item_avatar);
        final int newPosition = getRealPosition(position);
        final MarkArtBean markArtBean = mMarkArtBeans.get(newPosition);
        Glide.with(mContext).load(markArtBean.getImgUrl()).into(ivePic);
        container.addView(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String myUrl = markArtBean.getUrl();
                getCode(myUrl);
            }
        });
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private int getFirstItemPosition() {
        // Integer division keeps the result a multiple of the artist count: 40 / 4 / 2 * 4 = 20,
        // which getRealPosition maps back to artist 0.
        return MAX_COUNT / getRealCount() / 2 * getRealCount();
    }

    private int getLastItemPosition() {
        return MAX_COUNT / getRealCount() / 2 * getRealCount() - 1;
    }

    private int getRealPosition(int position) {
        // Page 23 with 4 artists gives 23 % 4 = 3, the fourth artist.
        return position % getRealCount();
    }

    private int getRealCount() {
        return mSize;
    }

    public void getCode(String url) {
        OkHttpUtils.PostJson()
                .url(Constants_http.postTryToApp())
                .addParams("qwertyuiop", url)
                .build().execute(new CodeCallback() {
            @Override
            public void onResponse(CodeResponse response) {
                super.onResponse(response);
                // Only a non-null, successful response is acted on. The "id" query value of the
                // returned url is parsed as an integer artist id. Errors go to the base callback
                // only.
                if (null != response && response.Succeed == true) {

                    String urlBody = response.Body;
                    Uri uri = Uri.parse(urlBody);
                    String code = uri.getQueryParameter("id");
                    ArtistNewActivity.startActivity((Activity) mContext, Integer.valueOf(code));


                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);

            }
        });
    }

}
