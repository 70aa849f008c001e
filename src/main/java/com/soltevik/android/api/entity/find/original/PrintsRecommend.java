/*
 * Adds a list of ArtWorksBean to BaseBean's index, title and summary; MulOriginal wraps an
 * instance as an ITEM_PRINTS row.
 */
package com.soltevik.android.api.entity.find.original;

import com.soltevik.android.home.bean.ArtWorksBean;

import java.io.Serializable;
import java.util.List;

public class PrintsRecommend extends BaseBean implements Serializable {

    private List<ArtWorksBean> Artworks;

    public List<ArtWorksBean> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<ArtWorksBean> artworks) {
        Artworks = artworks;
    }
}
