/*
 * One playback-position record: an auto id plus the lesson id, user id and position, all boxed and
 * nullable. Its DAO is registered alongside OwnDownloadInfoDao in DaoMaster and DaoSession.
 */
package com.talrivel.course.download.entity;

/**
 * 课时播放进度记录（表 STUDY_RECORD_BEAN，见 StudyRecordBeanDao）
 */
public class StudyRecordBean {

    /**
     * Null until inserted; greenDAO assigns it as the primary key.
     */
    private Long id;
    //课时id
    private Integer recordId;
    private Integer userId;
    //播放进度
    private Integer duration;

    /**
     * The argument order matches the entity's column order, which its DAO relies on when building
     * an instance from a cursor row.
     */
    public StudyRecordBean(Long id, Integer recordId, Integer userId, Integer duration) {
        this.id = id;
        this.recordId = recordId;
        this.userId = userId;
        this.duration = duration;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getRecordId() {
        return recordId;
    }

    public void setRecordId(Integer recordId) {
        this.recordId = recordId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }
}
