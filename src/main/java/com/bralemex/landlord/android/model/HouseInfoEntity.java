package com.bralemex.landlord.android.model;

/**
 * sex_limit 0 means no limit here, while House uses -1 as its unset default.
 */
public class HouseInfoEntity extends BaseModel {

    //是否允许约见
    public boolean allow_meet;
    //meet_status : 0, 约见状态 0 待发起 1 待选择租客 2 待签约 3 待生效 4 待入住 5 待支付首期 6 待退佣金 7 已付首期 8 已退押金 9 已退款 10 待上传缴费凭证
    public int meet_status;

    //meet_id : 35474 ,约见ID
    public String meet_id;
    //city_name : 北京,
    public String city_name;
    //city_code : 110000,
    public String city_code;
    //district_name : 东城区,
    public String district_name;
    //district_code : 110101,
    public String district_code;
    //麦提房源ID
    public String house_id;
    //village_name : 天安门太平洋, 小区名称
    public String village;
    public String model;
    //图片
    public String pic;
    //rent : 200, 租金
    public String rent;
    //remainder_days : 2, 守租剩余时间 单位天
    public int remainder_days;

    // status : 1 房源状态 1 生效 2 失效
    public int status;
    //租赁方式，1整租 2合租
    public int lease_type;
    //需求性别限制 0 不限 1 限男 2 限女
    public int sex_limit;

    //剩余可床位数量
    public int stock_quantity;
    //省
    public String province_name;
    //街道
    public String street_name;
    //街道编码
    public String street_code;

    //房主联系电话
    public String rent_phone;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        final HouseInfoEntity other = (HouseInfoEntity) obj;
        // Matches on house_id alone, replacing BaseModel's id check. A null house_id on the other
        // bean, or a null house_id here, gives false.
        return other.house_id != null && other.house_id.equals(this.house_id);
    }
}
