/*
 * Serializable bill detail that bundles several groups of data: the bill itself (period, times,
 * amount, pay model, state, first-bill flag, remark), the contract id, tenant and renter identity
 * fields, the property description (address, district, area, floor, room, layout counts, cover
 * image, rent, publish type) and a list of fee lines. Every field is private and is reached
 * through a matching plain getter and setter that do no checks or conversion. Each of the six time
 * fields has two setters, one taking long and one taking int, and both store into the same long
 * field.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;
import java.util.List;

public class BillDetailBean implements Serializable {
    /**
     * All six time fields are long, and this class stores whatever value is set without converting
     * units, so the caller decides whether they are seconds or milliseconds.
     */
    private long payday;
    private long update_time;
    private long create_time;
    private long bill_end_time;
    private long bill_start_time;
    private long pay_rent_time;
    private String contract_id;//合同ID
    private String bill_id;//账单ID
    private int year;
    private int month;
    private int pay_model;
    /**
     * The amount is kept as text and never parsed here, so a value such as "1000.00" comes back
     * exactly as it was set.
     */
    private String bill_amount;
    private int rent_pay_type;
    private String tenant_id;
    private String tenant_name;
    private String tenant_phone;
    private String tenant_id_number;
    private String renter_id;
    private String renter_name;
    private String renter_phone;
    private String renter_id_number;
    private String remark;
    /**
     * The state and the first-bill flag are plain int codes with no range check, so any int,
     * including an unknown code, is stored.
     */
    private int bill_state;
    private int is_first_bill;

    /**
     * This getter is declared above its field, which Java allows because methods may use a field
     * declared later, so reordering these members changes nothing.
     */
    public int getPublish_type() {
        return publish_type;
    }

    public void setPublish_type(int publish_type) {
        this.publish_type = publish_type;
    }

    private int publish_type;//publish_type : 房源类型 1 出租，2 托管
    
    private String full_address;//    full_address
    private int district_code;//    district_code : 330109
    private String cover_img;//    cover_img : 4108/20161107/b456b0b9a84d428ca040e3dac85e8cdf.jpg
    private int area;//    area : 22
    private String village;//    village : 西区
    private int floor_number;//    floor_number : 15
    private String room_number;//    room_number : 1508
    private int model_room_num;//    model_room_num : 1
    private int model_hall_num;//    model_hall_num : 0
    private int model_toilet_num;//    model_toilet_num : 1
    private int model_kitchen_num;//    model_kitchen_num : 0
    private String district;
    /**
     * Rent is text like the amount, separate from the numeric area and layout counts above.
     */
    private String rent;
    /**
     * Fee lines of the bill, null until set; the list is serialized with the bean, so its elements
     * must be serializable when Java serialization writes it.
     */
    private List<BillFeeEntity> details_json;

    public long getPay_rent_time() {
        return pay_rent_time;
    }

    public void setPay_rent_time(long pay_rent_time) {
        this.pay_rent_time = pay_rent_time;
    }

    public long getBill_start_time() {
        return bill_start_time;
    }

    public void setBill_start_time(long bill_start_time) {
        this.bill_start_time = bill_start_time;
    }

    public long getBill_end_time() {
        return bill_end_time;
    }

    public void setBill_end_time(long bill_end_time) {
        this.bill_end_time = bill_end_time;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public long getPayday() {
        return payday;
    }

    public void setPayday(long payday) {
        this.payday = payday;
    }

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getBill_id() {
        return bill_id;
    }

    public void setBill_id(String bill_id) {
        this.bill_id = bill_id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    /**
     * Returns the text as stored, which is null if it was never set.
     */
    public String getBill_amount() {
        return bill_amount;
    }

    public void setBill_amount(String bill_amount) {
        this.bill_amount = bill_amount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getBill_state() {
        return bill_state;
    }

    public void setBill_state(int bill_state) {
        this.bill_state = bill_state;
    }

    public int getIs_first_bill() {
        return is_first_bill;
    }

    public void setIs_first_bill(int is_first_bill) {
        this.is_first_bill = is_first_bill;
    }

    /**
     * Int overload: the argument widens to long, so setPay_rent_time(1476187839) stores
     * 1476187839L; a long argument binds to the long setter instead, and both end in the same
     * field.
     */
    public void setPay_rent_time(int pay_rent_time) {
        this.pay_rent_time = pay_rent_time;
    }

    /**
     * Same widening as the pay-time overload, so an int caller gets the same stored value as
     * through the long setter.
     */
    public void setBill_start_time(int bill_start_time) {
        this.bill_start_time = bill_start_time;
    }

    /**
     * Int variant of the end-time setter; values above 2147483647 can only be passed through the
     * long setter.
     */
    public void setBill_end_time(int bill_end_time) {
        this.bill_end_time = bill_end_time;
    }

    /**
     * Widens to long like the other int setters; there is no int getter, so reads always return
     * long.
     */
    public void setCreate_time(int create_time) {
        this.create_time = create_time;
    }

    /**
     * Int overload for the update time, stored after widening to long.
     */
    public void setUpdate_time(int update_time) {
        this.update_time = update_time;
    }

    /**
     * Int overload for payday: setPayday(15) stores 15L, the same as setPayday(15L).
     */
    public void setPayday(int payday) {
        this.payday = payday;
    }

    public int getRent_pay_type() {
        return rent_pay_type;
    }

    public void setRent_pay_type(int rent_pay_type) {
        this.rent_pay_type = rent_pay_type;
    }

    public String getTenant_id() {
        return tenant_id;
    }

    public void setTenant_id(String tenant_id) {
        this.tenant_id = tenant_id;
    }

    public String getTenant_name() {
        return tenant_name;
    }

    public void setTenant_name(String tenant_name) {
        this.tenant_name = tenant_name;
    }

    public String getTenant_phone() {
        return tenant_phone;
    }

    public void setTenant_phone(String tenant_phone) {
        this.tenant_phone = tenant_phone;
    }

    public String getTenant_id_number() {
        return tenant_id_number;
    }

    public void setTenant_id_number(String tenant_id_number) {
        this.tenant_id_number = tenant_id_number;
    }

    public String getRenter_id() {
        return renter_id;
    }

    public void setRenter_id(String renter_id) {
        this.renter_id = renter_id;
    }

    public String getRenter_name() {
        return renter_name;
    }

    public void setRenter_name(String renter_name) {
        this.renter_name = renter_name;
    }

    public String getRenter_phone() {
        return renter_phone;
    }

    public void setRenter_phone(String renter_phone) {
        this.renter_phone = renter_phone;
    }

    public String getRenter_id_number() {
        return renter_id_number;
    }

    public void setRenter_id_number(String renter_id_number) {
        this.renter_id_number = renter_id_number;
    }

    public String getFull_address() {
        return full_address;
    }

    public void setFull_address(String full_address) {
        this.full_address = full_address;
    }

    public int getDistrict_code() {
        return district_code;
    }

    public void setDistrict_code(int district_code) {
        this.district_code = district_code;
    }

    public String getCover_img() {
        return cover_img;
    }

    public void setCover_img(String cover_img) {
        this.cover_img = cover_img;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public int getFloor_number() {
        return floor_number;
    }

    public void setFloor_number(int floor_number) {
        this.floor_number = floor_number;
    }

    public String getRoom_number() {
        return room_number;
    }

    public void setRoom_number(String room_number) {
        this.room_number = room_number;
    }

    public int getModel_room_num() {
        return model_room_num;
    }

    public void setModel_room_num(int model_room_num) {
        this.model_room_num = model_room_num;
    }

    public int getModel_hall_num() {
        return model_hall_num;
    }

    public void setModel_hall_num(int model_hall_num) {
        this.model_hall_num = model_hall_num;
    }

    public int getModel_toilet_num() {
        return model_toilet_num;
    }

    public void setModel_toilet_num(int model_toilet_num) {
        this.model_toilet_num = model_toilet_num;
    }

    public int getModel_kitchen_num() {
        return model_kitchen_num;
    }

    public void setModel_kitchen_num(int model_kitchen_num) {
        this.model_kitchen_num = model_kitchen_num;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getRent() {
        return rent;
    }

    /**
     * Stores the rent text without parsing, and null is accepted.
     */
    public void setRent(String rent) {
        this.rent = rent;
    }

    public int getPay_model() {
        return pay_model;
    }

    public void setPay_model(int pay_model) {
        this.pay_model = pay_model;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean.
     */
    public List<BillFeeEntity> getDetails_json() {
        return details_json;
    }

    /**
     * Keeps the given list by reference; passing null leaves the bean with no fee lines.
     */
    public void setDetails_json(List<BillFeeEntity> details_json) {
        this.details_json = details_json;
    }
}
