/*
 * Models the score-record reply: a success flag, a message and an entity with a list of records.
 * Each record has a template name, a description, its time as text and an int score. Fields have
 * only getters and are filled by reflection, for example JSON parsing.
 */
package com.talrivel.entity;

import java.util.List;

public class GoldRecordBean {
    private boolean success;
    private String message;
    private EntityBean entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private List<UserIntegralRecordListBean> userIntegralRecordList;

        /**
         * Null, not empty, when the entity has no list key, so check before iterating.
         */
        public List<UserIntegralRecordListBean> getUserIntegralRecordList() {
            return userIntegralRecordList;
        }

        public static class UserIntegralRecordListBean {
            private String templateName;
            private String description;
            private String createTime;
            private int score;

            public String getTemplateName() {
                return templateName;
            }

            public String getDescription() {
                return description;
            }

            public String getCreateTime() {
                return createTime;
            }

            public int getScore() {
                return score;
            }
        }
    }
}
