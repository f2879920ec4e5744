/*
 * Declares the HTTP endpoints a landlord-side rental client calls, as a Retrofit 1 interface whose
 * implementation Retrofit builds at runtime from the annotations. Each method maps to one server
 * path. @GET methods put their arguments in the query string, @FormUrlEncoded methods send them as
 * a form body, and @Multipart methods send each one as a separate part. Every method carries a
 * timestamp and a sign value, and most also carry the session token, all supplied by the caller on
 * each call. Replies are parsed into RequestResult or RequestListResult wrappers, sometimes
 * nested, and delivered either to a Callback or through an rx.Observable.
 */
package com.bralemex.landlord.android.api;

import com.google.gson.JsonObject;
import com.bralemex.landlord.android.model.Bank;
import com.bralemex.landlord.android.model.BatchHouseEntity;
import com.bralemex.landlord.android.model.Bill;
import com.bralemex.landlord.android.model.BillDetailBean;
import com.bralemex.landlord.android.model.BillFeeEntity;
import com.bralemex.landlord.android.model.BillPeriod;
import com.bralemex.landlord.android.model.CABean;
import com.bralemex.landlord.android.model.ConcentrateEntity;
import com.bralemex.landlord.android.model.ContractBean;
import com.bralemex.landlord.android.model.ContractID;
import com.bralemex.landlord.android.model.ContractListBean;
import com.bralemex.landlord.android.model.CreditRateBean;
import com.bralemex.landlord.android.model.District;
import com.bralemex.landlord.android.model.EvictionTenantBean;
import com.bralemex.landlord.android.model.FeeDeviceInfo;
import com.bralemex.landlord.android.model.HouseDetailBean;
import com.bralemex.landlord.android.model.HouseDetailShareBean;
import com.bralemex.landlord.android.model.HouseFloorRoom;
import com.bralemex.landlord.android.model.HouseInfoEntity;
import com.bralemex.landlord.android.model.HouseStatisticsBean;
import com.bralemex.landlord.android.model.Image;
import com.bralemex.landlord.android.model.MessageCountBean;
import com.bralemex.landlord.android.model.MessageHouseBean;
import com.bralemex.landlord.android.model.MessageSystemItemBean;
import com.bralemex.landlord.android.model.OrderEntity;
import com.bralemex.landlord.android.model.PhoneItemEntity;
import com.bralemex.landlord.android.model.RentMonthStatisticalBean;
import com.bralemex.landlord.android.model.RentMonthTendency;
import com.bralemex.landlord.android.model.RentState;
import com.bralemex.landlord.android.model.RenterHouseInfo;
import com.bralemex.landlord.android.model.RenterMeetBean;
import com.bralemex.landlord.android.model.SignInfo;
import com.bralemex.landlord.android.model.SignResult;
import com.bralemex.landlord.android.model.SigningHouseInfoBean;
import com.bralemex.landlord.android.model.UpdateBean;
import com.bralemex.landlord.android.model.UserEntity;
import com.bralemex.landlord.android.model.ZhimaVerifyBean;

import java.util.Map;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.Multipart;
import retrofit.http.POST;
import retrofit.http.Part;
import retrofit.http.PartMap;
import retrofit.http.Query;
import retrofit.mime.TypedFile;

/**
 * Two calling styles sit side by side. Methods returning void take a trailing Callback, which
 * Retrofit runs asynchronously and then calls with success or failure. Methods returning
 * rx.Observable start the request only when subscribed. The server sees the annotation value, not
 * the Java parameter name, so listContract's lastId is sent as page and usertype as page_size.
 * Argument order also differs between methods that share keys: sign comes first in getHouseCount,
 * but token comes first in listForBatch. Because these are all Strings, passing them in the wrong
 * order still compiles and sends swapped values.
 */
public interface REST {
    //发送注册验证码
    @GET("/message/300/sms/register-sms")
    void userRegisterSms(@Query("phone") String phone, @Query("timestamp") long timestamp, @Query("sign") String sign, Callback<RequestResult<?>> callback);

    //房东账号注册
    @FormUrlEncoded
    @POST("/user/300/renter/register")
    void userRegister(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("sms_verify") String sms_verify,
            @Field("app_type") int app_type,
            @Field("client_type") int client_type,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            Callback<RequestResult<UserEntity>> callback);

