/*
 * Maps ConsultInfoData objects to rows of the CONSULT_INFO_DATA SQLite table through greenDAO's
 * AbstractDao, keyed by a Long held in the CONSULT_ID column. Properties fixes each field's
 * ordinal and column name, and createTable lays out the columns in that same order. bindValues
 * writes an entity's fields into statement parameters at ordinal plus one, and both readEntity
 * overloads read cursor columns at offset plus ordinal. These orderings must stay in step, so
 * adding or moving a field means editing the Property list, the CREATE TABLE text, both bindValues
 * overloads and both readers together. After an insert, the row id SQLite reports is copied back
 * into the entity as its key.
 */
package com.ixdelix.dataserviceslibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixdelix.dataserviceslibrary.domain.ConsultInfoData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONSULT_INFO_DATA".
 */
public class ConsultInfoDataDao extends AbstractDao<ConsultInfoData, Long> {

    /**
     * Table name used by queries; it must match the quoted name written into createTable and
     * dropTable.
     */
    public static final String TABLENAME = "CONSULT_INFO_DATA";

    /**
     * Properties of entity ConsultInfoData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal is the cursor column index relative to the row offset. Only ConsultId has
         * the key flag set, matching the INTEGER PRIMARY KEY column.
         */
        public final static Property ConsultId = new Property(0, Long.class, "consultId", true, "CONSULT_ID");
        public final static Property UserId = new Property(1, Long.class, "userId", false, "USER_ID");
        public final static Property ImId = new Property(2, String.class, "imId", false, "IM_ID");
        /**
         * Fields typed int rather than a boxed class map to NOT NULL columns. That is why
         * bindValues always binds them and the readers skip the isNull check for ordinals 3, 4 and
         * 8.
         */
        public final static Property ConsultType = new Property(3, int.class, "consultType", false, "CONSULT_TYPE");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property ImageUrl = new Property(5, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property NickName = new Property(6, String.class, "nickName", false, "NICK_NAME");
        public final static Property Sex = new Property(7, String.class, "sex", false, "SEX");
        public final static Property Age = new Property(8, int.class, "age", false, "AGE");
        public final static Property Region = new Property(9, String.class, "region", false, "REGION");
        public final static Property LastMsg = new Property(10, String.class, "lastMsg", false, "LAST_MSG");
        public final static Property LastMsgTime = new Property(11, String.class, "lastMsgTime", false, "LAST_MSG_TIME");
        public final static Property CurrentTime = new Property(12, String.class, "currentTime", false, "CURRENT_TIME");
        public final static Property OverDueTime = new Property(13, String.class, "overDueTime", false, "OVER_DUE_TIME");
        public final static Property StarLevel = new Property(14, String.class, "starLevel", false, "STAR_LEVEL");
    }


    public ConsultInfoDataDao(DaoConfig config) {
        super(config);
    }

