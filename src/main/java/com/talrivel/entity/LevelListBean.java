/*
 * Models a reply whose entity holds a list of templates, each a name and an int score. Getters
 * return fields as held, and the list is null when absent.
 */
package com.talrivel.entity;

import java.util.List;

public class LevelListBean {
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
        private List<UserIntegralTemplateListBean> userIntegralTemplateList;

        public List<UserIntegralTemplateListBean> getUserIntegralTemplateList() {
            return userIntegralTemplateList;
        }

        /**
         * Items carry no id, so entries with the same name stay as separate list elements.
         */
        public static class UserIntegralTemplateListBean {
            private String name;
            private int score;

            public String getName() {
                return name;
            }

            public int getScore() {
                return score;
            }
        }
    }
}
