/*
 * Backs SoltevikDatabase with a Room schema of one table, appconfig_table, holding 44 non-null
 * columns keyed by the integer version. createOpenHelper wires a RoomOpenHelper whose delegate
 * creates, drops, opens and validates that table and passes each event on to the registered
 * callbacks. On open it starts the invalidation tracker from createInvalidationTracker, which
 * watches only that table. clearAllTables empties the table in a transaction and compacts the
 * file, and appConfigDao lazily creates one DAO shared by every caller of this database instance.
 */
package com.soltevik.android.core.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SoltevikDatabase_Impl extends SoltevikDatabase {
  // volatile so that the unlocked first read in appConfigDao sees a fully built DAO published by
  // another thread; null until the first call.
  private volatile AppConfigDao _appConfigDao;

  // Room calls this while building the database; the callback made here runs the create, migrate,
  // validate and open steps when the helper opens the file.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version handed to the delegate. The two strings after the delegate
    // are the identity hash and the legacy hash that RoomOpenHelper compares with the value stored
    // in room_master_table, so the hash written in createAllTables must match one of them or
    // opening fails.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is NOT NULL, so each insert must give a value for all 44; version alone is
        // the primary key, so the table holds at most one row per version value.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `appconfig_table` (`version` INTEGER NOT NULL, `serverPhone` TEXT NOT NULL, `mainMenu` TEXT NOT NULL, `artistUrlPrefix` TEXT NOT NULL, `artworkBigImgViewUrl` TEXT NOT NULL, `aboutUsUrl` TEXT NOT NULL, `weiboAddress` TEXT NOT NULL, `weChatOpenAppId` TEXT NOT NULL, `artistManageUrl` TEXT NOT NULL, `mainSiteLoginUrl` TEXT NOT NULL, `mainSiteLogoutUrl` TEXT NOT NULL, `userVouchersUrl` TEXT NOT NULL, `artworkCommentExposeTexts` TEXT NOT NULL, `bonusMallUrl` TEXT NOT NULL, `agentManagerUrl` TEXT NOT NULL, `indexMenu` TEXT NOT NULL, `agentEnterUrl` TEXT NOT NULL, `orderPayTimeout` INTEGER NOT NULL, `memberbenefit` TEXT NOT NULL, `iconName` TEXT NOT NULL, `isAdvertisement` INTEGER NOT NULL, `isPopupAdvert` INTEGER NOT NULL, `isFloatAdvert` INTEGER NOT NULL, `larger_1x` TEXT NOT NULL, `larger_2x` TEXT NOT NULL, `larger_3x` TEXT NOT NULL, `medium_1x` TEXT NOT NULL, `medium_2x` TEXT NOT NULL, `medium_3x` TEXT NOT NULL, `small_1x` TEXT NOT NULL, `small_2x` TEXT NOT NULL, `small_3x` TEXT NOT NULL, `smaller_1x` TEXT NOT NULL, `smaller_2x` TEXT NOT NULL, `smaller_3x` TEXT NOT NULL, `list_1x` TEXT NOT NULL, `alipay` INTEGER NOT NULL, `weChatPay` INTEGER NOT NULL, `applePay` INTEGER NOT NULL, `offline` INTEGER NOT NULL, `area` TEXT NOT NULL, `category` TEXT NOT NULL, `style` TEXT NOT NULL, `theme` TEXT NOT NULL, PRIMARY KEY(`version`))");
        // room_master_table keeps the identity hash at fixed id 42; INSERT OR REPLACE leaves a
        // single row there each time the tables are created.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '37a687a0bfbd9a880d1837fcb3cc6c42')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: the table and all its rows are dropped, then each
        // callback receives onDestructiveMigration.
        _db.execSQL("DROP TABLE IF EXISTS `appconfig_table`");
        // The same null guard and index loop recur in onCreate and onOpen; callbacks are notified
        // in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is stored first, invalidation tracking is started on it next, and
        // callbacks run last, so callbacks see a database whose table changes are already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(
          SupportSQLiteDatabase _db) {
        // Describes the expected table column by column; the capacity of 44 equals the column
        // count, and each entry must stay in step with the CREATE TABLE statement above.
        final HashMap<String, TableInfo.Column> _columnsAppconfigTable = new HashMap<String, TableInfo.Column>(44);
        // The fourth argument is the primary-key position: 1 for version and 0, meaning not in the
        // key, for every other column; true marks the column NOT NULL.
        _columnsAppconfigTable.put("version", new TableInfo.Column("version", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("serverPhone", new TableInfo.Column("serverPhone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("mainMenu", new TableInfo.Column("mainMenu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("artistUrlPrefix", new TableInfo.Column("artistUrlPrefix", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("artworkBigImgViewUrl", new TableInfo.Column("artworkBigImgViewUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("aboutUsUrl", new TableInfo.Column("aboutUsUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("weiboAddress", new TableInfo.Column("weiboAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("weChatOpenAppId", new TableInfo.Column("weChatOpenAppId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("artistManageUrl", new TableInfo.Column("artistManageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("mainSiteLoginUrl", new TableInfo.Column("mainSiteLoginUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("mainSiteLogoutUrl", new TableInfo.Column("mainSiteLogoutUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("userVouchersUrl", new TableInfo.Column("userVouchersUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("artworkCommentExposeTexts", new TableInfo.Column("artworkCommentExposeTexts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("bonusMallUrl", new TableInfo.Column("bonusMallUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("agentManagerUrl", new TableInfo.Column("agentManagerUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("indexMenu", new TableInfo.Column("indexMenu", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("agentEnterUrl", new TableInfo.Column("agentEnterUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("orderPayTimeout", new TableInfo.Column("orderPayTimeout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("memberbenefit", new TableInfo.Column("memberbenefit", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("iconName", new TableInfo.Column("iconName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("isAdvertisement", new TableInfo.Column("isAdvertisement", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("isPopupAdvert", new TableInfo.Column("isPopupAdvert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("isFloatAdvert", new TableInfo.Column("isFloatAdvert", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("larger_1x", new TableInfo.Column("larger_1x", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("larger_2x", new TableInfo.Column("larger_2x", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("larger_3x", new TableInfo.Column("larger_3x", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("medium_1x", new TableInfo.Column("medium_1x", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("medium_2x", new TableInfo.Column("medium_2x", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("medium_3x", new TableInfo.Column("medium_3x", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("small_1x", new TableInfo.Column("small_1x", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("small_2x", new TableInfo.Column("small_2x", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("small_3x", new TableInfo.Column("small_3x", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("smaller_1x", new TableInfo.Column("smaller_1x", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("smaller_2x", new TableInfo.Column("smaller_2x", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("smaller_3x", new TableInfo.Column("smaller_3x", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("list_1x", new TableInfo.Column("list_1x", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("alipay", new TableInfo.Column("alipay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("weChatPay", new TableInfo.Column("weChatPay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("applePay", new TableInfo.Column("applePay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("offline", new TableInfo.Column("offline", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("area", new TableInfo.Column("area", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("category", new TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("style", new TableInfo.Column("style", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppconfigTable.put("theme", new TableInfo.Column("theme", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The table declares no foreign keys and no indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppconfigTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppconfigTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppconfigTable = new TableInfo("appconfig_table", _columnsAppconfigTable, _foreignKeysAppconfigTable, _indicesAppconfigTable);
        // Reads the table as it exists on disk. For example, if the stored table lacks the theme
        // column, its description differs from the expected one and a false result is returned
        // whose message prints both.
        final TableInfo _existingAppconfigTable = TableInfo.read(_db, "appconfig_table");
        if (! _infoAppconfigTable.equals(_existingAppconfigTable)) {
          return new RoomOpenHelper.ValidationResult(false, "appconfig_table(com.soltevik.android.core.feature.appConfig.model.AppConfigModel).\n"
                  + " Expected:\n" + _infoAppconfigTable + "\n"
                  + " Found:\n" + _existingAppconfigTable);
        }
        // Validation passes only when the stored table matches the expected description exactly.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "37a687a0bfbd9a880d1837fcb3cc6c42", "dba21bd30eed004d05e4418fd3e9b6b8");
    // Uses the context and name from Room's configuration, so the helper opens the file the
    // builder asked for; for an in-memory database Room leaves the name null.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The concrete helper comes from whatever factory the configuration carries.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables and no views are declared, so observers can watch only appconfig_table, the
    // single table name given to the tracker.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "appconfig_table");
  }

  @Override
  public void clearAllTables() {
    // Room's assertNotMainThread throws when called on the main thread unless main-thread queries
    // were allowed.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction so it commits as a whole; if it throws,
      // setTransactionSuccessful is skipped and endTransaction in the finally block rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `appconfig_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint moves committed pages into the main
      // file; the cursor is closed at once because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer transaction
      // is still open, for example one the caller began before calling this method.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public AppConfigDao appConfigDao() {
    // Fast path without locking once the DAO exists.
    if (_appConfigDao != null) {
      return _appConfigDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because another thread may have created the DAO between the
        // first check and entering the synchronized block.
        if(_appConfigDao == null) {
          _appConfigDao = new AppConfigDao_Impl(this);
        }
        return _appConfigDao;
      }
    }
  }
}
