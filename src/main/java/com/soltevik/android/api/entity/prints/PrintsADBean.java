/*
 * Holds one advertisement entry of PrintsBean.BodyBean's ADs list: a link, an image link, an
 * index, a title and a summary. It also keeps the item type inherited from PrintMultipleItem.
 */
package com.soltevik.android.api.entity.prints;

import java.io.Serializable;

public class PrintsADBean extends PrintMultipleItem implements Serializable {

    private String Url;
    private String ImgUrl;
    private int Index;
    private String Title;
    private String Summary;

    /**
     * The index goes both to the superclass and to this class's own Index, so the two match until
     * setIndex changes only Index.
     */
    public PrintsADBean(int itemType, int index, String url, String imgUrl, String title, String summary) {
        super(itemType, index);
        Index = index;
        this.Url = url;
        this.ImgUrl = imgUrl;
        this.Title = title;
        this.Summary = summary;
    }

    @Override
    public String toString() {
        return "PrintsADBean{" +
                "Url='" + Url + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                '}';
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

    /**
     * Returns this class's Index rather than the inherited index_order. When Gson builds the
     * object no constructor runs, so Index, filled from the JSON key of the same name, is the
     * field that carries the parsed value.
     */
    @Override
    public int getIndex() {
        return Index;
    }

    public void setIndex(int Index) {
        this.Index = Index;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }
}
