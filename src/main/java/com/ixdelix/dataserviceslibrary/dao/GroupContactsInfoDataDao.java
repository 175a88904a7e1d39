/*
 * Maps GroupContactsInfoData objects to rows of the GROUP_CONTACTS_INFO_DATA SQLite table for
 * greenDAO, which issues the SQL and calls back into this class to bind and read values.
 * createTable and dropTable set up and remove the table and its unique index. Four things share
 * one order of 18 columns: the Properties ordinals, the column order in createTable, the 1-based
 * bind indices in bindValues and the cursor offsets in readEntity. A column added or moved must
 * therefore change in all four together. The entity has no primary key (key type Void), so every
 * key method here returns null or false, and rows are told apart only by the unique pair of
 * IXDELIX_ID and groupId.
 */
package com.ixdelix.dataserviceslibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixdelix.dataserviceslibrary.domain.GroupContactsInfoData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "GROUP_CONTACTS_INFO_DATA".
*/
public class GroupContactsInfoDataDao extends AbstractDao<GroupContactsInfoData, Void> {

    /**
     * The SQL in createTable and dropTable spells this name out instead of using the constant, so
     * a rename has to be made in all three places.
     */
    public static final String TABLENAME = "GROUP_CONTACTS_INFO_DATA";

    /**
     * Properties of entity GroupContactsInfoData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, primary-key flag (false for all
         * of these) and column name; the ordinal equals the cursor offset in readEntity and is one
         * less than the bind index, e.g. NickName at 3 binds at 4.
         */
        public final static Property HuanxinID = new Property(0, String.class, "huanxinID", false, "HUANXIN_ID");
        public final static Property IxdelixID = new Property(1, Long.class, "ixdelixID", false, "IXDELIX_ID");
        public final static Property NickUrl = new Property(2, String.class, "nickUrl", false, "NICK_URL");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        /**
         * Properties typed int or boolean map to NOT NULL columns and are always bound, while the
         * boxed Long and String ones may stay null.
         */
        public final static Property Dealer = new Property(4, int.class, "dealer", false, "DEALER");
        public final static Property Vqualified = new Property(5, int.class, "vqualified", false, "VQUALIFIED");
        public final static Property IsManager = new Property(6, boolean.class, "isManager", false, "IS_MANAGER");
        public final static Property IsOwner = new Property(7, boolean.class, "isOwner", false, "IS_OWNER");
        public final static Property IsShieldMsg = new Property(8, boolean.class, "isShieldMsg", false, "IS_SHIELD_MSG");
        public final static Property IsShieldOfflineMsg = new Property(9, boolean.class, "isShieldOfflineMsg", false, "IS_SHIELD_OFFLINE_MSG");
        public final static Property GroupLabel = new Property(10, String.class, "groupLabel", false, "GROUP_LABEL");
        public final static Property GroupNickName = new Property(11, String.class, "groupNickName", false, "GROUP_NICK_NAME");
        public final static Property IsMsgNoSound = new Property(12, String.class, "isMsgNoSound", false, "IS_MSG_NO_SOUND");
        /**
         * Unlike the others, this column name is the lower-case groupId; the CREATE TABLE text,
         * the unique index and queries through this Property all use that exact spelling, so
         * changing it in one place alone breaks the rest.
         */
        public final static Property GroupId = new Property(13, String.class, "groupId", false, "groupId");
        public final static Property OpenTime = new Property(14, String.class, "openTime", false, "OPEN_TIME");
        public final static Property BannedStatus = new Property(15, String.class, "bannedStatus", false, "BANNED_STATUS");
        public final static Property ChatIdentity = new Property(16, int.class, "chatIdentity", false, "CHAT_IDENTITY");
        public final static Property Remark = new Property(17, String.class, "remark", false, "REMARK");
    }


    public GroupContactsInfoDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This form also hands greenDAO the DaoSession this DAO belongs to; the one above has none.
     */
    public GroupContactsInfoDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the index statement get IF NOT EXISTS, so
        // calling this on a database that already has them does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Booleans are stored as INTEGER 0 or 1. The unique index rejects a second row with the
        // same IXDELIX_ID and groupId, e.g. two entities with ixdelixID 5 and groupId g1. SQLite
        // treats NULLs as distinct in a unique index, so rows where either value is null never
        // collide.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_CONTACTS_INFO_DATA\" (" + //
                "\"HUANXIN_ID\" TEXT," + // 0: huanxinID
                "\"IXDELIX_ID\" INTEGER," + // 1: ixdelixID
                "\"NICK_URL\" TEXT," + // 2: nickUrl
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"DEALER\" INTEGER NOT NULL ," + // 4: dealer
                "\"VQUALIFIED\" INTEGER NOT NULL ," + // 5: vqualified
                "\"IS_MANAGER\" INTEGER NOT NULL ," + // 6: isManager
                "\"IS_OWNER\" INTEGER NOT NULL ," + // 7: isOwner
                "\"IS_SHIELD_MSG\" INTEGER NOT NULL ," + // 8: isShieldMsg
                "\"IS_SHIELD_OFFLINE_MSG\" INTEGER NOT NULL ," + // 9: isShieldOfflineMsg
                "\"GROUP_LABEL\" TEXT," + // 10: groupLabel
                "\"GROUP_NICK_NAME\" TEXT," + // 11: groupNickName
                "\"IS_MSG_NO_SOUND\" TEXT," + // 12: isMsgNoSound
                "\"groupId\" TEXT," + // 13: groupId
                "\"OPEN_TIME\" TEXT," + // 14: openTime
                "\"BANNED_STATUS\" TEXT," + // 15: bannedStatus
                "\"CHAT_IDENTITY\" INTEGER NOT NULL ," + // 16: chatIdentity
                "\"REMARK\" TEXT);"); // 17: remark
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_GROUP_CONTACTS_INFO_DATA_IXDELIX_ID_DESC_groupId_DESC" +
                " ON \"GROUP_CONTACTS_INFO_DATA\"" +
                " (\"IXDELIX_ID\" DESC,\"groupId\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Only the table is named, because SQLite drops a table's indexes along with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_CONTACTS_INFO_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupContactsInfoData entity) {
        // Old values must be cleared because the statement is reused: a null field below is simply
        // not bound and goes in as NULL, and without this it would keep the previous entity's
        // value.
        stmt.clearBindings();
 
        String huanxinID = entity.getHuanxinID();
        if (huanxinID != null) {
            stmt.bindString(1, huanxinID);
        }
 
        Long ixdelixID = entity.getIxdelixID();
        if (ixdelixID != null) {
            stmt.bindLong(2, ixdelixID);
        }
 
        String nickUrl = entity.getNickUrl();
        if (nickUrl != null) {
            stmt.bindString(3, nickUrl);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
        // Primitive fields are bound whatever their value; the four booleans become 1 or 0, e.g.
        // isManager true binds 1 at index 7.
        stmt.bindLong(5, entity.getDealer());
        stmt.bindLong(6, entity.getVqualified());
        stmt.bindLong(7, entity.getIsManager() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsOwner() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsShieldMsg() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsShieldOfflineMsg() ? 1L: 0L);
 
        String groupLabel = entity.getGroupLabel();
        if (groupLabel != null) {
            stmt.bindString(11, groupLabel);
        }
 
        String groupNickName = entity.getGroupNickName();
        if (groupNickName != null) {
            stmt.bindString(12, groupNickName);
        }
 
        String isMsgNoSound = entity.getIsMsgNoSound();
        if (isMsgNoSound != null) {
            stmt.bindString(13, isMsgNoSound);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(14, groupId);
        }
 
        String openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindString(15, openTime);
        }
 
        String bannedStatus = entity.getBannedStatus();
        if (bannedStatus != null) {
            stmt.bindString(16, bannedStatus);
        }
        // chatIdentity sits at 17, between the nullable strings, because that is its place in
        // createTable; it is not grouped with the other int columns.
        stmt.bindLong(17, entity.getChatIdentity());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(18, remark);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupContactsInfoData entity) {
        // Same bindings as the DatabaseStatement overload above, for the raw Android statement
        // type; the two must stay identical or rows written through one path would differ from the
        // other.
        stmt.clearBindings();
 
        String huanxinID = entity.getHuanxinID();
        if (huanxinID != null) {
            stmt.bindString(1, huanxinID);
        }
 
        Long ixdelixID = entity.getIxdelixID();
        if (ixdelixID != null) {
            stmt.bindLong(2, ixdelixID);
        }
 
        String nickUrl = entity.getNickUrl();
        if (nickUrl != null) {
            stmt.bindString(3, nickUrl);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(4, nickName);
        }
        stmt.bindLong(5, entity.getDealer());
        stmt.bindLong(6, entity.getVqualified());
        stmt.bindLong(7, entity.getIsManager() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsOwner() ? 1L: 0L);
        stmt.bindLong(9, entity.getIsShieldMsg() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsShieldOfflineMsg() ? 1L: 0L);
 
        String groupLabel = entity.getGroupLabel();
        if (groupLabel != null) {
            stmt.bindString(11, groupLabel);
        }
 
        String groupNickName = entity.getGroupNickName();
        if (groupNickName != null) {
            stmt.bindString(12, groupNickName);
        }
 
        String isMsgNoSound = entity.getIsMsgNoSound();
        if (isMsgNoSound != null) {
            stmt.bindString(13, isMsgNoSound);
        }
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            stmt.bindString(14, groupId);
        }
 
        String openTime = entity.getOpenTime();
        if (openTime != null) {
            stmt.bindString(15, openTime);
        }
 
        String bannedStatus = entity.getBannedStatus();
        if (bannedStatus != null) {
            stmt.bindString(16, bannedStatus);
        }
        stmt.bindLong(17, entity.getChatIdentity());
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(18, remark);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read and null is returned for every row.
        return null;
    }    

    @Override
    public GroupContactsInfoData readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the columns starting at offset. At offset 0 it reads huanxinID
        // from column 0 and remark from column 17; a larger offset reads a row whose columns
        // follow others in the result. Nullable columns are checked with isNull first. Booleans
        // come back as getShort != 0, so any nonzero stored value, not only 1, reads as true.
        GroupContactsInfoData entity = new GroupContactsInfoData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // huanxinID
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // ixdelixID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickName
            cursor.getInt(offset + 4), // dealer
            cursor.getInt(offset + 5), // vqualified
            cursor.getShort(offset + 6) != 0, // isManager
            cursor.getShort(offset + 7) != 0, // isOwner
            cursor.getShort(offset + 8) != 0, // isShieldMsg
            cursor.getShort(offset + 9) != 0, // isShieldOfflineMsg
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // groupLabel
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // groupNickName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // isMsgNoSound
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // groupId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // openTime
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // bannedStatus
            cursor.getInt(offset + 16), // chatIdentity
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17) // remark
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupContactsInfoData entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor
        // version above; the two must change together.
        entity.setHuanxinID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIxdelixID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNickUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDealer(cursor.getInt(offset + 4));
        entity.setVqualified(cursor.getInt(offset + 5));
        entity.setIsManager(cursor.getShort(offset + 6) != 0);
        entity.setIsOwner(cursor.getShort(offset + 7) != 0);
        entity.setIsShieldMsg(cursor.getShort(offset + 8) != 0);
        entity.setIsShieldOfflineMsg(cursor.getShort(offset + 9) != 0);
        entity.setGroupLabel(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGroupNickName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setIsMsgNoSound(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setGroupId(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setOpenTime(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setBannedStatus(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setChatIdentity(cursor.getInt(offset + 16));
        entity.setRemark(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
     }
    
    /**
     * With no key to write back, the new SQLite row id is dropped and null is returned.
     */
    @Override
    protected final Void updateKeyAfterInsert(GroupContactsInfoData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * With no key, every entity reports none, so rows are reached through queries on the
     * Properties, such as IxdelixID and GroupId.
     */
    @Override
    public Void getKey(GroupContactsInfoData entity) {
        return null;
    }

    @Override
    public boolean hasKey(GroupContactsInfoData entity) {
        return false;
    }

    /**
     * Tells greenDAO that entity fields can be set after construction, which the in-place
     * readEntity above relies on.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
