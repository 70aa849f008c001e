package com.soltevik.android.detail.bean;

import java.io.Serializable;

/**
 * Where the artwork's centre sits on a scene background, in pixels of that background image.
 */
public class CenterPointBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public int Left;
    public int Top;

    public int getLeft() {
        return Left;
    }

    public int getTop() {
        return Top;
    }
}
