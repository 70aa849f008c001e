package com.soltevik.android.homepage.bean;

import java.io.Serializable;

/**
 * One article of the art-industry list: title, summary, picture and the page it opens.
 */
public class YiShiYeBean implements Serializable {

    public String Title;
    public String Summary;
    public String ImgUrl;
    public String Url;

    public String getTitle() {
        return Title;
    }

    public String getSummary() {
        return Summary;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getUrl() {
        return Url;
    }
}
