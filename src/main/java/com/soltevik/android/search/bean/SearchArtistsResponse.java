/*
 * One page of artist search results: the Artists list plus an ArtistCount integer, added to the
 * fields of BaseResponse.
 */
package com.soltevik.android.search.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

public class SearchArtistsResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    public List<SearchArtistsBean> Artists;
    /**
     * Set apart from Artists, and nothing here keeps it equal to Artists.size(). For example, an
     * ArtistCount of 50 with 10 Artists is stored as is.
     */
    public int ArtistCount;

    public List<SearchArtistsBean> getArtists() {
        return Artists;
    }

    public void setArtists(List<SearchArtistsBean> artists) {
        Artists = artists;
    }

    public int getArtistCount() {
        return ArtistCount;
    }

    public void setArtistCount(int artistCount) {
        ArtistCount = artistCount;
    }

    @Override
    public String toString() {
        return "SearchArtistsResponse{" +
                "Artists=" + Artists +
                ", ArtistCount=" + ArtistCount +
                '}';
    }

    /**
     * Exposes the constant 1 through a static accessor.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
