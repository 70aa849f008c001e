/*
 * Pairs a name with a list of ArtWorksBean. No constructor takes these values, so both fields
 * start null and are filled only through the setters.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;
import java.util.List;

public class OriginalItemBean implements Serializable{

    private String name;
    private List<ArtWorksBean> Artworks;

    @Override
    public String toString() {
        return "OriginalItemBean{" +
                "name='" + name + '\'' +
                ", Artworks=" + Artworks +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ArtWorksBean> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<ArtWorksBean> Artworks) {
        this.Artworks = Artworks;
    }
}
