/*
 * Describes a multi-type list section with a subtitle, an image URL, a position, a title, a
 * summary and artworks. The constructor passes the item type and position to BaseMultipleItem and
 * keeps its own copy of the position, which getIndex returns.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;
import java.util.List;

public class PrintBean extends BaseMultipleItem implements Serializable {

    private String Subtitle;
    private String ImgUrl;
    private int Index;
    private String Title;
    private String Summary;
    private List<ArtWorksBean> Artworks;

    /**
     * Subtitle, ImgUrl, Title and Summary are all String, so swapping two of them in a call still
     * compiles. Only the int Index and the list are checked by type.
     */
    public PrintBean(int itemType, String Subtitle, String ImgUrl, int Index, String Title, String Summary, List<ArtWorksBean> artworks) {
        super(itemType, Index);
        this.Subtitle = Subtitle;
        this.ImgUrl = ImgUrl;
        this.Index = Index;
        this.Title = Title;
        this.Summary = Summary;
        // Stored without copying, so the caller's list and this bean share one object.
        Artworks = artworks;

    }

    @Override
    public String toString() {
        return "PrintBean{" +
                "Subtitle='" + Subtitle + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", Index=" + Index +
                ", Title='" + Title + '\'' +
                ", Summary='" + Summary + '\'' +
                ", Artworks=" + Artworks +
                '}';
    }

    public String getSubtitle() {
        return Subtitle;
    }

    public void setSubtitle(String Subtitle) {
        this.Subtitle = Subtitle;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    @Override
    public int getIndex() {
        // Returns the field set by the constructor or by setIndex. setIndex does not change the
        // value given to super.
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

    public List<ArtWorksBean> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<ArtWorksBean> Artworks) {
        this.Artworks = Artworks;
    }


}
