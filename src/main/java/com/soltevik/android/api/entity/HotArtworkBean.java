/*
 * Holds a hot artworks section (title, summary, a link for more and the artworks list) and acts as
 * a list row through BaseMultipleItem. The constructor passes the type and Index to the base and
 * keeps its own Index copy.
 */
package com.soltevik.android.api.entity;

import java.io.Serializable;
import java.util.List;

public class HotArtworkBean extends BaseMultipleItem implements Serializable {

    private String MoreUrl;
    /**
     * Shadows the base index, and getIndex and setIndex use only this copy, so after setIndex the
     * base still holds the constructor value.
     */
    private int Index;
    private String Title;
    private String Summary;
    /**
     * Kept by reference as passed, and null when parsed JSON has no Artworks key.
     */
    private List<ArtWorksBean> Artworks;

    public HotArtworkBean(int type, String MoreUrl, int Index, String Title, String Summary, List<ArtWorksBean> Artworks) {
        super(type, Index);

        this.MoreUrl = MoreUrl;
        this.Index = Index;
        this.Title = Title;
        this.Summary = Summary;
        this.Artworks = Artworks;
    }

    @Override
    public String toString() {
        return "HotArtworkBean{" +
                "MoreUrl='" + MoreUrl + '\'' +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Artworks=" + Artworks +
                '}';
    }

    public String getMoreUrl() {
        return MoreUrl;
    }

    public void setMoreUrl(String MoreUrl) {
        this.MoreUrl = MoreUrl;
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
