/*
 * Builds one StudyRecordBeanDao and one OwnDownloadInfoDao for a single session, from copies of
 * the configs the master registered. Each copy gets the identity scope the caller chose.
 */
package com.talrivel.course.download.greendao;

import com.talrivel.course.download.entity.OwnDownloadInfo;
import com.talrivel.course.download.entity.StudyRecordBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * 持有 StudyRecordBeanDao 和 OwnDownloadInfoDao 的会话
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig studyRecordBeanDaoConfig;
    private final DaoConfig ownDownloadInfoDaoConfig;

    private final StudyRecordBeanDao studyRecordBeanDao;
    private final OwnDownloadInfoDao ownDownloadInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope and cache out of the master's shared config
        // and out of other sessions.
        studyRecordBeanDaoConfig = daoConfigMap.get(StudyRecordBeanDao.class).clone();
        studyRecordBeanDaoConfig.initIdentityScope(type);

        ownDownloadInfoDaoConfig = daoConfigMap.get(OwnDownloadInfoDao.class).clone();
        ownDownloadInfoDaoConfig.initIdentityScope(type);

        studyRecordBeanDao = new StudyRecordBeanDao(studyRecordBeanDaoConfig, this);
        ownDownloadInfoDao = new OwnDownloadInfoDao(ownDownloadInfoDaoConfig, this);

        // Maps each entity class to its DAO so that generic session calls, such as insert(entity),
        // reach the right table.
        registerDao(StudyRecordBean.class, studyRecordBeanDao);
        registerDao(OwnDownloadInfo.class, ownDownloadInfoDao);
    }

    public StudyRecordBeanDao getStudyRecordBeanDao() {
        return studyRecordBeanDao;
    }

    public OwnDownloadInfoDao getOwnDownloadInfoDao() {
        return ownDownloadInfoDao;
    }

}
