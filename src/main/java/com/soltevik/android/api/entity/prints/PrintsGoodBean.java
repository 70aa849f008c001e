/*
 * Holds the good prints section: an index, a title, a summary and a list of PrintItemBean entries,
 * reached through PrintsBean.BodyBean's GoodPrints. It extends PrintMultipleItem and, like the
 * other section classes, answers getIndex from its own Index field.
 */
package com.soltevik.android.api.entity.prints;

import java.io.Serializable;
import java.util.List;

public class PrintsGoodBean extends PrintMultipleItem implements Serializable {

    private int Index;
    private String Title;
    private String Summary;
    private List<PrintItemBean> Prints;

    @Override
    public String toString() {
        return "PrintsGoodBean{" +
                "Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Prints=" + Prints +
                '}';
    }

    /**
     * Stores the index in both the superclass and Index; setIndex afterwards changes only Index,
     * which getIndex reports.
     */
    public PrintsGoodBean(int itemType, int index, String title, String summary, List<PrintItemBean> prints) {
        super(itemType, index);
        Index = index;
        this.Title = title;
        this.Summary = summary;
        this.Prints = prints;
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

    /**
     * Returns the stored list itself, which is null when the section carried no Prints.
     */
    public List<PrintItemBean> getPrints() {
        return Prints;
    }

    public void setPrints(List<PrintItemBean> Prints) {
        this.Prints = Prints;
    }


}
