/*
 * Models the gift-list reply: a success flag, a message and an entity that wraps the list of
 * exchanged gifts. Each gift item is Parcelable, so it can be carried in an Intent or Bundle.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * rebuilds items from that stream. The outer classes have only getters and are filled by
 * reflection, for example JSON parsing.
 */
package com.talrivel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GiftBean {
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
        private List<UserIntegralGiftListBean> userIntegralGiftList;

        public List<UserIntegralGiftListBean> getUserIntegralGiftList() {
            return userIntegralGiftList;
        }

        /**
         * Passed to the gift detail screen as a Parcelable.
         */
        public static class UserIntegralGiftListBean implements Parcelable {
            /**
             * id is a long, written with writeLong and read with readLong. Reading it with readInt
             * instead would shift every later field.
             */
            private long id;
            private String name;
            private String logo;
            private int courseId;
            private String courseName;
            private String courseLogo;
            private int score;
            private String content;
            private String courierName;
            private String courierNumber;
            private String exchangeGiftTime;
            private int deliveryStatus;

            public long getId() {
                return id;
            }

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

            public String getContent() {
                return content;
            }

            public String getCourierName() {
                return courierName;
            }

            public String getCourierNumber() {
                return courierNumber;
            }

            public String getExchangeGiftTime() {
                return exchangeGiftTime;
            }

            public int getDeliveryStatus() {
                return deliveryStatus;
            }

            public UserIntegralGiftListBean() {
            }

            /**
             * Reads fields in the exact order writeToParcel writes them: the long, the name and
             * logo strings, courseId, two strings, score, four strings, then deliveryStatus. If
             * the orders differ, later values land in the wrong fields; for example, swapping the
             * courierName and courierNumber reads gives each field the other's text.
             */
            protected UserIntegralGiftListBean(Parcel in) {
                id = in.readLong();
                name = in.readString();
                logo = in.readString();
                courseId = in.readInt();
                courseName = in.readString();
                courseLogo = in.readString();
                score = in.readInt();
                content = in.readString();
                courierName = in.readString();
                courierNumber = in.readString();
                exchangeGiftTime = in.readString();
                deliveryStatus = in.readInt();
            }

            /**
             * Any field added to the class must be written here and read in the constructor at the
             * same position. Null strings round-trip as null through writeString and readString.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(id);
                dest.writeString(name);
                dest.writeString(logo);
                dest.writeInt(courseId);
                dest.writeString(courseName);
                dest.writeString(courseLogo);
                dest.writeInt(score);
                dest.writeString(content);
                dest.writeString(courierName);
                dest.writeString(courierNumber);
                dest.writeString(exchangeGiftTime);
                dest.writeInt(deliveryStatus);
            }

            /**
             * 0 marks that the parcel holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android finds this through the public static final field named CREATOR, so renaming
             * or removing it breaks unparcelling.
             */
            public static final Creator<UserIntegralGiftListBean> CREATOR = new Creator<UserIntegralGiftListBean>() {
                @Override
                public UserIntegralGiftListBean createFromParcel(Parcel in) {
                    return new UserIntegralGiftListBean(in);
                }

                @Override
                public UserIntegralGiftListBean[] newArray(int size) {
                    // Returns an array of the given size with null slots, which the framework then
                    // fills.
                    return new UserIntegralGiftListBean[size];
                }
            };
        }
    }
}
