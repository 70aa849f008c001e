/*
 * Serializable group pairing a Name with its list of IndexFirstBean artworks. IndexAllResponse
 * holds a list of these, and IndexFirstResponse holds a single one.
 */
package com.soltevik.android.homepage.bean;

import java.io.Serializable;
import java.util.List;

public class IndexFirstResBean implements Serializable {

    public String Name;
    public List<IndexFirstBean> Artworks;

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public List<IndexFirstBean> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<IndexFirstBean> artworks) {
        Artworks = artworks;
    }

    @Override
    public String toString() {
        return "IndexFirstResBean{" +
                "Name='" + Name + '\'' +
                ", Artworks=" + Artworks +
                '}';
    }
}
