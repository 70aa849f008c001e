/*
 * Describes a multi-type list section with a link for more items, a position, a title, a summary
 * and artworks. Its fields and constructor match RecommendBean except for the class name. The item
 * type and position go to BaseMultipleItem, and the position is also kept here for getIndex.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;
import java.util.List;

public class ViewdArtworkBean extends BaseMultipleItem implements Serializable {

    private String MoreUrl;
    private int Index;
    private String Title;
    private String Summary;
    private List<ArtWorksBean> Artworks;

    /**
     * MoreUrl, Title and Summary are all String, so swapping two of them in a call still compiles.
     */
    public ViewdArtworkBean(int itemType, String MoreUrl, int Index, String Title, String Summary, List<ArtWorksBean> artworks) {
        super(itemType, Index);
        this.MoreUrl = MoreUrl;
        this.Index = Index;
        this.Title = Title;
        this.Summary = Summary;
        // The list is kept by reference, so later edits to the caller's list appear in
        // getArtworks.
        Artworks = artworks;
    }

    @Override
    public String toString() {
        return "ViewdArtworkBean{" +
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
        // setIndex changes this result but not the index passed to the superclass constructor.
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
