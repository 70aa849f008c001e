/*
 * Holds an originals section (image URL, title, summary, position, a map from string keys to
 * artwork arrays, and a list of category texts) that can act as a list row through
 * BaseMultipleItem. The constructor sends the type and Index to the base, while this class keeps
 * its own Index copy for getIndex.
 */
package com.soltevik.android.api.entity;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class OriginalBean extends BaseMultipleItem implements Serializable {

    private String ImgUrl;
    /**
     * getIndex reads this copy, and setIndex leaves the base value alone.
     */
    private int Index;
    private String Title;
    private String Summary;
    /**
     * HashMap keeps no key order, so iterating it can list categories in any order; the arrays
     * inside are shared with the caller, not copied.
     */
    private HashMap<String,ArtWorksBean[]> Category;
    /**
     * The only ordered category field here; nothing in this class checks that these texts match
     * the map's keys.
     */
    private List<String> CategoryTexts;

    public OriginalBean(int type, String ImgUrl, int Index, String Title, String Summary, HashMap<String,ArtWorksBean[]> Category, List<String> CategoryTexts) {
        super(type, Index);
        this.ImgUrl = ImgUrl;
        this.Index = Index;
        this.Title = Title;
        this.Summary = Summary;
        this.Category = Category;
        this.CategoryTexts = CategoryTexts;
    }

    @Override
    public String toString() {
        return "OriginalBean{" +
                "ImgUrl='" + ImgUrl + '\'' +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Category=" + Category +
                ", CategoryTexts=" + CategoryTexts +
                '}';
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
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

    public HashMap<String,ArtWorksBean[]> getCategory() {
        return Category;
    }

    public void setCategory(HashMap<String,ArtWorksBean[]> Category) {
        this.Category = Category;
    }

    public List<String> getCategoryTexts() {
        return CategoryTexts;
    }

    public void setCategoryTexts(List<String> CategoryTexts) {
        this.CategoryTexts = CategoryTexts;
    }



}
