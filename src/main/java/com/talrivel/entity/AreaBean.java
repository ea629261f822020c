/*
 * Gson-shaped response made of a success flag, a message and a list of areas, each with an id and
 * an area name. All of it is read through getters only.
 */
package com.talrivel.entity;

import java.util.List;

public class AreaBean {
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

    public static class EntityBean {
        private int id;
        private String areaName;

        public int getId() {
            return id;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
