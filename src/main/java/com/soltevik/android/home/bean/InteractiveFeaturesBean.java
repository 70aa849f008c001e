package com.soltevik.android.home.bean;

import java.io.Serializable;

/**
 * One page of the interaction tab: a picture and the link it opens.
 */
public class InteractiveFeaturesBean implements Serializable {

    public String Name;
    public String ImgUrl;
    public String Url;

    public String getName() {
        return Name;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getUrl() {
        return Url;
    }
}