    //房东账号登录
    @FormUrlEncoded
    @POST("/user/300/renter/login")
    void userLogin(
            @Field("phone") String phone,
            @Field("password") String password,
            @Field("app_type") int app_type,
            @Field("client_type") int client_type,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            Callback<RequestResult<UserEntity>> callback);

    //房东重置密码发送验证码
    @GET("/message/300/sms/reset-pw-sms")
    void userResetPasswordSms(@Query("phone") String phone,
                              @Query("token") String token,
                              @Query("timestamp") long timestamp,
                              @Query("sign") String sign,
                              Callback<RequestResult<?>> callback);

    //房东重置密码
    @FormUrlEncoded
    @POST("/user/300/resetPassword")
    void userResetPassword(@Field("phone") String phone,
                           @Field("password") String password,
                           @Field("sms_verify") String sms_verify,
                           @Field("timestamp") long timestamp,
                           @Field("sign") String sign, Callback<RequestResult<UserEntity>> callback);

    //退出登录
    @GET("/user/300/logout")
    rx.Observable<RequestResult<?>> logout(@Query("token") String token,
                                    @Query("timestamp") long timestamp,
                                    @Query("sign") String sign,
                                    @Query("client_type") int client_type,
                                    @Query("app_type") int app_type);

    //校验签约验证码
    @GET("/message/300/sms/sign-verify-sms")
    rx.Observable<RequestResult<UserEntity>> verifySms(@Query("sign") String sign,
                                                @Query("token") String token,
                                                @Query("timestamp") long timestamp,
                                                @Query("phone") String phone,
                                                @Query("sms_verify") String sms_verify);

    //房东获取个人信息
    @GET("/user/300/renter/refresh")
    void refreshUser(@Query("app_type") int app_type,
                     @Query("client_type") int client_type,
                     @Query("token") String token,
                     @Query("timestamp") long timestamp,
                     @Query("sign") String sign,
                     Callback<RequestResult<UserEntity>> callback);

    //实名认证
    @FormUrlEncoded
    @POST("/user/300/profile")
    void authentication(@Field("id_number") String id_num,
                        @Field("name") String name,
                        @Field("sex") int sex,
                        @Field("accout_name") String accout_name,
                        @Field("account_id_number") String account_id_number,
                        @Field("card_number") String card_number,
                        @Field("phone") String phone,
                        @Field("bank_code") String bank_code,
                        @Field("type_code") String type_code,
                        @Field("apply_ca") int apply_ca,
                        @Field("token") String token,
                        @Field("timestamp") long timestamp,
                        @Field("sign") String sign,
                        Callback<RequestResult<?>> callback);

    //扫描二维码登录
    @FormUrlEncoded
    @POST("/user/300/AppScanQRcodeCallback")
    rx.Observable<RequestResult<?>> loginQRcode(@Field("sign") String sign,
                                         @Field("token") String token,
                                         @Field("timestamp") long timestamp,
                                         @Field("step") int step,
                                         @Field("QRcode_token") String QRcode_token,
                                         @Field("Client_Session") String Client_Session);

    //芝麻信用分计算初始化
    @FormUrlEncoded
    @POST("/user/300/ZhimaSign")
    void userZhimaVerify(@Field("real_name") String real_name,
                         @Field("id_number") String id_number,
                         @Field("token") String token,
                         @Field("timestamp") long timestamp,
                         @Field("sign") String sign,
                         Callback<RequestResult<ZhimaVerifyBean>> callback);

    //芝麻信用分计算回调
    @FormUrlEncoded
    @POST("/user/300/ZhimaNotify")
    void userZhimaNotify(@Field("client_type") int client_type,
                         @Field("ZhiMaSign") String ZhiMaSign,
                         @Field("ZhiMaParams") String ZhiMaParams,
                         @Field("token") String token,
                         @Field("timestamp") long timestamp,
                         @Field("sign") String sign,
                         Callback<RequestResult<Object>> callback);

    //获取芝麻信用分
    @GET("/user/300/CreditRate")
    void userCreditRate(@Query("token") String token,
                        @Query("timestamp") long timestamp,
                        @Query("sign") String sign,
                        Callback<RequestResult<CreditRateBean>> callback);

