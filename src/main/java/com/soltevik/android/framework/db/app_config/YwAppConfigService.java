/*
 * Lazy singleton over tb_yw_config: the holder class builds it on the first getInstance, and save
 * and queryAll pass straight to one ORMLite DAO.
 */
package com.soltevik.android.framework.db.app_config;

import com.j256.ormlite.dao.RuntimeExceptionDao;
import com.soltevik.android.core.BaseApplication;
import com.soltevik.android.framework.db.DBHelper;

import java.util.List;

/**
 * 默认接口信息数据库服务
 */
public class YwAppConfigService {

    /**
     * RuntimeExceptionDao rethrows SQLException unchecked, so save and queryAll declare no
     * exceptions.
     */
    private final RuntimeExceptionDao<YwAppConfig, Long> dao;

    private YwAppConfigService() {
        dao = DBHelper.getHelper(BaseApplication.context).getRuntimeExceptionDao(YwAppConfig.class);
    }

    public static YwAppConfigService getInstance() {
        return SingleLoader.INSTANCE;
    }

    public void save(YwAppConfig item) {
        dao.create(item);
    }

    public List<YwAppConfig> queryAll() {
        return dao.queryForAll();
    }

    private static class SingleLoader {
        static final YwAppConfigService INSTANCE = new YwAppConfigService();
    }
}
