package com.soltevik.android.framework.db.greendao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.List;

/**
 * The table operations the db services share, over one greenDAO DAO.
 */
public class BaseDaoService<T, K> {
    private final AbstractDao<T, K> dao;

    public BaseDaoService(AbstractDao<T, K> dao) {
        this.dao = dao;
    }

    public void save(T item) {
        dao.insert(item);
    }

    public void save(List<T> items) {
        dao.insertInTx(items);
    }

    /**
     * Inserts, or replaces the row with the same key.
     */
    public void saveOrUpdate(T item) {
        dao.insertOrReplace(item);
    }

    public void delete(T item) {
        dao.delete(item);
    }

    public void deleteAll() {
        dao.deleteAll();
    }

    public List<T> queryAll() {
        return dao.loadAll();
    }

    public QueryBuilder<T> queryBuilder() {
        return dao.queryBuilder();
    }
}
