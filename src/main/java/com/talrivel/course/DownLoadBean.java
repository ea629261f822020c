/*
 * Read-only holder for one download entry: the course image, the course and lesson names, the
 * total and downloaded byte counts, and a progress fraction from 0 to 1. It declares only getters
 * and no constructor or setters.
 */
package com.talrivel.course;

/**
 * 腾讯云点播下载的一条记录，经 DataBaseManager（LiteOrm）保存
 */
public class DownLoadBean {

    private String courseImage;
    private String courseName;
    private String kpiontName;
    //字节
    private long totalSize;
    private long downloadSize;
    //0~1
    private float progress;

    public String getCourseImage() {
        return courseImage;
    }

    public String getCourseName() {
        return courseName;
    }

    public String getKpiontName() {
        return kpiontName;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public long getDownloadSize() {
        return downloadSize;
    }

    public float getProgress() {
        return progress;
    }
}
