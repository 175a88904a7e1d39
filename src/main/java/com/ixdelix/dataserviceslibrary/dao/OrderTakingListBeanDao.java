/*
 * Maps OrderTakingListBean objects to rows of one SQLite table, keyed by a Long held in the "_id"
 * column, on top of greenDAO's AbstractDao. createTable and dropTable manage the schema. Writes go
 * through bindValues, which copies an entity into a statement's 25 parameters, and reads go
 * through readKey and the two readEntity methods, which turn cursor columns back into an entity.
 * The Properties ordinals, the column order in CREATE TABLE, the bind positions and the cursor
 * offsets all describe the same 25 columns in the same order, so adding or moving a column means
 * changing all four together. After an insert made without an id, updateKeyAfterInsert writes the
 * new row id back into the entity.
 */
package com.ixdelix.dataserviceslibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixdelix.dataserviceslibrary.domain.OrderTakingListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ORDER_TAKING_LIST_BEAN".
 */
public class OrderTakingListBeanDao extends AbstractDao<OrderTakingListBean, Long> {

    /**
     * Must match the quoted table name used in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "ORDER_TAKING_LIST_BEAN";

    /**
     * Properties of entity OrderTakingListBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position: cursor reads use offset + ordinal and binds
         * use ordinal + 1. For example, NickName at ordinal 5 is read from offset + 5 and bound at
         * position 6. The true flag marks consultId as the primary key, stored in "_id".
         */
        public final static Property ConsultId = new Property(0, Long.class, "consultId", true, "_id");
        public final static Property UserId = new Property(1, int.class, "userId", false, "USER_ID");
        public final static Property ImId = new Property(2, String.class, "imId", false, "IM_ID");
        public final static Property Status = new Property(3, int.class, "status", false, "STATUS");
        public final static Property ImageUrl = new Property(4, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property NickName = new Property(5, String.class, "nickName", false, "NICK_NAME");
        public final static Property Sex = new Property(6, String.class, "sex", false, "SEX");
        public final static Property Age = new Property(7, int.class, "age", false, "AGE");
        public final static Property BuddyType = new Property(8, int.class, "buddyType", false, "BUDDY_TYPE");
        public final static Property Height = new Property(9, float.class, "height", false, "HEIGHT");
        public final static Property Weight = new Property(10, float.class, "weight", false, "WEIGHT");
        public final static Property BestWeight = new Property(11, float.class, "bestWeight", false, "BEST_WEIGHT");
        public final static Property Region = new Property(12, String.class, "region", false, "REGION");
        public final static Property LastMsgTime = new Property(13, long.class, "lastMsgTime", false, "LAST_MSG_TIME");
        public final static Property CurrentTime = new Property(14, long.class, "currentTime", false, "CURRENT_TIME");
        public final static Property StarLevel = new Property(15, float.class, "starLevel", false, "STAR_LEVEL");
        /**
         * Both boolean properties are stored as INTEGER: bindValues writes 1L or 0L, and
         * readEntity treats any non-zero value as true.
         */
        public final static Property IsDealRegisted = new Property(16, boolean.class, "isDealRegisted", false, "IS_DEAL_REGISTED");
        public final static Property HasRelationship = new Property(17, boolean.class, "hasRelationship", false, "HAS_RELATIONSHIP");
        public final static Property Remark = new Property(18, String.class, "remark", false, "REMARK");
        public final static Property Source = new Property(19, String.class, "source", false, "SOURCE");
        public final static Property HelpedNum = new Property(20, int.class, "helpedNum", false, "HELPED_NUM");
        public final static Property HelpedReduceFatNum = new Property(21, float.class, "helpedReduceFatNum", false, "HELPED_REDUCE_FAT_NUM");
        public final static Property Is_dealer = new Property(22, int.class, "is_dealer", false, "IS_DEALER");
        public final static Property Is_vqualified = new Property(23, int.class, "is_vqualified", false, "IS_VQUALIFIED");
        public final static Property VAuthStatus = new Property(24, int.class, "vAuthStatus", false, "V_AUTH_STATUS");
    }


