/*
 * One page of artwork search results: the Artworks list of SearchArtworksBean plus a Count
 * integer, added to the fields of BaseResponse.
 */
package com.soltevik.android.search.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class SearchArtwrokResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    public List<SearchArtworksBean> Artworks;
    /**
     * Set apart from Artworks, and nothing here keeps it equal to Artworks.size(). A Count of 120
     * next to 20 Artworks is stored unchanged.
     */
    public int Count;

    @Override
    public String toString() {
        return "SearchArtwrokResponse{" +
                "Artworks=" + Artworks +
                ", Count=" + Count +
                '}';
    }

    public List<SearchArtworksBean> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<SearchArtworksBean> artworks) {
        Artworks = artworks;
    }

    public int getCount() {
        return Count;
    }

    public void setCount(int count) {
        Count = count;
    }

    /**
     * Exposes the constant 1 through a static accessor.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
