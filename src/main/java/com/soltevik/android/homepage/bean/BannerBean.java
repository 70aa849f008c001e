package com.soltevik.android.homepage.bean;

import java.io.Serializable;

/**
 * One banner of the selections page: a picture, its name and the link it opens.
 */
public class BannerBean implements Serializable {

    public String Name;
    public String ImgUrl;
    public String Url;

    public String getUrl() {
        return Url;
    }
}
