/*
 * Describes one section of a multi-type list: a count, a position, a title, a summary and its
 * artworks. The item type and position are handed to BaseMultipleItem at construction, and the
 * position is also kept here.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;
import java.util.List;

public class NewRecommndBean extends BaseMultipleItem implements Serializable {

    private int Count;
    private int Index;
    private String Title;
    private String Summary;
    private List<ArtWorksBean> Artworks;

    public NewRecommndBean(int itemType, int Count, int Index, String Title, String Summary, List<ArtWorksBean> artworks) {
        // Index goes both to the superclass and to this class's own field, and getIndex below
        // reads only the own field.
        super(itemType, Index);
        this.Count = Count;
        this.Index = Index;
        this.Title = Title;
        this.Summary = Summary;
        // The list is stored as given, not copied, so later changes to the caller's list show
        // through getArtworks.
        Artworks = artworks;
    }

    @Override
    public String toString() {
        return "NewRecommndBean{" +
                "Count=" + Count +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Artworks=" + Artworks +
                '}';
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int Count) {
        this.Count = Count;
    }

    /**
     * Returns this class's own copy. After setIndex(5) on an item built with index 2, this returns
     * 5, but setIndex does not change the 2 that was passed to the superclass constructor.
     */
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

    public List<ArtWorksBean> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<ArtWorksBean> Artworks) {
        this.Artworks = Artworks;
    }
}
