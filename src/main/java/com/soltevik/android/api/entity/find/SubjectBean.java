/*
 * Describes a multi-type list section with an entry URL, a position, a title, a summary and a list
 * of SubjectItemBean entries. The item type and position go to BaseMultipleItem at construction,
 * and the position is also kept here for getIndex. All fields are public, so code can change them
 * directly as well as through the setters.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;
import java.util.List;

public class SubjectBean extends BaseMultipleItem implements Serializable{

    /**
     * Because this field is public, writing Index directly changes getIndex just as setIndex does.
     * Neither write reaches the value super received.
     */
    public int Index;
    public String EnterUrl;
    public String Title;
    public String Summary;
    /**
     * Its elements are SubjectItemBean, which is Serializable, so serializing this bean with a
     * serializable list writes each entry too.
     */
    public List<SubjectItemBean> News;

    /**
     * EnterUrl, Title and Summary are all String, so the compiler does not check their order in a
     * call.
     */
    public SubjectBean(int itemType, int Index, String EnterUrl, String Title, String Summary, List<SubjectItemBean> News) {
        super(itemType, Index);

        this.Index = Index;
        this.EnterUrl = EnterUrl;
        this.Title = Title;
        this.Summary = Summary;
        this.News = News;
    }

    @Override
    public String toString() {
        return "SubjectBean{" +
                "EnterUrl='" + EnterUrl + '\'' +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", News=" + News +
                '}';
    }

    public String getEnterUrl() {
        return EnterUrl;
    }

    public void setEnterUrl(String EnterUrl) {
        this.EnterUrl = EnterUrl;
    }

    @Override
    public int getIndex() {
        return Index;
    }

    public void setIndex(int Index) {
        this.Index = Index;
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

    public List<SubjectItemBean> getNews() {
        return News;
    }

    public void setNews(List<SubjectItemBean> News) {
        this.News = News;
    }


}
