/*
 * Holds one entry's link, title, image URL and summary as text. It has no constructor, so every
 * field starts null and is set through the setters or directly by code in this package, since the
 * fields have no access modifier. toString prints null fields as the word null.
 */
package com.soltevik.android.api.entity.find;

public class SpecialBean implements java.io.Serializable {

    String Url;
    String Title;
    String ImgUrl;
    String Summary;

    @Override
    public String toString() {
        return "SpecialBean{" +
                "Url='" + Url + '\'' +
                ", Title='" + Title + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", Summary='" + Summary + '\'' +
                '}';
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getSummary() {
        return Summary;
    }

    public void setSummary(String Summary) {
        this.Summary = Summary;
    }
}
