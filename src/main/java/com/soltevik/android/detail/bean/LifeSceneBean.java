/*
 * Holds one scene record as public fields with plain accessors: name, background image reference,
 * integer image size, a float width and a nested CenterPointBean. Serializing an instance also
 * serializes CenterPoint, so that object's class must be serializable too.
 */
package com.soltevik.android.detail.bean;

import java.io.Serializable;

/**
 * 生活场景的实体
 *
 */
public class LifeSceneBean implements Serializable {
	
	private static final long serialVersionUID = 1L;
	// 生活场景名称
	public String Name;
	// 生活场景背景图
	public String BackgroupImageUrl;
	/**
	 * ImageWidth and ImageHeight are ints while BackgroupWidth is a float, so arithmetic mixing
	 * them yields a float.
	 */
	public int ImageWidth;
	public int ImageHeight;
	// 屏幕宽度
	public float BackgroupWidth;
	// 图片中心点
	public CenterPointBean CenterPoint;
	
	public String getName() {
		return Name;
	}
	public void setName(String name) {
		Name = name;
	}
	public String getBackgroupImageUrl() {
		return BackgroupImageUrl;
	}
	public void setBackgroupImageUrl(String backgroupImageUrl) {
		BackgroupImageUrl = backgroupImageUrl;
	}
	public int getImageWidth() {
		return ImageWidth;
	}
	public void setImageWidth(int imageWidth) {
		ImageWidth = imageWidth;
	}
	public int getImageHeight() {
		return ImageHeight;
	}
	public void setImageHeight(int imageHeight) {
		ImageHeight = imageHeight;
	}
	public float getBackgroupWidth() {
		return BackgroupWidth;
	}
	public void setBackgroupWidth(float backgroupWidth) {
		BackgroupWidth = backgroupWidth;
	}
	public CenterPointBean getCenterPoint() {
		return CenterPoint;
	}
	public void setCenterPoint(CenterPointBean centerPoint) {
		CenterPoint = centerPoint;
	}
	/**
	 * CenterPoint is printed through its own toString, or as null when unset.
	 */
	@Override
	public String toString() {
		return "LifeSceneBean [Name=" + Name + ", BackgroupImageUrl="
				+ BackgroupImageUrl + ", ImageWidth=" + ImageWidth
				+ ", ImageHeight=" + ImageHeight + ", BackgroupWidth="
				+ BackgroupWidth + ", CenterPoint=" + CenterPoint + "]";
	}
	
	
	

}
