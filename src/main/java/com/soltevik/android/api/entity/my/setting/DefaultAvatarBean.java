/*
 * Describes one default avatar choice: an image URL plus a name, a letter abbreviation, a
 * life-span string and a profile text. The fields are private, so they are reached only through
 * the getters and setters, and toString lists all five.
 */
package com.soltevik.android.api.entity.my.setting;

import java.io.Serializable;

public class DefaultAvatarBean implements Serializable {

    /**
     * "Name": "名字",
     * "EnglishName": "字母缩写",
     * "Born2Die": "1988-1999",
     * "Profile": "这里是简介这里是简介这里是简介这里是简介这里是简介"
     */

    private String ImgUrl;
    private String Name;
    private String EnglishName;
    /**
     * Born2Die is kept as one string, such as a year range, and nothing here splits or checks it.
     */
    private String Born2Die;
    private String Profile;

    /**
     * Each field is printed inside single quotes in declaration order, so a null value shows as
     * 'null'.
     */
    @Override
    public String toString() {
        return "DefaultAvatarBean{" +
                "ImgUrl='" + ImgUrl + '\'' +
                ", Name='" + Name + '\'' +
                ", EnglishName='" + EnglishName + '\'' +
                ", Born2Die='" + Born2Die + '\'' +
                ", Profile='" + Profile + '\'' +
                '}';
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getEnglishName() {
        return EnglishName;
    }

    public void setEnglishName(String englishName) {
        EnglishName = englishName;
    }

    public String getBorn2Die() {
        return Born2Die;
    }

    public void setBorn2Die(String born2Die) {
        Born2Die = born2Die;
    }

    public String getProfile() {
        return Profile;
    }

    public void setProfile(String profile) {
        Profile = profile;
    }
}
