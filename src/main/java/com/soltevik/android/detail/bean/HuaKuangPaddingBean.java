/*
 * Holds one record of identity, price, image references and layout numbers, with each value kept
 * in a public field and mirrored by a getter and setter pair that neither checks nor converts. The
 * layout part repeats one pattern. Four A slots carry Top, Left, Width, Height, CoverX and CoverY,
 * and four B slots carry Top, Left, Width, Height and RenderType, all as floats. No value is
 * derived from another, so fields can be filled in any order, and toString dumps the whole state
 * for logging. Serializable works here because every field is a primitive or a String.
 */
package com.soltevik.android.detail.bean;

import java.io.Serializable;

/**  
 * @ClassName: HuaKuangPaddingBean  
 * @Description: 画框填充图bean
 *          
*/
public class HuaKuangPaddingBean implements Serializable {
	
	/**
	 * Id and Name default to 0 and null until set; a null Name does not fail toString and prints
	 * as Name='null'.
	 */
	public int Id ;
	public String Name ;
	/**
	 * UnitPrice is the only double; assigning it into one of the float fields below needs an
	 * explicit cast, while the reverse widens implicitly.
	 */
	public double UnitPrice ;
	/**
	 * ThumImg and SampleImg are stored as given strings. No serialVersionUID is declared, so Java
	 * derives one from the field list, and adding, removing or retyping a field changes it for
	 * previously serialized copies.
	 */
	public String ThumImg ;
	public String SampleImg ;
	public float SampleResolution ;
	/**
	 * A1 through A4 share one six-value layout: Top, Left, Width, Height, CoverX, CoverY. Adding a
	 * slot means adding its six fields, twelve accessors and six toString entries together to keep
	 * the pattern aligned.
	 */
	public float A1Top ;
	public float A1Left ;
	public float A1Width ;
	public float A1Height ;
	public float A1CoverX ;
	public float A1CoverY ;
	public float A2Top ;
	public float A2Left ;
	public float A2Width ;
	public float A2Height ;
	public float A2CoverX ;
	public float A2CoverY ;
	public float A3Top ;
	public float A3Left ;
	public float A3Width ;
	public float A3Height ;
	public float A3CoverX ;
	public float A3CoverY ;
	public float A4Top ;
	public float A4Left ;
	public float A4Width ;
	public float A4Height ;
	public float A4CoverX ;
	public float A4CoverY ;
	/**
	 * B1 through B4 drop the two Cover values and add RenderType, giving five values per slot. The
	 * A and B groups are separate fields; nothing here links an A slot to the B slot with the same
	 * number.
	 */
	public float B1Top ;
	public float B1Left ;
	public float B1Width ;
	public float B1Height ;
	/**
	 * RenderType is declared float like the geometry values, so a whole number such as 2 is stored
	 * and printed as 2.0.
	 */
	public float B1RenderType ;
	public float B2Top ;
	public float B2Left ;
	public float B2Width ;
	public float B2Height ;
	public float B2RenderType ;
	public float B3Top ;
	public float B3Left ;
	public float B3Width ;
	public float B3Height ;
	public float B3RenderType ;
	public float B4Top ;
	public float B4Left ;
	public float B4Width ;
	public float B4Height ;
	public float B4RenderType ;
	/**
	 * Concatenates every field in declaration order; String fields are wrapped in single quotes
	 * and numbers use Java's default formatting, so an untouched instance shows Id=0, Name='null',
	 * UnitPrice=0.0 and 0.0 for each float.
	 */
	@Override
	public String toString() {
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
	 * Each getter and setter below only reads or overwrites its public field with no range or null
	 * check, so a negative width or NaN passes through unchanged; writing the field directly has
	 * the same effect.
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
	public float getSampleResolution() {
		return SampleResolution;
	}
	public void setSampleResolution(float sampleResolution) {
		SampleResolution = sampleResolution;
	}
	/**
	 * Accessors for the A slots repeat the same one-line pattern for all six values of each slot.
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
	 * Accessors for the B slots repeat it for the five values of each slot.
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
	public float getB1RenderType() {
		return B1RenderType;
	}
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
	public float getB4RenderType() {
		return B4RenderType;
	}
	public void setB4RenderType(float b4RenderType) {
		B4RenderType = b4RenderType;
	}
	
	
	

}
