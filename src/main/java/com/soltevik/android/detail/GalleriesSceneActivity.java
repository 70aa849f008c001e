/*
 * Shows one image from the "imageurl" extra and offers two ways onward. Tapping the image opens
 * BigGridPictureHorizontalActivity with the "url" and "name" extras. Tapping the to-life row opens
 * LifeSceneActivity with the same image URL and closes this screen. The like, comment and share
 * views get the click listener, but no case handles them.
 */
package com.soltevik.android.detail;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltevik.android.R;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.util.LogUtil;

public class GalleriesSceneActivity extends BaseActivity {
    private ImageView activity_gallery_scene_show_pick;
    private LinearLayout activity_gallery_scene_ll_to_life;
    private ImageView activity_gallery_scene_like, activity_gallery_scene_comment, activity_gallery_scene_share;
    private String imageurl;
    private String url;
    private String name;

    @Override
    public void setContentLayout() {
        // Lets the sensor decide the orientation, so that rotating to landscape can reach
        // onConfigurationChanged.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        setContentView(R.layout.activity_galleries_scenen);
    }

    @Override
    public void dealLogicBeforeInitView() {
        Bundle bundle = getIntent().getExtras();
        imageurl = bundle.getString("imageurl");
        url = bundle.getString("url");
        name = bundle.getString("name");
    }

    @Override
    public void initView() {
        activity_gallery_scene_show_pick = (ImageView) findViewById(R.id.activity_gallery_scene_show_pick);
        activity_gallery_scene_ll_to_life = (LinearLayout) findViewById(R.id.activity_gallery_scene_ll_to_life);
        activity_gallery_scene_like = (ImageView) findViewById(R.id.activity_gallery_scene_like);
        activity_gallery_scene_comment = (ImageView) findViewById(R.id.activity_gallery_scene_comment);
        activity_gallery_scene_share = (ImageView) findViewById(R.id.activity_gallery_scene_share);
        activity_gallery_scene_ll_to_life.setOnClickListener(this);
        activity_gallery_scene_like.setOnClickListener(this);
        activity_gallery_scene_comment.setOnClickListener(this);
        activity_gallery_scene_share.setOnClickListener(this);
        activity_gallery_scene_show_pick.setOnClickListener(this);
        ImageLoader.getInstance().displayImage(imageurl, activity_gallery_scene_show_pick);
    }

    @Override
    public void dealLogicAfterInitView() {

    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.activity_gallery_scene_show_pick:
                Intent intent_bigpic = new Intent(this, BigGridPictureHorizontalActivity.class);
                intent_bigpic.putExtra("url", url);
                intent_bigpic.putExtra("name", name);
                startActivity(intent_bigpic);
                break;
            case R.id.activity_gallery_scene_ll_to_life:
                Intent intent = new Intent(this, LifeSceneActivity.class);
                intent.putExtra("imageurl", imageurl);
                startActivity(intent);
                // Finishing here means going back from the life scene skips this screen.
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            LogUtil.log("1111竖屏了");
            finish();
        }else if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE){
            LogUtil.log("11111横屏了");
        }
    }
}
