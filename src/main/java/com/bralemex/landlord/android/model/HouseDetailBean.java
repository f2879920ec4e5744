/*
 * Holds the house detail payload as a tree of plain Serializable beans: DataBean groups the base
 * info with lists of pictures, fee items, device items and name-value rows. The outer class has no
 * fields of its own; callers work with DataBean. Getters return the fields as stored and nothing
 * assigns defaults, so until filled, a list reads null, a number 0 and a flag false.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;
import java.util.List;

/**
 * 房东房源详情（/main/300/house/detail-for-renter-app 的 data 为 DataBean）
 */
public class HouseDetailBean implements Serializable {

    /**
     * Static and Serializable like every nested bean here, so the whole tree can be put into an
     * Intent or Bundle as one object.
     */
    public static class DataBean implements Serializable {
        private InfoBean info;
        private List<String> pics;
        private List<FeesBean> fees;
        private List<DevicesBean> devices;
        private List<DetailsBean> details;

        public InfoBean getInfo() {
            return info;
        }

        public List<String> getPics() {
            return pics;
        }

        public List<FeesBean> getFees() {
            return fees;
        }

        public List<DevicesBean> getDevices() {
            return devices;
        }

        public List<DetailsBean> getDetails() {
            return details;
        }

        /**
         * 房源基本信息
         */
        public static class InfoBean implements Serializable {
            private String house_id;
            private String floor_id;
            private String room_id;
            private String village;
            private String district_name;
            private String street_name;
            private String address;
            /**
             * Coordinates are doubles; an unset value reads as 0.0, not as absent.
             */
            private double lat;
            private double lng;
            /**
             * Rent stays text, so any arithmetic or comparison must parse it first.
             */
            private String rent;
            /**
             * An unset field defaults to 0, which the listed codes read as female, not as no limit
             * (-1).
             */
            private int limit_sex;          // -1 不限 0 女 1 男
            private int contract_status;    // 0 未签约 1 签约中 2 已签约
            /**
             * Defaults to 0, which the listed codes read as offline; setIs_online can change it.
             */
            private int is_online;          // 0 下架 1 上架
            private int empty_days;
            private int remainder_days;
            private int active_rooms;
            private String renter_name;
            private String renter_phone;
            /**
             * Reward amount is text, like rent.
             */
            private String reward_money;
            private String remark;
            /**
             * meet_id and meet_deleted read 0 when the payload leaves them out.
             */
            private int meet_id;
            private int meet_deleted;
            private boolean is_collect;

            public String getHouse_id() {
                return house_id;
            }

            public String getFloor_id() {
                return floor_id;
            }

            public String getRoom_id() {
                return room_id;
            }

            public String getVillage() {
                return village;
            }

            public String getDistrict_name() {
                return district_name;
            }

            public String getStreet_name() {
                return street_name;
            }

            public String getAddress() {
                return address;
            }

            public double getLat() {
                return lat;
            }

            public double getLng() {
                return lng;
            }

            public String getRent() {
                return rent;
            }

            public int getLimit_sex() {
                return limit_sex;
            }

            public int getContract_status() {
                return contract_status;
            }

            public int getIs_online() {
                return is_online;
            }

            /**
             * Changes only this object; nothing here sends the new state anywhere.
             */
            public void setIs_online(int is_online) {
                this.is_online = is_online;
            }

            public int getEmpty_days() {
                return empty_days;
            }

            public int getRemainder_days() {
                return remainder_days;
            }

            public int getActive_rooms() {
                return active_rooms;
            }

            public String getRenter_name() {
                return renter_name;
            }

            public String getRenter_phone() {
                return renter_phone;
            }

            public String getReward_money() {
                return reward_money;
            }

            public String getRemark() {
                return remark;
            }

            public int getMeet_id() {
                return meet_id;
            }

            /**
             * Like setIs_online, it alters only this in-memory copy.
             */
            public void setMeet_deleted(int meet_deleted) {
                this.meet_deleted = meet_deleted;
            }

            /**
             * Returns false when the field was never set.
             */
            public boolean is_collect() {
                return is_collect;
            }
        }

        /**
         * 费用项
         */
        public static class FeesBean implements Serializable {
            private String name;
            private String pic;

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }
        }

        /**
         * 设备项
         */
        public static class DevicesBean implements Serializable {
            /**
             * Same two-field shape as FeesBean, kept as a separate type.
             */
            private String name;
            private String pic;

            public String getName() {
                return name;
            }

            public String getPic() {
                return pic;
            }
        }

        /**
         * 详情条目（名称 - 值）
         */
        public static class DetailsBean implements Serializable {
            /**
             * One label and its value, both strings, with no parsing here.
             */
            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
