/*
 * ORMLite row of tb_yw_config, written and read by YwAppConfigService.
 */
package com.soltevik.android.framework.db.app_config;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * The server's app config as it came, kept as JSON text.
 */
@DatabaseTable(tableName = "tb_yw_config")
public class YwAppConfig {

    /**
     * allowGeneratedIdInsert makes ORMLite insert an id set through the two-argument constructor;
     * a null id is generated by the database.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private Long id;

    @DatabaseField(columnName = "ConfigMsg")
    private String config_msg;

    public YwAppConfig() {
    }

    public YwAppConfig(Long id, String config_msg) {
        this.id = id;
        this.config_msg = config_msg;
    }

    public String getConfig_msg() {
        return config_msg;
    }
}
