/*
 * Holds one artist-star section of a multi-type list: a title, a summary, a link for more, and a
 * list of ArtistsItemBean entries. The constructor hands the view type and position to
 * BaseMultipleItem, which answers getItemType for the adapter, and this class also keeps its own
 * copy of the position in Index.
 */
package com.soltevik.android.api.entity.find;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ArtistStarBean extends BaseMultipleItem implements Serializable, MultiItemEntity {
    /**
     * MoreUrl : string
     * Index : int
     * Title : string
     * Summary : string
     * Artists : [{"Id":int,"Name":"string","ArtistName":"string","Title":"string","Slogan":"string","CustomUrl":"string","MainColor":"string","MainImgUrl":"string","Resume":"string","HeadImgUrl":"string","LikeCount":int,"SoldCount":int,"LvImgUrl":"string"}]
     */
    private String MoreUrl;
    private int Index;
    private String Title;
    private String Summary;
    private List<ArtistsItemBean> Artists;

    /**
     * The index goes both to the base class and to Index. getIndex here overrides the base getter
     * and returns Index, so setIndex changes what callers see while the base copy keeps the
     * constructor value.
     */
    public ArtistStarBean(int itemType,int index,String moreUrl, String title, String summary, List<ArtistsItemBean> artists) {
        super(itemType,index);
        MoreUrl = moreUrl;
        Index = index;
        Title = title;
        Summary = summary;
        Artists = artists;
    }
    @Override
    public String toString() {
        // Artists prints through List.toString, which calls ArtistsItemBean.toString for each
        // entry.
        return "ArtistStarBean{" +
                "MoreUrl='" + MoreUrl + '\'' +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Artists=" + Artists +
                '}';
    }

    public String getMoreUrl() {
        return MoreUrl;
    }

    public void setMoreUrl(String moreUrl) {
        MoreUrl = moreUrl;
    }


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

    public List<ArtistsItemBean> getArtists() {
        return Artists;
    }

    public void setArtists(List<ArtistsItemBean> artists) {
        Artists = artists;
    }


}
