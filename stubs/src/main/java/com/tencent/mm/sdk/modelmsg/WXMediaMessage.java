// Stands in for the old WeChat SDK's com.tencent.mm.sdk.modelmsg.WXMediaMessage: a message to share.
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    /** The content of a message: text, image or web page. */
    public interface IMediaObject {
    }

    public String title;
    public String description;
    public byte[] thumbData;
    public String mediaTagName;
    public String messageAction;
    public String messageExt;
    public IMediaObject mediaObject;

    public WXMediaMessage() {
    }

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
