/*
 * Shared database service for ShopCart records with Long keys; the holder class creates the
 * instance once, on the first getInstance call.
 */
package com.soltevik.android.framework.db;

import com.soltevik.android.framework.db.greendao.BaseDaoService;
import com.soltevik.android.framework.db.greendao.DBManager;

/**
 * 购物车数据库服务
 */
public class ShopCartDbService extends BaseDaoService<ShopCart, Long> {

    public ShopCartDbService() {
        // DBManager's session must be ready before the first getInstance call.
        super(DBManager.getDaoSession().getShopCartDao());
    }

    public static ShopCartDbService getInstance() {
        return SingleLoader.INSTANCE;
    }

    private static class SingleLoader {
        static final ShopCartDbService INSTANCE = new ShopCartDbService();
    }

}
