/*
 * Holds one entry of a subject list: a link, a title, an image URL and a summary, all as text. The
 * fields are public and also have setters, and both routes change the same value. With no
 * constructor, each field starts null.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;

public class SubjectItemBean implements Serializable {

    public String Url;
    public String Title;
    public String ImgUrl;
    public String Summary;


    @Override
    public String toString() {
        return "SubjectItemBean{" +
                "Url='" + Url + '\'' +
                ", Title='" + Title + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", Summary='" + Summary + '\'' +
                '}';
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }
}