    //获取个人数据分析
    @GET("/main/300/stat/houseContractStat")
    void houseContractStat(@Query("house_mode") String house_mode,
                           @Query("token") String token,
                           @Query("timestamp") long timestamp,
                           @Query("sign") String sign,
                           Callback<RequestResult<HouseStatisticsBean>> callback);

    //获取月份租金统计
    @GET("/main/300/stat/billTradeMonth")
    void billTradeMonth(@Query("house_mode") String house_mode,
                        @Query("token") String token,
                        @Query("timestamp") long timestamp,
                        @Query("sign") String sign,
                        Callback<RequestResult<RentMonthStatisticalBean>> callback);

    //获取年份收租趋势
    @GET("/main/300/stat/billTradeYear")
    void billTradeYear(@Query("house_mode") String house_mode,
                       @Query("token") String token,
                       @Query("timestamp") long timestamp,
                       @Query("sign") String sign,
                       Callback<RequestListResult<RentMonthTendency>> callback);

    //获取签约中的房源信息
    @GET("/contract/300/status-for-renter")
    rx.Observable<RequestResult<SigningHouseInfoBean>> signingHouseInfo(@Query("house_id") String house_id,
                                                                 @Query("floor_id") String floor_id,
                                                                 @Query("room_id") String room_id,
                                                                 @Query("token") String token,
                                                                 @Query("timestamp") long timestamp,
                                                                 @Query("sign") String sign);

    //获取房间的签约信息
    @GET("/main/300/room/info")
    rx.Observable<RequestResult<SignInfo>> getSignInfoByHouseID(@Query("sign") String sign,
                                                         @Query("token") String token,
                                                         @Query("timestamp") long timestamp,
                                                         @Query("house_id") String house_id,
                                                         @Query("floor_id") String floor_id,
                                                         @Query("room_id") String room_id);

    //获取合同详情
    @GET("/contract/300/info-for-renter")
    rx.Observable<RequestResult<ContractBean>> getContactInfo(@Query("sign") String sign,
                                                       @Query("token") String token,
                                                       @Query("timestamp") long timestamp,
                                                       @Query("id") String id);


    //发送租客签约验证码
    @GET("/message/300/sms/sign-to-tenant-sms")
    rx.Observable<RequestResult<RentState>> sendSignToTenantSms(@Query("sign") String sign,
                                                         @Query("token") String token,
                                                         @Query("timestamp") long timestamp,
                                                         @Query("phone") String phone);

    //房东提交签约
    @FormUrlEncoded
    @POST("/contract/300/sign")
    rx.Observable<RequestResult<SignResult>> submitSign(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("timestamp") long timestamp,
            @Field("app_type") int app_type,
            @Field("client_type") int client_type,
            @Field("agree") int agree,
            @Field("tab_type") int tab_type,
            @Field("house_id") String house_id,
            @Field("floor_id") String floor_id,
            @Field("room_id") String room_id,
            @Field("publish_type") int publish_type,
            @Field("address") String address,
            @Field("tenant_id") String tenant_id,
            @Field("tenant_phone") String tenant_phone,
            @Field("tenant_name") String tenant_name,
            @Field("tenant_id_number") String tenant_id_number,
            @Field("sms_verify") String sms_verify,
            @Field("renter_id") String renter_id,
            @Field("renter_account_id") String renter_account_id,
            @Field("fees") String fees,
            @Field("devices") String devices,
            @Field("rider") String rider,
            @Field("rent") String rent,
            @Field("rent_pay_type") int rent_pay_type,
            @Field("deposit") String deposit,
            @Field("payday") String payday,
            @Field("rent_start_date") long rent_start_date,
            @Field("rent_end_date") long rent_end_date);

    //房东再签合同
    @FormUrlEncoded
    @POST("/contract/300/renew")
    rx.Observable<RequestResult<SignResult>> submitSignAgin(
            @Field("sign") String sign,
            @Field("token") String token,
            @Field("timestamp") long timestamp,
            @Field("rider") String rider,
            @Field("rent_start_date") long rent_start_date,
            @Field("rent_end_date") long rent_end_date,
            @Field("current_contract_id") String current_contract_id,
            @Field("rent") String rent,
            @Field("app_type") int app_type,
            @Field("client_type") int client_type);

