/*
 * ORMLite entity for the table tb_queryparams, holding four lists of search parameters (area,
 * category, style, theme); the class is Serializable with a fixed serialVersionUID, and each array
 * has its own column.
 */
package com.soltevik.android.framework.db;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 作品搜索参数：
 */
@DatabaseTable(tableName = "tb_queryparams")
public class ArtworkQueryParamsBean implements Serializable{
	private static final long serialVersionUID = 1L;
	
	@DatabaseField(generatedId = true)
	public int id;
	/**
	 * 区域搜索参数列表
	 */
	@DatabaseField(columnName="Area",dataType = DataType.SERIALIZABLE)
	public String[] Area;
	/**
	 * 类别搜索参数列表
	 */
	@DatabaseField(columnName="Category",dataType = DataType.SERIALIZABLE)
	public String[] Category;
	/**
	 * 风格搜索参数列表
	 */
	@DatabaseField(columnName="Style",dataType = DataType.SERIALIZABLE)
	public String[] Style;
	/**
	 * 主题搜索参数列表
	 */
	@DatabaseField(columnName="Theme",dataType = DataType.SERIALIZABLE)
	public String[] Theme;

	/**
	 * ORMLite needs this no-argument constructor to build objects from rows.
	 */
	public ArtworkQueryParamsBean(){}
	
	public ArtworkQueryParamsBean(int id, String[] area, String[] category,
			String[] style, String[] theme) {
		super();
		this.id = id;
		Area = area;
		Category = category;
		Style = style;
		Theme = theme;
	}
	public String[] getArea() {
		return Area;
	}
	public void setArea(String[] area) {
		Area = area;
	}
	public String[] getCategory() {
		return Category;
	}
	public void setCategory(String[] category) {
		Category = category;
	}
	public String[] getStyle() {
		return Style;
	}
	public void setStyle(String[] style) {
		Style = style;
	}
	public String[] getTheme() {
		return Theme;
	}
	public void setTheme(String[] theme) {
		Theme = theme;
	}
	@Override
	public String toString() {
		// Arrays.toString prints each list as [a, b] or as null; id is left out.
		return "ArtworkQueryParamsBean [Area=" + Arrays.toString(Area)
				+ ", Category=" + Arrays.toString(Category) + ", Style="
				+ Arrays.toString(Style) + ", Theme=" + Arrays.toString(Theme)
				+ "]";
	}
}
