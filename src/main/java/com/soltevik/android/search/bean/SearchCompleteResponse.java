/*
 * A combined search result that carries artist hits and artwork hits in two side-by-side lists,
 * added to BaseResponse. It has no count fields. Neither list is created here, so each stays null
 * until it is set.
 */
package com.soltevik.android.search.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

/**
 * 搜索通用返回体
 */
public class SearchCompleteResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
    public List<SearchArtistsBean> Artists;
    public List<SearchArtworksBean> Artworks;

    public List<SearchArtistsBean> getArtists() {
        return Artists;
    }

    public void setArtists(List<SearchArtistsBean> artists) {
        Artists = artists;
    }

    public List<SearchArtworksBean> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<SearchArtworksBean> artworks) {
        Artworks = artworks;
    }

    @Override
    public String toString() {
        // Prints both lists through their own toString.
        return "SearchCompleteResponse [Artists=" + Artists + ", Artworks=" + Artworks + "]";
    }

}
