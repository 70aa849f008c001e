/*
 * Opens the SQLite database model.db at version 1 through one shared helper. onCreate and
 * onUpgrade are empty, so no tables are created or migrated here.
 */
package com.soltevik.android.framework.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 数据库的升级管理类
 * 主要用于 onCreate 和 onUpgrade 这两个方法来管理数据库的升级
 */
public class AppDataBaseHelper extends SQLiteOpenHelper {

	/**
	 * 业务方面 数据库名称
	 */
	private static final String DB_NAME = "model.db";
	
	/**
	 * 业务方面 数据库版本
	 */
	private static final int DB_VERSION = 1;
	
	private static AppDataBaseHelper dbOpenHelper = null;
	
	private AppDataBaseHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
	}
	
	/**
	 * Synchronized so two threads racing on the first call still get a single helper. The Context
	 * from that first call is the one kept, and later ones are ignored.
	 */
	public static synchronized AppDataBaseHelper getInstance(Context context) {
		if(dbOpenHelper == null) {
			dbOpenHelper = new AppDataBaseHelper(context);
		}
		return dbOpenHelper;
	}
	

	@Override
	public void onCreate(SQLiteDatabase db) {
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