    public OrderTakingListBeanDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the config-only constructor, but also hands the DaoSession to the base class.
     */
    public OrderTakingListBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The prefix is either "IF NOT EXISTS " or empty, and it is reused for both the table and
        // the index. With ifNotExists true, a repeated call leaves existing objects alone instead
        // of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id INTEGER PRIMARY KEY" makes the id an alias of SQLite's rowid, so a NULL written
        // there receives a fresh id. USER_ID is NOT NULL UNIQUE, so a plain insert of a second row
        // with the same userId is rejected. IM_ID is UNIQUE but nullable, and SQLite lets many
        // rows hold NULL there. Every primitive field maps to a NOT NULL column, while the String
        // fields and the Long id are nullable.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TAKING_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: consultId
                "\"USER_ID\" INTEGER NOT NULL UNIQUE ," + // 1: userId
                "\"IM_ID\" TEXT UNIQUE ," + // 2: imId
                "\"STATUS\" INTEGER NOT NULL ," + // 3: status
                "\"IMAGE_URL\" TEXT," + // 4: imageUrl
                "\"NICK_NAME\" TEXT," + // 5: nickName
                "\"SEX\" TEXT," + // 6: sex
                "\"AGE\" INTEGER NOT NULL ," + // 7: age
                "\"BUDDY_TYPE\" INTEGER NOT NULL ," + // 8: buddyType
                "\"HEIGHT\" REAL NOT NULL ," + // 9: height
                "\"WEIGHT\" REAL NOT NULL ," + // 10: weight
                "\"BEST_WEIGHT\" REAL NOT NULL ," + // 11: bestWeight
                "\"REGION\" TEXT," + // 12: region
                "\"LAST_MSG_TIME\" INTEGER NOT NULL ," + // 13: lastMsgTime
                "\"CURRENT_TIME\" INTEGER NOT NULL ," + // 14: currentTime
                "\"STAR_LEVEL\" REAL NOT NULL ," + // 15: starLevel
                "\"IS_DEAL_REGISTED\" INTEGER NOT NULL ," + // 16: isDealRegisted
                "\"HAS_RELATIONSHIP\" INTEGER NOT NULL ," + // 17: hasRelationship
                "\"REMARK\" TEXT," + // 18: remark
                "\"SOURCE\" TEXT," + // 19: source
                "\"HELPED_NUM\" INTEGER NOT NULL ," + // 20: helpedNum
                "\"HELPED_REDUCE_FAT_NUM\" REAL NOT NULL ," + // 21: helpedReduceFatNum
                "\"IS_DEALER\" INTEGER NOT NULL ," + // 22: is_dealer
                "\"IS_VQUALIFIED\" INTEGER NOT NULL ," + // 23: is_vqualified
                "\"V_AUTH_STATUS\" INTEGER NOT NULL );"); // 24: vAuthStatus
        // The index name takes the same IF NOT EXISTS prefix as the table, so both statements
        // behave alike when the schema already exists.
        db.execSQL("CREATE INDEX " + constraint + "IDX_ORDER_TAKING_LIST_BEAN__id" +
                " ON \"ORDER_TAKING_LIST_BEAN\"" +
                " (\"_id\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false and no such table, the DROP statement fails in execSQL instead of
        // being silently skipped.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TAKING_LIST_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTakingListBean entity) {
        // The statement object is reused across entities, and null fields below are skipped rather
        // than bound. Without clearing, a skipped position would keep the previous entity's value;
        // after clearing, it goes in as NULL.
        stmt.clearBindings();
 
        Long consultId = entity.getConsultId();
        if (consultId != null) {
            // A null consultId leaves "_id" NULL, so on insert SQLite assigns the next rowid,
            // which updateKeyAfterInsert then copies back.
            stmt.bindLong(1, consultId);
        }
        // Positions are 1-based, one above the Properties ordinal; int values are widened to long
        // for binding.
        stmt.bindLong(2, entity.getUserId());
 
        String imId = entity.getImId();
        if (imId != null) {
            stmt.bindString(3, imId);
        }
        stmt.bindLong(4, entity.getStatus());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(6, nickName);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
        stmt.bindLong(8, entity.getAge());
        stmt.bindLong(9, entity.getBuddyType());
        // Float fields are widened to double for the REAL columns; readEntity narrows them back
        // with getFloat.
        stmt.bindDouble(10, entity.getHeight());
        stmt.bindDouble(11, entity.getWeight());
        stmt.bindDouble(12, entity.getBestWeight());
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(13, region);
        }
        stmt.bindLong(14, entity.getLastMsgTime());
        stmt.bindLong(15, entity.getCurrentTime());
        stmt.bindDouble(16, entity.getStarLevel());
        // Booleans go in as 1L for true and 0L for false, matching the != 0 test used when
        // reading.
        stmt.bindLong(17, entity.getIsDealRegisted() ? 1L: 0L);
        stmt.bindLong(18, entity.getHasRelationship() ? 1L: 0L);
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(19, remark);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(20, source);
        }
        stmt.bindLong(21, entity.getHelpedNum());
        stmt.bindDouble(22, entity.getHelpedReduceFatNum());
        stmt.bindLong(23, entity.getIs_dealer());
        stmt.bindLong(24, entity.getIs_vqualified());
        // Position 25 is the last column, V_AUTH_STATUS at ordinal 24; the count of bound
        // positions must match the column count.
        stmt.bindLong(25, entity.getVAuthStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTakingListBean entity) {
        // Performs the same binding as the DatabaseStatement overload, but on Android's
        // SQLiteStatement directly. Both overloads must be edited together so that either
        // statement type writes identical rows.
        stmt.clearBindings();
 
        Long consultId = entity.getConsultId();
        if (consultId != null) {
            stmt.bindLong(1, consultId);
        }
        stmt.bindLong(2, entity.getUserId());
 
        String imId = entity.getImId();
        if (imId != null) {
            stmt.bindString(3, imId);
        }
        stmt.bindLong(4, entity.getStatus());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(5, imageUrl);
        }
 
        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(6, nickName);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
        stmt.bindLong(8, entity.getAge());
        stmt.bindLong(9, entity.getBuddyType());
        stmt.bindDouble(10, entity.getHeight());
        stmt.bindDouble(11, entity.getWeight());
        stmt.bindDouble(12, entity.getBestWeight());
 
        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(13, region);
        }
        stmt.bindLong(14, entity.getLastMsgTime());
        stmt.bindLong(15, entity.getCurrentTime());
        stmt.bindDouble(16, entity.getStarLevel());
        stmt.bindLong(17, entity.getIsDealRegisted() ? 1L: 0L);
        stmt.bindLong(18, entity.getHasRelationship() ? 1L: 0L);
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(19, remark);
        }
 
        String source = entity.getSource();
        if (source != null) {
            stmt.bindString(20, source);
        }
        stmt.bindLong(21, entity.getHelpedNum());
        stmt.bindDouble(22, entity.getHelpedReduceFatNum());
        stmt.bindLong(23, entity.getIs_dealer());
        stmt.bindLong(24, entity.getIs_vqualified());
        stmt.bindLong(25, entity.getVAuthStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, which is non-zero when
        // other columns come first; with offset 3, the key is read from column 3. The isNull check
        // yields null rather than the 0 that getLong returns for NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderTakingListBean readEntity(Cursor cursor, int offset) {
        // The argument order must match the OrderTakingListBean constructor's parameter order
        // exactly. Nullable columns are checked with isNull so that SQL NULL stays null. Columns
        // declared NOT NULL are read directly into primitives.
        OrderTakingListBean entity = new OrderTakingListBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // consultId
            cursor.getInt(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imId
            cursor.getInt(offset + 3), // status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // imageUrl
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nickName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sex
            cursor.getInt(offset + 7), // age
            cursor.getInt(offset + 8), // buddyType
            cursor.getFloat(offset + 9), // height
            cursor.getFloat(offset + 10), // weight
            cursor.getFloat(offset + 11), // bestWeight
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // region
            cursor.getLong(offset + 13), // lastMsgTime
            cursor.getLong(offset + 14), // currentTime
            cursor.getFloat(offset + 15), // starLevel
            cursor.getShort(offset + 16) != 0, // isDealRegisted
            cursor.getShort(offset + 17) != 0, // hasRelationship
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // remark
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // source
            cursor.getInt(offset + 20), // helpedNum
            cursor.getFloat(offset + 21), // helpedReduceFatNum
            cursor.getInt(offset + 22), // is_dealer
            cursor.getInt(offset + 23), // is_vqualified
            cursor.getInt(offset + 24) // vAuthStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderTakingListBean entity, int offset) {
        // Fills an existing entity in place using the same column mapping as the constructor form
        // above, so the two readEntity methods must stay in step.
        entity.setConsultId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.getInt(offset + 1));
        entity.setImId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setImageUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAge(cursor.getInt(offset + 7));
        entity.setBuddyType(cursor.getInt(offset + 8));
        entity.setHeight(cursor.getFloat(offset + 9));
        entity.setWeight(cursor.getFloat(offset + 10));
        entity.setBestWeight(cursor.getFloat(offset + 11));
        entity.setRegion(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setLastMsgTime(cursor.getLong(offset + 13));
        entity.setCurrentTime(cursor.getLong(offset + 14));
        entity.setStarLevel(cursor.getFloat(offset + 15));
        entity.setIsDealRegisted(cursor.getShort(offset + 16) != 0);
        entity.setHasRelationship(cursor.getShort(offset + 17) != 0);
        entity.setRemark(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setSource(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setHelpedNum(cursor.getInt(offset + 20));
        entity.setHelpedReduceFatNum(cursor.getFloat(offset + 21));
        entity.setIs_dealer(cursor.getInt(offset + 22));
        entity.setIs_vqualified(cursor.getInt(offset + 23));
        entity.setVAuthStatus(cursor.getInt(offset + 24));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OrderTakingListBean entity, long rowId) {
        // rowId is the value SQLite assigned to "_id". For example, inserting with a null
        // consultId into row 42 sets consultId to 42 and returns 42, so the entity and its row
        // share one key.
        entity.setConsultId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OrderTakingListBean entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getConsultId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OrderTakingListBean entity) {
        // Unlike getKey, this dereferences the entity, so it must not be null. A null consultId
        // means the entity has no key yet, as before its first insert.
        return entity.getConsultId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that rows of this entity may be changed, so update
        // calls are allowed for this type.
        return true;
    }
    
}
