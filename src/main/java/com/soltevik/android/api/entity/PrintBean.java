/*
 * Holds a prints section with subtitle, image URL, title, summary and artworks, and acts as a list
 * row through BaseMultipleItem. The constructor sends the type and index to the base and keeps its
 * own Index copy.
 */
package com.soltevik.android.api.entity;

import java.io.Serializable;
import java.util.List;

public class PrintBean extends BaseMultipleItem implements Serializable {
    private String Subtitle;
    private String ImgUrl;
    /**
     * Shadows the base index_order: setIndex updates only this copy, which getIndex returns, while
     * the base keeps the constructor value.
     */
    private int Index;
    private String Title;
    private String Summary;
    /**
     * Shared with the caller, not copied, and null if parsed JSON has no Artworks key.
     */
    private List<ArtWorksBean> Artworks;

    public PrintBean(int type, String subtitle, String imgUrl, int index, String title, String summary, List<ArtWorksBean> artworks) {
        super(type, index);
        this.Subtitle = subtitle;
        this.ImgUrl = imgUrl;
        this.Index = index;
        this.Title = title;
        this.Summary = summary;
        this.Artworks = artworks;
    }

    /**
     * Lists every field, with the artworks printed through their own toString.
     */
    @Override
    public String toString() {
        return "PrintBean{" +
                "Subtitle='" + Subtitle + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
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
