/*
 * Plain holder for one entry of a list response: a link, a title, an image link and a summary,
 * with getters and setters and no other logic.
 */
package com.soltevik.android.api.entity.find;

/**
 * Unlike the section beans, this class is neither Serializable nor a list-item type.
 */
public class DanaBean {
    @Override
    public String toString() {
        return "DanaBean{" +
                "Url='" + Url + '\'' +
                ", Title='" + Title + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", Summary='" + Summary + '\'' +
                '}';
    }

    /**
     * Url : string
     * Title : string
     * ImgUrl : string
     * Summary : string
     */
    String Url;
    String Title;
    String ImgUrl;
    String Summary;

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }
}
