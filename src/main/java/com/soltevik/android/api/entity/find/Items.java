/*
 * Represents one card entry built on NewMultipleItem, with an image link, three kinds of link, a
 * title and a summary. The title and summary accessors override ones declared by NewMultipleItem,
 * so code holding a NewMultipleItem reads these values. WebUrl and AppUrl have getters only and
 * can be set only through the constructor.
 */
package com.soltevik.android.api.entity.find;

import com.soltevik.android.api.entity.find.findnew.NewMultipleItem;

import java.io.Serializable;

public class Items extends NewMultipleItem implements Serializable {
    /**
     * ImgUrl : string
     * Url : string
     * WebUrl : string
     * AppUrl : string
     * Title : string
     * Summary : string
     */
    private String ImgUrl;
    private String Url;
    private String WebUrl;
    private String AppUrl;
    private String Title;
    private String Summary;

    /**
     * The view type and index go to NewMultipleItem. Unlike Cards, this class keeps no local copy
     * of the index.
     */
    public Items(int itemType,int index, String imgUrl, String url, String webUrl, String appUrl, String title, String summary) {
        super(itemType,index);
        ImgUrl = imgUrl;
        Url = url;
        WebUrl = webUrl;
        AppUrl = appUrl;
        Title = title;
        Summary = summary;
    }


    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String url) {
        Url = url;
    }

    public String getWebUrl() {
        return WebUrl;
    }

    public String getAppUrl() {
        return AppUrl;
    }

    @Override
    public String getTitle() {
        return Title;
    }

    @Override
    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    /**
     * Prints only the six local fields, not the view type or index held in the parent.
     */
    @Override
    public String toString() {
        return "Items{" +
                "ImgUrl='" + ImgUrl + '\'' +
                ", Url='" + Url + '\'' +
                ", WebUrl='" + WebUrl + '\'' +
                ", AppUrl='" + AppUrl + '\'' +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                '}';
    }
}