    /**
     * Session-bound constructor used by DaoSession, which passes in its own per-session config
     * copy.
     */
    public ConsultInfoDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a table
        // already present is left untouched instead of the call failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONSULT_INFO_DATA\" (" + //
                "\"CONSULT_ID\" INTEGER PRIMARY KEY," + // 0: consultId
                "\"USER_ID\" INTEGER," + // 1: userId
                "\"IM_ID\" TEXT," + // 2: imId
                "\"CONSULT_TYPE\" INTEGER NOT NULL," + // 3: consultType
                "\"STATUS\" INTEGER NOT NULL," + // 4: status
                "\"IMAGE_URL\" TEXT," + // 5: imageUrl
                "\"NICK_NAME\" TEXT," + // 6: nickName
                "\"SEX\" TEXT," + // 7: sex
                "\"AGE\" INTEGER NOT NULL," + // 8: age
                "\"REGION\" TEXT," + // 9: region
                "\"LAST_MSG\" TEXT," + // 10: lastMsg
                "\"LAST_MSG_TIME\" TEXT," + // 11: lastMsgTime
                "\"CURRENT_TIME\" TEXT," + // 12: currentTime
                "\"OVER_DUE_TIME\" TEXT," + // 13: overDueTime
                "\"STAR_LEVEL\" TEXT);"); // 14: starLevel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping removes every stored consult row; with ifExists false the call fails when the
        // table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONSULT_INFO_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ConsultInfoData entity) {
        // The compiled statement is reused across entities. Clearing first makes any parameter
        // skipped below for a null field go in as NULL, rather than keeping the previous entity's
        // value.
        stmt.clearBindings();

        Long consultId = entity.getConsultId();
        if (consultId != null) {
            // Parameters are 1-based while Property ordinals are 0-based, so each field binds at
            // its ordinal plus one. For example, consultId at ordinal 0 goes to parameter 1, and
            // starLevel at ordinal 14 goes to parameter 15.
            stmt.bindLong(1, consultId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String imId = entity.getImId();
        if (imId != null) {
            stmt.bindString(3, imId);
        }
        // Primitive ints are bound unconditionally since they can never be null and their columns
        // are NOT NULL.
        stmt.bindLong(4, entity.getConsultType());
        stmt.bindLong(5, entity.getStatus());

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(7, nickName);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }
        stmt.bindLong(9, entity.getAge());

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(10, region);
        }

        String lastMsg = entity.getLastMsg();
        if (lastMsg != null) {
            stmt.bindString(11, lastMsg);
        }

        String lastMsgTime = entity.getLastMsgTime();
        if (lastMsgTime != null) {
            stmt.bindString(12, lastMsgTime);
        }

        String currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindString(13, currentTime);
        }

        String overDueTime = entity.getOverDueTime();
        if (overDueTime != null) {
            stmt.bindString(14, overDueTime);
        }

        String starLevel = entity.getStarLevel();
        if (starLevel != null) {
            stmt.bindString(15, starLevel);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ConsultInfoData entity) {
        // Same binding as the DatabaseStatement overload, for a raw Android SQLiteStatement; both
        // must list the same fields at the same parameter indexes.
        stmt.clearBindings();

        Long consultId = entity.getConsultId();
        if (consultId != null) {
            stmt.bindLong(1, consultId);
        }

        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(2, userId);
        }

        String imId = entity.getImId();
        if (imId != null) {
            stmt.bindString(3, imId);
        }
        stmt.bindLong(4, entity.getConsultType());
        stmt.bindLong(5, entity.getStatus());

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(6, imageUrl);
        }

        String nickName = entity.getNickName();
        if (nickName != null) {
            stmt.bindString(7, nickName);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }
        stmt.bindLong(9, entity.getAge());

        String region = entity.getRegion();
        if (region != null) {
            stmt.bindString(10, region);
        }

        String lastMsg = entity.getLastMsg();
        if (lastMsg != null) {
            stmt.bindString(11, lastMsg);
        }

        String lastMsgTime = entity.getLastMsgTime();
        if (lastMsgTime != null) {
            stmt.bindString(12, lastMsgTime);
        }

        String currentTime = entity.getCurrentTime();
        if (currentTime != null) {
            stmt.bindString(13, currentTime);
        }

        String overDueTime = entity.getOverDueTime();
        if (overDueTime != null) {
            stmt.bindString(14, overDueTime);
        }

        String starLevel = entity.getStarLevel();
        if (starLevel != null) {
            stmt.bindString(15, starLevel);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is column 0 of the entity's block of columns, so with offset 5 it reads cursor
        // column 5; a NULL key yields null rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ConsultInfoData readEntity(Cursor cursor, int offset) {
        // Builds a new entity from one cursor row, reading column offset+n for the field of
        // ordinal n. Boxed and String fields go through isNull so a NULL column stays null, while
        // the three int fields are read directly.
        ConsultInfoData entity = new ConsultInfoData( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // consultId
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // imId
            cursor.getInt(offset + 3), // consultType
            cursor.getInt(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imageUrl
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // nickName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sex
            cursor.getInt(offset + 8), // age
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // region
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // lastMsg
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // lastMsgTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // currentTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // overDueTime
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // starLevel
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ConsultInfoData entity, int offset) {
        // Refills an existing entity in place, such as when a loaded object is refreshed, using
        // the same column-to-field mapping as the constructor form; the two readers must agree
        // field for field.
        entity.setConsultId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setImId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setConsultType(cursor.getInt(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNickName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSex(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAge(cursor.getInt(offset + 8));
        entity.setRegion(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLastMsg(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setLastMsgTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCurrentTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setOverDueTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStarLevel(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
    }

    @Override
    protected final Long updateKeyAfterInsert(ConsultInfoData entity, long rowId) {
        // Copies the SQLite row id into consultId, so after an insert with a null key the entity
        // carries the id the database assigned. The same value is returned as the key greenDAO
        // uses for its identity scope.
        entity.setConsultId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ConsultInfoData entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getConsultId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ConsultInfoData entity) {
        // A non-null consultId marks the entity as keyed; greenDAO's save uses this to choose
        // update over insert.
        return entity.getConsultId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets loaded entities be updated and refreshed through this DAO.
        return true;
    }

}
