package com.bralemex.landlord.android.model;

import java.io.Serializable;

/**
 * select is an int flag, not a boolean, and pic is used only for devices.
 */
public class FeeDeviceInfo implements Serializable{
    //        "name":"宽带", 设备费用名字
    public String name;
//            "id":"35424",
    public String id;

//    image : 图标的相对路径
    public String image;

    //是否属于当前页面新增数据
    public int select;

    //设备数据使用
    //pic : 文件路径 必须是已经上传到服务器的图片
    public String pic;
}
