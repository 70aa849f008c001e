/*
 * Holds the images section: an index, a title, a summary and a list of image strings. It is
 * reached through PrintsBean.BodyBean's Images and can serve as a MulPrints payload. It extends
 * PrintMultipleItem and reports getIndex from its own Index.
 */
package com.soltevik.android.api.entity.prints;

import java.io.Serializable;
import java.util.List;

public class PrintsImagesBean extends PrintMultipleItem implements Serializable {

    private int Index;
    private String Title;
    private String Summary;
    private List<String> Images;

    @Override
    public String toString() {
        return "PrintsImagesBean{" +
                "Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Images=" + Images +
                '}';
    }

    /**
     * The index is passed to the superclass and also kept in Index, so the two agree until
     * setIndex updates Index alone.
     */
    public PrintsImagesBean(int itemType, int index, String title, String summary, List<String> images) {
        super(itemType, index);
        Index = index;
        this.Title = title;
        this.Summary = summary;
        this.Images = images;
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
     * The list is returned as stored, so edits made through it change this object.
     */
    public List<String> getImages() {
        return Images;
    }

    public void setImages(List<String> Images) {
        this.Images = Images;
    }
}
