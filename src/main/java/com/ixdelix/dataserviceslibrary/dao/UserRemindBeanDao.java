/*
 * Maps UserRemindBean objects to rows of the USER_REMIND_BEAN SQLite table for greenDAO. The
 * Properties ordinals, the createTable column order, the 1-based bind positions and the 0-based
 * cursor offsets all run id, remindType, remindDate, remark, open. The two int fields are NOT NULL
 * columns and are always written and read directly. The nullable fields are bound only when set,
 * and NULL columns read back as null. After an insert with no id, updateKeyAfterInsert stores
 * SQLite's row id in the entity.
 */
package com.ixdelix.dataserviceslibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixdelix.dataserviceslibrary.bean.UserRemindBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_REMIND_BEAN".
 */
public class UserRemindBeanDao extends AbstractDao<UserRemindBean, Long> {

    public static final String TABLENAME = "USER_REMIND_BEAN";

    /**
     * Properties of entity UserRemindBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * A primitive int, so the entity always has a value, and the column is declared NOT NULL.
         */
        public final static Property RemindType = new Property(1, int.class, "remindType", false, "REMIND_TYPE");
        public final static Property RemindDate = new Property(2, String.class, "remindDate", false, "REMIND_DATE");
        public final static Property Remark = new Property(3, String.class, "remark", false, "REMARK");
        public final static Property Open = new Property(4, int.class, "open", false, "OPEN");
    }


    public UserRemindBeanDao(DaoConfig config) {
        super(config);
    }

    public UserRemindBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // REMIND_TYPE and OPEN carry NOT NULL, so an insert can never leave them empty; the other
        // columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_REMIND_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY," + // 0: id
                "\"REMIND_TYPE\" INTEGER NOT NULL," + // 1: remindType
                "\"REMIND_DATE\" TEXT," + // 2: remindDate
                "\"REMARK\" TEXT," + // 3: remark
                "\"OPEN\" INTEGER NOT NULL);"); // 4: open
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_REMIND_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserRemindBean entity) {
        // Clearing matters because the statement is reused. A null remindDate or remark skips its
        // bind and would otherwise keep the value bound for the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // No null check is needed: the getter returns a primitive int, so position 2 is always
        // bound, and position 5 likewise.
        stmt.bindLong(2, entity.getRemindType());

        String remindDate = entity.getRemindDate();
        if (remindDate != null) {
            stmt.bindString(3, remindDate);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
        stmt.bindLong(5, entity.getOpen());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserRemindBean entity) {
        // Mirrors the DatabaseStatement overload for the platform statement; keep both in the same
        // column order.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRemindType());

        String remindDate = entity.getRemindDate();
        if (remindDate != null) {
            stmt.bindString(3, remindDate);
        }

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(4, remark);
        }
        stmt.bindLong(5, entity.getOpen());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public UserRemindBean readEntity(Cursor cursor, int offset) {
        // remindType and open are read with getInt and no isNull check, which the NOT NULL columns
        // allow. The text columns map NULL to null.
        UserRemindBean entity = new UserRemindBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // remindType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // remindDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // remark
            cursor.getInt(offset + 4) // open
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserRemindBean entity, int offset) {
        // Uses the same mapping as the constructor path, but writes into an existing object.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRemindType(cursor.getInt(offset + 1));
        entity.setRemindDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRemark(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOpen(cursor.getInt(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(UserRemindBean entity, long rowId) {
        // The row id SQLite assigned is the _id value, so the entity can be updated or deleted by
        // key afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(UserRemindBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserRemindBean entity) {
        // An entity with a null id has not been inserted yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