    //获取联系人列表
    @GET("/main/300/house/contact-list-for-renter")
    rx.Observable<RequestResult<RequestListResult<PhoneItemEntity>>> contactListForRenter(@Query("token") String token,
                                                                                   @Query("timestamp") long timestamp,
                                                                                   @Query("sign") String sign);

    //批量编辑联系人
    @FormUrlEncoded
    @POST("/main/300/house/edit-house-contact")
    rx.Observable<RequestResult<?>> updateHouseContact(@Field("token") String token,
                                                @Field("timestamp") long timestamp,
                                                @Field("sign") String sign,
                                                @Field("phone") String phone,
                                                @Field("house_ids") String house_ids);

    //获取订单列表信息
    @GET("/oto/oto-service/order-list")
    void orderList(@Query("page") int page,
                   @Query("status") int status,
                   @Query("token") String token,
                   @Query("timestamp") long timestamp,
                   @Query("sign") String sign,
                   Callback<RequestResult<RequestListResult<OrderEntity>>> callback);

    //删除订单列表信息
    @FormUrlEncoded
    @POST("/oto/oto-service/delete-orders")
    void deleteOrders(@Field("order_id") long order_id,
                      @Field("token") String token,
                      @Field("timestamp") long timestamp,
                      @Field("sign") String sign,
                      Callback<RequestResult<?>> callback);

    //提交退租请求
    @FormUrlEncoded
    @POST("/contract/300/stop")
    void evictionTenant(@Field("stopID") String stopID,
                        @Field("step") int step,
                        @Field("id") String id,
                        @Field("reset_online") String reset_online,
                        @Field("token") String token,
                        @Field("timestamp") long timestamp,
                        @Field("sign") String sign,
                        Callback<RequestResult<EvictionTenantBean>> callback);

    //取消签约
    @FormUrlEncoded
    @POST("/contract/300/cancel")
    void cancelSigningHouse(
            @Field("room_id") String room_id,
            @Field("contract_id") String contract_id,
            @Field("reset_online") int reset_online,
            @Field("token") String token,
            @Field("timestamp") long timestamp,
            @Field("sign") String sign,
            Callback<RequestResult<?>> callback);

    //删除房源
    @FormUrlEncoded
    @POST("/main/300/house/delete")
    void houseDelete(@Field("object_ids") String object_ids,
                     @Field("object_type") int object_type,
                     @Field("token") String token,
                     @Field("timestamp") long timestamp,
                     @Field("sign") String sign,
                     Callback<RequestResult<?>> callback);

    //获取所有的费用和配置项
    @GET("/main/300/common/all-device")
    rx.Observable<RequestListResult<FeeDeviceInfo>> queryAllDevice(@Query("timestamp") long timestamp, @Query("sign") String sign);

    /**
     * Fetches the fee catalogue the same way queryAllDevice fetches the device catalogue. Both use
     * the element type FeeDeviceInfo, take only timestamp and sign, and send no token. The reply
     * type is RequestListResult on its own, not wrapped in RequestResult the way
     * contactListForRenter's list is. Code that unwraps one of these shapes therefore cannot be
     * reused unchanged for the other. The only difference from queryAllDevice is the path, so a
     * fee list that holds device entries, or the reverse, points to the path string rather than
     * the parsing.
     */
    @GET("/main/300/common/all-fee")
    rx.Observable<RequestListResult<FeeDeviceInfo>> queryAllFee(@Query("timestamp") long timestamp, @Query("sign") String sign);

    //房东认证
    @GET("/user/300/authSpecialRenter")
    void certificationLandlord(@Query("token") String token,
                               @Query("timestamp") long timestamp,
                               @Query("sign") String sign,
                               Callback<RequestResult<?>> callback);

