/*
 * Holds the event-works (活动作品) section: an action link, start and end times kept as strings, a
 * title, a summary and the NewArtworks on offer. Its constructor fixes the type to
 * TYPE_SETPRICEACTION and sets its own Index to the same order as the base. The overridden
 * getIndex, getTitle and getSummary return this class's fields. The time strings pass through
 * unchanged; nothing here parses or compares them.
 */
package com.soltevik.android.api.entity.find.findnew;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 活动作品
 */

public class NewSetPriceAction extends NewMultipleItem implements Serializable {

    private String ActionUrl;
    /**
     * Stored as received, with no format enforced by this class.
     */
    private String StartTime;
    private String EndTime;
    private String Title;
    private String Summary;
    private int Index;
    private List<NewArtworks> Artworks;

    public String getActionUrl() {
        return ActionUrl;
    }

    public void setActionUrl(String actionUrl) {
        ActionUrl = actionUrl;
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
    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
    }

    public List<NewArtworks> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<NewArtworks> artworks) {
        Artworks = artworks;
    }

    @Override
    public String toString() {
        return "NewSetPriceAction{" +
                "ActionUrl='" + ActionUrl + '\'' +
                ", StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Index=" + Index +
                ", Artworks=" + Artworks +
                '}';
    }

    /**
     * Parameter order differs from field order: actionUrl, startTime, endTime, title, Summary,
     * then Artworks. The capitalised Summary and Artworks parameters shadow their fields, so the
     * this. prefix is what makes those two assignments reach the fields.
     */
    public NewSetPriceAction(int itemType, int index_order, String actionUrl, String startTime, String endTime, String title, String Summary, List<NewArtworks> Artworks) {
        super(NewMultipleItem.TYPE_SETPRICEACTION, index_order);
        this.Index = index_order;
        this.ActionUrl = actionUrl;
        this.Artworks = Artworks;
        this.EndTime = endTime;
        this.StartTime = startTime;
        this.Title = title;
        this.Summary = Summary;
    }
}
