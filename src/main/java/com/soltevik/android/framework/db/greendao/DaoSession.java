/*
 * Holds this session's ShopCartDao: the constructor clones the master's ShopCart config, gives the
 * clone its own identity scope and registers the DAO for ShopCart so generic session calls find
 * it.
 */
package com.soltevik.android.framework.db.greendao;

import com.soltevik.android.framework.db.ShopCart;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig shopCartDaoConfig;

    private final ShopCartDao shopCartDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's entity cache apart from other sessions of the same master.
        shopCartDaoConfig = daoConfigMap.get(ShopCartDao.class).clone();
        shopCartDaoConfig.initIdentityScope(type);

        shopCartDao = new ShopCartDao(shopCartDaoConfig, this);

        registerDao(ShopCart.class, shopCartDao);
    }

    public void clear() {
        // Empties the cached ShopCart objects; database rows are untouched.
        shopCartDaoConfig.clearIdentityScope();
    }

    public ShopCartDao getShopCartDao() {
        return shopCartDao;
    }
}
