/*
 * Shows the image from the "path" extra in a ClipImageLayout so the user can frame it, and on
 * confirmation cuts out the framed area and encodes it as JPEG bytes. The bitmap is decoded in
 * dealLogicBeforeInitView, before initView passes it to the layout, so these two steps must run in
 * that order.
 */
package com.soltevik.android.my.setting;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.util.BitmapUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.view.clipe.ClipImageLayout;

import java.io.ByteArrayOutputStream;

/**
 * 头像上传 - 裁剪
 * 1、本地上传 <br>
 * 1.2、滑动选择
 */
public class SettingHeaderClipeActivity extends BaseActivity {


    public ClipImageLayout activity_setting_header_clipe;
    public TextViewForPingFang activity_setting_header_clipe_cancle;
    public TextViewForPingFang activity_setting_header_clipe_ok;
    private String path;
    /**
     * Scaled-down source image, or null when decoding failed; it goes to setBitMap without any
     * check.
     */
    private Bitmap decodeFile;
    private Bitmap decodeByteArray;
    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_setting_header_clipe);
    }
    public ImageView imageview_test;
    @Override
    public void dealLogicBeforeInitView() {
        // Requires a "path" extra. getSmallBitmap loads the image scaled down to about 480x800 and
        // returns null if the file cannot be decoded.
        path = getIntent().getExtras().getString("path");
        decodeFile = BitmapUtil.getSmallBitmap(path);
    }

    @Override
    public void initView() {
        activity_setting_header_clipe= (ClipImageLayout) findViewById(R.id.activity_setting_header_clipe);
        activity_setting_header_clipe_cancle= (TextViewForPingFang) findViewById(R.id.activity_setting_header_clipe_cancle);
        activity_setting_header_clipe_ok= (TextViewForPingFang) findViewById(R.id.activity_setting_header_clipe_ok);
        imageview_test= (ImageView) findViewById(R.id.imageview_test);
        activity_setting_header_clipe_cancle.setOnClickListener(this);
        activity_setting_header_clipe_ok.setOnClickListener(this);
       
        // Horizontal padding is set to 0 before the bitmap is set.
        activity_setting_header_clipe.setHorizontalPadding(0);
        LogUtil.log("有值么"+path);
        activity_setting_header_clipe.setBitMap(decodeFile);
    }

    @Override
    public void dealLogicAfterInitView() {

    }

    @Override
    public void onClickEvent(View v) {
        // Only the confirm button has a case here; a click on the cancel button falls through the
        // switch and does nothing.
        switch (v.getId()) {
            case R.id.activity_setting_header_clipe_ok:
               //将裁剪好的图 压缩成JPEG字节
                final Bitmap clipedBitmap = activity_setting_header_clipe.clip();
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                clipedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                byte[] clipBytes = baos.toByteArray();
                LogUtil.log("这里应该跳转了。。。。。");
                break;
        }
    }
}
