/*
 * Opens the database lazily and hands the same DaoSession to every caller.
 */
package com.soltevik.android.framework.db.greendao;

import com.soltevik.android.core.BaseApplication;

/**
 * Opens the greenDAO database "soltevik_green.db" once per process.
 */
public class DBManager {
    private static final String DB_NAME = "soltevik_green.db";
    private static DaoSession daoSession;

    /**
     * Synchronized so two first callers cannot open the database twice; a raised SCHEMA_VERSION
     * makes DevOpenHelper rebuild SHOP_CART empty.
     */
    public static synchronized DaoSession getDaoSession() {
        if (daoSession == null) {
            DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(BaseApplication.context, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
        return daoSession;
    }
}
