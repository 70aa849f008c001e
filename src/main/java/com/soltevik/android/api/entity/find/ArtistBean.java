/*
 * Holds an artist section as a BaseMultipleItem built with the TYPE_ARTISTS constant, and is
 * Serializable. A section holds an index, a title, a summary and a list of ArtistsItemBean. The
 * constructor hands TYPE_ARTISTS and the index to super and also keeps the index in its own field
 * for the overriding getIndex.
 */
package com.soltevik.android.api.entity.find;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class ArtistBean extends BaseMultipleItem implements Serializable, MultiItemEntity {

    private int Index;
    private String Title;
    private String Summary;
    private List<ArtistsItemBean> Artists;

    public ArtistBean(int id, int index, String title, String summary, List<ArtistsItemBean> artists) {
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

    /**
     * Overrides the base getIndex, so reads through a BaseMultipleItem reference get this class's
     * Index. setIndex can change that value without touching the one given to super.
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
     * Returns the stored list itself, so changes made by the caller appear in this bean.
     */
    public List<ArtistsItemBean> getArtists() {
        return Artists;
    }

    public void setArtists(List<ArtistsItemBean> artists) {
        Artists = artists;
    }

}
