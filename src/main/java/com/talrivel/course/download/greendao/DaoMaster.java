/*
 * Defines schema version 1 with two tables, StudyRecordBean and OwnDownloadInfo, and builds
 * sessions that share one database. OpenHelper creates both tables on first open. On any version
 * change it drops both tables and creates them again, so all stored rows are lost. Each session
 * receives the configs registered in the constructor.
 */
package com.talrivel.course.download.greendao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Raising this number sends existing databases through onUpgrade, which deletes every stored
     * row.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        StudyRecordBeanDao.createTable(db, ifNotExists);
        OwnDownloadInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        StudyRecordBeanDao.dropTable(db, ifExists);
        OwnDownloadInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which DaoSession clones for each of its two DAOs; a DAO
        // that is not registered here gets no config.
        registerDaoClass(StudyRecordBeanDao.class);
        registerDaoClass(OwnDownloadInfoDao.class);
    }

    public DaoSession newSession() {
        // The Session identity scope caches entities per session, so two sessions can hold
        // separate objects for the same row.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates the tables on first open; an older schema is dropped and created again.
     */
    public static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops with ifExists true so an absent table does not fail. onCreate then creates the
            // tables without IF NOT EXISTS, which is safe because both were just dropped.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

}
