/*
 * Carries one hot-originals (热门原创) entry in the home feed. The constructor fixes the adapter type
 * to TYPE_HOTORIGINALS and stores a single NewArtworks, while the Artworks list, Title and Summary
 * stay null until their setters run. Its own Index starts equal to the base order, and getIndex
 * returns it, so this is the value sorting uses.
 */
package com.soltevik.android.api.entity.find.findnew;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 热门原创
 */

public class NewHotOriginals extends NewMultipleItem implements Serializable {

    public List<NewArtworks> Artworks;
    public int Index;
    public String Title;
    public String Summary;
    /**
     * Set only by the constructor; it has a getter but no setter.
     */
    public NewArtworks Artwork;

    public List<NewArtworks> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<NewArtworks> artworks) {
        Artworks = artworks;
    }

    @Override
    public int getIndex() {
        return Index;
    }

    public void setIndex(int index) {
        Index = index;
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

    public NewArtworks getArtwork() {
        return Artwork;
    }

    @Override
    public String toString() {
        return "NewHotOriginals{" +
                "Artworks=" + Artworks +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                '}';
    }

    public NewHotOriginals(int index_order, NewArtworks artwork) {
        super(NewMultipleItem.TYPE_HOTORIGINALS, index_order);
        this.Index = index_order;
        this.Artwork = artwork;
    }
}
