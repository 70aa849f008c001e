package com.soltevik.android.detail.bean;

import java.io.Serializable;

/**
 * One paragraph of the artwork's analysis: an image, a text, or both.
 */
public class AnalysisBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String ImgUrl;
    public String Content;

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getContent() {
        return Content;
    }
}
