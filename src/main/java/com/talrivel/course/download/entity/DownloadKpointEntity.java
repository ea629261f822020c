/*
 * Gson target for the lesson-list response: a success flag, a message and a list of courses. Each
 * course carries its name, mobileLogo and lessons, and each lesson carries a name, fileType and
 * videoUrl, which DownloadCourseActivity uses as the download id.
 */
package com.talrivel.course.download.entity;

import java.util.List;

/**
 * 课程下载列表的返回：entity 为课程（分组），每个课程带可下载的课时
 */
public class DownloadKpointEntity {

    private boolean success;
    private String message;
    private List<Course> entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Course> getEntity() {
        return entity;
    }

    public static class Course {
        private int id;
        private String name;
        private String mobileLogo;
        /**
         * Can be null; DownloadCourseActivity counts a null list as zero lessons.
         */
        private List<Kpoint> kpoints;

        public String getName() {
            return name;
        }

        public String getMobileLogo() {
            return mobileLogo;
        }

        public List<Kpoint> getKpoints() {
            return kpoints;
        }
    }

    public static class Kpoint {
        private int id;
        private String name;
        //VIDEO 或 AUDIO
        private String fileType;
        //课时文件的下载地址
        private String videoUrl;

        public String getName() {
            return name;
        }

        public String getFileType() {
            return fileType;
        }

        public String getVideoUrl() {
            return videoUrl;
        }
    }
}
