/*
 * Shows an artwork picture at half size, then fetches a sample image in the background. Before the
 * views exist, the HuaKuangBodyBean list and the artwork URL are read from the intent extras
 * "huakuang" and "bitmap". After the views exist, ImageLoader loads the artwork, and its
 * completion callback scales and shows the artwork, then starts the download of the first list
 * entry's sample image. The worker thread posts the decoded bitmap to mHandler, which logs its
 * size.
 */
package com.soltevik.android.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.soltevik.android.R;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class TestHuaKuangActivity extends BaseActivity {

    public ArrayList<HuaKuangBodyBean> list;
    public String artwork_bitmap;
    public ImageView imageview_test;
    public ImageView imageview_test_show;

    /**
     * These hold the full size of the loaded artwork, not the size of the half-size copy in
     * resizeBmp.
     */
    public int bitmap_width, bitmap_height;
    Bitmap resizeBmp;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_test_huakuang);
    }

    @Override
    public void dealLogicBeforeInitView() {
        Intent it  = getIntent();
        // This stays null when the extra is absent. The completion callback later reads
        // list.get(0), so the caller must pass a non-empty list.
        list = (ArrayList<HuaKuangBodyBean>) it.getSerializableExtra("huakuang");
        artwork_bitmap = it.getStringExtra("bitmap");
    }

    @Override
    public void initView() {
        imageview_test = findViewById(R.id.imageview_test);
        imageview_test_show = findViewById(R.id.imageview_test_show);

    }

    @Override
    public void dealLogicAfterInitView() {


        ImageLoader.getInstance().displayImage(artwork_bitmap, imageview_test, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                imageview_test.setVisibility(View.VISIBLE);
                bitmap_width = bitmap.getWidth();
                bitmap_height = bitmap.getHeight();
                // 缩小为原图的一半显示
                Matrix matrix = new Matrix();
                // Both axes are scaled by 0.5 in createBitmap with filtering on, so an 800 x 600
                // artwork becomes a 400 x 300 copy.
                matrix.postScale(.5f, .5f);
                resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(),  matrix, true);
                imageview_test.setImageBitmap(resizeBmp);

                // The download is started here so that it begins only after the artwork has
                // loaded. It always uses the first list entry.
                getBitMBitmap(list.get(0).getArtworkFrame().getSampleImg());
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });

    }

    public void getBitMBitmap(final String urlpath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // map stays null if the URL is malformed, the connection fails or the data can't
                // be decoded. MalformedURLException is an IOException, and BitmapFactory returns
                // null for undecodable data.
                Bitmap map = null;
                URLConnection conn = null;
                InputStream in = null;

                try {
                URL url = new URL(urlpath);
                conn = url.openConnection();
                conn.connect();
                    in = conn.getInputStream();
                    map = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // This runs whether or not the download succeeded. The stream is closed first,
                    // and then only an HTTP connection is disconnected.
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn instanceof HttpURLConnection) {
                        ((HttpURLConnection) conn).disconnect();
                    }
                }
                // The message is sent even when map is null, so the handler has to check obj.
                // Setting what to 1 routes it to case 1 below.
                Message message = mHandler.obtainMessage();
                message.what = 1;
                message.obj = map;
                mHandler.sendMessage(message);

            }
        }).start();
    }

    @Override
    public void onClickEvent(View v) {

    }

    /**
     * The handler is created during field initialisation on the thread that builds the activity,
     * so messages from the worker thread are handled on that thread's looper.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {

            switch (msg.what) {
                case 1:
                    Bitmap newBitmap = (Bitmap) msg.obj;
                    if (newBitmap != null) {
                        LogUtil.log("99999999===========" + newBitmap.getWidth() + "----" + newBitmap.getHeight());
                    }
                    break;
                default:
                    break;
            }
        }
    };



    /**
     * 创建重复的图片效果
     *
     * @param width 宽度，生成图片的宽度为其四倍
     * @param src       原始图片
     * @return 将原始图片横向绘制四次后的图片
     */
    public static Bitmap createRepeater(int width, Bitmap src) {
        // count is width divided by the source width, rounded up. For example, width 250 with a
        // 100-pixel source gives (100 + 249) / 100 = 3.
        int count = (src.getWidth() + width - 1) / src.getWidth();
        // The result is width * 4 wide and as tall as src. The four copies start at x = 0, w, 2w
        // and 3w, where w is the source width, so a 100-pixel source with width 100 fills the 400
        // pixels exactly.
        Bitmap bitmap = Bitmap.createBitmap(width * 4, src.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(src, 0, 0, null);
        canvas.drawBitmap(src, src.getWidth(), 0, null);
        canvas.drawBitmap(src, src.getWidth() * 2, 0, null);
        canvas.drawBitmap(src, src.getWidth() * 3, 0, null);

        return bitmap;
    }

}
