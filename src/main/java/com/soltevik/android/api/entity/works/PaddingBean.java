/*
 * Holds one public record with the same fifty fields, accessors and toString layout as FrameBean:
 * an int Id, Name, double UnitPrice, ThumImg, SampleImg and float SampleResolution. These are
 * followed by four A groups of six floats and four B groups of five floats. The getters and
 * setters copy single values in and out with no validation, so any float, including NaN or
 * negatives, and any String, including null, is stored as given. Because the class is public, code
 * outside this package can build and read it.
 */
package com.soltevik.android.api.entity.works;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java computes the UID from the fields and methods. Any
 * change to the field list changes it, and deserializing an older stream then throws
 * InvalidClassException.
 */
public class PaddingBean implements Serializable {

    /**
     * Id defaults to 0, so a record whose setId was never called cannot be told apart from id 0.
     */
    private int Id;
    private String Name;
    /**
     * UnitPrice is a double while all the layout values are float. Narrowing it to float would
     * keep only about seven significant digits.
     */
    private double UnitPrice;
    /**
     * The two image strings start as null. toString prints them inside single quotes, so an unset
     * one shows as 'null'.
     */
    private String ThumImg;
    private String SampleImg;
    /**
     * SampleResolution defaults to 0.0 until setSampleResolution runs.
     */
    private float SampleResolution;
    /**
     * The A groups each carry Top, Left, Width, Height, CoverX and CoverY. A1 to A4 share these
     * suffixes, so reshaping one group means editing all four, their accessors and toString
     * together.
     */
    private float A1Top;
    private float A1Left;
    private float A1Width;
    private float A1Height;
    private float A1CoverX;
    private float A1CoverY;
    private float A2Top;
    private float A2Left;
    private float A2Width;
    private float A2Height;
    private float A2CoverX;
    private float A2CoverY;
    private float A3Top;
    private float A3Left;
    private float A3Width;
    private float A3Height;
    private float A3CoverX;
    private float A3CoverY;
    private float A4Top;
    private float A4Left;
    private float A4Width;
    private float A4Height;
    private float A4CoverX;
    private float A4CoverY;
    /**
     * The B groups drop CoverX/CoverY and add RenderType, giving five floats per group.
     */
    private float B1Top;
    private float B1Left;
    private float B1Width;
    private float B1Height;
    /**
     * RenderType is a float, so a stored 3 is held as 3.0f and prints as 3.0.
     */
    private float B1RenderType;
    private float B2Top;
    private float B2Left;
    private float B2Width;
    private float B2Height;
    private float B2RenderType;
    private float B3Top;
    private float B3Left;
    private float B3Width;
    private float B3Height;
    private float B3RenderType;
    private float B4Top;
    private float B4Left;
    private float B4Width;
    private float B4Height;
    private float B4RenderType;

    @Override
    public String toString() {
        // Lists every field in declaration order as name=value, separated by ", ", with single
        // quotes only around Name, ThumImg and SampleImg. For example, a fresh instance prints
        // Id=0 and 0.0 for each float and for UnitPrice. Fields added later are left out until
        // they are appended here.
        return "HuaKuangPaddingBean{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", UnitPrice=" + UnitPrice +
                ", ThumImg='" + ThumImg + '\'' +
                ", SampleImg='" + SampleImg + '\'' +
                ", SampleResolution=" + SampleResolution +
                ", A1Top=" + A1Top +
                ", A1Left=" + A1Left +
                ", A1Width=" + A1Width +
                ", A1Height=" + A1Height +
                ", A1CoverX=" + A1CoverX +
                ", A1CoverY=" + A1CoverY +
                ", A2Top=" + A2Top +
                ", A2Left=" + A2Left +
                ", A2Width=" + A2Width +
                ", A2Height=" + A2Height +
                ", A2CoverX=" + A2CoverX +
                ", A2CoverY=" + A2CoverY +
                ", A3Top=" + A3Top +
                ", A3Left=" + A3Left +
                ", A3Width=" + A3Width +
                ", A3Height=" + A3Height +
                ", A3CoverX=" + A3CoverX +
                ", A3CoverY=" + A3CoverY +
                ", A4Top=" + A4Top +
                ", A4Left=" + A4Left +
                ", A4Width=" + A4Width +
                ", A4Height=" + A4Height +
                ", A4CoverX=" + A4CoverX +
                ", A4CoverY=" + A4CoverY +
                ", B1Top=" + B1Top +
                ", B1Left=" + B1Left +
                ", B1Width=" + B1Width +
                ", B1Height=" + B1Height +
                ", B1RenderType=" + B1RenderType +
                ", B2Top=" + B2Top +
                ", B2Left=" + B2Left +
                ", B2Width=" + B2Width +
                ", B2Height=" + B2Height +
                ", B2RenderType=" + B2RenderType +
                ", B3Top=" + B3Top +
                ", B3Left=" + B3Left +
                ", B3Width=" + B3Width +
                ", B3Height=" + B3Height +
                ", B3RenderType=" + B3RenderType +
                ", B4Top=" + B4Top +
                ", B4Left=" + B4Left +
                ", B4Width=" + B4Width +
                ", B4Height=" + B4Height +
                ", B4RenderType=" + B4RenderType +
                '}';
    }

