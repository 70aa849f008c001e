/*
 * Holds the recommended-works (推荐作品) section of the home feed: a title, a summary, a more link and
 * a list of NewArtworks. The constructor fixes the type to TYPE_RECOMMENDS and puts the order into
 * both the base and its own Index. getIndex returns that Index, and the base compareTo sorts by
 * it.
 */
package com.soltevik.android.api.entity.find.findnew;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 推荐作品
 */

public class NewRecommends extends NewMultipleItem implements Serializable {

    public int Index;
    public String Title;
    public String Summary;
    public String MoreUrl;
    public List<NewArtworks> Artworks;

    public String getMoreUrl() {
        return MoreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        MoreUrl = moreUrl;
    }

    public List<NewArtworks> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<NewArtworks> artworks) {
        Artworks = artworks;
    }

    @Override
    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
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

    @Override
    public String toString() {
        return "NewRecommends{" +
                "Artworks=" + Artworks +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", MoreUrl='" + MoreUrl + '\'' +
                '}';
    }

    /**
     * The type reported by getItemType is always 11 here; mlist is stored by reference, so later
     * changes the caller makes to that list show through getArtworks.
     */
    public NewRecommends(int itemType, int index_order, String title, String summary, String moreUrl, List<NewArtworks> mlist) {
        super(NewMultipleItem.TYPE_RECOMMENDS, index_order);
        this.Index = index_order;
        this.Title = title;
        this.Summary = summary;
        this.MoreUrl = moreUrl;
        this.Artworks = mlist;
    }
}
