/*
 * Maps BannedWordsBean to the BANNED_WORDS_BEAN table for greenDAO. createTable and dropTable
 * manage the table; bindValues writes an entity's four columns into an insert or update statement;
 * readEntity and readKey turn cursor columns back into an entity. forbidId is the row key: when it
 * is null, SQLite assigns one and updateKeyAfterInsert writes it back into the entity. The column
 * order 0 to 3 must match across Properties, the CREATE statement, bindValues and readEntity.
 */
package com.ixdelix.dataserviceslibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixdelix.dataserviceslibrary.domain.BannedWordsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BANNED_WORDS_BEAN".
 */
public class BannedWordsBeanDao extends AbstractDao<BannedWordsBean, Long> {

    public static final String TABLENAME = "BANNED_WORDS_BEAN";

    /**
     * Properties of entity BannedWordsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * forbidId is the only primary key, and its column becomes INTEGER PRIMARY KEY, which
         * SQLite treats as the row id.
         */
        public final static Property ForbidId = new Property(0, Long.class, "forbidId", true, "FORBID_ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Source = new Property(2, int.class, "source", false, "SOURCE");
        public final static Property Level = new Property(3, int.class, "level", false, "LEVEL");
    }


    public BannedWordsBeanDao(DaoConfig config) {
        super(config);
    }

    public BannedWordsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing instead of
        // failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BANNED_WORDS_BEAN\" (" + //
                "\"FORBID_ID\" INTEGER PRIMARY KEY," + // 0: forbidId
                "\"NAME\" TEXT," + // 1: name
                "\"SOURCE\" INTEGER NOT NULL," + // 2: source
                "\"LEVEL\" INTEGER NOT NULL);"); // 3: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BANNED_WORDS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BannedWordsBean entity) {
        // Clearing first means a null forbidId or name binds as NULL instead of keeping a value
        // left on the statement from an earlier entity.
        stmt.clearBindings();

        Long forbidId = entity.getForbidId();
        if (forbidId != null) {
            // Statement parameters are 1-based while Property ordinals are 0-based, so forbidId
            // (ordinal 0) binds at position 1. Leaving the key unbound lets SQLite choose the row
            // id.
            stmt.bindLong(1, forbidId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        // source and level are ints and NOT NULL in the table, so they are always bound.
        stmt.bindLong(3, entity.getSource());
        stmt.bindLong(4, entity.getLevel());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BannedWordsBean entity) {
        // Binds the same values as the DatabaseStatement version for the plain SQLiteStatement
        // type; the two methods must stay in step.
        stmt.clearBindings();

        Long forbidId = entity.getForbidId();
        if (forbidId != null) {
            stmt.bindLong(1, forbidId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        stmt.bindLong(3, entity.getSource());
        stmt.bindLong(4, entity.getLevel());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index where this entity's columns begin, so the key column sits at
        // offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public BannedWordsBean readEntity(Cursor cursor, int offset) {
        // A NULL name stays null, but source and level are read with getInt, which would give 0
        // for NULL; their NOT NULL columns prevent that case.
        BannedWordsBean entity = new BannedWordsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // forbidId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.getInt(offset + 2), // source
            cursor.getInt(offset + 3) // level
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BannedWordsBean entity, int offset) {
        // Fills an existing entity in place, with the same column rules as the constructor path.
        entity.setForbidId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSource(cursor.getInt(offset + 2));
        entity.setLevel(cursor.getInt(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(BannedWordsBean entity, long rowId) {
        // For example, inserting with forbidId null gets row id 17 back from SQLite; the entity
        // then holds 17, so a later update finds its row.
        entity.setForbidId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(BannedWordsBean entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getForbidId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(BannedWordsBean entity) {
        // Expects a non-null entity; an entity whose forbidId is null counts as not yet stored.
        return entity.getForbidId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