    //发布/编辑房源
    @Multipart
    @POST("/main/300/house/publish")
    rx.Observable<RequestResult<?>> publish(@Part("sign") String sign,
                                     @Part("timestamp") long timestamp,
                                     @Part("token") String token,
                                     @Part("village") String village,
                                     @Part("city_code") String city_code,
                                     @Part("district_code") String district_code,
                                     @Part("street_code") String street_code,
                                     @Part("address") String address,
                                     @Part("lat") double lat,
                                     @Part("lng") double lng,
                                     @Part("publish_type") int publish_type,
                                     @Part("total_floor") int total_floor,
                                     @Part("floor") int floor,
                                     @Part("min_area") String min_area,
                                     @Part("model_room_num") String model_room_num,
                                     @Part("model_hall_num") String model_hall_num,
                                     @Part("model_toilet_num") String model_toilet_num,
                                     @Part("min_rent") String min_rent,
                                     @Part("rent_pay_type") int rent_pay_type,
                                     @Part("deposit_month") int deposit_month,
                                     @Part("deposit_money") String deposit_money,
                                     @Part("has_lift") int has_lift,
                                     @Part("sex_limit") int sex_limit,
                                     @Part("lease_type") int lease_type,
                                     @Part("pics") String images,
                                     @Part("fees") String fees,
                                     @Part("devices") String devices,
                                     @Part("reward_money") String reward_money,
                                     @Part("conact_phone") String conact_phone,
                                     @Part("show_phone") String show_phone,
                                     @Part("is_publish") int publish_state,
                                     @Part("remark") String remark,
                                     @Part("client_type") int client_type,
                                     @Part("app_version") String app_version);

    //获取地区数据
    @GET("/main/300/common/all-region")
    rx.Observable<RequestListResult<District>> getAllregion(@Query("sign") String sign, @Query("timestamp") long timestamp);

    //意见反馈
    @FormUrlEncoded
    @POST("/main/300/common/feedback")
    void feedback(@Field("content") String feedback, @Field("sign") String sign, @Field("token") String token, @Field("timestamp") long timestamp, Callback<RequestResult<?>> callback);

    //房东获取集中式房源列表
    @GET("/main/300/house/list-for-batch")
    void listForBatch(@Query("token") String token, @Query("timestamp") long timestamp, @Query("sign") String sign, @Query("tab_type") int tab_type,
                      @Query("tag_type") int tag_type, @Query("keyword") String keyword, @Query("house_id") String house_id, @Query("page_size") int page_size, @Query("page") int page, Callback<RequestResult<RequestListResult<ConcentrateEntity>>> callback);

    //房东获取批量房源的数量
    @GET("/main/300/house/count")
    rx.Observable<RequestResult<RequestListResult<BatchHouseEntity>>> getHouseCount(@Query("sign") String sign, @Query("token") String token, @Query("timestamp") long timestamp);

    /**
     * Pages through the listings served at list-for-single. page and page_size pick the slice,
     * tab_type and tag_type filter it, and keyword narrows it by search text. It takes the same
     * filters as listForBatch except house_id. Its items are RenterHouseInfo, the same element
     * type the deprecated listHousesForRenter returns, so one item handler fits both. Results
     * arrive doubly wrapped, RequestResult around RequestListResult, so the callback has to unwrap
     * twice to reach the items. Token comes before timestamp and sign here, matching listForBatch
     * but not getHouseCount.
     */
    @GET("/main/300/house/list-for-single")
    void listForSingle(@Query("token") String token, @Query("timestamp") long timestamp, @Query("sign") String sign,
                       @Query("tab_type") int tab_type, @Query("tag_type") int tag_type, @Query("keyword") String keyword,
                       @Query("page_size") int page_size, @Query("page") int page, Callback<RequestResult<RequestListResult<RenterHouseInfo>>> callback);

    //房东获取房屋列表
    @Deprecated
    @GET("/main/300/house/list-for-renter")
    void listHousesForRenter(@Query("sign") String sign, @Query("token") String token, @Query("timestamp") long timestamp, @Query("publish_type") int publish_type,
                             @Query("query_level") int query_level, @Query("tab_type") int tab_type, @Query("house_id") String house_id, @Query("floor_id") String floor_id, @Query("room_id") String room_id,
                             @Query("keyword") String keyword, @Query("page") int page, @Query("page_size") int page_size, Callback<RequestResult<RequestListResult<RenterHouseInfo>>> callback);

