/*
 * Holds one subject entry: an id, two names, a starting price, an image text and a selection flag.
 * Only the nested class has fields, and none of them has a setter, so they can be set only by
 * reflection or deserialisation.
 */
package com.talrivel.entity;

public class SubjectBean {

    public static class EntityBean {
        private int id;
        private String subjectName;
        private String subName;
        private double startPrice;
        private String image;
        /**
         * With no setter, this stays false unless the parsed data carries true.
         */
        private boolean select;

        public int getId() {
            return id;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubName() {
            return subName;
        }

        public double getStartPrice() {
            return startPrice;
        }

        public String getImage() {
            return image;
        }

        public boolean isSelect() {
            return select;
        }
    }
}
