/*
 * Maps ShopCart objects to SHOP_CART rows for greenDAO: the static methods create and drop the
 * table, bindValues fills insert statements, readEntity turns cursor columns back into objects,
 * and the key methods keep the object's id in step with its row.
 */
package com.soltevik.android.framework.db.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.soltevik.android.framework.db.ShopCart;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SHOP_CART", in the form greenDAO's generator gives.
 */
public class ShopCartDao extends AbstractDao<ShopCart, Long> {

    public static final String TABLENAME = "SHOP_CART";

    /**
     * Properties of entity ShopCart.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals 0 to 2 must follow the column order in createTable, the cursor offsets and
         * the bind indices.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property WorkId = new Property(1, long.class, "workId", false, "WORK_ID");
        public final static Property ActivityId = new Property(2, long.class, "activityId", false, "ACTIVITY_ID");
    }

    public ShopCartDao(DaoConfig config) {
        super(config);
    }

    public ShopCartDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT keeps SQLite from reusing the key of a deleted row; both other columns are
        // NOT NULL to match the primitive long fields.
        db.execSQL("CREATE TABLE " + constraint + "\"SHOP_CART\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"WORK_ID\" INTEGER NOT NULL ," +
                "\"ACTIVITY_ID\" INTEGER NOT NULL );");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SHOP_CART\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ShopCart entity) {
        // Cleared first so a reused statement keeps no id from the previous entity; with a null
        // id, parameter 1 stays NULL and SQLite assigns the key.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getWorkId());
        stmt.bindLong(3, entity.getActivityId());
    }

    /**
     * Must bind the same way as the method above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ShopCart entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getWorkId());
        stmt.bindLong(3, entity.getActivityId());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // With offset 0, _id is column 0, WORK_ID 1 and ACTIVITY_ID 2; a nonzero offset shifts all
        // three.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ShopCart readEntity(Cursor cursor, int offset) {
        return new ShopCart(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
                cursor.getLong(offset + 1), // workId
                cursor.getLong(offset + 2) // activityId
        );
    }

    @Override
    public void readEntity(Cursor cursor, ShopCart entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setWorkId(cursor.getLong(offset + 1));
        entity.setActivityId(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(ShopCart entity, long rowId) {
        // Writing the row id back lets a later update or delete of this object find its row; in a
        // newly created table the first insert gets 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ShopCart entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ShopCart entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // True lets update write changed fields back to the existing row.
        return true;
    }
}
