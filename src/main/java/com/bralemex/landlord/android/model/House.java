package com.bralemex.landlord.android.model;

import com.bralemex.landlord.android.model.e.HouseRentType;
import com.bralemex.landlord.android.model.e.LeaseType;
import com.bralemex.landlord.android.model.e.MeetState;

import java.util.ArrayList;

/**
 * House: 房屋数据结构，包括单间、空壳与整租三种类型
 *
 */
@Deprecated
public class House extends BaseModel {
    /**
     * Most String fields default to "", but pics, contact, restDay, lookTime and the label text
     * built below do not rely on that: pics, contact, restDay and lookTime stay null until set.
     */
    public double masterKind;
    //押金月
    public int deposit_month;
    //押月String字符串，等fragment上传数据的时候兼容
    public String deposit_monthStr="";
    //租客押金String字符串
    public String deposit_money="";
    //房号
    public String roomNo = "";
    //房屋照片，多张照片地址，用;隔开
    public String pics;
    //房屋详细地址
    public String address = "";
    //联系方式
    public String contact;
    //联系备注
    public String otherTerm = "";
    //deadline : 1476187839, 截止时间
    public long deadline;
    //是否举报过
    public boolean isHouseReported;
    //收藏数
    public int collectCount;
    //约见数量
    public int meetCount;
    //cover_img : "66f8c03dc2a1b2be37ac9bca3b3b3a77.jpg;39fd9c2f7cc0e8a7b2ad198f324ca171.jpg",
    public String coverImg = "";
    //village : "仁和里"
    public String village = "";
    /**
     * 租期开始时间
     */
    public long checkInTime;
    /**
     * 租金
     */
    public double rent;
    /**
     * 面积（平方米）
     */
    public int area;

    //租住方式
    public int rentType;
    /**
     * 当前租住天数，租住方式为整租的时候有数据
     */
    public String restDay;
    public String lookTime;
    public boolean isCollected;
    public String houseType = "";
    //地址信息
    public ArrayList<HouseInfo> houseInfoMap;
    //美图列表
    public ArrayList<Image> houseImages;
    //签约信息
    public Contract contract;
    //电器设备列表
    public ArrayList<HouseDevice> houseDevices;
    public User houseUser;
    //租期结束时间
    public int rentOut;
    //是否有电梯
    public int hasLift;
    //否发布悬赏
    public int hasReward;
    //悬赏金额
    public int reward;
    //楼层信息
    public int floor;
    //总楼层
    public int totalFloor;
    //区域信息
    public District houseDistrict;
    //费用列表
    public ArrayList<Fee> houseFees;
    //meet : 1,预约状态
    public MeetState meetState;
    //redpoint房源被红点的状态:0被删除，1 被确认过
    public RedPoint redPoint;
    //租客
    public User tenantUser;
    //orderId : 12320161008221600016, 账单ID
    public String billId;
    /**
     * 房源出租状态
     */
    public HouseRentType rentHouseType = HouseRentType.RENT_MONTH;

    //精确到4位小数点
    public double lat;
    public double lng;

    //租赁方式
    public LeaseType leaseType;

    //性别限制
    public int sexLimit = -1;// 1 限男 2 限女


    //roommate : 2, 合租人数
    public int roommate;

    /**
     * Returns 合租(N室友) for TOGETHER_RENT and 整租 otherwise, including when leaseType is null. For
     * example, roommate 2 gives 合租(2室友).
     */
    public String getleaseType(){
        // The expression starts with a String, so each char joins as text. If a char came first,
        // it would be added as a number.
        String shareRoom = "合租" + '(' + roommate + '室' + '友' + ')';
        if(leaseType ==LeaseType.TOGETHER_RENT)
            return shareRoom;
        else return "整租";
    }


}
