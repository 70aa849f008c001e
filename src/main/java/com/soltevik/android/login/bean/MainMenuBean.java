/*
 * ORMLite entity stored in table tb_mainmenu. Each row is one menu entry with a name, a URL and a
 * sort value, plus an id that the database assigns.
 */
package com.soltevik.android.login.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName="tb_mainmenu")
public class MainMenuBean implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * With generatedId, ORMLite fills this on create, so a new instance keeps the int default 0
	 * until it is saved.
	 */
	@DatabaseField(generatedId = true)
	public int id;
	@DatabaseField(columnName = "Name")
	public String Name;
	@DatabaseField(columnName = "Url")
	public String Url;
	@DatabaseField(columnName = "Sort")
	public int Sort;
	
	/**
	 * ORMLite needs this no-argument constructor to build objects from query rows.
	 */
	public MainMenuBean() {
		super();
	}

	/**
	 * The id is left unset here, so the row is keyed only once ORMLite inserts it.
	 */
	public MainMenuBean(String name, String url, int sort) {
		super();
		Name = name;
		Url = url;
		Sort = sort;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getUrl() {
		return Url;
	}

	public void setUrl(String url) {
		Url = url;
	}

	public int getSort() {
		return Sort;
	}

	public void setSort(int sort) {
		Sort = sort;
	}

	@Override
	public String toString() {
		// The id is left out, so two saved rows with the same fields print the same.
		return "MainMenuBean [Name=" + Name + ", Url=" + Url + ", Sort=" + Sort
				+ "]";
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
