/*
 * Describes a multi-type list section for a timed ranking. It holds start and end times, a range,
 * a background image URL, a link, a title, a summary and a position, and every field except the
 * position is text. The item type and position go to BaseMultipleItem, and the position is also
 * kept here for getIndex. Fields are public, so they can be changed directly or through the
 * setters.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;

public class WeekHotArtworkBean extends BaseMultipleItem implements Serializable{

    public int Index;
    public String StartTime;
    public String EndTime;
    /**
     * Stored as free text; nothing here parses it or checks it against StartTime and EndTime.
     */
    public String Range;
    public String BackgroupImgUrl;
    public String Url;
    public String Title;
    public String Summary;

    /**
     * Seven String parameters follow Index, so the compiler cannot catch a misordered call. For
     * example, passing EndTime before StartTime compiles and stores each value in the other's
     * field.
     */
    public WeekHotArtworkBean(int itemType, int Index, String StartTime, String EndTime, String Range, String BackgroupImgUrl, String Url, String Title, String Summary) {
        super(itemType, Index);
        this.Index = Index;
        this.StartTime = StartTime;
        this.EndTime = EndTime;
        this.Range = Range;
        this.BackgroupImgUrl = BackgroupImgUrl;
        this.Url = Url;
        this.Title = Title;
        this.Summary = Summary;
    }

    @Override
    public String toString() {
        // Prints Index last, after Summary, although the constructor takes it first.
        return "WeekHotArtworkBean{" +
                "StartTime='" + StartTime + '\'' +
                ", EndTime='" + EndTime + '\'' +
                ", Range='" + Range + '\'' +
                ", BackgroupImgUrl='" + BackgroupImgUrl + '\'' +
                ", Url='" + Url + '\'' +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Index=" + Index +
                '}';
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

    public String getRange() {
        return Range;
    }

    public void setRange(String Range) {
        this.Range = Range;
    }

    public String getBackgroupImgUrl() {
        return BackgroupImgUrl;
    }

    public void setBackgroupImgUrl(String BackgroupImgUrl) {
        this.BackgroupImgUrl = BackgroupImgUrl;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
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

    @Override
    public int getIndex() {
        // Returns the public field, which both direct writes and setIndex change. Neither one
        // reaches the value passed to super.
        return Index;
    }

    public void setIndex(int Index) {
        this.Index = Index;
    }

}
