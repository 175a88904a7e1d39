/*
 * Maps IDGroupData objects to rows of the IDGROUP_DATA table for greenDAO, which issues the SQL
 * and calls back into this class to bind and read values. Four things share one order of 11
 * columns and must change together: the Properties ordinals, the column order in createTable, the
 * 1-based bind indices and the cursor offsets. This table has an auto-incrementing _id primary
 * key. An entity with a null _id is inserted without one, SQLite assigns the number, and
 * updateKeyAfterInsert copies it back so getKey and hasKey see it afterwards.
 */
package com.ixdelix.dataserviceslibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixdelix.dataserviceslibrary.domain.IDGroupData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "IDGROUP_DATA".
 */
public class IDGroupDataDao extends AbstractDao<IDGroupData, Long> {

    /**
     * The SQL in createTable and dropTable repeats this name literally, so a rename has to be made
     * there as well.
     */
    public static final String TABLENAME = "IDGROUP_DATA";

    /**
     * Properties of entity IDGroupData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only Property flagged as primary key (the true argument); its column keeps the
         * lower-case name _id.
         */
        public final static Property _id = new Property(0, Long.class, "_id", true, "_id");
        public final static Property IxdelixID = new Property(1, Long.class, "ixdelixID", false, "IXDELIX_ID");
        public final static Property GroupID = new Property(2, String.class, "GroupID", false, "GROUP_ID");
        /**
         * Field isManager maps to the column spelled IS_MAMAGER both here and in createTable; the
         * two spellings must stay identical or queries on this Property fail.
         */
        public final static Property IsManager = new Property(3, boolean.class, "isManager", false, "IS_MAMAGER");
        public final static Property IsShieldMsg = new Property(4, boolean.class, "isShieldMsg", false, "IS_SHIELD_MSG");
        public final static Property IsShieldOfflineMsg = new Property(5, boolean.class, "isShieldOfflineMsg", false, "IS_SHIELD_OFFLINE_MSG");
        public final static Property Is_msg_no_sound = new Property(6, String.class, "is_msg_no_sound", false, "IS_MSG_NO_SOUND");
        public final static Property GroupLabel = new Property(7, String.class, "groupLabel", false, "GROUP_LABEL");
        /**
         * The column name USER_GROUP_NICKNAME has no separator between NICK and NAME, and any raw
         * SQL must copy it exactly.
         */
        public final static Property UserGroupNickName = new Property(8, String.class, "userGroupNickName", false, "USER_GROUP_NICKNAME");
        public final static Property OpenTime = new Property(9, String.class, "openTime", false, "OPEN_TIME");
        public final static Property BannedStatus = new Property(10, String.class, "bannedStatus", false, "BANNED_STATUS");
    }


    public IDGroupDataDao(DaoConfig config) {
        super(config);
    }

    public IDGroupDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes a repeat call do nothing; this table has no extra index to create.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids larger than any used before in this table, so an
        // id freed by a delete is not given to a later row.
        db.execSQL("CREATE TABLE " + constraint + "\"IDGROUP_DATA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT UNIQUE ," + // 0: _id
                "\"IXDELIX_ID\" INTEGER," + // 1: ixdelixID
                "\"GROUP_ID\" TEXT," + // 2: GroupID
                "\"IS_MAMAGER\" INTEGER NOT NULL ," + // 3: isManager
                "\"IS_SHIELD_MSG\" INTEGER NOT NULL ," + // 4: isShieldMsg
                "\"IS_SHIELD_OFFLINE_MSG\" INTEGER NOT NULL ," + // 5: isShieldOfflineMsg
                "\"IS_MSG_NO_SOUND\" TEXT," + // 6: is_msg_no_sound
                "\"GROUP_LABEL\" TEXT," + // 7: groupLabel
                "\"USER_GROUP_NICKNAME\" TEXT," + // 8: userGroupNickName
                "\"OPEN_TIME\" TEXT," + // 9: openTime
                "\"BANNED_STATUS\" TEXT);"); // 10: bannedStatus
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS keeps the call from failing when the table is already gone.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IDGROUP_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, IDGroupData entity) {
        // Clearing matters most for _id: when it is null it stays unbound, and SQLite treats the
        // NULL primary key as a request for a new id, e.g. the first insert into an empty table
        // gets 1.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long ixdelixID = entity.getIxdelixID();
        if (ixdelixID != null) {
            stmt.bindLong(2, ixdelixID);
        }

        String GroupID = entity.getGroupID();
        if (GroupID != null) {
            stmt.bindString(3, GroupID);
        }
        // Booleans are always bound, as 1 for true and 0 for false, into the NOT NULL columns.
        stmt.bindLong(4, entity.getIsManager() ? 1L : 0L);
        stmt.bindLong(5, entity.getIsShieldMsg() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsShieldOfflineMsg() ? 1L : 0L);

        String is_msg_no_sound = entity.getIs_msg_no_sound();
        if (is_msg_no_sound != null) {
            stmt.bindString(7, is_msg_no_sound);
        }

        String groupLabel = entity.getGroupLabel();
        if (groupLabel != null) {
            stmt.bindString(8, groupLabel);
        }

        String userGroupNickName = entity.getUserGroupNickName();
        if (userGroupNickName != null) {
            stmt.bindString(9, userGroupNickName);
        }

        String openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindString(10, openTime);
        }

        String bannedStatus = entity.getBannedStatus();
        if (bannedStatus != null) {
            stmt.bindString(11, bannedStatus);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, IDGroupData entity) {
        // Same bindings as the DatabaseStatement overload above; both must keep the same indices.
        stmt.clearBindings();

        Long _id = entity.get_id();
        if (_id != null) {
            stmt.bindLong(1, _id);
        }

        Long ixdelixID = entity.getIxdelixID();
        if (ixdelixID != null) {
            stmt.bindLong(2, ixdelixID);
        }

        String GroupID = entity.getGroupID();
        if (GroupID != null) {
            stmt.bindString(3, GroupID);
        }
        stmt.bindLong(4, entity.getIsManager() ? 1L : 0L);
        stmt.bindLong(5, entity.getIsShieldMsg() ? 1L : 0L);
        stmt.bindLong(6, entity.getIsShieldOfflineMsg() ? 1L : 0L);

        String is_msg_no_sound = entity.getIs_msg_no_sound();
        if (is_msg_no_sound != null) {
            stmt.bindString(7, is_msg_no_sound);
        }

        String groupLabel = entity.getGroupLabel();
        if (groupLabel != null) {
            stmt.bindString(8, groupLabel);
        }

        String userGroupNickName = entity.getUserGroupNickName();
        if (userGroupNickName != null) {
            stmt.bindString(9, userGroupNickName);
        }

        String openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindString(10, openTime);
        }

        String bannedStatus = entity.getBannedStatus();
        if (bannedStatus != null) {
            stmt.bindString(11, bannedStatus);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the _id column at offset, giving null only if that cell is NULL, e.g. offset 4
        // reads column 4.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public IDGroupData readEntity(Cursor cursor, int offset) {
        // Creates a new entity from the 11 columns starting at offset. Nullable columns go through
        // isNull, and any nonzero short in a boolean column reads as true.
        IDGroupData entity = new IDGroupData( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // _id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // ixdelixID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // GroupID
                cursor.getShort(offset + 3) != 0, // isManager
                cursor.getShort(offset + 4) != 0, // isShieldMsg
                cursor.getShort(offset + 5) != 0, // isShieldOfflineMsg
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // is_msg_no_sound
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // groupLabel
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // userGroupNickName
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // openTime
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // bannedStatus
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, IDGroupData entity, int offset) {
        // Overwrites every field of an existing entity, _id included, using the same mapping as
        // the constructor form.
        entity.set_id(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setIxdelixID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGroupID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsManager(cursor.getShort(offset + 3) != 0);
        entity.setIsShieldMsg(cursor.getShort(offset + 4) != 0);
        entity.setIsShieldOfflineMsg(cursor.getShort(offset + 5) != 0);
        entity.setIs_msg_no_sound(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setGroupLabel(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserGroupNickName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setOpenTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBannedStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    @Override
    protected final Long updateKeyAfterInsert(IDGroupData entity, long rowId) {
        // rowId is the value SQLite returned for the insert, and for an INTEGER PRIMARY KEY column
        // it equals _id. Storing it makes the in-memory entity match its row, e.g. rowId 7 sets
        // _id to 7 and returns 7.
        entity.set_id(rowId);
        return rowId;
    }

    @Override
    public Long getKey(IDGroupData entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.get_id();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(IDGroupData entity) {
        // An entity has a key once _id is set, whether by the caller, by readEntity or by
        // updateKeyAfterInsert.
        return entity.get_id() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that entity fields can be set after construction, which
        // updateKeyAfterInsert and the in-place readEntity rely on.
        return true;
    }

}
