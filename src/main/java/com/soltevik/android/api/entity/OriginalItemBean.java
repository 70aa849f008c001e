/*
 * Pairs a name with a list of artworks as a plain Serializable value, not a BaseMultipleItem row;
 * Gson would match the key name in lowercase but Artworks capitalized.
 */
package com.soltevik.android.api.entity;

import java.io.Serializable;
import java.util.List;

public class OriginalItemBean implements Serializable {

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
