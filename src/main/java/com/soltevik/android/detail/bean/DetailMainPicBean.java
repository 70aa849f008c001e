/*
 * Serializable holder with the same seven fields and accessors as DetailImagesBean: URL,
 * main-image flag, Height, Width and Thickness as doubles, and ImgHeight and ImgWidth as ints.
 */
package com.soltevik.android.detail.bean;

import java.io.Serializable;

/**
 * Not related to DetailImagesBean by inheritance, so one cannot stand in for the other, and moving
 * data between them means copying each field.
 */
public class DetailMainPicBean implements Serializable {
    public String ImgUrl;
    public boolean IsMainImg;
    public double Height;
    /**
     * These doubles are independent of ImgHeight and ImgWidth; neither set is derived from the
     * other here.
     */
    public double Width;
    public double Thickness;
    public int ImgHeight;
    public int ImgWidth;

    @Override
    public String toString() {
        return "DetailMainPicBean{" +
                "ImgUrl='" + ImgUrl + '\'' +
                ", IsMainImg=" + IsMainImg +
                ", Height=" + Height +
                ", Width=" + Width +
                ", Thickness=" + Thickness +
                ", ImgHeight=" + ImgHeight +
                ", ImgWidth=" + ImgWidth +
                '}';
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    /**
     * The accessors for IsMainImg are named isMainImg and setMainImg.
     */
    public boolean isMainImg() {
        return IsMainImg;
    }

    public void setMainImg(boolean mainImg) {
        IsMainImg = mainImg;
    }

    public double getHeight() {
        return Height;
    }

    public void setHeight(double height) {
        Height = height;
    }

    public double getWidth() {
        return Width;
    }

    public void setWidth(double width) {
        Width = width;
    }

    public double getThickness() {
        return Thickness;
    }

    public void setThickness(double thickness) {
        Thickness = thickness;
    }

    public int getImgHeight() {
        return ImgHeight;
    }

    public void setImgHeight(int imgHeight) {
        ImgHeight = imgHeight;
    }

    public int getImgWidth() {
        return ImgWidth;
    }

    public void setImgWidth(int imgWidth) {
        ImgWidth = imgWidth;
    }
}
