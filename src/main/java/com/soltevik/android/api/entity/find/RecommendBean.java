/*
 * Describes a multi-type list section with a link for more items, a position, a title, a summary
 * and artworks. The item type and position go to BaseMultipleItem, and the position is also kept
 * here for getIndex. Its fields and constructor have the same shape as ViewdArtworkBean.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;
import java.util.List;

public class RecommendBean extends BaseMultipleItem implements Serializable{

    private String MoreUrl;
    private int Index;
    private String Title;
    private String Summary;
    private List<ArtWorksBean> Artworks;

    /**
     * MoreUrl, Title and Summary are all String, so the compiler does not check their order in a
     * call.
     */
    public RecommendBean(int itemType, String MoreUrl, int Index, String Title, String Summary, List<ArtWorksBean> artworks) {
        super(itemType, Index);
        this.MoreUrl = MoreUrl;
        this.Index = Index;
        this.Title = Title;
        this.Summary = Summary;
        Artworks = artworks;
    }

    @Override
    public String toString() {
        return "RecommendBean{" +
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
        // Reads the own field only, so setIndex changes this result but not what the superclass
        // constructor received.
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

    public void setArtworks(List<ArtWorksBean> artworks) {
        // Replaces the list reference; the old list is neither cleared nor copied.
        Artworks = artworks;
    }

}
