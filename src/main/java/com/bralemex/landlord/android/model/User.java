/*
 * Signed-in user profile: identity fields, push alias and tag set, invite code, sex, coupon flag,
 * meeting state, report flag and count, a deprecated account record and an authorization state.
 */
package com.bralemex.landlord.android.model;

import com.bralemex.landlord.android.model.e.MeetState;
import com.bralemex.landlord.android.model.e.UserAuthorizationState;

import java.util.Set;

public class User extends BaseModel {

    public String phone; // 手机号码
    public String idNumber; // 身份证号码
    public String realName; // 真实姓名

    public String jpushAlias;
    public Set<String> jpushTag;

    public String inviteCode; //邀请码

    public int sex; //1: 男  2: 女,

    public int couponEnabled;  //1、1元开通会员可用  0 不可用

    public MeetState meetState;   // 会话在线状态,用于[我要签约]发起会话时判断

    public boolean isUserReported;  // 用户是否被举报

    public UserAccount account; // 账户余额
    public UserAuthorizationState state;
    public String firstTitle; //订单费用说明
    public int reportCount;//被举报的次数


}
