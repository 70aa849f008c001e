/*
 * Holds a new-recommendations section with a Count, title, summary and artworks, and serves as a
 * list row through BaseMultipleItem, which gets the type and Index from the constructor.
 */
package com.soltevik.android.api.entity;

import java.io.Serializable;
import java.util.List;

public class NewRecommndBean extends BaseMultipleItem implements Serializable {

    /**
     * A number taken from the data and kept apart from the artworks list; nothing here ties it to
     * Artworks.size().
     */
    private int Count;
    /**
     * Shadows the base index: setIndex changes only this copy, which is the one getIndex returns.
     */
    private int Index;
    private String Title;
    private String Summary;
    /**
     * Stored by reference, and null if parsed JSON omits Artworks.
     */
    private List<ArtWorksBean> Artworks;

    public NewRecommndBean(int type, int Count, int Index, String Title, String Summary, List<ArtWorksBean> Artworks) {
        super(type, Index);

        this.Count = Count;
        this.Index = Index;
        this.Title = Title;
        this.Summary = Summary;
        this.Artworks = Artworks;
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
