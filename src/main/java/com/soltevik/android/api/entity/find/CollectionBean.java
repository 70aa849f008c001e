/*
 * Models a collection section of the multi-type list, carrying a subtitle, a header image, a link,
 * a title, a summary and a list of ArtWorksBean items. The view type and position go to
 * BaseMultipleItem, which serves getItemType, while the position is also kept locally in Index and
 * returned by this class's getIndex.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;
import java.util.List;

public class CollectionBean extends BaseMultipleItem implements Serializable {
    /**
     * Arguments arrive as itemType, subtitle, imgUrl, url, index, title, summary, artworks. Here
     * index is the fifth argument, unlike in the sibling beans, so positional calls must follow
     * this order.
     */
    public CollectionBean(int itemType,String subtitle, String imgUrl, String url, int index, String title, String summary, List<ArtWorksBean> artworks) {
        super(itemType,index);
        Subtitle = subtitle;
        ImgUrl = imgUrl;
        Url = url;
        Index = index;
        Title = title;
        Summary = summary;
        Artworks = artworks;
    }

    /**
     * Subtitle : string
     * ImgUrl : string
     * Url : string
     * Index : int
     * Title : string
     * Summary : string
     * Artworks : [{"Id":"int","ArtistName":"string","Title":"string","CategoryName":"string","MainImgUrl":"string","CustomUrl":"string","LikeCount":"int","AuctionStartTime":"DateTime","AuctionEndTime":"DateTime","DealPrice":"int","CurrentPrice":"int","AuctionStatus":"int","CollectStatus":"int","CanBuy":"int","BearStatus":"int"}]
     */

    private String Subtitle;
    private String ImgUrl;
    private String Url;
    private int Index;
    private String Title;
    private String Summary;
    private List<ArtWorksBean> Artworks;

    @Override
    public String toString() {
        // Artworks prints via List.toString, so each element shows through ArtWorksBean's own
        // toString.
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

    public void setSubtitle(String subtitle) {
        Subtitle = subtitle;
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

    /**
     * Overrides the base getIndex. setIndex changes only the local Index, so the two values can
     * differ after a call.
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

    public List<ArtWorksBean> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<ArtWorksBean> artworks) {
        Artworks = artworks;
    }
}
