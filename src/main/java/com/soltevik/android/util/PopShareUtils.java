/*
 * Shows a full-screen share popup at the bottom of an activity and sends each tapped target to a
 * share action. The constructor stores the bitmap, link, title and description. It then calls
 * initPopWindow, which inflates the layout, wires the five targets and the close icon to onClick,
 * dims the host Window to 0.7 alpha and shows the popup at once; dismissing the popup sets that
 * Window back to alpha 1. The two WeChat targets share directly through wxShareBitmapForWeb.
 * Weibo, QQ and the extra target pass a resized bitmap and the stored text to the
 * onWBClickListener. Every tap on a wired view ends with the popup dismissed.
 */
package com.soltevik.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.PopupWindow.OnDismissListener;
import android.widget.RelativeLayout;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.soltevik.android.R;

public class PopShareUtils implements View.OnClickListener {

    /**
     * WeChat app id used both to create the IWXAPI and to register it before each send.
     */
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";// appid
    public Activity mContext;
    public Bitmap mBitmap;
    public String mUrl;
    public String mTitle;
    public String mDescrption;
    /**
     * The popup itself, not to be confused with mWindow, which is the host activity Window that
     * gets dimmed.
     */
    PopupWindow window;
    public Window mWindow;

    /**
     * Fields are assigned before initPopWindow because the popup is shown inside it, and its
     * dismiss listener reads mWindow. No listener is set yet, so until setOnWBClickListener is
     * called the Weibo, QQ and extra targets only dismiss the popup.
     */
    public PopShareUtils(Activity context, View rootview, WindowManager manager,
                         Window window, Bitmap bitmap, String url, String title,
                         String descrption) {
        this.mBitmap = bitmap;
        mDescrption = descrption;
        mTitle = title;
        mUrl = url;
        mContext = context;
        mWindow = window;
        initPopWindow(context, rootview, manager, window);
    }

