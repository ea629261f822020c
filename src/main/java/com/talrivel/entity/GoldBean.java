/*
 * Wraps a reply entity holding two int scores, currentScore and windupScore. Absent keys read as
 * 0.
 */
package com.talrivel.entity;

public class GoldBean {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private int currentScore;
        private int windupScore;

        public int getCurrentScore() {
            return currentScore;
        }

        public int getWindupScore() {
            return windupScore;
        }
    }
}
