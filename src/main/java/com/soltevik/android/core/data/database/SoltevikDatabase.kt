/*
 * Declares the Room database for AppConfigModel at schema version 2 and builds it lazily as a
 * process-wide singleton from the application context. A version-1 file is upgraded by
 * MIGRATION_1_2, which adds three integer columns. Columns of type List<String> and
 * List<MainMenuModel> are stored through the two registered converter classes.
 */
package com.soltevik.android.core.data.database

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.soltevik.android.core.BaseApplication
import com.soltevik.android.core.feature.appConfig.model.AppConfigModel

@Database(entities = [AppConfigModel::class], version = 2)
@TypeConverters(TextListConverters::class, MenuConveters::class)
abstract class SoltevikDatabase : RoomDatabase() {

    abstract fun appConfigDao() : AppConfigDao

    companion object {

        @Volatile
        private var instance : SoltevikDatabase? = null

        private const val DB_NAME = "soltevik_database"

        /**
         * Each column is NOT NULL with DEFAULT 0, so existing rows get a value; the definitions
         * must match what Room expects for AppConfigModel or schema validation fails when the
         * database opens.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE appconfig_table ADD COLUMN isAdvertisement INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE appconfig_table ADD COLUMN isPopupAdvert INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE appconfig_table ADD COLUMN isFloatAdvert INTEGER NOT NULL DEFAULT 0")
            }
        }

        /**
         * BaseApplication.context must already be set before the first call; Room opens the file
         * on first DAO use, not inside build().
         */
        fun getInstance() : SoltevikDatabase {
            return instance ?: synchronized(this) {
                instance ?: Room.databaseBuilder(
                    //获取ApplicationContext
                    BaseApplication.context,
                    //数据库类
                    SoltevikDatabase::class.java,
                    //数据库名称
                    DB_NAME)
                    .addMigrations(MIGRATION_1_2)
                    .build()
                    .also {
                        instance  = it
                    }
            }

        }
    }
}
