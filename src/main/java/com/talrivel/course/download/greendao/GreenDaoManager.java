/*
 * Lazy singleton that opens study.db once, writable, with the application context. Each
 * getNewSession call returns a fresh DaoSession, so entity caches are not shared between calls.
 */
package com.talrivel.course.download.greendao;

import com.talrivel.base.DemoApplication;

/**
 * 数据库管理：一个数据库，每次 getNewSession() 给出新的会话
 */
public class GreenDaoManager {

    private static final String DB_NAME = "study.db";

    private static GreenDaoManager instance;
    private DaoMaster daoMaster;

    private GreenDaoManager() {
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(DemoApplication.getInstance(), DB_NAME);
        daoMaster = new DaoMaster(helper.getWritableDb());
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance and open the
     * database only once.
     */
    public static synchronized GreenDaoManager getInstance() {
        if (instance == null) {
            instance = new GreenDaoManager();
        }
        return instance;
    }

    public DaoSession getNewSession() {
        return daoMaster.newSession();
    }
}
