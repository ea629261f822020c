/*
 * One row of OWN_DOWNLOAD_INFO, mapped by OwnDownloadInfoDao. The row links a download SDK task,
 * through downloadId, to the name, type, image and file name that DownloadedFragment needs in
 * order to open a player.
 */
package com.talrivel.course.download.entity;

/**
 * 本地保存的下载信息（表 OWN_DOWNLOAD_INFO，见 OwnDownloadInfoDao），按 downloadId 对应下载SDK的任务
 */
public class OwnDownloadInfo {

    /**
     * Null until the row is inserted; the DAO then writes the generated row id back through setId.
     */
    private Long id;
    //下载SDK的任务id
    private String downloadId;
    //"课程名&课时名"
    private String name;
    //AUDIO 或 VIDEO
    private String type;
    private String imageUrl;
    /**
     * DownloadCourseActivity stores the last path segment of the download URL here, and
     * DownloadedFragment passes it to the players.
     */
    private String url;

    /**
     * The arguments follow the column order 0 to 5 that OwnDownloadInfoDao.readEntity reads from
     * the cursor.
     */
    public OwnDownloadInfo(Long id, String downloadId, String name, String type, String imageUrl, String url) {
        this.id = id;
        this.downloadId = downloadId;
        this.name = name;
        this.type = type;
        this.imageUrl = imageUrl;
        this.url = url;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