    /**
     * Every accessor from here down touches one field only, with no checks or side effects. A
     * setter simply overwrites the previous value.
     */
    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * setUnitPrice stores any double, including negatives or NaN, without rounding, and
     * getUnitPrice returns it unchanged.
     */
    public double getUnitPrice() {
        return UnitPrice;
    }

    public void setUnitPrice(double unitPrice) {
        UnitPrice = unitPrice;
    }

    public String getThumImg() {
        return ThumImg;
    }

    public void setThumImg(String thumImg) {
        ThumImg = thumImg;
    }

    public String getSampleImg() {
        return SampleImg;
    }

    public void setSampleImg(String sampleImg) {
        SampleImg = sampleImg;
    }

    /**
     * The SampleResolution pair passes the float through unchanged, so 0.0 means either zero or
     * never set.
     */
    public float getSampleResolution() {
        return SampleResolution;
    }

    public void setSampleResolution(float sampleResolution) {
        SampleResolution = sampleResolution;
    }

    /**
     * The A1 accessors run in field order: Top, Left, Width, Height, CoverX, CoverY. A2, A3 and A4
     * follow with the same pattern.
     */
    public float getA1Top() {
        return A1Top;
    }

    public void setA1Top(float a1Top) {
        A1Top = a1Top;
    }

    public float getA1Left() {
        return A1Left;
    }

    public void setA1Left(float a1Left) {
        A1Left = a1Left;
    }

    public float getA1Width() {
        return A1Width;
    }

    public void setA1Width(float a1Width) {
        A1Width = a1Width;
    }

    public float getA1Height() {
        return A1Height;
    }

    public void setA1Height(float a1Height) {
        A1Height = a1Height;
    }

    public float getA1CoverX() {
        return A1CoverX;
    }

    public void setA1CoverX(float a1CoverX) {
        A1CoverX = a1CoverX;
    }

    public float getA1CoverY() {
        return A1CoverY;
    }

    public void setA1CoverY(float a1CoverY) {
        A1CoverY = a1CoverY;
    }

    public float getA2Top() {
        return A2Top;
    }

    public void setA2Top(float a2Top) {
        A2Top = a2Top;
    }

    public float getA2Left() {
        return A2Left;
    }

    public void setA2Left(float a2Left) {
        A2Left = a2Left;
    }

    public float getA2Width() {
        return A2Width;
    }

    public void setA2Width(float a2Width) {
        A2Width = a2Width;
    }

    public float getA2Height() {
        return A2Height;
    }

    public void setA2Height(float a2Height) {
        A2Height = a2Height;
    }

    public float getA2CoverX() {
        return A2CoverX;
    }

    public void setA2CoverX(float a2CoverX) {
        A2CoverX = a2CoverX;
    }

    public float getA2CoverY() {
        return A2CoverY;
    }

    public void setA2CoverY(float a2CoverY) {
        A2CoverY = a2CoverY;
    }

    /**
     * The A3 accessors act only on A3 fields, so writing one group never changes another.
     */
    public float getA3Top() {
        return A3Top;
    }

    public void setA3Top(float a3Top) {
        A3Top = a3Top;
    }

    public float getA3Left() {
        return A3Left;
    }

    public void setA3Left(float a3Left) {
        A3Left = a3Left;
    }

    public float getA3Width() {
        return A3Width;
    }

    public void setA3Width(float a3Width) {
        A3Width = a3Width;
    }

    public float getA3Height() {
        return A3Height;
    }

    public void setA3Height(float a3Height) {
        A3Height = a3Height;
    }

    public float getA3CoverX() {
        return A3CoverX;
    }

    public void setA3CoverX(float a3CoverX) {
        A3CoverX = a3CoverX;
    }

    public float getA3CoverY() {
        return A3CoverY;
    }

    public void setA3CoverY(float a3CoverY) {
        A3CoverY = a3CoverY;
    }

