package com.talrivel.entity;

public class GoldBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private int currentScore;

        public int getCurrentScore() {
            return currentScore;
        }
    }
}
