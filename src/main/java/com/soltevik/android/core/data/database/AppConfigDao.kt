/*
 * Room access to appconfig_table: rows are written with replace-on-conflict, removed by entity,
 * and read back only as the row whose id is 1.
 */
package com.soltevik.android.core.data.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soltevik.android.core.feature.appConfig.model.AppConfigModel

@Dao
interface AppConfigDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(appConfigModel: AppConfigModel)

    @Delete
    suspend fun delete(appConfigModel: AppConfigModel)

    /**
     * Yields an empty list when no row has id 1.
     */
    @Query("select * from appconfig_table where id=1")
    suspend fun query() : List<AppConfigModel>
}
