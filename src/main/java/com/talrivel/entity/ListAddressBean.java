/*
 * Models the address-list reply: a success flag, a message and an entity with the user's
 * addresses. Each address item is Parcelable, so it can travel inside an Intent or Bundle.
 * writeToParcel and the Parcel constructor must agree on field order, and CREATOR rebuilds items.
 * GiftDuiHuanEntity reuses the same item type for a gift's delivery address, so changes here
 * affect that reply too.
 */
package com.talrivel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ListAddressBean {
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
        private List<UserAddressListBean> userAddressList;

        public List<UserAddressListBean> getUserAddressList() {
            return userAddressList;
        }

        /**
         * Travels between the address screens as a Parcelable.
         */
        public static class UserAddressListBean implements Parcelable {
            private long id;
            private String receiver;
            private String mobile;
            private String provinceStr;
            private String cityStr;
            private String townStr;
            private String address;
            /**
             * Province, city and town each come as both text and an int id, and nothing here keeps
             * the two in step.
             */
            private int provinceId;
            private int cityId;
            private int townId;
            /**
             * isFirst is an int, not a boolean, and its values aren't interpreted here.
             */
            private int isFirst;

            public long getId() {
                return id;
            }

            public String getReceiver() {
                return receiver;
            }

            public String getMobile() {
                return mobile;
            }

            public String getProvinceStr() {
                return provinceStr;
            }

            public String getCityStr() {
                return cityStr;
            }

            public String getTownStr() {
                return townStr;
            }

            public String getAddress() {
                return address;
            }

            public int getProvinceId() {
                return provinceId;
            }

            public int getCityId() {
                return cityId;
            }

            public int getTownId() {
                return townId;
            }

            public int getIsFirst() {
                return isFirst;
            }

            public UserAddressListBean() {
            }

            /**
             * Reads the long id, then six strings from receiver through address, then the ints
             * provinceId, cityId, townId and isFirst. The order must match writeToParcel exactly.
             * For example, swapping the cityId and townId reads would turn a written city 7 and
             * town 12 into city 12 and town 7.
             */
            protected UserAddressListBean(Parcel in) {
                id = in.readLong();
                receiver = in.readString();
                mobile = in.readString();
                provinceStr = in.readString();
                cityStr = in.readString();
                townStr = in.readString();
                address = in.readString();
                provinceId = in.readInt();
                cityId = in.readInt();
                townId = in.readInt();
                isFirst = in.readInt();
            }

            /**
             * Add any new field both here and in the constructor at the same spot. Strings may be
             * null, which writeString and readString carry through.
             */
            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeLong(id);
                dest.writeString(receiver);
                dest.writeString(mobile);
                dest.writeString(provinceStr);
                dest.writeString(cityStr);
                dest.writeString(townStr);
                dest.writeString(address);
                dest.writeInt(provinceId);
                dest.writeInt(cityId);
                dest.writeInt(townId);
                dest.writeInt(isFirst);
            }

            /**
             * 0 marks that the parcel holds no file descriptors.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            /**
             * Android reads this public static final field by the name CREATOR to rebuild items
             * from a parcel.
             */
            public static final Creator<UserAddressListBean> CREATOR = new Creator<UserAddressListBean>() {
                @Override
                public UserAddressListBean createFromParcel(Parcel in) {
                    return new UserAddressListBean(in);
                }

                @Override
                public UserAddressListBean[] newArray(int size) {
                    return new UserAddressListBean[size];
                }
            };
        }
    }
}
