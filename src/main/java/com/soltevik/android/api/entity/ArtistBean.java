/*
 * Describes one list section that groups several artists under a title and a summary. It keeps its
 * own copy of the index, and getIndex reads that copy instead of anything held by the base item.
 */
package com.soltevik.android.api.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/**
 * <p>
 * 功能描述：画家实体类
 * <p>
 */

public class ArtistBean extends BaseMultipleItem implements Serializable, MultiItemEntity {
    private int Index;
    private String Title;
    private String Summary;
    private List<ArtistsItemBean> Artists;

    // the item type is always 11; the type argument is not used
    public ArtistBean(int type, int index, String title, String summary, List<ArtistsItemBean> artists) {
        super(TYPE_ARTISTS, index);
        Index = index;
        Title = title;
        Summary = summary;
        Artists = artists;
    }

    @Override
    public String toString() {
        return "ArtistBean{" +
                "Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Artists=" + Artists +
                '}';
    }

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

    public List<ArtistsItemBean> getArtists() {
        return Artists;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show up
     * through getArtists.
     */
    public void setArtists(List<ArtistsItemBean> artists) {
        Artists = artists;
    }
}
