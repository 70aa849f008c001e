/*
 * Describes a timed multi-type list section: an action URL, start and end times as text, a
 * position, a title, a summary and artworks. The item type and position go to BaseMultipleItem,
 * and the position is also kept here for getIndex. Times are stored as the given strings, and
 * nothing here parses or compares them.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;
import java.util.List;

public class SetPriceActionBean extends BaseMultipleItem implements Serializable {

    private String ActionUrl;
    private String StartTime;
    private String EndTime;
    private int Index;
    private String Title;
    private String Summary;
    /**
     * This field has no access modifier, so classes in this package can read and replace it
     * without using the setter.
     */
    List<ArtWorksBean> Artworks;

    @Override
    public String toString() {
        return "SetPriceActionBean{" +
                "ActionUrl='" + ActionUrl + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Index=" + Index +
                ", Artworks=" + Artworks +
                '}';
    }

    public String getActionUrl() {
        return ActionUrl;
    }

    /**
     * Sets ActionUrl under the name setAuctionUrl. Callers must use this name, because the class
     * has no setActionUrl.
     */
    public void setAuctionUrl(String ActionUrl) {
        this.ActionUrl = ActionUrl;
    }

    /**
     * Unlike the other beans here, Index comes before the URL. Swapping Index and ActionUrl fails
     * to compile, but startTime, endTime, title and summary are all String, so a misordered call
     * compiles and stores values in the wrong fields.
     */
    public SetPriceActionBean(int itemType, int Index,String ActionUrl, String startTime, String endTime,
                              String title, String summary,
                              List<ArtWorksBean> artworks) {
        super(itemType, Index);
        this.ActionUrl = ActionUrl;
        this.StartTime = startTime;
        this.EndTime = endTime;
        this.Artworks = artworks;
        this.Index = Index;
        this.Title = title;
        this.Summary = summary;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    @Override
    public int getIndex() {
        // Returns the own field, which setIndex updates without changing what was passed to super.
        return Index;
    }

    public void setIndex(int Index) {
        this.Index = Index;
    }

    public List<ArtWorksBean> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<ArtWorksBean> Artworks) {
        this.Artworks = Artworks;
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
}
