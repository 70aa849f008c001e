package com.soltevik.android.framework.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 搜索记录：one searched keyword and the time it was searched.
 */
@DatabaseTable(tableName = "tb_search")
public class SearchHistory {

    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField(columnName = "Date")
    private String date;

    @DatabaseField(columnName = "Content")
    private String content;

    /**
     * ORMLite builds rows read back through this constructor.
     */
    public SearchHistory() {
    }

    public SearchHistory(String date, String content) {
        this.date = date;
        this.content = content;
    }
}
