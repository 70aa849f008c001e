/*
 * Represents an auction section of the multi-type list: a link, start and end times kept as raw
 * strings, a title, a summary and a list of ArtWorksBean items. Its constructor always registers
 * the section under TYPE_AUCTION, so the adapter's getItemType answers 18 whatever type the caller
 * passes.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;
import java.util.List;

public class AuctionBean extends BaseMultipleItem implements Serializable {
    /**
     * AuctionUrl : string
     * StartTime : string
     * EndTime : string
     * Summary : string
     * Title : string
     * Artworks : [{"Id":"int","ArtistName":"string","Title":"string","CategoryName":"string","MainImgUrl":"string","CustomUrl":"string","LikeCount":"int","AuctionStartTime":"DateTime","AuctionEndTime":"DateTime","DealPrice":"int","CurrentPrice":"int","AuctionStatus":"int","CollectStatus":"int","CanBuy":"int","BearStatus":"int"}]
     */
    private String AuctionUrl;
    private String StartTime;
    private String EndTime;
    private String Summary;


    private String Title;
    private int Index;
    /**
     * Artworks has package access, unlike the other private fields, so classes in this package can
     * reach it without the getter.
     */
    List<ArtWorksBean> Artworks;


    /**
     * Mind the argument order: title comes before summary, the reverse of the field declaration
     * order. Index receives the same value that is given to the base class.
     */
    public AuctionBean(int itemType, int index, String auctionUrl, String startTime, String endTime, String title, String summary, List<ArtWorksBean> artworks) {
        // For example, new AuctionBean(7, 2, ...) gives getItemType() == 18 and getIndex() == 2.
        super(BaseMultipleItem.TYPE_AUCTION, index);
        Index = index;
        AuctionUrl = auctionUrl;
        StartTime = startTime;
        EndTime = endTime;
        Artworks = artworks;
        Title = title;
        Summary = summary;
    }


    public String getAuctionUrl() {
        return AuctionUrl;
    }

    public void setAuctionUrl(String auctionUrl) {
        AuctionUrl = auctionUrl;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }


    public List<ArtWorksBean> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<ArtWorksBean> artworks) {
        Artworks = artworks;
    }

    /**
     * Overrides the base getIndex, so setIndex changes this value while the base index_order stays
     * at the constructor value.
     */
    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String summary) {
        Summary = summary;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @Override
    public String toString() {
        return "AuctionBean{" +
                "AuctionUrl='" + AuctionUrl + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Title='" + Title + '\'' +
                ", Index=" + Index +
                ", Artworks=" + Artworks +
                '}';
    }
}
