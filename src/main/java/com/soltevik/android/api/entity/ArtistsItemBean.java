/*
 * Holds one artist's profile data: a numeric id, two separate name fields, a title and slogan,
 * several image and page addresses, a resume text and two counters. It only stores and returns
 * values through getters and setters. Nothing checks them or keeps Name and ArtistName in step.
 * Because it implements Serializable, it can travel inside the serializable section beans that
 * carry lists of these items.
 */
package com.soltevik.android.api.entity;

import java.io.Serializable;

/**
 * <p>
 * 功能描述：艺术家实体类
 * <p>
 */

public class ArtistsItemBean implements Serializable {
    /**
     * Until setId runs, the id is 0, so 0 cannot be told apart from an unset id here.
     */
    private int Id;
    /**
     * Name and ArtistName are independent fields. Setting one leaves the other unchanged, so
     * readers must choose which one to display.
     */
    private String Name;
    private String ArtistName;
    private String Title;
    private String Slogan;
    private String CustomUrl;
    private String MainColor;
    private String MainImgUrl;
    private String Resume;
    private String HeadImgUrl;
    /**
     * LikeCount and SoldCount start at 0 and change only through their setters. Nothing here
     * counts or increments them.
     */
    private int LikeCount;
    private int SoldCount;
    private String LvImgUrl;

    /**
     * Prints every field in declaration order, with strings in single quotes. An unset Slogan
     * therefore appears as Slogan='null'.
     */
    @Override
    public String toString() {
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

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public String getSlogan() {
        return Slogan;
    }

    public void setSlogan(String Slogan) {
        this.Slogan = Slogan;
    }

    public String getCustomUrl() {
        return CustomUrl;
    }

    public void setCustomUrl(String CustomUrl) {
        this.CustomUrl = CustomUrl;
    }

    public String getMainColor() {
        return MainColor;
    }

    public void setMainColor(String MainColor) {
        this.MainColor = MainColor;
    }

    public String getMainImgUrl() {
        return MainImgUrl;
    }

    public void setMainImgUrl(String MainImgUrl) {
        this.MainImgUrl = MainImgUrl;
    }

    public String getResume() {
        return Resume;
    }

    public void setResume(String Resume) {
        this.Resume = Resume;
    }

    public String getHeadImgUrl() {
        return HeadImgUrl;
    }

    public void setHeadImgUrl(String HeadImgUrl) {
        this.HeadImgUrl = HeadImgUrl;
    }

    public int getLikeCount() {
        return LikeCount;
    }

    public void setLikeCount(int LikeCount) {
        this.LikeCount = LikeCount;
    }

    public int getSoldCount() {
        return SoldCount;
    }

    public void setSoldCount(int SoldCount) {
        this.SoldCount = SoldCount;
    }

    public String getLvImgUrl() {
        return LvImgUrl;
    }

    public void setLvImgUrl(String LvImgUrl) {
        this.LvImgUrl = LvImgUrl;
    }
}
