/*
 * Stores app configuration records in the SQLite table appconfig_table through Room, and rebuilds
 * them as AppConfigModel objects on read. The constructor builds two adapters once: one holds the
 * INSERT OR REPLACE text and the code that flattens a model into 44 bound columns, the other holds
 * a DELETE keyed on version. insert and delete run those adapters inside a write transaction
 * through CoroutinesRoom, so callers suspend until the work finishes, while query reads every row
 * through a cursor. The three nested objects (image suffixes, payment flags, artwork query
 * parameters) are spread over flat column groups. Menu and text lists go through one shared
 * TextListConverters instance on both the write and read paths.
 */
package com.soltevik.android.core.data.database;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.soltevik.android.core.feature.appConfig.model.AppConfigModel;
import com.soltevik.android.core.feature.appConfig.model.ArtworkQueryParamsModel;
import com.soltevik.android.core.feature.appConfig.model.ImgSuffixModel;
import com.soltevik.android.core.feature.appConfig.model.MainMenuModel;
import com.soltevik.android.core.feature.appConfig.model.PaymentModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppConfigDao_Impl implements AppConfigDao {
  // Database that every statement, transaction and cursor in this class runs against; the
  // constructor passes it to both adapters too.
  private final RoomDatabase __db;

  // Turns an AppConfigModel into one INSERT OR REPLACE row; built once so every insert reuses the
  // same SQL text and binding code.
  private final EntityInsertionAdapter<AppConfigModel> __insertionAdapterOfAppConfigModel;

  // Deletes by the version column only, so any other field values on the model passed in play no
  // part in which row is removed.
  private final EntityDeletionOrUpdateAdapter<AppConfigModel> __deletionAdapterOfAppConfigModel;

  // A single converter instance used both by bind when writing and by query when reading, so menu
  // and list columns go through the same object in both directions.
  private final TextListConverters __textListConverters = new TextListConverters();

  public AppConfigDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppConfigModel = new EntityInsertionAdapter<AppConfigModel>(__db) {
      @Override
      public String createQuery() {
        // The 44 placeholders are bound by position, so the order of columns here must match the
        // index numbers used in bind below. For example, placeholder 24 is larger_1x and 37 is
        // alipay. Because of OR REPLACE, a row that conflicts with an existing row on a unique key
        // replaces that row instead of failing the insert.
        return "INSERT OR REPLACE INTO `appconfig_table` (`version`,`serverPhone`,`mainMenu`,`artistUrlPrefix`,`artworkBigImgViewUrl`,`aboutUsUrl`,`weiboAddress`,`weChatOpenAppId`,`artistManageUrl`,`mainSiteLoginUrl`,`mainSiteLogoutUrl`,`userVouchersUrl`,`artworkCommentExposeTexts`,`bonusMallUrl`,`agentManagerUrl`,`indexMenu`,`agentEnterUrl`,`orderPayTimeout`,`memberbenefit`,`iconName`,`isAdvertisement`,`isPopupAdvert`,`isFloatAdvert`,`larger_1x`,`larger_2x`,`larger_3x`,`medium_1x`,`medium_2x`,`medium_3x`,`small_1x`,`small_2x`,`small_3x`,`smaller_1x`,`smaller_2x`,`smaller_3x`,`list_1x`,`alipay`,`weChatPay`,`applePay`,`offline`,`area`,`category`,`style`,`theme`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppConfigModel value) {
        // Statement indexes are 1-based. version is bound with no null check and is also the key
        // that the delete statement matches on.
        stmt.bindLong(1, value.getVersion());
        // bindString does not take null, so each nullable text field picks between bindNull and
        // bindString. A null getter result is stored as SQL NULL, and getString returns it as null
        // in query.
        if (value.getServerPhone() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerPhone());
        }
        // The menu list is stored as one text column. If the converter returns null, column 3 gets
        // NULL, and query hands that null string back to menuToList.
        final String _tmp = __textListConverters.menuToString(value.getMainMenu());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getArtistUrlPrefix() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getArtistUrlPrefix());
        }
        if (value.getArtworkBigImgViewUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getArtworkBigImgViewUrl());
        }
        if (value.getAboutUsUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAboutUsUrl());
        }
        if (value.getWeiboAddress() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getWeiboAddress());
        }
        if (value.getWeChatOpenAppId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWeChatOpenAppId());
        }
        if (value.getArtistManageUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getArtistManageUrl());
        }
        if (value.getMainSiteLoginUrl() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMainSiteLoginUrl());
        }
        if (value.getMainSiteLogoutUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMainSiteLogoutUrl());
        }
        if (value.getUserVouchersUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUserVouchersUrl());
        }
        // The list of comment texts is stored as one string in column 13, and query reads it back
        // with stringToList.
        final String _tmp_1 = __textListConverters.listToString(value.getArtworkCommentExposeTexts());
        if (_tmp_1 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_1);
        }
        if (value.getBonusMallUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBonusMallUrl());
        }
        if (value.getAgentManagerUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getAgentManagerUrl());
        }
        // indexMenu uses the same menu conversion as mainMenu in column 3, so both columns share
        // one text format.
        final String _tmp_2 = __textListConverters.menuToString(value.getIndexMenu());
        if (_tmp_2 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, _tmp_2);
        }
        if (value.getAgentEnterUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getAgentEnterUrl());
        }
        // orderPayTimeout is bound with no null check, and query reads it back with getInt.
        stmt.bindLong(18, value.getOrderPayTimeout());
        if (value.getMemberbenefit() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMemberbenefit());
        }
        if (value.getIconName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getIconName());
        }
        final int _tmp_3;
        // Booleans are stored as 1 or 0. query turns any nonzero value back into true.
        _tmp_3 = value.isAdvertisement() ? 1 : 0;
        stmt.bindLong(21, _tmp_3);
        final int _tmp_4;
        _tmp_4 = value.isPopupAdvert() ? 1 : 0;
        stmt.bindLong(22, _tmp_4);
        final int _tmp_5;
        _tmp_5 = value.isFloatAdvert() ? 1 : 0;
        stmt.bindLong(23, _tmp_5);
        // The nested suffix object takes up columns 24 to 36, one column for each of its thirteen
        // string fields, in the order they are checked below.
        final ImgSuffixModel _tmpImgSuffix = value.getImgSuffix();
        if (_tmpImgSuffix != null) {
          if (_tmpImgSuffix.getLarger_1x() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpImgSuffix.getLarger_1x());
          }
          if (_tmpImgSuffix.getLarger_2x() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpImgSuffix.getLarger_2x());
          }
          if (_tmpImgSuffix.getLarger_3x() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpImgSuffix.getLarger_3x());
          }
          if (_tmpImgSuffix.getMedium_1x() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpImgSuffix.getMedium_1x());
          }
          if (_tmpImgSuffix.getMedium_2x() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpImgSuffix.getMedium_2x());
          }
          if (_tmpImgSuffix.getMedium_3x() == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmpImgSuffix.getMedium_3x());
          }
          if (_tmpImgSuffix.getSmall_1x() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpImgSuffix.getSmall_1x());
          }
          if (_tmpImgSuffix.getSmall_2x() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpImgSuffix.getSmall_2x());
          }
          if (_tmpImgSuffix.getSmall_3x() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpImgSuffix.getSmall_3x());
          }
          if (_tmpImgSuffix.getSmaller_1x() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpImgSuffix.getSmaller_1x());
          }
          if (_tmpImgSuffix.getSmaller_2x() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpImgSuffix.getSmaller_2x());
          }
          if (_tmpImgSuffix.getSmaller_3x() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpImgSuffix.getSmaller_3x());
          }
          if (_tmpImgSuffix.getList_1x() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpImgSuffix.getList_1x());
          }
        } else {
          // A missing suffix object writes NULL into all thirteen columns. query treats that
          // all-NULL group as a null ImgSuffixModel, so null survives the round trip.
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
        }
        // The four payment flags fill columns 37 to 40 as 1 or 0. When the object is present, none
        // of these columns is NULL, even if every flag is false.
        final PaymentModel _tmpPayments_isEnable = value.getPaymentsIsEnable();
        if (_tmpPayments_isEnable != null) {
          final int _tmp_6;
          _tmp_6 = _tmpPayments_isEnable.getAlipay() ? 1 : 0;
          stmt.bindLong(37, _tmp_6);
          final int _tmp_7;
          _tmp_7 = _tmpPayments_isEnable.getWeChatPay() ? 1 : 0;
          stmt.bindLong(38, _tmp_7);
          final int _tmp_8;
          _tmp_8 = _tmpPayments_isEnable.getApplePay() ? 1 : 0;
          stmt.bindLong(39, _tmp_8);
          final int _tmp_9;
          _tmp_9 = _tmpPayments_isEnable.getOffline() ? 1 : 0;
          stmt.bindLong(40, _tmp_9);
        } else {
          // A missing payment object leaves all four columns NULL, which is the only state in
          // which query returns a null PaymentModel.
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
          stmt.bindNull(40);
        }
        // The four query-parameter lists are stored as strings in columns 41 to 44, through the
        // same listToString used for column 13.
        final ArtworkQueryParamsModel _tmpArtworkQueryParams = value.getArtworkQueryParams();
        if (_tmpArtworkQueryParams != null) {
          final String _tmp_10 = __textListConverters.listToString(_tmpArtworkQueryParams.getArea());
          if (_tmp_10 == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmp_10);
          }
          final String _tmp_11 = __textListConverters.listToString(_tmpArtworkQueryParams.getCategory());
          if (_tmp_11 == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmp_11);
          }
          final String _tmp_12 = __textListConverters.listToString(_tmpArtworkQueryParams.getStyle());
          if (_tmp_12 == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmp_12);
          }
          final String _tmp_13 = __textListConverters.listToString(_tmpArtworkQueryParams.getTheme());
          if (_tmp_13 == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmp_13);
          }
        } else {
          // A missing parameters object writes NULL into all four columns, and query maps that
          // group back to null.
          stmt.bindNull(41);
          stmt.bindNull(42);
          stmt.bindNull(43);
          stmt.bindNull(44);
        }
      }
    };
    this.__deletionAdapterOfAppConfigModel = new EntityDeletionOrUpdateAdapter<AppConfigModel>(__db) {
      @Override
      public String createQuery() {
        // Removes the row whose version equals the model's version. If no row has that version,
        // nothing is deleted and no error is raised.
        return "DELETE FROM `appconfig_table` WHERE `version` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppConfigModel value) {
        // Only the key is bound. This must stay in step with the single placeholder in the DELETE
        // text above.
        stmt.bindLong(1, value.getVersion());
      }
    };
  }

  @Override
  public Object insert(final AppConfigModel appConfigModel,
      Continuation<? super Unit> continuation) {
    // true asks Room to run the Callable as a transaction on its transaction executor. The caller
    // suspends until it finishes, and the result or exception is delivered through the
    // continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful is reached only if the insert does not throw. If the insert
        // throws, endTransaction in finally rolls the write back instead of committing it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAppConfigModel.insert(appConfigModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always runs, so the transaction is closed on both success and failure.
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final AppConfigModel appConfigModel,
      Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows deleted. It is ignored here, so deleting a version
          // that does not exist finishes normally.
          __deletionAdapterOfAppConfigModel.handle(appConfigModel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object query(Continuation<? super List<AppConfigModel>> continuation) {
    final String _sql = "SELECT * FROM appconfig_table";
    // Takes a pooled statement with zero bind arguments. It must go back to the pool through
    // release in the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read does not open a transaction, and the SELECT runs as a single statement.
    return CoroutinesRoom.execute(__db, false, new Callable<List<AppConfigModel>>() {
      @Override
      public List<AppConfigModel> call() throws Exception {
        // Runs the SELECT with no cancellation signal. The cursor must be closed in finally
        // whether or not the mapping below throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop. If a column is missing,
          // getColumnIndexOrThrow throws IllegalArgumentException, and because this happens inside
          // try, the cursor is still closed.
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "version");
          final int _cursorIndexOfServerPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "serverPhone");
          final int _cursorIndexOfMainMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "mainMenu");
          final int _cursorIndexOfArtistUrlPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "artistUrlPrefix");
          final int _cursorIndexOfArtworkBigImgViewUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "artworkBigImgViewUrl");
          final int _cursorIndexOfAboutUsUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutUsUrl");
          final int _cursorIndexOfWeiboAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "weiboAddress");
          final int _cursorIndexOfWeChatOpenAppId = CursorUtil.getColumnIndexOrThrow(_cursor, "weChatOpenAppId");
          final int _cursorIndexOfArtistManageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "artistManageUrl");
          final int _cursorIndexOfMainSiteLoginUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mainSiteLoginUrl");
          final int _cursorIndexOfMainSiteLogoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "mainSiteLogoutUrl");
          final int _cursorIndexOfUserVouchersUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "userVouchersUrl");
          final int _cursorIndexOfArtworkCommentExposeTexts = CursorUtil.getColumnIndexOrThrow(_cursor, "artworkCommentExposeTexts");
          final int _cursorIndexOfBonusMallUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bonusMallUrl");
          final int _cursorIndexOfAgentManagerUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "agentManagerUrl");
          final int _cursorIndexOfIndexMenu = CursorUtil.getColumnIndexOrThrow(_cursor, "indexMenu");
          final int _cursorIndexOfAgentEnterUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "agentEnterUrl");
          final int _cursorIndexOfOrderPayTimeout = CursorUtil.getColumnIndexOrThrow(_cursor, "orderPayTimeout");
          final int _cursorIndexOfMemberbenefit = CursorUtil.getColumnIndexOrThrow(_cursor, "memberbenefit");
          final int _cursorIndexOfIconName = CursorUtil.getColumnIndexOrThrow(_cursor, "iconName");
          final int _cursorIndexOfIsAdvertisement = CursorUtil.getColumnIndexOrThrow(_cursor, "isAdvertisement");
          final int _cursorIndexOfIsPopupAdvert = CursorUtil.getColumnIndexOrThrow(_cursor, "isPopupAdvert");
          final int _cursorIndexOfIsFloatAdvert = CursorUtil.getColumnIndexOrThrow(_cursor, "isFloatAdvert");
          final int _cursorIndexOfLarger1x = CursorUtil.getColumnIndexOrThrow(_cursor, "larger_1x");
          final int _cursorIndexOfLarger2x = CursorUtil.getColumnIndexOrThrow(_cursor, "larger_2x");
          final int _cursorIndexOfLarger3x = CursorUtil.getColumnIndexOrThrow(_cursor, "larger_3x");
          final int _cursorIndexOfMedium1x = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_1x");
          final int _cursorIndexOfMedium2x = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_2x");
          final int _cursorIndexOfMedium3x = CursorUtil.getColumnIndexOrThrow(_cursor, "medium_3x");
          final int _cursorIndexOfSmall1x = CursorUtil.getColumnIndexOrThrow(_cursor, "small_1x");
          final int _cursorIndexOfSmall2x = CursorUtil.getColumnIndexOrThrow(_cursor, "small_2x");
          final int _cursorIndexOfSmall3x = CursorUtil.getColumnIndexOrThrow(_cursor, "small_3x");
          final int _cursorIndexOfSmaller1x = CursorUtil.getColumnIndexOrThrow(_cursor, "smaller_1x");
          final int _cursorIndexOfSmaller2x = CursorUtil.getColumnIndexOrThrow(_cursor, "smaller_2x");
          final int _cursorIndexOfSmaller3x = CursorUtil.getColumnIndexOrThrow(_cursor, "smaller_3x");
          final int _cursorIndexOfList1x = CursorUtil.getColumnIndexOrThrow(_cursor, "list_1x");
          final int _cursorIndexOfAlipay = CursorUtil.getColumnIndexOrThrow(_cursor, "alipay");
          final int _cursorIndexOfWeChatPay = CursorUtil.getColumnIndexOrThrow(_cursor, "weChatPay");
          final int _cursorIndexOfApplePay = CursorUtil.getColumnIndexOrThrow(_cursor, "applePay");
          final int _cursorIndexOfOffline = CursorUtil.getColumnIndexOrThrow(_cursor, "offline");
          final int _cursorIndexOfArea = CursorUtil.getColumnIndexOrThrow(_cursor, "area");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfStyle = CursorUtil.getColumnIndexOrThrow(_cursor, "style");
          final int _cursorIndexOfTheme = CursorUtil.getColumnIndexOrThrow(_cursor, "theme");
          // The list is sized to the row count. An empty table gives an empty list, never null,
          // and the rows keep the order the cursor returns them in.
          final List<AppConfigModel> _result = new ArrayList<AppConfigModel>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AppConfigModel _item;
            final int _tmpVersion;
            _tmpVersion = _cursor.getInt(_cursorIndexOfVersion);
            final String _tmpServerPhone;
            // getString returns null for a NULL column, so a field bound with bindNull comes back
            // as null.
            _tmpServerPhone = _cursor.getString(_cursorIndexOfServerPhone);
            final List<MainMenuModel> _tmpMainMenu;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfMainMenu);
            // The raw menu string, which may be null, is passed to menuToList. The list the model
            // receives is whatever the converter returns for that input.
            _tmpMainMenu = __textListConverters.menuToList(_tmp);
            final String _tmpArtistUrlPrefix;
            _tmpArtistUrlPrefix = _cursor.getString(_cursorIndexOfArtistUrlPrefix);
            final String _tmpArtworkBigImgViewUrl;
            _tmpArtworkBigImgViewUrl = _cursor.getString(_cursorIndexOfArtworkBigImgViewUrl);
            final String _tmpAboutUsUrl;
            _tmpAboutUsUrl = _cursor.getString(_cursorIndexOfAboutUsUrl);
            final String _tmpWeiboAddress;
            _tmpWeiboAddress = _cursor.getString(_cursorIndexOfWeiboAddress);
            final String _tmpWeChatOpenAppId;
            _tmpWeChatOpenAppId = _cursor.getString(_cursorIndexOfWeChatOpenAppId);
            final String _tmpArtistManageUrl;
            _tmpArtistManageUrl = _cursor.getString(_cursorIndexOfArtistManageUrl);
            final String _tmpMainSiteLoginUrl;
            _tmpMainSiteLoginUrl = _cursor.getString(_cursorIndexOfMainSiteLoginUrl);
            final String _tmpMainSiteLogoutUrl;
            _tmpMainSiteLogoutUrl = _cursor.getString(_cursorIndexOfMainSiteLogoutUrl);
            final String _tmpUserVouchersUrl;
            _tmpUserVouchersUrl = _cursor.getString(_cursorIndexOfUserVouchersUrl);
            final List<String> _tmpArtworkCommentExposeTexts;
            final String _tmp_1;
            _tmp_1 = _cursor.getString(_cursorIndexOfArtworkCommentExposeTexts);
            _tmpArtworkCommentExposeTexts = __textListConverters.stringToList(_tmp_1);
            final String _tmpBonusMallUrl;
            _tmpBonusMallUrl = _cursor.getString(_cursorIndexOfBonusMallUrl);
            final String _tmpAgentManagerUrl;
            _tmpAgentManagerUrl = _cursor.getString(_cursorIndexOfAgentManagerUrl);
            final List<MainMenuModel> _tmpIndexMenu;
            final String _tmp_2;
            _tmp_2 = _cursor.getString(_cursorIndexOfIndexMenu);
            _tmpIndexMenu = __textListConverters.menuToList(_tmp_2);
            final String _tmpAgentEnterUrl;
            _tmpAgentEnterUrl = _cursor.getString(_cursorIndexOfAgentEnterUrl);
            final int _tmpOrderPayTimeout;
            _tmpOrderPayTimeout = _cursor.getInt(_cursorIndexOfOrderPayTimeout);
            final String _tmpMemberbenefit;
            _tmpMemberbenefit = _cursor.getString(_cursorIndexOfMemberbenefit);
            final String _tmpIconName;
            _tmpIconName = _cursor.getString(_cursorIndexOfIconName);
            final boolean _tmpIsAdvertisement;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsAdvertisement);
            // Any nonzero stored value becomes true. A NULL in this column reads as 0 through
            // getInt and becomes false.
            _tmpIsAdvertisement = _tmp_3 != 0;
            final boolean _tmpIsPopupAdvert;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsPopupAdvert);
            _tmpIsPopupAdvert = _tmp_4 != 0;
            final boolean _tmpIsFloatAdvert;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsFloatAdvert);
            _tmpIsFloatAdvert = _tmp_5 != 0;
            final ImgSuffixModel _tmpImgSuffix;
            // The suffix object is built if at least one of its thirteen columns is non-NULL. For
            // example, a row with only list_1x set gives an ImgSuffixModel whose other twelve
            // fields are null. A row with all thirteen NULL gives null.
            if (! (_cursor.isNull(_cursorIndexOfLarger1x) && _cursor.isNull(_cursorIndexOfLarger2x) && _cursor.isNull(_cursorIndexOfLarger3x) && _cursor.isNull(_cursorIndexOfMedium1x) && _cursor.isNull(_cursorIndexOfMedium2x) && _cursor.isNull(_cursorIndexOfMedium3x) && _cursor.isNull(_cursorIndexOfSmall1x) && _cursor.isNull(_cursorIndexOfSmall2x) && _cursor.isNull(_cursorIndexOfSmall3x) && _cursor.isNull(_cursorIndexOfSmaller1x) && _cursor.isNull(_cursorIndexOfSmaller2x) && _cursor.isNull(_cursorIndexOfSmaller3x) && _cursor.isNull(_cursorIndexOfList1x))) {
              final String _tmpLarger_1x;
              _tmpLarger_1x = _cursor.getString(_cursorIndexOfLarger1x);
              final String _tmpLarger_2x;
              _tmpLarger_2x = _cursor.getString(_cursorIndexOfLarger2x);
              final String _tmpLarger_3x;
              _tmpLarger_3x = _cursor.getString(_cursorIndexOfLarger3x);
              final String _tmpMedium_1x;
              _tmpMedium_1x = _cursor.getString(_cursorIndexOfMedium1x);
              final String _tmpMedium_2x;
              _tmpMedium_2x = _cursor.getString(_cursorIndexOfMedium2x);
              final String _tmpMedium_3x;
              _tmpMedium_3x = _cursor.getString(_cursorIndexOfMedium3x);
              final String _tmpSmall_1x;
              _tmpSmall_1x = _cursor.getString(_cursorIndexOfSmall1x);
              final String _tmpSmall_2x;
              _tmpSmall_2x = _cursor.getString(_cursorIndexOfSmall2x);
              final String _tmpSmall_3x;
              _tmpSmall_3x = _cursor.getString(_cursorIndexOfSmall3x);
              final String _tmpSmaller_1x;
              _tmpSmaller_1x = _cursor.getString(_cursorIndexOfSmaller1x);
              final String _tmpSmaller_2x;
              _tmpSmaller_2x = _cursor.getString(_cursorIndexOfSmaller2x);
              final String _tmpSmaller_3x;
              _tmpSmaller_3x = _cursor.getString(_cursorIndexOfSmaller3x);
              final String _tmpList_1x;
              _tmpList_1x = _cursor.getString(_cursorIndexOfList1x);
              _tmpImgSuffix = new ImgSuffixModel(_tmpLarger_1x,_tmpLarger_2x,_tmpLarger_3x,_tmpMedium_1x,_tmpMedium_2x,_tmpMedium_3x,_tmpSmall_1x,_tmpSmall_2x,_tmpSmall_3x,_tmpSmaller_1x,_tmpSmaller_2x,_tmpSmaller_3x,_tmpList_1x);
            }  else  {
              _tmpImgSuffix = null;
            }
            final PaymentModel _tmpPayments_isEnable;
            // A PaymentModel is built if any of its four flag columns is non-NULL. Any flag that
            // is NULL within a built model reads as 0 through getInt and becomes false, not null.
            if (! (_cursor.isNull(_cursorIndexOfAlipay) && _cursor.isNull(_cursorIndexOfWeChatPay) && _cursor.isNull(_cursorIndexOfApplePay) && _cursor.isNull(_cursorIndexOfOffline))) {
              final boolean _tmpAlipay;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfAlipay);
              _tmpAlipay = _tmp_6 != 0;
              final boolean _tmpWeChatPay;
              final int _tmp_7;
              _tmp_7 = _cursor.getInt(_cursorIndexOfWeChatPay);
              _tmpWeChatPay = _tmp_7 != 0;
              final boolean _tmpApplePay;
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfApplePay);
              _tmpApplePay = _tmp_8 != 0;
              final boolean _tmpOffline;
              final int _tmp_9;
              _tmp_9 = _cursor.getInt(_cursorIndexOfOffline);
              _tmpOffline = _tmp_9 != 0;
              _tmpPayments_isEnable = new PaymentModel(_tmpAlipay,_tmpWeChatPay,_tmpApplePay,_tmpOffline);
            }  else  {
              _tmpPayments_isEnable = null;
            }
            final ArtworkQueryParamsModel _tmpArtworkQueryParams;
            // Same rule for the query-parameter group: if all four columns are NULL the object is
            // null. Otherwise each list is decoded separately, and a NULL column is passed to
            // stringToList as null.
            if (! (_cursor.isNull(_cursorIndexOfArea) && _cursor.isNull(_cursorIndexOfCategory) && _cursor.isNull(_cursorIndexOfStyle) && _cursor.isNull(_cursorIndexOfTheme))) {
              final List<String> _tmpArea;
              final String _tmp_10;
              _tmp_10 = _cursor.getString(_cursorIndexOfArea);
              _tmpArea = __textListConverters.stringToList(_tmp_10);
              final List<String> _tmpCategory;
              final String _tmp_11;
              _tmp_11 = _cursor.getString(_cursorIndexOfCategory);
              _tmpCategory = __textListConverters.stringToList(_tmp_11);
              final List<String> _tmpStyle;
              final String _tmp_12;
              _tmp_12 = _cursor.getString(_cursorIndexOfStyle);
              _tmpStyle = __textListConverters.stringToList(_tmp_12);
              final List<String> _tmpTheme;
              final String _tmp_13;
              _tmp_13 = _cursor.getString(_cursorIndexOfTheme);
              _tmpTheme = __textListConverters.stringToList(_tmp_13);
              _tmpArtworkQueryParams = new ArtworkQueryParamsModel(_tmpArea,_tmpCategory,_tmpStyle,_tmpTheme);
            }  else  {
              _tmpArtworkQueryParams = null;
            }
            // The constructor takes its arguments in a different order from the table's columns:
            // imgSuffix comes second, payments fourth and query params tenth. Any change to the
            // model's constructor has to be matched here by argument position.
            _item = new AppConfigModel(_tmpVersion,_tmpImgSuffix,_tmpServerPhone,_tmpPayments_isEnable,_tmpMainMenu,_tmpArtistUrlPrefix,_tmpArtworkBigImgViewUrl,_tmpAboutUsUrl,_tmpWeiboAddress,_tmpArtworkQueryParams,_tmpWeChatOpenAppId,_tmpArtistManageUrl,_tmpMainSiteLoginUrl,_tmpMainSiteLogoutUrl,_tmpUserVouchersUrl,_tmpArtworkCommentExposeTexts,_tmpBonusMallUrl,_tmpAgentManagerUrl,_tmpIndexMenu,_tmpAgentEnterUrl,_tmpOrderPayTimeout,_tmpMemberbenefit,_tmpIconName,_tmpIsAdvertisement,_tmpIsPopupAdvert,_tmpIsFloatAdvert);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled statement happen in finally, so both are
          // done even when a column lookup or converter call throws partway through the rows.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}