    /**
     * A4 is the final A group. The B accessors after it end in RenderType instead of a Cover pair.
     */
    public float getA4Top() {
        return A4Top;
    }

    public void setA4Top(float a4Top) {
        A4Top = a4Top;
    }

    public float getA4Left() {
        return A4Left;
    }

    public void setA4Left(float a4Left) {
        A4Left = a4Left;
    }

    public float getA4Width() {
        return A4Width;
    }

    public void setA4Width(float a4Width) {
        A4Width = a4Width;
    }

    public float getA4Height() {
        return A4Height;
    }

    public void setA4Height(float a4Height) {
        A4Height = a4Height;
    }

    public float getA4CoverX() {
        return A4CoverX;
    }

    public void setA4CoverX(float a4CoverX) {
        A4CoverX = a4CoverX;
    }

    public float getA4CoverY() {
        return A4CoverY;
    }

    public void setA4CoverY(float a4CoverY) {
        A4CoverY = a4CoverY;
    }

    /**
     * The B1 accessors list Top, Left, Width, Height, then RenderType, and B2 through B4 follow
     * this order.
     */
    public float getB1Top() {
        return B1Top;
    }

    public void setB1Top(float b1Top) {
        B1Top = b1Top;
    }

    public float getB1Left() {
        return B1Left;
    }

    public void setB1Left(float b1Left) {
        B1Left = b1Left;
    }

    public float getB1Width() {
        return B1Width;
    }

    public void setB1Width(float b1Width) {
        B1Width = b1Width;
    }

    public float getB1Height() {
        return B1Height;
    }

    public void setB1Height(float b1Height) {
        B1Height = b1Height;
    }

    /**
     * The result is a float, so getB1RenderType() == 2 promotes the 2 to 2.0f and holds for a
     * stored 2.0f.
     */
    public float getB1RenderType() {
        return B1RenderType;
    }

    /**
     * Any float is kept as given, including fractions such as 0.5f. Nothing restricts RenderType
     * to a set of values.
     */
    public void setB1RenderType(float b1RenderType) {
        B1RenderType = b1RenderType;
    }

    public float getB2Top() {
        return B2Top;
    }

    public void setB2Top(float b2Top) {
        B2Top = b2Top;
    }

    public float getB2Left() {
        return B2Left;
    }

    public void setB2Left(float b2Left) {
        B2Left = b2Left;
    }

    public float getB2Width() {
        return B2Width;
    }

    public void setB2Width(float b2Width) {
        B2Width = b2Width;
    }

    public float getB2Height() {
        return B2Height;
    }

    public void setB2Height(float b2Height) {
        B2Height = b2Height;
    }

    public float getB2RenderType() {
        return B2RenderType;
    }

    public void setB2RenderType(float b2RenderType) {
        B2RenderType = b2RenderType;
    }

    public float getB3Top() {
        return B3Top;
    }

    public void setB3Top(float b3Top) {
        B3Top = b3Top;
    }

    public float getB3Left() {
        return B3Left;
    }

    public void setB3Left(float b3Left) {
        B3Left = b3Left;
    }

    public float getB3Width() {
        return B3Width;
    }

    public void setB3Width(float b3Width) {
        B3Width = b3Width;
    }

    public float getB3Height() {
        return B3Height;
    }

    public void setB3Height(float b3Height) {
        B3Height = b3Height;
    }

    /**
     * The B3 RenderType pair works like B1's: the float goes in and comes out with no range check.
     */
    public float getB3RenderType() {
        return B3RenderType;
    }

    public void setB3RenderType(float b3RenderType) {
        B3RenderType = b3RenderType;
    }

    public float getB4Top() {
        return B4Top;
    }

    public void setB4Top(float b4Top) {
        B4Top = b4Top;
    }

    public float getB4Left() {
        return B4Left;
    }

    public void setB4Left(float b4Left) {
        B4Left = b4Left;
    }

    public float getB4Width() {
        return B4Width;
    }

    public void setB4Width(float b4Width) {
        B4Width = b4Width;
    }

    public float getB4Height() {
        return B4Height;
    }

    public void setB4Height(float b4Height) {
        B4Height = b4Height;
    }

    /**
     * getB4RenderType is the last getter. It returns 0.0 if setB4RenderType never ran.
     */
    public float getB4RenderType() {
        return B4RenderType;
    }

    /**
     * This is the final setter. Any new field needs its own accessor pair added after it and a
     * matching entry in toString.
     */
    public void setB4RenderType(float b4RenderType) {
        B4RenderType = b4RenderType;
    }
}
