/*
 * Shows a swipeable carousel of interactive feature images fetched from a server, and each image
 * opens either a compose screen or a web page when tapped. initData starts the GET request. A
 * successful response is stored in body, and a message is posted to mHandler, which then attaches
 * the adapter to the pager. The adapter reads body for its count, its pages and its click targets,
 * so it yields no pages until body is set. Each page is a new ImageView filled by the image
 * loader, and on KitKat and later the loaded bitmap is passed through drawImageDropShadow.
 */
package com.soltevik.android.home.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.soltevik.android.R;
import com.soltevik.android.artists.WebViewBaseActivity;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.home.bean.InteractiveFeaturesBean;
import com.soltevik.android.home.bean.InteractiveFeaturesResponse;
import com.soltevik.android.home.callback.InteractiveFeaturesCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.view.ZoomOutPageTransformer;
import com.soltevik.android.wall.newwall.NewComposeActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class HuDongFragment extends BaseFragment {
    public TextViewForPingFang header_tv_title;
    private ViewPager mViewPager;
    private MyViewPagerAdapter mAdapter;
    /**
     * Set only by the network callback, and null until the first successful response. The
     * adapter's count, page creation and click handling all read it.
     */
    private List<InteractiveFeaturesBean> body;
    /**
     * Gets one entry for each instantiateItem call, in creation order. destroyItem looks views up
     * in it by page position.
     */
    private ArrayList<ImageView> myImageViews = new ArrayList<>();
    public final static int INIT_VIEWPAGER_DATE = 0x01;
    /**
     * 数据加载完成后设置适配器
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch(msg.what) {
                case INIT_VIEWPAGER_DATE:
                    // The adapter is attached only here, after body is set, so the first time the
                    // pager queries getCount it gets the real size.
                    mViewPager.setAdapter(mAdapter);
                    // Keeps every page alive once it is created; for example, 5 entries give a
                    // limit of 5. ViewPager raises any value below 1, such as the count of an
                    // empty list, to 1.
                    mViewPager.setOffscreenPageLimit(mAdapter.getCount());
                    break;
                default:
                    break;
            }
        }
    };
    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_hudong, null);
        header_tv_title = (TextViewForPingFang) view.findViewById(R.id.header_tv_title);
        header_tv_title.setText("互动");
        //加载viewpage头部的数据
        mViewPager = (ViewPager) view.findViewById(R.id.vp_pager);
        // Initial limit, which the handler replaces with the item count once data arrives.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        mViewPager.setPageMargin(getResources().getDimensionPixelSize(R.dimen.page_margin));
        // Created while body is still null, so it reports zero pages until the handler attaches
        // it.
        mAdapter = new MyViewPagerAdapter();
        return view;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        getHuDongImg();
    }

    @Override
    protected void onclickEvent(View v) {
        switch (v.getId()) {
            default:
                break;

        }
    }

    /**
     * Builds a blurred silhouette from the bitmap's alpha channel and draws the full image on top
     * of it. extractAlpha applies the 15-pixel SOLID blur mask, so the result can be larger than
     * the source, and its offset is written into offsetXY.
     */
    private Bitmap drawImageDropShadow(Bitmap originalBitmap) {
        BlurMaskFilter blurFilter = new BlurMaskFilter(15, BlurMaskFilter.Blur.SOLID);
        Paint shadowPaint = new Paint();
        shadowPaint.setMaskFilter(blurFilter);
        int[] offsetXY = new int[3];
        Bitmap shadowImage = originalBitmap.extractAlpha(shadowPaint, offsetXY);
        // extractAlpha returns an alpha-only bitmap; copying it to a mutable ARGB_8888 bitmap lets
        // a Canvas draw the colour image onto it.
        Bitmap shadowImage32 = shadowImage.copy(Bitmap.Config.ARGB_8888, true);
        if (!shadowImage32.isPremultiplied()) {
            shadowImage32.setPremultiplied(true);
        }
        Canvas c = new Canvas(shadowImage32);
        // Draws the original over the silhouette at x = 15, y = 0, a shift equal to the blur
        // radius horizontally.
        c.drawBitmap(originalBitmap, 15, 0, null);
        return shadowImage32;
    }
    /**
     * 获取互动的图片和连接
     */
    public void getHuDongImg(){
        // Asynchronous GET. Errors go only to the parent callback, leaving body and the pager
        // unchanged.
        OkHttpUtils.get().url(Constants_http.HTTP_APPVIEW_INTERACTIVEFEATURES).build()
                .execute(new InteractiveFeaturesCallback(){
                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }

                    @Override
                    public void onResponse(InteractiveFeaturesResponse response) {
                        super.onResponse(response);
                        // A null or unsuccessful response is ignored, so the pager stays empty.
                        if (response != null && response.Succeed) {
                            body = response.getBody();
                            // Hands the pager setup to mHandler instead of touching the pager from
                            // inside the callback.
                            mHandler.sendEmptyMessage(INIT_VIEWPAGER_DATE);
                        }
                    }
                });
    }

    /**
     * 内部类，重写父类的方法
     *
     * @see MyViewPagerAdapter#isViewFromObject(View,
     * Object) 判断是否是由对象生成界面
     * @see MyViewPagerAdapter#instantiateItem(ViewGroup,
     * int) 初始化position位置的界面
     */
    class MyViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Zero while body is null, for example before the first successful response or when
            // getBody returned null.
            return body == null ? 0 : body.size();
        }

        // 2、判断是否由对象生成界面
        // 如果instantiateItem方法中，返回的是什么控件就写什么控件；
        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // position lies in 0..getCount()-1, so body is non-null whenever this runs.
            String imgUrl = body.get(position).getImgUrl();
            ImageView imageView = new ImageView(getActivity());
            myImageViews.add(imageView);
            ImageLoader.getInstance().displayImage(imgUrl, imageView, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        // Bitmap.setPremultiplied, which drawImageDropShadow uses, exists only
                        // from API 19 (KitKat), so older devices show the plain bitmap.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT){
                            Bitmap shadow=drawImageDropShadow(loadedImage);
                            ((ImageView) view).setImageBitmap(shadow);
                        }else{
                            ((ImageView) view).setImageBitmap(loadedImage);
                        }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
            // The view must be in the container before it is returned, because isViewFromObject
            // matches pages by identity with the returned object.
            container.addView(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //判断是否是挂像
                    if(body.get(position).getUrl() != null && body.get(position).getUrl().contains("soltevik://hangonwall")){
                        Intent intent = new Intent(getActivity(),NewComposeActivity.class);
                        intent.putExtra("type", "hudong");
                        startActivity(intent);


                    }else {
                        if (StringUtil.isNotNull(body.get(position).getUrl())) {
                            Intent intent = new Intent(getActivity(), WebViewBaseActivity.class);
                            intent.putExtra("url", body.get(position)
                                    .getUrl());
                            intent.putExtra("title", body.get(position).getName());
                            intent.putExtra("type", "art_house");
                            startActivity(intent);
                        }
                    }
                }
            });

            return imageView;
        }

        // 3、销毁position位置的界面
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view to remove is looked up by position in myImageViews, not through the object
            // argument.
            container.removeView(myImageViews.get(position));
        }

    }

}
