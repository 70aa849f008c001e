package com.soltevik.android.framework.db.search;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * One entry of the search screen's history list: the keyword and when it was last searched.
 */
@DatabaseTable(tableName = "tb_new_search")
public class NewSearchHistory {

    /**
     * Null for a new entry; the database assigns it when the entry is saved.
     */
    @DatabaseField(generatedId = true, allowGeneratedIdInsert = true)
    private Long id;

    @DatabaseField(columnName = "SearchDate")
    private String searchDate;

    @DatabaseField(columnName = "SearchContent")
    private String searchContent;

    public NewSearchHistory() {
    }

    public NewSearchHistory(Long id, String searchDate, String searchContent) {
        this.id = id;
        this.searchDate = searchDate;
        this.searchContent = searchContent;
    }

    public String getSearchContent() {
        return searchContent;
    }
}
