/*
 * Entry point of the schema: registers one DaoConfig per DAO class for the ten tables, creates or
 * drops all of them, and hands out DaoSession objects built on the same database and those
 * configs. OpenHelper ties table creation to Android's database open flow, so when the database is
 * first created onCreate builds every table at SCHEMA_VERSION.
 */
package com.ixdelix.dataserviceslibrary.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The open helper passes this on as the database version, which the platform compares with the
     * version stored in the database file to decide whether creation or version-change callbacks
     * run.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Tables are created one at a time. With ifNotExists false, an already existing table
        // makes execSQL throw partway, leaving the earlier tables created.
        GroupChatInfoDataDao.createTable(db, ifNotExists);
        GroupContactsInfoDataDao.createTable(db, ifNotExists);
        IDGroupDataDao.createTable(db, ifNotExists);
        OrderTakingListBeanDao.createTable(db, ifNotExists);
        ContactsInfoDataDao.createTable(db, ifNotExists);
        UserRemindBeanDao.createTable(db, ifNotExists);
        BannedWordsBeanDao.createTable(db, ifNotExists);
        ConsultInfoDataDao.createTable(db, ifNotExists);
        CustomerSearchHistoryDataDao.createTable(db, ifNotExists);
        QuickRespDataDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Drops all ten tables and their data; calling this and then createAllTables rebuilds an
        // empty schema.
        GroupChatInfoDataDao.dropTable(db, ifExists);
        GroupContactsInfoDataDao.dropTable(db, ifExists);
        IDGroupDataDao.dropTable(db, ifExists);
        OrderTakingListBeanDao.dropTable(db, ifExists);
        ContactsInfoDataDao.dropTable(db, ifExists);
        UserRemindBeanDao.dropTable(db, ifExists);
        BannedWordsBeanDao.dropTable(db, ifExists);
        ConsultInfoDataDao.dropTable(db, ifExists);
        CustomerSearchHistoryDataDao.dropTable(db, ifExists);
        QuickRespDataDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps a raw Android SQLiteDatabase in greenDAO's StandardDatabase so both constructors
        // share one path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass puts the DaoConfig for a DAO class into daoConfigMap. A DAO left
        // out here would make DaoSession's lookup for it return null.
        super(db, SCHEMA_VERSION);
        registerDaoClass(GroupChatInfoDataDao.class);
        registerDaoClass(GroupContactsInfoDataDao.class);
        registerDaoClass(IDGroupDataDao.class);
        registerDaoClass(OrderTakingListBeanDao.class);
        registerDaoClass(ContactsInfoDataDao.class);
        registerDaoClass(UserRemindBeanDao.class);
        registerDaoClass(BannedWordsBeanDao.class);
        registerDaoClass(ConsultInfoDataDao.class);
        registerDaoClass(CustomerSearchHistoryDataDao.class);
        registerDaoClass(QuickRespDataDao.class);
    }

    public DaoSession newSession() {
        // Default sessions use IdentityScopeType.Session, so within one session loading the same
        // key returns the same cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        // With IdentityScopeType.None there is no entity cache, so each load builds fresh objects.
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false means a plain CREATE TABLE, which is enough because onCreate runs for a newly
            // created database.
            createAllTables(db, false);
        }
    }

}
