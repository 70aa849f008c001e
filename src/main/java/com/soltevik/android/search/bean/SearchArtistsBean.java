/*
 * One artist search hit, extending SearchBean with name, code, id, head image URL, resume text and
 * artwork count. Each value is a public field with matching accessors. The PutawayTime accessors
 * override SearchBean's, so calls made through a SearchBean reference reach this class's field.
 */
package com.soltevik.android.search.bean;

import java.io.Serializable;

public class SearchArtistsBean extends SearchBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as raw text; nothing here parses or checks its format.
     */
    public String PutawayTime;
    public String ArtistName;
    public String HeadImgUrl;
    public String ArtistCode;
    public String Resume;
    public int ArtistId;
    /**
     * A plain number stored as given; nothing here ties it to any list of artworks.
     */
    public int ArtworkCount;

    @Override
    public String toString() {
        // Prints every field, with String values in single quotes.
        return "SearchArtistsBean{" +
                "PutawayTime='" + PutawayTime + '\'' +
                ", ArtistName='" + ArtistName + '\'' +
                ", HeadImgUrl='" + HeadImgUrl + '\'' +
                ", ArtistCode='" + ArtistCode + '\'' +
                ", Resume='" + Resume + '\'' +
                ", ArtistId=" + ArtistId +
                ", ArtworkCount=" + ArtworkCount +
                '}';
    }

    /**
     * Because of this override, code holding the object as a SearchBean reads this field.
     */
    @Override
    public String getPutawayTime() {
        return PutawayTime;
    }

    @Override
    public void setPutawayTime(String putawayTime) {
        PutawayTime = putawayTime;
    }

    public String getArtistName() {
        return ArtistName;
    }

    public void setArtistName(String artistName) {
        ArtistName = artistName;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    public String getArtistCode() {
        return ArtistCode;
    }

    public void setArtistCode(String artistCode) {
        ArtistCode = artistCode;
    }

    public String getResume() {
        return Resume;
    }

    public void setResume(String resume) {
        Resume = resume;
    }

    public int getArtistId() {
        return ArtistId;
    }

    public void setArtistId(int artistId) {
        ArtistId = artistId;
    }

    public int getArtworkCount() {
        return ArtworkCount;
    }

    public void setArtworkCount(int artworkCount) {
        ArtworkCount = artworkCount;
    }
}
