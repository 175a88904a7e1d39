/*
 * Stores ContactsInfoData objects in the CONTACTS_INFO_DATA table through greenDAO, keyed by the
 * Long IXDELIX_ID column. The primary key sits at ordinal 1, with HUANXIN_ID at ordinal 0, so
 * readKey, hasKey and updateKeyAfterInsert all work on the second column and its field. The
 * Property list, the CREATE TABLE column order, both bindValues overloads and both readers share
 * one ordinal order and must be edited together. The boolean isDealer is kept in an INTEGER column
 * as 0 or 1.
 */
package com.ixdelix.dataserviceslibrary.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.ixdelix.dataserviceslibrary.domain.ContactsInfoData;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CONTACTS_INFO_DATA".
 */
public class ContactsInfoDataDao extends AbstractDao<ContactsInfoData, Long> {

    public static final String TABLENAME = "CONTACTS_INFO_DATA";

    /**
     * Properties of entity ContactsInfoData.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * HuanxinID is an ordinary nullable text column; the key flag is set only on IxdelixID at
         * ordinal 1.
         */
        public final static Property HuanxinID = new Property(0, String.class, "huanxinID", false, "HUANXIN_ID");
        public final static Property IxdelixID = new Property(1, Long.class, "ixdelixID", true, "IXDELIX_ID");
        public final static Property NickUrl = new Property(2, String.class, "nickUrl", false, "NICK_URL");
        public final static Property NickName = new Property(3, String.class, "nickName", false, "NICK_NAME");
        public final static Property BuddyType = new Property(4, int.class, "buddyType", false, "BUDDY_TYPE");
        /**
         * A Java boolean stored in an INTEGER column. bindValues writes 1 or 0, and the readers
         * turn any nonzero value back into true.
         */
        public final static Property IsDealer = new Property(5, boolean.class, "isDealer", false, "IS_DEALER");
        public final static Property Is_doctor = new Property(6, int.class, "is_doctor", false, "IS_DOCTOR");
        public final static Property Remark = new Property(7, String.class, "remark", false, "REMARK");
        public final static Property Dealer = new Property(8, int.class, "dealer", false, "DEALER");
        public final static Property Vqualified = new Property(9, int.class, "vqualified", false, "VQUALIFIED");
    }


    public ContactsInfoDataDao(DaoConfig config) {
        super(config);
    }

    public ContactsInfoDataDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Property ordinals, because the readers index the cursor
        // by position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"CONTACTS_INFO_DATA\" (" + //
                "\"HUANXIN_ID\" TEXT," + // 0: huanxinID
                "\"IXDELIX_ID\" INTEGER PRIMARY KEY," + // 1: ixdelixID
                "\"NICK_URL\" TEXT," + // 2: nickUrl
                "\"NICK_NAME\" TEXT," + // 3: nickName
                "\"BUDDY_TYPE\" INTEGER NOT NULL," + // 4: buddyType
                "\"IS_DEALER\" INTEGER NOT NULL," + // 5: isDealer
                "\"IS_DOCTOR\" INTEGER NOT NULL," + // 6: is_doctor
                "\"REMARK\" TEXT," + // 7: remark
                "\"DEALER\" INTEGER NOT NULL," + // 8: dealer
                "\"VQUALIFIED\" INTEGER NOT NULL);"); // 9: vqualified
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONTACTS_INFO_DATA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContactsInfoData entity) {
        // Clearing first stops a skipped null field from inheriting the value bound for the
        // previous entity on this reused statement.
        stmt.clearBindings();

        String huanxinID = entity.getHuanxinID();
        if (huanxinID != null) {
            stmt.bindString(1, huanxinID);
        }

        Long ixdelixID = entity.getIxdelixID();
        if (ixdelixID != null) {
            // The key binds at parameter 2 (ordinal 1 plus one), not parameter 1, because
            // huanxinID comes first in the column list.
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
        stmt.bindLong(5, entity.getBuddyType());
        // The boolean is converted by hand: true binds 1 and false binds 0.
        stmt.bindLong(6, entity.getIsDealer() ? 1L: 0L);
        stmt.bindLong(7, entity.getIs_doctor());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
        stmt.bindLong(9, entity.getDealer());
        stmt.bindLong(10, entity.getVqualified());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContactsInfoData entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; indexes and null
        // handling must stay identical.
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
        stmt.bindLong(5, entity.getBuddyType());
        stmt.bindLong(6, entity.getIsDealer() ? 1L: 0L);
        stmt.bindLong(7, entity.getIs_doctor());

        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(8, remark);
        }
        stmt.bindLong(9, entity.getDealer());
        stmt.bindLong(10, entity.getVqualified());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from offset+1 because IXDELIX_ID is the second column; offset+0 holds
        // HUANXIN_ID, not the key.
        return cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1);
    }

    @Override
    public ContactsInfoData readEntity(Cursor cursor, int offset) {
        // Builds an entity from columns offset+0 to offset+9. The five primitive fields are read
        // directly since their columns are NOT NULL, and for isDealer a stored 1 gives true while
        // 0 gives false.
        ContactsInfoData entity = new ContactsInfoData( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // huanxinID
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // ixdelixID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // nickUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // nickName
            cursor.getInt(offset + 4), // buddyType
            cursor.getShort(offset + 5) != 0, // isDealer
            cursor.getInt(offset + 6), // is_doctor
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // remark
            cursor.getInt(offset + 8), // dealer
            cursor.getInt(offset + 9) // vqualified
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ContactsInfoData entity, int offset) {
        entity.setHuanxinID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setIxdelixID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setNickUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBuddyType(cursor.getInt(offset + 4));
        // Same nonzero-to-true rule as the constructor form, so a refreshed entity matches a newly
        // loaded one.
        entity.setIsDealer(cursor.getShort(offset + 5) != 0);
        entity.setIs_doctor(cursor.getInt(offset + 6));
        entity.setRemark(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDealer(cursor.getInt(offset + 8));
        entity.setVqualified(cursor.getInt(offset + 9));
    }

    @Override
    protected final Long updateKeyAfterInsert(ContactsInfoData entity, long rowId) {
        // Writes the SQLite-assigned row id into ixdelixID after an insert, so a contact inserted
        // without a key gains one.
        entity.setIxdelixID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ContactsInfoData entity) {
        if(entity != null) {
            return entity.getIxdelixID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContactsInfoData entity) {
        // A non-null ixdelixID marks the contact as keyed; greenDAO's save uses this to pick
        // update over insert.
        return entity.getIxdelixID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
