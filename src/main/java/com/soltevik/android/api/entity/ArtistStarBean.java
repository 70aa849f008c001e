/*
 * Describes one list section for star artists, made up of a title, a summary, an address for more
 * entries and a list of artists. Unlike ArtistBean, the constructor forwards the caller's type to
 * the base item along with the index. It also keeps a separate copy of the index, which getIndex
 * and setIndex use.
 */
package com.soltevik.android.api.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 功能描述：星级画家实体类
 * <p>
 */

public class ArtistStarBean extends BaseMultipleItem implements Serializable, MultiItemEntity {
    private String MoreUrl;
    private int Index;
    private String Title;
    private String Summary;
    private List<ArtistsItemBean> Artists;

    /**
     * The item type comes entirely from the caller here. Passing a different type value makes the
     * base item report that type.
     */
    public ArtistStarBean(int type, int index, String moreUrl, String title, String summary, List<ArtistsItemBean> artists) {
        super(type, index);
        MoreUrl = moreUrl;
        Index = index;
        Title = title;
        Summary = summary;
        Artists = artists;
    }

    @Override
    public String toString() {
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

    /**
     * Overridden to read this class's own Index field, so setIndex changes what any caller sees
     * through getIndex.
     */
    @Override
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
     * Returns the stored list itself. Changes made to it alter this bean's artists.
     */
    public List<ArtistsItemBean> getArtists() {
        return Artists;
    }

    public void setArtists(List<ArtistsItemBean> artists) {
        Artists = artists;
    }
}