    //获取租客端的房源列表
    @GET("/main/300/house/list-for-tenant")
    void listHouses(@Query("sign") String sign, @Query("token") String token, @Query("timestamp") long timestamp, @Query("tabs") int tabs, @Query("similar") int similar,
                    @Query("city_code") String city_code, @Query("district_code") String district_code, @Query("street_code") String street_code, @Query("min_rent") String min_rent,
                    @Query("max_rent") String max_rent, @Query("lease_type") String lease_type, @Query("sex_limit") String sex_limit, @Query("page") int page,
                    @Query("page_size") int page_size, Callback<RequestResult<RequestListResult<HouseInfoEntity>>> callback);


    //获取房东名下的楼层房间
    @GET("/main/300/house/list-house-floor-room")
    rx.Observable<RequestListResult<HouseFloorRoom>> getFloorRooms(@Query("sign") String sign, @Query("token") String token,
                                                           @Query("timestamp") long timestamp, @Query("house_id") String house_id, @Query("contract_state") int contract_state);

    //上下架房源的操作
    @FormUrlEncoded
    @POST("/main/300/house/online-offline")
    rx.Observable<RequestResult<?>> houseOnLine(@Field("timestamp") long timestamp, @Field("sign") String sign, @Field("token") String token,
                                         @Field("op_type") int op_type, @Field("object_type") int object_type, @Field("object_ids") String object_ids);

    //房源分享
    @GET("/main/300/house/house-detail-share")
    void houseDetailShare(@Query("house_id") String house_id, @Query("renter_name") String renter_name, @Query("token") String token,
                          @Query("timestamp") long timestamp, @Query("sign") String sign, Callback<RequestResult<HouseDetailShareBean>> callback);

    //房东获取房源详情
    @GET("/main/300/house/detail-for-renter-app")
    void houseDetail(@Query("house_id") String house_id, @Query("room_id") String room_id,
                     @Query("token") String token, @Query("timestamp") long timestamp,
                     @Query("has_info") int has_info, @Query("has_details") int has_details,
                     @Query("has_pics") int has_pics, @Query("has_fees") int has_fees,
                     @Query("has_devices") int has_devices,
                     @Query("sign") String sign, Callback<RequestResult<HouseDetailBean.DataBean>> callback);

    //房东的房产收藏操作
    @FormUrlEncoded
    @POST("/main/300/house/operate-collect")
    void houseOperateCollect(@Field("house_id") int house_id, @Field("op_type") int op_type, @Field("token") String token, @Field("timestamp") long timestamp, @Field("sign") String sign, Callback<RequestResult<?>> callback);

    //房东应约处理
    @FormUrlEncoded
    @POST("/main/300/meet/handleMeetByRenter")
    void handleMeetByRenter(@Field("type") int type, @Field("meet_id") String meet_id, @Field("token") String token, @Field("timestamp") long timestamp, @Field("sign") String sign, Callback<RequestResult<?>> callback);

    //租客应约处理
    @FormUrlEncoded
    @POST("/main/300/meet/handleMeetByTenant")
    void handleMeetByTenant(@Field("meet_id") int meet_id, @Field("type") int type, @Field("token") String token, @Field("timestamp") long timestamp, @Field("sign") String sign, Callback<RequestResult<?>> callback);

    //房东获取约单列表
    @GET("/main/300/meet/meet-list-for-renter")
    void meetListForRenter(@Query("page") int page, @Query("page_size") int page_size, @Query("token") String token, @Query("timestamp") long timestamp, @Query("sign") String sign, Callback<RequestResult<RequestListResult<RenterMeetBean>>> callback);

    //房东获取消息列表
    @GET("/message/300/getMessageListByUser")
    void getMessageListByUser(@Query("token") String token, @Query("timestamp") long timestamp, @Query("sign") String sign, @Query("page") int page,
                              @Query("message_type") int message_type, @Query("client_type") int client_type, Callback<RequestResult<RequestListResult<MessageHouseBean>>> callback);

    //修改消息状态
    @FormUrlEncoded
    @POST("/message/300/changeMessageStatus")
    rx.Observable<RequestResult<?>> changeMessageStatus(@Field("token") String token, @Field("timestamp") long timestamp, @Field("sign") String sign,
                                                 @Field("type") int type, @Field("message_id") String message_id);

