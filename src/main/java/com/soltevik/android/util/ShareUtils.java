/*
 * Builds WeChat share requests for text, an image or a web page and sends them through the SDK's
 * IWXAPI. Each static method wraps its content in a WXMediaMessage and picks the chat scene when
 * scenceType is 1, or the timeline scene for any other value. It then stamps a time-based
 * transaction id, registers the app id and sends the request. The image and web variants scale the
 * given bitmap into a thumbnail and recycle the original. The instance part only holds a context
 * and a QQ SDK handle created in the constructor.
 */
package com.soltevik.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Size;
import android.view.View;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXTextObject;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.Tencent;

public class ShareUtils implements View.OnClickListener {
    public Context mContext;
    public Size size;
    Tencent tencent;
    /*微信APPID*/
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    public ShareUtils(Context mContext) {
        this.mContext = mContext;
        // The QQ handle is created once per ShareUtils instance from the app id and the stored
        // context.
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.mContext);
    }

    /**
     * QQ分享
     */
    public void qqShare() {

    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 微信文字分享
     *
     * @param context
     * @param title
     * @param scenceType
     */
    public static void wxShareBitmap(Context context, String title,
                                      final int scenceType) {
        // 创建WXTextObject对象,content为要分享的文字信息
        WXTextObject wxTextObject = new WXTextObject();
        // The caller's title becomes the shared text, so despite its name this method sends text
        // rather than a bitmap.
        wxTextObject.text = title;
        // 用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxTextObject;
        // 发送文本类型的消息时，title字段不起作用
        msg.description = "hello";
        // 创建一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // 1 sends to a one-to-one chat, and 0, 2 or any other value posts to the timeline.
        if (scenceType == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // transaction字段用于唯一标识一个请求
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // A new IWXAPI is created and registered on every call, and registration happens before
        // sendReq.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, APP_ID, true);
        iwxapi.registerApp(APP_ID);
        // 调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }
    /**
     * 微信图片分享
     *
     * @param context
     * @param bitmap
     * @param title
     * @param descrption
     * @param scenceType
     */
    public static void wxShareBitmapForPic(Context context, Bitmap bitmap,
                                      String title, String descrption, final int scenceType) {
        // 初始化一个WXImageObject对象
        WXImageObject imgobj = new WXImageObject(bitmap);
        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        // The full-size bitmap is the shared image, and only the scaled copy goes into thumbData.
        msg.mediaObject = imgobj;
        // 设置缩略图
        Bitmap thump = Bitmap.createScaledBitmap(bitmap, 600, 600, true);
        // The caller's bitmap is recycled here unless it is already the thumbnail size, so it must
        // not be drawn or reused after this method returns. Scaling has to happen before this line.
        if (thump != bitmap) bitmap.recycle();
        // bitmap回收
        msg.thumbData = BitmapToByteUtils.bitmap2Bytes(thump);
        msg.title = title;
        msg.description = descrption;
        // These three fields carry the same literal values on every call, whatever is being
        // shared.
        msg.mediaTagName = "mediatagname";
        msg.messageAction = "messageaction";
        msg.messageExt = "messageExt";
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The same scene rule applies here: only 1 picks the chat.
        if (scenceType == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        // The transaction id is a millisecond timestamp, so two shares started in the same
        // millisecond get equal ids.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, APP_ID, true);
        iwxapi.registerApp(APP_ID);
        // 调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }
    /**
     * 微信HTML分享
     *
     * @param context
     * @param bitmap
     * @param url
     * @param title
     * @param descrption
     * @param scenceType
     */
    public static void wxShareBitmapForWeb(Context context, Bitmap bitmap,
                                      String url, String title, String descrption, final int scenceType) {
        // 初始化网页
        WXWebpageObject webpage = new WXWebpageObject();
        // The page link is passed through as given, with no check or encoding.
        webpage.webpageUrl = url;
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = descrption;
        // 为bitmap指定新的宽度和高度
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 60, 60, true);
        // The web thumbnail is 60x60, much smaller than the 600x600 used for image shares. The
        // caller's bitmap is recycled unless createScaledBitmap returned that same object, so the
        // caller must not draw it afterwards.
        if (thumbBmp != bitmap) bitmap.recycle();
        // bitmap回收
        msg.thumbData = BitmapToByteUtils.bitmap2Bytes(thumbBmp);// 设置图片
        // 创建一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Only 1 picks the chat, and every other value posts to the timeline.
        if (scenceType == 1) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, APP_ID, true);
        iwxapi.registerApp(APP_ID);
        // 调用api接口发送数据到微信
        iwxapi.sendReq(req);
    }
}
