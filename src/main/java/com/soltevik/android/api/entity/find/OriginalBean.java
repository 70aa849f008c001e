/*
 * Describes a multi-type list section with an image URL, a position, a title, a summary, artworks
 * grouped under string keys, and a separate list of texts. The item type and position go to
 * BaseMultipleItem, and getIndex overrides it with this class's own copy of the position.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class OriginalBean extends BaseMultipleItem implements Serializable {

    private String ImgUrl;
    private int Index;
    private String Title;
    private String Summary;
    /**
     * Maps each key to an array of ArtWorksBean. A HashMap gives no iteration order, and nothing
     * here ties these keys to the entries of CategoryTexts.
     */
    private HashMap<String, ArtWorksBean[]> Category;
    private List<String> CategoryTexts;


    public OriginalBean(int itemType, String ImgUrl, int index, String Title, String Summary, HashMap<String, ArtWorksBean[]> Category, List<String> CategoryTexts) {
        super(itemType, index);
        this.ImgUrl = ImgUrl;
        this.Index = index;
        this.Title = Title;
        this.Summary = Summary;
        // The map and the list are stored by reference, so changes the caller makes after
        // construction show through the getters.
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
        // Reads the own field, which setIndex can change without affecting the index passed to
        // super.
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
     * Returns the live map, so putting or removing keys through it alters this bean.
     */
    public HashMap<String, ArtWorksBean[]> getCategory() {
        return Category;
    }

    public void setCategory(HashMap<String, ArtWorksBean[]> Category) {
        this.Category = Category;
    }

    public List<String> getCategoryTexts() {
        return CategoryTexts;
    }

    public void setCategoryTexts(List<String> CategoryTexts) {
        this.CategoryTexts = CategoryTexts;
    }

}
