/*
 * Keeps one ORMLite DAO for the NewSearchHistory table, opened through DBHelper with the
 * application context the first time getInstance is called, and forwards each call to it. The
 * runtime variant of the DAO rethrows database errors as unchecked exceptions.
 */
package com.soltevik.android.framework.db.search;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.soltevik.android.core.BaseApplication;
import com.soltevik.android.framework.db.DBHelper;

import java.util.List;

/**
 * 搜索历史数据库服务
 */
public class NewSearchHistoryService {

    private final RuntimeExceptionDao<NewSearchHistory, Long> dao;

    private NewSearchHistoryService() {
        dao = DBHelper.getHelper(BaseApplication.context).getRuntimeExceptionDao(NewSearchHistory.class);
    }

    public static NewSearchHistoryService getInstance() {
        return SingleLoader.INSTANCE;
    }

    /**
     * Inserts, or replaces the row with the same id.
     */
    public void saveOrUpdate(NewSearchHistory item) {
        dao.createOrUpdate(item);
    }

    public void delete(NewSearchHistory item) {
        dao.delete(item);
    }

    public void deleteAll() {
        // Loads every row and then deletes that list, so an empty table hands the delete an empty
        // collection.
        dao.delete(dao.queryForAll());
    }

    /**
     * Oldest first.
     */
    public List<NewSearchHistory> queryAll() {
        return dao.queryForAll();
    }

    private static class SingleLoader {
        static final NewSearchHistoryService INSTANCE = new NewSearchHistoryService();
    }
}
