/*
 * Adds a list of ArtWorksBean to the index, title and summary from BaseBean; MulOriginal wraps an
 * instance as an ITEM_SCULPTURES row.
 */
package com.soltevik.android.api.entity.find.original;

import com.soltevik.android.home.bean.ArtWorksBean;

import java.io.Serializable;
import java.util.List;

public class SculpturesRecommend extends BaseBean implements Serializable {

    private List<ArtWorksBean> Artworks;

    /**
     * Prints only Artworks and leaves out the inherited Index, Title and Summary.
     */
    @Override
    public String toString() {
        return "SculpturesRecommend{" +
                "Artworks=" + Artworks +
                '}';
    }

    public List<ArtWorksBean> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<ArtWorksBean> artworks) {
        Artworks = artworks;
    }
}
