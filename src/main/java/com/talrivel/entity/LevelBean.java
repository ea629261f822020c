/*
 * Models the level reply: a success flag, a message and an entity carrying an avatar string and
 * three ints, level, currentExp and nextExp. Nothing here computes progress between them, and
 * absent keys read as 0 or null.
 */
package com.talrivel.entity;

public class LevelBean {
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
        private String avatar;
        private int level;
        private int currentExp;
        private int nextExp;

        public String getAvatar() {
            return avatar;
        }

        public int getLevel() {
            return level;
        }

        public int getCurrentExp() {
            return currentExp;
        }

        public int getNextExp() {
            return nextExp;
        }
    }
}
