/*
 * Holds one notification as a plain serializable record: an id, the text, the send time as a
 * string, a link, the sender's name and a read flag. Every field is public and also has a getter
 * and setter, so code may read or write it either way with the same effect. toString prints all
 * six fields for logging.
 */
package com.soltevik.android.api.entity.my.notificatons;

import java.io.Serializable;

public class NotificationBean implements Serializable {
    public int Id;
    public String Content;
    public String SendTime;

    @Override
    public String toString() {
        return "NotificationBean{" +
                "Id=" + Id +
                ", Content='" + Content + '\'' +
                ", SendTime='" + SendTime + '\'' +
                ", Url='" + Url + '\'' +
                ", FromUserName='" + FromUserName + '\'' +
                ", HaveRead=" + HaveRead +
                '}';
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getSendTime() {
        return SendTime;
    }

    public void setSendTime(String sendTime) {
        SendTime = sendTime;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getFromUserName() {
        return FromUserName;
    }

    public void setFromUserName(String fromUserName) {
        FromUserName = fromUserName;
    }

    public boolean isHaveRead() {
        return HaveRead;
    }

    public void setHaveRead(boolean haveRead) {
        HaveRead = haveRead;
    }

    /**
     * These three fields are declared below the accessors but belong to the same record, and
     * toString and the accessors above use them.
     */
    public String Url;
    public String FromUserName;
    public boolean HaveRead;
}
