/*
 * Holds the artists section of the prints response: an index, a title, a summary and a list of
 * ArtistsBean entries. Each entry has a name, an image link, a numeric id, a code and a list of
 * artwork strings. PrintsBean.BodyBean holds one of these under Artists, and single ArtistsBean
 * entries can become MulPrints payloads. Like the other sections it extends PrintMultipleItem for
 * its item type and keeps its own Index for getIndex.
 */
package com.soltevik.android.api.entity.prints;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

public class PrintsArtistsBean extends PrintMultipleItem implements Serializable {

    private int Index;
    private String Title;
    private String Summary;
    private List<ArtistsBean> Artists;

    /**
     * The index is stored twice, in the superclass and in Index; setIndex later updates only
     * Index, which is the value getIndex returns.
     */
    public PrintsArtistsBean(int itemType, int index, String title, String summary, List<ArtistsBean> artists) {
        super(itemType, index);
        Index = index;
        this.Title = title;
        this.Summary = summary;
        this.Artists = artists;
    }

    @Override
    public String toString() {
        return "PrintsArtistsBean{" +
                "Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Artists=" + Artists +
                '}';
    }

    @Override
    public int getIndex() {
        return Index;
    }

    public void setIndex(int Index) {
        this.Index = Index;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }

    public List<ArtistsBean> getArtists() {
        return Artists;
    }

    public void setArtists(List<ArtistsBean> Artists) {
        this.Artists = Artists;
    }


    public static class ArtistsBean implements Serializable {

        private String ArtistName;
        private String ImgUrl;
        private int ArtistId;
        private String ArtistCode;
        private List<String> Artworks;

        /**
         * Parses one artist object from a JSON string with a new Gson instance. Keys must match
         * the capitalized field names, a null string gives null, and malformed JSON throws
         * JsonSyntaxException.
         */
        public static ArtistsBean objectFromData(String str) {

            return new Gson().fromJson(str, ArtistsBean.class);
        }

        public String getArtistName() {
            return ArtistName;
        }

        public void setArtistName(String ArtistName) {
            this.ArtistName = ArtistName;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getArtistId() {
            return ArtistId;
        }

        public void setArtistId(int ArtistId) {
            this.ArtistId = ArtistId;
        }

        public String getArtistCode() {
            return ArtistCode;
        }

        public void setArtistCode(String ArtistCode) {
            this.ArtistCode = ArtistCode;
        }

        public List<String> getArtworks() {
            return Artworks;
        }

        public void setArtworks(List<String> Artworks) {
            this.Artworks = Artworks;
        }
    }
}
