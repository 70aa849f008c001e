/*
 * Shares content to Weibo from a short-lived screen. dealLogicBeforeInitView reads the bitmap,
 * title, url and description extras, initView fetches the share handler from WeiBoManager, and
 * dealLogicAfterInitView builds a WeiboMultiMessage and hands it to shareMessage. The outcome
 * returns through onActivityResult into doResultIntent, which reports to onComplete, onError or
 * onCancel here; each sets the static isCallback flag and closes the screen. Of these three, only
 * onComplete asks ShareScorePresenter to update the score.
 */
package com.soltevik.android.application;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.Toast;

import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.common.UiError;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.soltevik.android.api.presenter.ShareScorePresenter;
import com.soltevik.android.core.weibo.WeiBoManager;
import com.soltevik.android.framework.activity.BaseActivity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.UUID;

public class WiboShareActivity extends BaseActivity implements WbShareCallback{

    private static final String TAG = "WiboShareActivity";
    private ShareScorePresenter mScorePresenter;

    private IWBAPI shareHandler;

    public String title;

    public String descrption;

    public String url;
    Bitmap bitmap;

    /**
     * Static so it outlives this instance: set when a share result arrives, then read and cleared
     * by the next instance in dealLogicBeforeInitView, which closes at once.
     */
    private static boolean isCallback=false;

    @Override
    public void setContentLayout() {

    }

    @Override
    public void dealLogicBeforeInitView() {
        if (isCallback) {
            isCallback = false;
            // finish() only asks the system to close the screen; this method still continues past
            // it and reads the extras.
            finish();
        }
        // A missing bitmap extra leaves this null, which switches dealLogicAfterInitView to a
        // text-only message.
        bitmap = (Bitmap) getIntent().getParcelableExtra("bitmap");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        descrption = getIntent().getStringExtra("description");
        mScorePresenter = new ShareScorePresenter();
    }

    @Override
    public void initView() {
        // Both dealLogicAfterInitView and onActivityResult call this handler, so it must be set
        // before either runs.
        shareHandler = WeiBoManager.Companion.getInstance(this).getsharehandler();
    }

    @Override
    public void onClickEvent(View view) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        shareHandler.doResultIntent(data, this);
    }

    @Override
    public void dealLogicAfterInitView() {
        WeiboMultiMessage weiboMultiMessage = new WeiboMultiMessage();//初始化微博的分享消息
        // With a bitmap the share is a webpage card with a thumbnail; otherwise only title,
        // description and url go out as text.
        if (bitmap != null) {
            weiboMultiMessage.mediaObject = getWebpageObj(title, descrption, url, bitmap);
        } else {
            weiboMultiMessage.textObject = getTextObj();
        }
        shareHandler.shareMessage(this, weiboMultiMessage, false);
    }

    private WebpageObject getWebpageObj(String title, String desc, String url, Bitmap bmp) {
        WebpageObject mediaObject = new WebpageObject();
        mediaObject.identify = UUID.randomUUID().toString();
        mediaObject.title = title;
        mediaObject.description = desc;
        ByteArrayOutputStream os = null;
        try {
            os = new ByteArrayOutputStream();
            // JPEG at quality 85 into memory; if this throws, the trace is printed and thumbData
            // stays unset while the rest of the object is still filled and returned.
            bmp.compress(Bitmap.CompressFormat.JPEG, 85, os);
            mediaObject.thumbData = os.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        mediaObject.actionUrl =url;
        mediaObject.defaultText = desc;
        return mediaObject;
    }

    private TextObject getTextObj() {
        TextObject textObject = new TextObject();
        textObject.text = descrption;
        textObject.title = title;
        textObject.actionUrl = url;
        return textObject;
    }




    @Override
    public void onComplete() {
        // The score update happens only on success; the toast uses softApplication rather than
        // this activity.
        mScorePresenter.updateScore();
        isCallback = true;
        Toast.makeText(softApplication,"分享成功",Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onError(UiError uiError) {
        isCallback = true;
        Toast.makeText(softApplication,"分享失败，请重新尝试",Toast.LENGTH_SHORT).show();
        finish();

    }

    @Override
    public void onCancel() {
        // Cancelling closes quietly, with no toast and no score update.
        isCallback = true;
        finish();
    }
}
