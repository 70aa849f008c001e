/*
 * Holds a hot-artworks section of the multi-type list: a more link, a title, a summary and a list
 * of ArtWorksBean items. The view type and position are passed to BaseMultipleItem, and the
 * position is copied to Index.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;
import java.util.List;

public class HotArtworkBean extends BaseMultipleItem implements Serializable {
    /**
     * Arguments are itemType, moreUrl, index, title, summary, artworks. Here index is third, so a
     * call copied from another section bean needs reordering.
     */
    public HotArtworkBean(int itemType,String moreUrl, int index, String title, String summary, List<ArtWorksBean> artworks) {
        super(itemType,index);
        MoreUrl = moreUrl;
        Index = index;
        Title = title;
        Summary = summary;
        Artworks = artworks;
    }
    /**
     * MoreUrl : string
     * Index : int
     * Title : string
     * Summary : string
     * Artworks : [{"Id":"int","ArtistName":"string","Title":"string","CategoryName":"string","MainImgUrl":"string","CustomUrl":"string","LikeCount":"int","AuctionStartTime":"DateTime","AuctionEndTime":"DateTime","DealPrice":"int","CurrentPrice":"int","AuctionStatus":"int","CollectStatus":"int","CanBuy":"int","BearStatus":"int"}]
     */

    private String MoreUrl;
    private int Index;
    private String Title;
    private String Summary;
    private List<ArtWorksBean> Artworks;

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

    public void setMoreUrl(String moreUrl) {
        MoreUrl = moreUrl;
    }

    /**
     * Overrides the base getIndex, returning the local copy that setIndex changes.
     */
    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows in this bean.
     */
    public List<ArtWorksBean> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<ArtWorksBean> artworks) {
        Artworks = artworks;
    }
}
