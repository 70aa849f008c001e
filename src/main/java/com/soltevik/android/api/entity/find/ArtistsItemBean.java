/*
 * Carries one artist's profile entry as nested inside ArtistStarBean.Artists: identifiers, display
 * texts, image and page links, a colour string, and like and sale counts. It is a plain
 * serializable holder, where every field has a getter and setter and nothing is computed or
 * checked.
 */
package com.soltevik.android.api.entity.find;

import java.io.Serializable;

public class ArtistsItemBean implements Serializable{
    /**
     * Id : int
     * Name : string
     * ArtistName : string
     * Title : string
     * Slogan : string
     * CustomUrl : string
     * MainColor : string
     * MainImgUrl : string
     * Resume : string
     * HeadImgUrl : string
     * LikeCount : int
     * SoldCount : int
     * LvImgUrl : string
     */
    private int Id;
    /**
     * Name and ArtistName are separate fields, and nothing here derives one from the other.
     */
    private String Name;
    private String ArtistName;
    private String Title;
    private String Slogan;
    private String CustomUrl;
    /**
     * MainColor is kept as a string exactly as delivered; it is never parsed into a colour value
     * here.
     */
    private String MainColor;
    private String MainImgUrl;
    private String Resume;
    private String HeadImgUrl;
    /**
     * LikeCount and SoldCount are plain ints that stay 0 until set.
     */
    private int LikeCount;
    private int SoldCount;
    private String LvImgUrl;

    @Override
    public String toString() {
        // Produces a one-line dump of all thirteen fields in declaration order. String fields are
        // wrapped in single quotes, so a null field prints as 'null' inside the quotes.
        return "ArtistsItemBean{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", ArtistName='" + ArtistName + '\'' +
                ", Title='" + Title + '\'' +
                ", Slogan='" + Slogan + '\'' +
                ", CustomUrl='" + CustomUrl + '\'' +
                ", MainColor='" + MainColor + '\'' +
                ", MainImgUrl='" + MainImgUrl + '\'' +
                ", Resume='" + Resume + '\'' +
                ", HeadImgUrl='" + HeadImgUrl + '\'' +
                ", LikeCount=" + LikeCount +
                ", SoldCount=" + SoldCount +
                ", LvImgUrl='" + LvImgUrl + '\'' +
                '}';
    }

    /**
     * Each getter and setter only reads or writes its matching field, with no null or range check.
     */
    public String getArtistName() {
        return ArtistName;
    }

    public void setArtistName(String artistName) {
        ArtistName = artistName;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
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

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        HeadImgUrl = headImgUrl;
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
}