    //获取房东系统消息列表
    @GET("/message/300/getArticleList")
    void getArticleList(@Query("token") String token, @Query("timestamp") long timestamp, @Query("sign") String sign,
                        @Query("client_type") int client_type, @Query("page") int page, @Query("page_size") int page_size, Callback<RequestResult<RequestListResult<MessageSystemItemBean>>> callback);

    //获取系统消息的详情信息
    @GET("/message/300/getArticleInfo")
    rx.Observable<RequestResult<?>> getArticleInfo(@Query("token") String token, @Query("timestamp") long timestamp, @Query("sign") String sign, @Query("id") String id);

    //房东获取未读的信息总数
    @GET("/message/300/message-count-renter-app")
    void messageCountRenterApp(@Query("token") String token, @Query("timestamp") long timestamp, @Query("sign") String sign, Callback<RequestResult<MessageCountBean>> callback);

    //房东或租客消除房源消息
    @GET("/main/300/room/clear-tips-for-renter")
    rx.Observable<RequestResult<?>> clearTips(@Query("token") String token, @Query("timestamp") long timestamp, @Query("sign") String sign,
                                       @Query("room_id") String room_id, @Query("type") int type);

    //房东操作账单
    @FormUrlEncoded
    @POST("/main/300/bill/operate-bills")
    rx.Observable<RequestResult<BillFeeEntity>> operateBills(@Field("token") String token,
                                                      @Field("timestamp") long timestamp,
                                                      @Field("sign") String sign,
                                                      @Field("tab_type") int tab_type,
                                                      @Field("bill_json") String bill_json);

    //获取费用类型列表
    @GET("/main/300/bill/fee-list")
    rx.Observable<RequestListResult<BillFeeEntity>> getBillFees(@Query("token") String token, @Query("timestamp") long timestamp, @Query("sign") String sign);

    //添加费用类型
    @FormUrlEncoded
    @POST("/main/300/bill/add-rent-type")
    rx.Observable<RequestResult<BillFeeEntity>> addBillFeeType(@Field("token") String token, @Field("timestamp") long timestamp, @Field("sign") String sign, @Field("name") String name);

    //房东获取历史账单列表
    @GET("/main/300/bill/list-for-renter")
    void listHistoryBill(@Query("tab_type") int tab_type, @Query("page") int page, @Query("page_size") int page_size,
                         @Query("contract_id") String contract_id, @Query("token") String token, @Query("timestamp") long timestamp,
                         @Query("sign") String sign, Callback<RequestResult<RequestListResult<Bill>>> callback);

    //房东获取临时账单列表
    @GET("/main/300/bill/list-for-temp")
    rx.Observable<RequestResult<RequestListResult<BillPeriod>>> listForTemp(@Query("token") String token, @Query("timestamp") long timestamp,
                                                                     @Query("sign") String sign, @Query("contract_id") String contract_id,
                                                                     @Query("page") int page, @Query("page_size") int page_size);

    //获取账单详情
    @GET("/main/300/bill/info-for-renter")
    void getBillInfo(@Query("id") String id, @Query("token") String token, @Query("timestamp") long timestamp, @Query("sign") String sign, Callback<RequestResult<BillDetailBean>> callback);


    //房东操作临时账单
    @FormUrlEncoded
    @POST("/main/300/bill/operate-temp-bills")
    rx.Observable<RequestResult<?>> operateTempBills(@Field("token") String token, @Field("timestamp") long timestamp,
                                              @Field("sign") String sign, @Field("bill_ids") String bill_ids);

    //获取条款
    @GET("/main/300/common/getProtocol")
    void getProtocol(@Query("type") int type, @Query("timestamp") long timestamp, @Query("sign") String sign, Callback<RequestResult<JsonObject>> callback);

    //上传图片
    @Multipart
    @POST("/main/300/file/uploadImages")
    rx.Observable<RequestResult<Image>> uploadImages(@Part("sign") String sign,
                                              @Part("timestamp") long timestamp,
                                              @Part("token") String token,
                                              @PartMap Map<String, TypedFile> files);

    //通过卡号获取开户行
    @GET("/main/300/common/getBankInfoByCardId")
    rx.Observable<RequestResult<Bank>> getBankInfoByCardId(@Query("card_id") String card_id,
                                                    @Query("timestamp") long timestamp,
                                                    @Query("sign") String sign,
                                                    @Query("token") String token);

