/*
 * Holds everything the artist page shows for one artist: profile text, image URLs, like and sold
 * counters, and three nested lists of comments, exhibition-history rows and artworks.
 * ArtistsNewCallback fills it by binding the Body object of the server reply, and
 * ArtistsNewResponse carries it to callers. The history and artwork lists have the element types
 * that ArtistsNewExhitionAdapter and ArtistsNewArtworkAdapter take in their setData methods.
 * Accessors read and write fields directly, except getName, which turns a missing name into an
 * empty string.
 */
package com.soltevik.android.artists;

import java.io.Serializable;
import java.util.List;

/**
 * 艺术家首页
 */

public class ArtistsNewBean implements Serializable {
    /**
     * Artist id; defaults to zero when the payload omits it, as do the int counters below.
     */
    public int Id;
    public String Name;
    public String Slogan;
    public String CustomUrl;
    public String MainColor;
    public String MainImgUrl;
    public String HeadImgUrl;
    public String Resume;
    /**
     * Boolean flag bound straight from the payload; false when absent.
     */
    public boolean Liked;
    public int LikeCount;
    public int SoldCount;
    public String LvImgUrl;
    /**
     * Each nested list stays null when the payload lacks it, and its getter hands back that same
     * instance, so changes to it change this bean.
     */
    public List<ArtistsNewCommentsBean> Comments;
    /**
     * Rows in display order; each carries text plus a flag that picks the dot or line style in
     * ArtistsNewExhitionAdapter.
     */
    public List<ArtistsNewExhibitionHistoryBean> ExhibitionHistory;
    /**
     * Elements have the type ArtistsNewArtworkAdapter.setData takes; that adapter picks its cell
     * style from the list length, with more than seven giving the multi-column cell.
     */
    public List<ArtistNewArtBean> Artworks;

    @Override
    public String toString() {
        return "ArtistsNewBean{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", Slogan='" + Slogan + '\'' +
                ", CustomUrl='" + CustomUrl + '\'' +
                ", MainColor='" + MainColor + '\'' +
                ", MainImgUrl='" + MainImgUrl + '\'' +
                ", HeadImgUrl='" + HeadImgUrl + '\'' +
                ", Resume='" + Resume + '\'' +
                ", Liked=" + Liked +
                ", LikeCount=" + LikeCount +
                ", SoldCount=" + SoldCount +
                ", LvImgUrl='" + LvImgUrl + '\'' +
                ", Comments=" + Comments +
                ", ExhibitionHistory=" + ExhibitionHistory +
                ", Artworks=" + Artworks +
                '}';
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int likeCount) {
        LikeCount = likeCount;
    }

    public int getSoldCount() {
        return SoldCount;
    }

    public void setSoldCount(int soldCount) {
        SoldCount = soldCount;
    }

    public String getLvImgUrl() {
        return LvImgUrl;
    }

    public void setLvImgUrl(String lvImgUrl) {
        LvImgUrl = lvImgUrl;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        // Only accessor with a null guard: callers get "" instead of null, so string operations on
        // the name need no null check.
        if(Name == null ){
            return "";
        }
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getSlogan() {
        return Slogan;
    }

    public void setSlogan(String slogan) {
        Slogan = slogan;
    }

    public String getCustomUrl() {
        return CustomUrl;
    }

    public void setCustomUrl(String customUrl) {
        CustomUrl = customUrl;
    }

    public String getMainColor() {
        return MainColor;
    }

    public void setMainColor(String mainColor) {
        MainColor = mainColor;
    }

    public String getMainImgUrl() {
        return MainImgUrl;
    }

    public void setMainImgUrl(String mainImgUrl) {
        MainImgUrl = mainImgUrl;
    }

    public String getResume() {
        return Resume;
    }

    public void setResume(String resume) {
        Resume = resume;
    }

    public boolean isLiked() {
        return Liked;
    }

    public void setLiked(boolean liked) {
        Liked = liked;
    }

    public List<ArtistsNewCommentsBean> getComments() {
        return Comments;
    }

    public void setComments(List<ArtistsNewCommentsBean> comments) {
        Comments = comments;
    }

    public List<ArtistsNewExhibitionHistoryBean> getExhibitionHistory() {
        return ExhibitionHistory;
    }

    public void setExhibitionHistory(List<ArtistsNewExhibitionHistoryBean> exhibitionHistory) {
        ExhibitionHistory = exhibitionHistory;
    }

    /**
     * Returns the live list, so the caller gets the same instance this bean holds.
     */
    public List<ArtistNewArtBean> getArtworks() {
        return Artworks;
    }

    public void setArtworks(List<ArtistNewArtBean> artworks) {
        Artworks = artworks;
    }
}
