package com.soltevik.android.home.bean;

import java.io.Serializable;

/**
 * The start-screen advertisement: its picture, its link and the time window in which it is shown.
 */
public class ADbean implements Serializable {

    public String ImgUrl;
    public String Url;
    public String StartTime;
    public String EndTime;
    public boolean IsRepeated;

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getUrl() {
        return Url;
    }

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public boolean isIsRepeated() {
        return IsRepeated;
    }
}
