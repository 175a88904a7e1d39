/*
 * Maps QuickRespData objects to rows of the QUICK_RESP_DATA SQLite table for greenDAO. The
 * Properties ordinals, the column order in createTable, the 1-based bind positions in bindValues
 * and the 0-based cursor offsets in readEntity all follow one order: id, quickReply, userId,
 * isDelete. An entity inserted with a null id gets its key from SQLite. updateKeyAfterInsert then
 * copies that row id back, so later updates and deletes find the row.
 */
package com.ixdelix.dataserviceslibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixdelix.dataserviceslibrary.domain.QuickRespData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "QUICK_RESP_DATA".
 */
public class QuickRespDataDao extends AbstractDao<QuickRespData, Long> {

    public static final String TABLENAME = "QUICK_RESP_DATA";

    /**
     * Properties of entity QuickRespData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the key. The column "_id" is declared INTEGER PRIMARY KEY, so it is the
         * table's row id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuickReply = new Property(1, String.class, "quickReply", false, "QUICK_REPLY");
        public final static Property UserId = new Property(2, String.class, "userId", false, "USER_ID");
        /**
         * The Boolean is kept as INTEGER 1 or 0, and a null value leaves the column NULL.
         */
        public final static Property IsDelete = new Property(3, Boolean.class, "isDelete", false, "IS_DELETE");
    }


    public QuickRespDataDao(DaoConfig config) {
        super(config);
    }

    public QuickRespDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists instead
        // of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"QUICK_RESP_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"QUICK_REPLY\" TEXT," + // 1: quickReply
                "\"USER_ID\" TEXT," + // 2: userId
                "\"IS_DELETE\" INTEGER);"); // 3: isDelete
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"QUICK_RESP_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, QuickRespData entity) {
        // The statement is reused between entities, and a null field skips its bind. Without
        // clearing, a null field would insert the previous entity's value; a cleared parameter
        // binds as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id NULL, which makes SQLite choose the next row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String quickReply = entity.getQuickReply();
        if (quickReply != null) {
            stmt.bindString(2, quickReply);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        Boolean isDelete = entity.getIsDelete();
        if (isDelete != null) {
            stmt.bindLong(4, isDelete ? 1L: 0L);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, QuickRespData entity) {
        // Same binding as the DatabaseStatement overload, but for the platform statement type;
        // both must change together when a column changes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String quickReply = entity.getQuickReply();
        if (quickReply != null) {
            stmt.bindString(2, quickReply);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(3, userId);
        }

        Boolean isDelete = entity.getIsDelete();
        if (isDelete != null) {
            stmt.bindLong(4, isDelete ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at the given offset, and a NULL _id gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public QuickRespData readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward in table order, so a query that puts other columns
        // first can still read this entity. Any non-zero stored isDelete reads as true: 1 or 2
        // both give true, and 0 gives false.
        QuickRespData entity = new QuickRespData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // quickReply
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userId
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0 // isDelete
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, QuickRespData entity, int offset) {
        // Refills an existing object in place, using the same mapping as the constructor path
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuickReply(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsDelete(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(QuickRespData entity, long rowId) {
        // rowId is the row id SQLite assigned, which equals _id, so the entity now holds its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(QuickRespData entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(QuickRespData entity) {
        // A null id marks an entity that has no row yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
