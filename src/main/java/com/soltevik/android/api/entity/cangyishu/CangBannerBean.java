/*
 * Holds one banner entry: a numeric Id, a name, a link Url and an image URL. CangBannerCallback
 * builds a list of these from the Body array of the banner reply. A new instance starts with Id at
 * 0, so an entry whose JSON has no Id keeps 0.
 */
package com.soltevik.android.api.entity.cangyishu;

import java.io.Serializable;

public class CangBannerBean implements Serializable {

    public int Id;
    public String Name;
    public String Url;
    public String ImgUrl;

    @Override
    public String toString() {
        return "CangBannerBean{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", Url='" + Url + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                '}';
    }

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }
}