    public void initPopWindow(Context context, View rootview,
                              WindowManager manager, Window window) {

        View view = LayoutInflater.from(context).inflate(R.layout.share_popwindow_finally,
                null);
        // Passing true makes the popup focusable, and it fills its parent in both directions.
        this.window = new PopupWindow(view, LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT, true);
        RelativeLayout layoutbangdan = (RelativeLayout) view
                .findViewById(R.id.share_pop_rl_pengyouquan);
        RelativeLayout layoutrank = (RelativeLayout) view
                .findViewById(R.id.share_pop_rl_weixin);
        RelativeLayout layoutecho = (RelativeLayout) view
                .findViewById(R.id.share_pop_rl_weibo);
        RelativeLayout layout_qq = (RelativeLayout) view
                .findViewById(R.id.share_pop_rl_qq);
        RelativeLayout layout_more = (RelativeLayout) view
                .findViewById(R.id.share_pop_rl_more);
        ImageView iv_cancle = (ImageView) view
                .findViewById(R.id.share_pop_iv_close);
        layout_more.setOnClickListener(this);
        layoutbangdan.setOnClickListener(this);
        layout_qq.setOnClickListener(this);
        layoutecho.setOnClickListener(this);
        layoutrank.setOnClickListener(this);
        iv_cancle.setOnClickListener(this);
        // Dims the host Window passed in, not the popup; onDismiss resets the alpha through
        // mWindow, which the constructor set to this same Window.
        LayoutParams lp = window.getAttributes();
        lp.alpha = 0.7f;
        window.setAttributes(lp);
        this.window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.window.setBackgroundDrawable(dw);
        this.window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Shown immediately at the bottom of rootview's window, so rootview must already be
        // attached when the constructor runs.
        this.window.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
        this.window.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                LayoutParams lp = mWindow.getAttributes();
                lp.alpha = 1f;
                mWindow.setAttributes(lp);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_pop_iv_close:
                window.dismiss();
                break;
            // The share_pop_rl_pengyouquan target passes type 2, which wxShareBitmapForWeb sends
            // to the timeline scene; any value other than 1 would do the same.
            case R.id.share_pop_rl_pengyouquan:// 朋友圈
                wxShareBitmapForWeb(mContext, mBitmap, mUrl, mTitle,
                        mDescrption, 2);
                window.dismiss();
                break;
            // Type 1 is the only value that selects the chat session scene.
            case R.id.share_pop_rl_weixin:// 微信
                wxShareBitmapForWeb(mContext, mBitmap, mUrl, mTitle,
                        mDescrption, 1);
                window.dismiss();
                break;
            case R.id.share_pop_rl_weibo:// 微博
                if (null != listener) {
                    Bitmap weiboBit = null;
                    // Shrinks only when both sides exceed 200 and ignores the aspect ratio: a
                    // 640x480 bitmap becomes 200x200, while 640x150 is passed on unscaled. mBitmap
                    // must be non-null here.
                    if (mBitmap.getWidth()>200&&mBitmap.getHeight()>200){
                        weiboBit = Bitmap.createScaledBitmap(mBitmap, 200, 200, true);
                    }else {
                        weiboBit=mBitmap;
                    }

                    listener.onWBclick(weiboBit, mUrl, mTitle, mDescrption);
                }
                window.dismiss();
                break;
            case R.id.share_pop_rl_qq:// qq
                if (null != listener) {
                    // Always resized to 200x200, even a smaller bitmap, so a 100x100 image is
                    // scaled up; mBitmap must be non-null.
                    Bitmap bitmap = Bitmap.createScaledBitmap(mBitmap, 200, 200, true);
                    listener.onQQclick(bitmap, mUrl, mTitle, mDescrption);
                }
                window.dismiss();
                break;
            case R.id.share_pop_rl_more:
                if (null != listener) {
                    Bitmap bitmap = Bitmap.createScaledBitmap(mBitmap, 200, 200, true);
                    listener.onLocalclick(bitmap, mUrl, mTitle, mDescrption);
                }
                window.dismiss();
                break;
            default:
                break;
        }
    }

    // 根据activity类名获取分类
    private String getCategory() {
        // Compares the simple class name of mContext for exact equality, so subclasses or any
        // other activity fall back to Unknown.
        String category = "Unknown";
        String className = mContext.getClass().getSimpleName();
        if (className.equals("DetailActivity")) {
            category = "作品详情页_Android";
        } else if (className.equals("ArtistNewActivity")) {
            category = "艺术家详情页_Android";
        } else if (className.equals("SpecialActivity")) {
            category = "专题页_Android";
        } else if (className.equals("ADActivity")
                || className.equals("ArtistsActivity")
                || className.equals("WebViewBaseActivity")) {
            category = "HTML页_Android";
        }
        return category;
    }

    /**
     * Callbacks for the targets this class does not share itself; each one receives the resized
     * bitmap plus the stored link, title and description.
     */
    public interface onWBClickListener {
        void onWBclick(Bitmap bitmap, String url, String title,
                       String descrption);

        void onQQclick(Bitmap bitmap, String url, String title,
                       String descrption);

        void onLocalclick(Bitmap bitmap, String url, String title,
                          String descrption);
    }

    public onWBClickListener listener;

    /**
     * Replaces any earlier listener; passing null makes those three targets only dismiss the
     * popup.
     */
    public void setOnWBClickListener(onWBClickListener listener) {
        this.listener = listener;
    }

    /**
     * * 分享Web页面 *
     *
     * @param context  上下文
     * @param bmp      分享图标如果没有 传入NULL
     * @param url      分享链接
     * @param title    分享标题
     * @param desc     分享描述
     * @param type     1 为微信会话，其他为朋友圈
     */

    public static void wxShareBitmapForWeb(final Context context, Bitmap bmp,
                                           final String url, final String title, String desc, int type) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = desc;
        // The thumbnail is forced to 100x100 before being turned into bytes, whatever its original
        // size; a null bmp sends the message without thumbData.
        if (null != bmp) {
            bmp = Bitmap.createScaledBitmap(bmp, 100, 100, true);
            msg.thumbData = BitmapToByteUtils.bitmap2Bytes(bmp);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // The current time in milliseconds serves as the transaction id, so two sends in the same
        // millisecond share one.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // A new API object is created and registered with APP_ID on every call, so no WeChat state
        // is kept between shares.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, APP_ID, true);
        api.registerApp(APP_ID);
        api.sendReq(req);
    }
}
