/*
 * Maps GroupChatInfoData objects to rows of the GROUP_CHAT_INFO_DATA SQLite table through
 * greenDAO's AbstractDao. Column positions are fixed by the Properties ordinals, and the same
 * order is used everywhere: in the DDL in createTable, in the 1-based parameter indexes of both
 * bindValues overloads, and in the cursor offsets of both readEntity methods. The entity has no
 * primary key, so the key type is Void and the key hooks return null or false. Adding, removing or
 * reordering a column therefore means editing all of these places in step.
 */
package com.ixdelix.dataserviceslibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixdelix.dataserviceslibrary.domain.GroupChatInfoData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "GROUP_CHAT_INFO_DATA".
 */
public class GroupChatInfoDataDao extends AbstractDao<GroupChatInfoData, Void> {

    /**
     * Table name exposed for callers building raw SQL. It must match the quoted name used in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "GROUP_CHAT_INFO_DATA";

    /**
     * Properties of entity GroupChatInfoData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal (the column position), Java type, field name, a
         * primary-key flag (false for every column) and the SQL column name. The ordinal plus the
         * cursor offset gives the read position, and the ordinal plus one gives the bind index.
         */
        public final static Property GroupName = new Property(0, String.class, "groupName", false, "GROUP_NAME");
        public final static Property GroupOwnerID = new Property(1, Long.class, "groupOwnerID", false, "GROUP_OWNER_ID");
        public final static Property GroupID = new Property(2, String.class, "groupID", false, "GROUP_ID");
        public final static Property GroupDesc = new Property(3, String.class, "groupDesc", false, "GROUP_DESC");
        public final static Property GroupNotice = new Property(4, String.class, "groupNotice", false, "GROUP_NOTICE");
        /**
         * Declared as primitive boolean, so the column is NOT NULL and is stored as the integers 1
         * or 0.
         */
        public final static Property IsOpenGroup = new Property(5, boolean.class, "isOpenGroup", false, "IS_OPEN_GROUP");
        public final static Property IsAllowInvites = new Property(6, boolean.class, "isAllowInvites", false, "IS_ALLOW_INVITES");
        public final static Property MaxUser = new Property(7, int.class, "maxUser", false, "MAX_USER");
        /**
         * The column name here must equal the one spelled in createTable, GROUP_IMAGEPIC, or
         * queries built from this Property will name a column that does not exist.
         */
        public final static Property GroupImagePic = new Property(8, String.class, "groupImagePic", false, "GROUP_IMAGEPIC");
        public final static Property MaxManager = new Property(9, int.class, "maxManager", false, "MAX_MANAGER");
        public final static Property ActivityId = new Property(10, String.class, "activityId", false, "ACTIVITY_ID");
        public final static Property GroupType = new Property(11, String.class, "groupType", false, "GROUP_TYPE");
        public final static Property OpenType = new Property(12, String.class, "openType", false, "OPEN_TYPE");
        public final static Property RemindNumber = new Property(13, String.class, "remindNumber", false, "REMIND_NUMBER");
        public final static Property IsOpenToPay = new Property(14, String.class, "isOpenToPay", false, "IS_OPEN_TO_PAY");
        public final static Property ChatEndTime = new Property(15, String.class, "chatEndTime", false, "CHAT_END_TIME");
        public final static Property BannedStatus = new Property(16, String.class, "bannedStatus", false, "BANNED_STATUS");
        public final static Property InvitePermissions = new Property(17, int.class, "invitePermissions", false, "INVITE_PERMISSIONS");
    }


    /**
     * Builds the DAO from the column and statement metadata in the config alone, without a
     * session.
     */
    public GroupChatInfoDataDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the single-argument constructor, but also ties the DAO to a session.
     */
    public GroupChatInfoDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ..." and does
        // nothing when the table already exists; with false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GROUP_ID is UNIQUE, so a plain insert of a second row with the same non-null groupID
        // violates the constraint. SQLite still allows several rows whose GROUP_ID is NULL.
        // Primitive-backed columns carry NOT NULL because bindValues always binds them.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_CHAT_INFO_DATA\" (" +
                "\"GROUP_NAME\" TEXT," + // 0: groupName
                "\"GROUP_OWNER_ID\" INTEGER," + // 1: groupOwnerID
                "\"GROUP_ID\" TEXT UNIQUE ," + // 2: groupID
                "\"GROUP_DESC\" TEXT," + // 3: groupDesc
                "\"GROUP_NOTICE\" TEXT," + // 4: groupNotice
                "\"IS_OPEN_GROUP\" INTEGER NOT NULL ," + // 5: isOpenGroup
                "\"IS_ALLOW_INVITES\" INTEGER NOT NULL ," + // 6: isAllowInvites
                "\"MAX_USER\" INTEGER NOT NULL ," + // 7: maxUser
                "\"GROUP_IMAGEPIC\" TEXT," + // 8: groupImagePic
                "\"MAX_MANAGER\" INTEGER NOT NULL ," + // 9: maxManager
                "\"ACTIVITY_ID\" TEXT," + // 10: activityId
                "\"GROUP_TYPE\" TEXT," + // 11: groupType
                "\"OPEN_TYPE\" TEXT," + // 12: openType
                "\"REMIND_NUMBER\" TEXT," + // 13: remindNumber
                "\"IS_OPEN_TO_PAY\" TEXT," + // 14: isOpenToPay
                "\"CHAT_END_TIME\" TEXT," + // 15: chatEndTime
                "\"BANNED_STATUS\" TEXT," + // 16: bannedStatus
                "\"INVITE_PERMISSIONS\" INTEGER NOT NULL );"); // 17: invitePermissions
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_CHAT_INFO_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, GroupChatInfoData entity) {
        // The statement object is reused for many entities, and null fields are skipped below
        // rather than bound. Clearing first makes those skipped parameters NULL instead of keeping
        // the previous entity's values.
        stmt.clearBindings();
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            // SQLite parameter indexes are 1-based, so groupName, at ordinal 0, binds to index 1.
            // Each later field binds to its ordinal plus one.
            stmt.bindString(1, groupName);
        }
 
        Long groupOwnerID = entity.getGroupOwnerID();
        // The Long is unboxed only after the null check, so a null owner ID leaves parameter 2
        // NULL instead of throwing.
        if (groupOwnerID != null) {
            stmt.bindLong(2, groupOwnerID);
        }
 
        String groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindString(3, groupID);
        }
 
        String groupDesc = entity.getGroupDesc();
        if (groupDesc != null) {
            stmt.bindString(4, groupDesc);
        }
 
        String groupNotice = entity.getGroupNotice();
        if (groupNotice != null) {
            stmt.bindString(5, groupNotice);
        }
        // Booleans are written as 1L for true and 0L for false, matching the INTEGER NOT NULL
        // column.
        stmt.bindLong(6, entity.getIsOpenGroup() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsAllowInvites() ? 1L: 0L);
        // maxUser, maxManager and invitePermissions are primitives and are always bound, so those
        // columns never receive NULL from this method.
        stmt.bindLong(8, entity.getMaxUser());
 
        String groupImagePic = entity.getGroupImagePic();
        if (groupImagePic != null) {
            stmt.bindString(9, groupImagePic);
        }
        stmt.bindLong(10, entity.getMaxManager());
 
        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(11, activityId);
        }
 
        String groupType = entity.getGroupType();
        if (groupType != null) {
            stmt.bindString(12, groupType);
        }
 
        String openType = entity.getOpenType();
        if (openType != null) {
            stmt.bindString(13, openType);
        }
 
        String remindNumber = entity.getRemindNumber();
        if (remindNumber != null) {
            stmt.bindString(14, remindNumber);
        }
 
        String isOpenToPay = entity.getIsOpenToPay();
        if (isOpenToPay != null) {
            stmt.bindString(15, isOpenToPay);
        }
 
        String chatEndTime = entity.getChatEndTime();
        if (chatEndTime != null) {
            stmt.bindString(16, chatEndTime);
        }
 
        String bannedStatus = entity.getBannedStatus();
        if (bannedStatus != null) {
            stmt.bindString(17, bannedStatus);
        }
        stmt.bindLong(18, entity.getInvitePermissions());
    }

    /**
     * Overload for the Android SQLiteStatement type. Its binding order and null handling must stay
     * identical to the DatabaseStatement version above, or the two statement paths would write
     * different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, GroupChatInfoData entity) {
        // Cleared for the same reason as in the other overload: skipped null fields must bind as
        // NULL, not as stale values.
        stmt.clearBindings();
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(1, groupName);
        }
 
        Long groupOwnerID = entity.getGroupOwnerID();
        if (groupOwnerID != null) {
            stmt.bindLong(2, groupOwnerID);
        }
 
        String groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindString(3, groupID);
        }
 
        String groupDesc = entity.getGroupDesc();
        if (groupDesc != null) {
            stmt.bindString(4, groupDesc);
        }
 
        String groupNotice = entity.getGroupNotice();
        if (groupNotice != null) {
            stmt.bindString(5, groupNotice);
        }
        stmt.bindLong(6, entity.getIsOpenGroup() ? 1L: 0L);
        stmt.bindLong(7, entity.getIsAllowInvites() ? 1L: 0L);
        stmt.bindLong(8, entity.getMaxUser());
 
        String groupImagePic = entity.getGroupImagePic();
        if (groupImagePic != null) {
            stmt.bindString(9, groupImagePic);
        }
        stmt.bindLong(10, entity.getMaxManager());
 
        String activityId = entity.getActivityId();
        if (activityId != null) {
            stmt.bindString(11, activityId);
        }
 
        String groupType = entity.getGroupType();
        if (groupType != null) {
            stmt.bindString(12, groupType);
        }
 
        String openType = entity.getOpenType();
        if (openType != null) {
            stmt.bindString(13, openType);
        }
 
        String remindNumber = entity.getRemindNumber();
        if (remindNumber != null) {
            stmt.bindString(14, remindNumber);
        }
 
        String isOpenToPay = entity.getIsOpenToPay();
        if (isOpenToPay != null) {
            stmt.bindString(15, isOpenToPay);
        }
 
        String chatEndTime = entity.getChatEndTime();
        if (chatEndTime != null) {
            stmt.bindString(16, chatEndTime);
        }
 
        String bannedStatus = entity.getBannedStatus();
        if (bannedStatus != null) {
            stmt.bindString(17, bannedStatus);
        }
        stmt.bindLong(18, entity.getInvitePermissions());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public GroupChatInfoData readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so an entity can be read from a cursor whose
        // columns start later. For example, with offset 3, maxUser is read from column 10.
        GroupChatInfoData entity = new GroupChatInfoData(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // groupName
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // groupOwnerID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // groupID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // groupDesc
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // groupNotice
            cursor.getShort(offset + 5) != 0, // isOpenGroup
            cursor.getShort(offset + 6) != 0, // isAllowInvites
            cursor.getInt(offset + 7), // maxUser
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // groupImagePic
            cursor.getInt(offset + 9), // maxManager
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // activityId
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // groupType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // openType
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // remindNumber
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // isOpenToPay
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // chatEndTime
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // bannedStatus
            cursor.getInt(offset + 17) // invitePermissions
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, GroupChatInfoData entity, int offset) {
        // Every field is set, including nulls, so no value from the entity's earlier state
        // survives the read.
        entity.setGroupName(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setGroupOwnerID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setGroupID(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setGroupDesc(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupNotice(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // Uses the same rule as the constructor path: any nonzero value becomes true.
        entity.setIsOpenGroup(cursor.getShort(offset + 5) != 0);
        entity.setIsAllowInvites(cursor.getShort(offset + 6) != 0);
        entity.setMaxUser(cursor.getInt(offset + 7));
        entity.setGroupImagePic(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMaxManager(cursor.getInt(offset + 9));
        entity.setActivityId(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGroupType(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setOpenType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setRemindNumber(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsOpenToPay(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setChatEndTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBannedStatus(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setInvitePermissions(cursor.getInt(offset + 17));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(GroupChatInfoData entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(GroupChatInfoData entity) {
        return null;
    }

    @Override
    public boolean hasKey(GroupChatInfoData entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
