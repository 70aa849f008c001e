/*
 * Holds the index, title and summary shared by the section beans that extend it, such as
 * TodayRecommend, Topics and the recommend classes, with plain getters and setters.
 */
package com.soltevik.android.api.entity.find.original;

public class BaseBean {
    private int Index;
    private String Title;
    private String Summary;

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
}