    //申请CA证书
    @GET("/user/300/ca/apply")
    void applyCA(@Query("token") String token,
                 @Query("timestamp") long timestamp,
                 @Query("sign") String sign,
                 Callback<RequestResult<?>> callback);

    //获取CA证书
    @GET("/user/300/ca/info")
    void getCAInfo(@Query("token") String token,
                   @Query("timestamp") long timestamp,
                   @Query("sign") String sign,
                   Callback<RequestResult<CABean>> callback);

    //获取版本更新
    @GET("/main/300/AppVersion/latestVersion")
    rx.Observable<RequestResult<UpdateBean>> latestVersion(@Query("timestamp") long timestamp,
                                                    @Query("sign") String sign,
                                                    @Query("app_id") String app_id,
                                                    @Query("version_code") String version_code);

    /*房东获取合同列表*/
    @GET("/contract/300/list-for-renter")
    void listContract(@Query("current_contract_id") String idOnlyOne,
                      @Query("room_id") String room_id,
                      @Query("tab_type") int tab_type,
                      @Query("keyword") String kkk,
                      @Query("page") int lastId,
                      @Query("page_size") int usertype,
                      @Query("token") String token,
                      @Query("timestamp") long timestamp,
                      @Query("sign") String sign,
                      Callback<RequestResult<RequestListResult<ContractListBean>>> callback);

    /*更新房东的信息*/
    @FormUrlEncoded
    @POST("/user/300/updateRenterInfo")
    void updateRenterInfo(@Field("renter_meet_phone") String renter_meet_phone,
                          @Field("meet_mode") String meet_mode,
                          @Field("fee_mode") String fee_mode,
                          @Field("bill_mode") String bill_mode,
                          @Field("house_mode") String house_mode,
                          @Field("token") String token,
                          @Field("timestamp") long timestamp,
                          @Field("sign") String sign,
                          Callback<RequestResult<?>> callback);

    /*绑定银行卡*/
    @FormUrlEncoded
    @POST("/user/300/submitBindBank")
    void submitBindBank(@Field("name") String name,
                        @Field("id_number") String id_number,
                        @Field("phone") String phone,
                        @Field("account") String account,
                        @Field("bank_code") String bank_code,
                        @Field("type_code") String type_code,
                        @Field("token") String token,
                        @Field("timestamp") long timestamp,
                        @Field("sign") String sign,
                        Callback<RequestResult<UserEntity>> callback);

    //举报房源
    @FormUrlEncoded
    @POST("/main/300/meet/tipoff")
    void tipOff(@Field("target_house_id") String target_house_id,
                @Field("options") String options,
                @Field("reason") String reason,
                @Field("token") String token,
                @Field("timestamp") long timestamp,
                @Field("sign") String sign,
                Callback<RequestResult<?>> callback);

    /**
     * Posts a single contract_id as a form field to the contract input-confirm endpoint and emits
     * a RequestResult carrying a ContractID. Unlike submitSign and submitSignAgin, it sends no
     * app_type or client_type. It sends only the id plus the sign, token and timestamp trio, taken
     * in that order. Because the method returns an Observable, nothing is posted until a
     * subscriber attaches.
     */
    @FormUrlEncoded
    @POST("/contract/300/input/confirm")
    rx.Observable<RequestResult<ContractID>> confirmContract(@Field("sign") String sign,
                                                      @Field("token") String token,
                                                      @Field("timestamp") long timestamp,
                                                      @Field("contract_id") String contract_id);

    /**
     * Sends the same five keys as logout, but the arguments come in a different order. Here the
     * order is sign, token, timestamp, app_type, client_type, while logout takes token, timestamp,
     * sign, client_type, app_type. The two int arguments are swapped relative to logout. Copying a
     * logout call and changing only the method name would therefore send app_type as client_type
     * and the reverse, with no compile error. The wildcard result type gives callers no typed
     * payload, only the RequestResult wrapper itself.
     */
    @GET("/user/300/renter/clear-saas")
    rx.Observable<RequestResult<?>> exitSaaS(@Query("sign") String sign,
                                      @Query("token") String token,
                                      @Query("timestamp") long timestamp,
                                      @Query("app_type") int app_type,
                                      @Query("client_type") int client_type);
}
