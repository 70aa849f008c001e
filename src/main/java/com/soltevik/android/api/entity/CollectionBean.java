/*
 * Holds one collection section of the home feed (title, subtitle, summary, cover image URL, link
 * and a list of artworks) and can be placed in a list as a row through BaseMultipleItem. The
 * constructor sends the type and index up to the base and also keeps its own Index copy, which
 * getIndex and setIndex read and write.
 */
package com.soltevik.android.api.entity;

import java.io.Serializable;
import java.util.List;

public class CollectionBean extends BaseMultipleItem implements Serializable {
    private String Subtitle;
    private String ImgUrl;
    private String Url;
    /**
     * Shadows the base index_order, so setIndex changes only this copy: getIndex follows the new
     * value while the base keeps the index given to the constructor.
     */
    private int Index;
    private String Title;
    private String Summary;
    /**
     * Stored as passed rather than copied, so later changes to the caller's list show up here; it
     * is null when parsed JSON has no Artworks key.
     */
    private List<ArtWorksBean> Artworks;

    public CollectionBean(int type, String subtitle, String imgUrl, String url, int index, String title, String summary, List<ArtWorksBean> artworks) {
        super(type, index);
        this.Subtitle = subtitle;
        this.ImgUrl = imgUrl;
        this.Url = url;
        this.Index = index;
        this.Title = title;
        this.Summary = summary;
        this.Artworks = artworks;
    }

    @Override
    public String toString() {
        return "CollectionBean{" +
                "Subtitle='" + Subtitle + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", Url='" + Url + '\'' +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Artworks=" + Artworks +
                '}';
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public void setSubtitle(String Subtitle) {
        this.Subtitle = Subtitle;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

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

    public List<ArtWorksBean> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<ArtWorksBean> Artworks) {
        this.Artworks = Artworks;
    }

}
