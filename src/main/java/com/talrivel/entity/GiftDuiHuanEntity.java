/*
 * Holds one gift-exchange reply: the gift's name and logo, the linked course, an int score and a
 * delivery address. The address reuses the Parcelable address item from ListAddressBean, so it can
 * be handed to another screen as is. Fields have only getters and come in by reflection, such as
 * JSON parsing.
 */
package com.talrivel.entity;

public class GiftDuiHuanEntity {
    private EntityBean entity;

    public EntityBean getEntity() {
        return entity;
    }

    public static class EntityBean {
        private String name;
        private String logo;
        private int courseId;
        private String courseName;
        private String courseLogo;
        private int score;
        private ListAddressBean.EntityBean.UserAddressListBean userAddress;

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public int getCourseId() {
            return courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getCourseLogo() {
            return courseLogo;
        }

        public int getScore() {
            return score;
        }

        public ListAddressBean.EntityBean.UserAddressListBean getUserAddress() {
            return userAddress;
        }
    }
}
