/*
 * Single shared ORMLite helper over the SQLite file sqlite_soltevik.db at schema version 1.
 * onCreate builds every table, and onUpgrade drops three of them and reruns onCreate. The getters
 * fetch DAOs lazily and keep them in fields. Callers obtain the helper through getHelper, then a
 * DAO; close clears four of the cached DAO fields.
 */
package com.soltevik.android.framework.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.soltevik.android.framework.db.app_config.YwAppConfig;
import com.soltevik.android.framework.db.search.NewSearchHistory;
import com.soltevik.android.login.bean.MainMenuBean;

import java.sql.SQLException;

public class DBHelper extends OrmLiteSqliteOpenHelper {
    /**
     * Used as the database file name passed to the parent helper.
     */
    private static final String TABLE_NAME = "sqlite_soltevik.db";
    private static DBHelper instance;
    private Dao<AppConfig, Integer> appConfig;
    private Dao<SearchHistory, Integer> searchDao;
    private Dao<MainMenuBean, Integer> mainDao;
    private RuntimeExceptionDao<MainMenuBean, Integer> userRuntimeDao = null;
    private Dao<ArtworkQueryParamsBean, Integer> queryParamDao;
    private Dao<MainMenuBean, Integer> userDao = null;
    /**
     * Raising this number makes the next open call onUpgrade with the stored and new versions.
     */
    private static final int DB_VERSION = 1;

    private DBHelper(Context context) {

        super(context, TABLE_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
        try {
            // Any SQLException is rethrown, so the open fails and the tables are created
            // again on the next open.
            TableUtils.createTable(connectionSource, MainMenuBean.class);
            
            // Plain createTable throws if the table already exists; onUpgrade drops these tables
            // first, while the IfNotExists calls let the other tables keep their rows.
            TableUtils.createTable(connectionSource, AppConfig.class);
            TableUtils.createTableIfNotExists(connectionSource, SearchHistory.class);
            TableUtils.createTable(connectionSource, ArtworkQueryParamsBean.class);
            TableUtils.createTableIfNotExists(connectionSource, NewSearchHistory.class);
            TableUtils.createTableIfNotExists(connectionSource, YwAppConfig.class);
            
            // Fills the MainMenuBean DAO caches during creation.
            userDao = getUserDao();
            userRuntimeDao = getUserDataDao();
        	
        } catch (SQLException e) {
            throw new RuntimeException(e);
        }
    }
    
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource,
                          int oldVerssion, int newVerssion) {
        try {
        	// The true argument ignores errors, so dropping a table that is absent does not throw.
        	TableUtils.dropTable(connectionSource, AppConfig.class,true);
        	TableUtils.dropTable(connectionSource, MainMenuBean.class,true);
            TableUtils.dropTable(connectionSource, ArtworkQueryParamsBean.class,true);

            onCreate(db, connectionSource);
        } catch (SQLException e) {
            // A failure is only printed, leaving the schema as far as it got.
            e.printStackTrace();
        }
    }

    /**
     * Only the first call's Context builds the instance; later Contexts are ignored.
     */
    public static synchronized DBHelper getHelper(Context context) {
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * The DAO is fetched once and kept; the other DAO getters follow the same pattern.
     */
    public Dao<SearchHistory, Integer> getSearchDao() throws SQLException {
        if (searchDao == null) {
            searchDao = getDao(SearchHistory.class);
        }
        return searchDao;
    }

    public Dao<AppConfig, Integer> getAppConfigDao() throws SQLException {
        if (appConfig == null) {
            appConfig = getDao(AppConfig.class);
        }
        return appConfig;
    }

    /**
     * Returns the same cached DAO as the private getUserDao.
     */
    public Dao<MainMenuBean, Integer> getMainMenuDao() throws SQLException {
        return getUserDao();
    }

    public Dao<ArtworkQueryParamsBean, Integer> getQueryParamsDao() throws SQLException {
        if (queryParamDao == null) {
            queryParamDao = getDao(ArtworkQueryParamsBean.class);
        }
        return queryParamDao;
    }

    private Dao<MainMenuBean, Integer> getUserDao() throws SQLException {
        if (userDao == null) {
            userDao = getDao(MainMenuBean.class);
        }
        return userDao;
    }


    /**
     * RuntimeExceptionDao turns SQLException into RuntimeException, so this getter declares no
     * checked exception.
     */
    public RuntimeExceptionDao<MainMenuBean, Integer> getUserDataDao() {
        if (userRuntimeDao == null) {
            userRuntimeDao = getRuntimeExceptionDao(MainMenuBean.class);
        }
        return userRuntimeDao;
    }

    @Override
    public void close() {
        // After closing, appConfig, searchDao, userRuntimeDao and queryParamDao are cleared, so
        // their getters fetch again.
        super.close();
        appConfig = null;
        searchDao = null;
        userRuntimeDao = null;
        queryParamDao = null;
    }
}
