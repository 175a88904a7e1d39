/*
 * Persists CustomerSearchHistoryData entries, each with a nullable HISTORY string and DATE string,
 * in the CUSTOMER_SEARCH_HISTORY_DATA table through greenDAO, keyed by the Long _id column at
 * ordinal 0. bindValues, the two readers and the table definition share the ordinal order _id,
 * HISTORY, DATE. An insert with a null _id lets SQLite pick the id, which updateKeyAfterInsert
 * then writes back to the entity.
 */
package com.ixdelix.dataserviceslibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixdelix.dataserviceslibrary.domain.CustomerSearchHistoryData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CUSTOMER_SEARCH_HISTORY_DATA".
 */
public class CustomerSearchHistoryDataDao extends AbstractDao<CustomerSearchHistoryData, Long> {

    public static final String TABLENAME = "CUSTOMER_SEARCH_HISTORY_DATA";

    /**
     * Properties of entity CustomerSearchHistoryData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key column is named in lowercase as _id, and queries built from this Property use
         * that exact name.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property History = new Property(1, String.class, "history", false, "HISTORY");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
    }


    public CustomerSearchHistoryDataDao(DaoConfig config) {
        super(config);
    }

    public CustomerSearchHistoryDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // HISTORY and DATE carry no NOT NULL constraint, so either may be stored as NULL. _id, as
        // INTEGER PRIMARY KEY, is the SQLite row id.
        db.execSQL("CREATE TABLE " + constraint + "\"CUSTOMER_SEARCH_HISTORY_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: _id
                "\"HISTORY\" TEXT," + // 1: history
                "\"DATE\" TEXT);"); // 2: date
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CUSTOMER_SEARCH_HISTORY_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerSearchHistoryData entity) {
        // Clearing old bindings matters here because all three fields are nullable, and any
        // skipped one must be NULL rather than left over from the previous row.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            // The parameter index is the ordinal plus one: _id binds at 1, history at 2 and date
            // at 3.
            stmt.bindLong(1, _id);
        }

        String history = entity.getHistory();
        if (history != null) {
            stmt.bindString(2, history);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomerSearchHistoryData entity) {
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        String history = entity.getHistory();
        if (history != null) {
            stmt.bindString(2, history);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is at offset+0; a NULL column gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CustomerSearchHistoryData readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+2 in ordinal order, turning NULL into null for each.
        CustomerSearchHistoryData entity = new CustomerSearchHistoryData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // history
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // date
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CustomerSearchHistoryData entity, int offset) {
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHistory(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(CustomerSearchHistoryData entity, long rowId) {
        // Stores the row id SQLite assigned, so the entity's _id matches its row after an insert.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CustomerSearchHistoryData entity) {
        if(entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomerSearchHistoryData entity) {
        // A non-null _id means the entity is keyed, so save updates instead of inserting.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
