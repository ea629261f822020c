/*
 * Reply of a success flag, a message and a list of titled entries with an id, a name and a
 * selection flag. Unlike the reply itself, the entries have setters, so code can rename them or
 * change which one is selected after parsing.
 */
package com.talrivel.entity;

import java.util.List;

public class SubjectCourseTitleBean {
    private boolean success;
    private String message;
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

    /**
     * select is not tied to the other entries; nothing here keeps it to one selected entry per
     * list.
     */
    public static class EntityBean {
        private int id;
        private String name;
        private boolean select;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
