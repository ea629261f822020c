/*
 * Read-only reply of a success flag, a message and a list of course entries. Each entry holds an
 * id, a name, a logo text, live start and end times, two counts and a current price. No setters
 * exist, so every value comes from parsing.
 */
package com.talrivel.entity;

import java.util.List;

public class SubjectCourseBean {
    private boolean success;
    private String message;
    /**
     * Null, not empty, when the reply has no entity key, so callers must check before iterating.
     */
    private List<EntityBean> entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<EntityBean> getEntity() {
        return entity;
    }

    public static class EntityBean {
        private int courseId;
        private String name;
        private String mobileLogo;
        /**
         * Begin and end times stay as the server's text; nothing here parses or compares them.
         */
        private String liveBeginTime;
        private String liveEndTime;
        private int pageViewcount;
        private int count;
        /**
         * Kept as a double, so a price such as 0.1 is not exact and should be formatted before it
         * is shown.
         */
        private double currentprice;

        public int getCourseId() {
            return courseId;
        }

        public String getName() {
            return name;
        }

        public String getMobileLogo() {
            return mobileLogo;
        }

        public String getLiveBeginTime() {
            return liveBeginTime;
        }

        public String getLiveEndTime() {
            return liveEndTime;
        }

        public int getPageViewcount() {
            return pageViewcount;
        }

        public int getCount() {
            return count;
        }

        public double getCurrentprice() {
            return currentprice;
        }
    }
}
