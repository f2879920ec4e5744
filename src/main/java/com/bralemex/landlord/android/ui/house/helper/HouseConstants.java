/*
 * Gathers static helpers and shared static state for the house screens. These cover string edits
 * that reformat prices around their first decimal point, fixed label, icon and rent-cycle tables
 * whose entries line up by index, a throttled dialog asking the user to sign a pending contract,
 * and grouping a house list under floor headers. The rent tables share one order, so a single
 * index picks matching entries from rentPeriodMonths, statisticsLabels, rentCycleName,
 * rentCycleSuffix and rentTypes. The push fields are plain statics that showContractPush reads,
 * and it writes only lastPushTime.
 */
package com.bralemex.landlord.android.ui.house.helper;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.support.v4.util.ArrayMap;

import com.bralemex.landlord.android.MyApplication;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.Logger;
import com.bralemex.landlord.android.model.ConcentrateEntity;
import com.bralemex.landlord.android.model.HouseSection;
import com.bralemex.landlord.android.model.MessageHouseBean;
import com.bralemex.landlord.android.model.Push;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.model.e.HouseRentType;
import com.bralemex.landlord.android.model.e.UserType;
import com.bralemex.landlord.android.ui.signed.MyDialogActivity;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HouseConstants {

    public static boolean pushEnabled = true;

    public static final String[] contractStatusNames = new String[]{"合同30天内到期","合同7天内到期","合同到期","本月账单逾期","待制作账单"};

    public static final String[] filterStatusNames = new String[]{"全部","未签约","已签约","签约中"};

    /**
     * Month counts per rent cycle. Indexes 0 to 3 match the cycle names and rent types below.
     */
    public static int[] rentPeriodMonths = new int[]{1,3,6,12};

    /**
     * Returns limit minus length zeros, so padZeros(2, 1) gives "0". When length is at least limit
     * the loop does not run and the result is empty.
     */
    public static String padZeros(int limit,int length){
        StringBuffer sb = new StringBuffer();
        for(int i=0;i<(limit-length);i++){
            sb.append("0");
        }
        return sb.toString();
    }

    /**
     * Forces exactly length digits after the point by cutting or padding. With length 2, "12.3456"
     * becomes "12.34", "12.3" becomes "12.30", and "12", which has no point, becomes "12.00".
     * Exceptions are printed and the value reached so far is returned.
     */
    public static String formatDecimalPlaces(String price,int length){
        try {
            if(!LandlordUtils.isEmptyString(price) && price.contains(".")){
                int pos = price.indexOf(".");
                String prev = price.substring(pos);
                // prev still holds the point, so its length is the digit count plus one. For
                // "12.34" with length 2 this gives 3 > 2, and the cut to pos + length + 1 leaves
                // the value unchanged.
                if(prev.length()>length){
                    price = price.substring(0, pos + length + 1);
                }else {
                    prev = price.substring(pos + 1);
                    int prevLength = prev.length();
                    if (prevLength < length) {
                        price += padZeros(length, prevLength);
                    }
                }
            }else{
                price += "." + padZeros(length, 0);
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return price;
    }

    /**
     * Drops the decimal part when it is empty or numerically zero, so "12." and "12.00" both
     * become "12" while "12.50" is kept. The fraction goes to Double.parseDouble with no catch, so
     * a non-numeric fraction throws to the caller.
     */
    public static String stripZeroDecimal(String price){
        if(!LandlordUtils.isEmptyString(price)){
            if(price.contains(".")) {
                int pos = price.indexOf(".");
                String prev = price.substring(pos, price.length());
                if (".".equals(prev)) {
                    price = price.substring(0, pos);
                } else {
                    double prevDouble = Double.parseDouble(prev);
                    if (prevDouble == 0D) {
                        price = price.substring(0, pos);
                    }
                }
            }
        }
        return price;
    }

    /**
     * Truncates at the first point without rounding, so "9.99" becomes "9". A null price throws
     * inside the try, and null is returned.
     */
    public static String stripFraction(String price){
        try{
            if(price.contains(".")){
                price = price.substring(0,price.indexOf("."));
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return price;
    }

    /**
     * Cuts to at most length digits after the point but never pads. With length 2, "3.14159" gives
     * "3.14" and "3.1" stays as is.
     */
    public static String limitDecimals(String price,int length){
        try{
            if(!LandlordUtils.isEmptyString(price) && price.contains(".")){
                int pos = price.indexOf(".");
                String prev = price.substring(pos);
                if(prev.length()> length){
                    price = price.substring(0,pos+length+1);
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return price;
    }

    /**
     * Counts the characters after the first point, trailing zeros included, so "3.140" gives 3 and
     * a value with no point gives 0.
     */
    public static int countDecimals(String price){
        int count =0;
        try{
            if(!LandlordUtils.isEmptyString(price) && price.contains(".")){
                int pos = price.indexOf(".");
                String prev = price.substring(pos);
                count = prev.length()-1;
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return count;
    }

    public static String[] messageTypeNames = new String[]{"房务消息","账单消息","金融消息"};

    /**
     * Resource ids paired by index with messageTypeNames.
     */
    public static int[] messageIconRes = new int[]{R.mipmap.icon_message_house,R.mipmap.icon_message_bill,R.mipmap.icon_message_bank};

    /**
     * Joins each bean's id with commas in the map's iteration order, so ids 5 and 9 give "5,9".
     * The map must not be empty, because removing the trailing comma from an empty buffer throws.
     */
    public static String joinIds(ArrayMap<Long, MessageHouseBean> houseBeans){
        StringBuffer buffer = new StringBuffer();
        for(Map.Entry<Long,MessageHouseBean> entry : houseBeans.entrySet()){
            buffer.append(entry.getValue().id).append(",");
        }
        buffer.deleteCharAt(buffer.length()-1);
        return buffer.toString();
    }

    public static ObservableArrayList<String> statisticsLabels(){
        ObservableArrayList<String> statisticsLabels = new ObservableArrayList<>();
        statisticsLabels.add("合计：每月支付（1个月）");
        statisticsLabels.add("合计：每季支付（3个月）");
        statisticsLabels.add("合计：每半年支付（6个月）");
        statisticsLabels.add("合计：每年支付（12个月）");
        return statisticsLabels;
    }

    /**
     * index must be 0 to 3, and anything else throws ArrayIndexOutOfBoundsException.
     */
    public static String rentCycleName(int index){
        String[] cycleNames = new String[]{"每月","每季","每半年","每年"};
        return cycleNames[index];
    }
    public static String rentCycleSuffix(int index){
        String[] cycleSuffix = new String[]{"月付","季付","半年付","年付"};
        return cycleSuffix[index];
    }

    public static ArrayList<HouseRentType> rentTypes(){
        ArrayList<HouseRentType> types = new ArrayList<>();
        types.add(HouseRentType.RENT_MONTH);
        types.add(HouseRentType.RENTQUARTER);
        types.add(HouseRentType.RENTHALFYEAR);
        types.add(HouseRentType.RENTYEAR);
        return types;
    }

    /**
     * Any user type other than the professional landlord value gets the individual landlord array.
     */
    public static String[] landlordRoleNames(int userType){
        Context context = MyApplication.getInstance().getApplicationContext();
        if(userType== UserType.LANDLORD_PROFESSION.getValue()){
            return context.getResources().getStringArray(R.array.LANDLORD_PROFESSION_ARRAY);
        }else{
            return  context.getResources().getStringArray(R.array.LANDLORD_INDIVIDUAL_ARRAY);
        }
    }

    /**
     * Time in milliseconds of the last shown contract prompt. Zero lets the first call through.
     */
    public static long lastPushTime=0L;

    /**
     * Contract ids checked by showContractPush, and an id in this list gets no prompt. The method
     * only reads the list.
     */
    public static ArrayList<String> pushedContractIds = new ArrayList<>();

    /**
     * Opens the contract-signing dialog at most once per 10 seconds, and not at all while
     * pushSuppressed is true or when the id is already in pushedContractIds. The timestamp is
     * taken before a user is looked up, so a call that ends in logout also starts a new 10-second
     * window. synchronized makes the check and the update of lastPushTime one step across threads.
     */
    public static synchronized void showContractPush(Context context, String contractId){
        try {
            long currentTimes = System.currentTimeMillis();
            Logger.logWarning("Retrofit", "； System.currentTimeMillis() - lastShowTime=" + (currentTimes - lastPushTime));
            if (!pushSuppressed && currentTimes - lastPushTime > 10 * 1000) {
                if (!pushedContractIds.contains(contractId)) {
                    //有待确认签约的合同，显示提示框
                    lastPushTime = System.currentTimeMillis();
                    Push bean = new Push();
                    bean.contract_id = contractId;
                    bean.title = "房东喊你来签约啦！";
                    if (UserDao.getInstance(context).loadUser() != null) {
                        // contractKind 1 marks a renewal and gives push type 4, and any other
                        // value gives type 1.
                        if (contractKind == 1) {
                            bean.type = 4;//续租合同
                            bean.subtitle = "你有待确认签约的续租合同";
                        } else {
                            bean.type = 1;
                            bean.subtitle = "你有待确认签约的合同";
                        }
                        bean.type_name = "contract";
                        Intent intent = new Intent(context, MyDialogActivity.class);
                        intent.putExtra("EXTRA_BEAN", bean);
                        // NEW_TASK lets the activity start from a context that is not an Activity,
                        // such as the application context.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        // With no stored user the prompt is skipped and the session is logged out.
                        ApiClient.logout(context);
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public static int pendingCount = 0;
    /**
     * Read by showContractPush to choose between the renewal prompt and the plain contract prompt.
     */
    public static int contractKind =0;
    public static boolean pushSuppressed = false;

    /**
     * Flattens houses into list rows, inserting a header section before each run of houses on a
     * new floor. The comparison starts from the last section already in allSections, so appending
     * a next page does not repeat the header of a floor that continues. For example, if
     * allSections ends on floor A and the houses are on A, A, B, the result is house, house,
     * header B, house. A null houses list gives an empty result, and a null floor_id on a house
     * throws.
     */
    public static ArrayList<HouseSection> groupByFloor(List<HouseSection> allSections,ArrayList<ConcentrateEntity> houses){
        ArrayList<HouseSection> newHouses = new ArrayList<>();
        if(houses!=null){
            HouseSection lastSection =null;
            if(allSections!=null && allSections.size()>0){
                lastSection = allSections.get(allSections.size()-1);
            }
            for(ConcentrateEntity bean:houses){
                // lastSection always ends as the house row just added, so each house is compared
                // with the previous one.
                if(lastSection !=null && bean.floor_id.equals(lastSection.floor_id)){
                    lastSection = new HouseSection(bean);
                    lastSection.floor_id = bean.floor_id;
                    newHouses.add(lastSection);
                }else{
                    //楼层变化时先插入楼层标题
                    HouseSection floorSection = new HouseSection(true, bean.title);
                    floorSection.title = bean.title;
                    floorSection.floor_id = bean.floor_id;
                    floorSection.floor_number = bean.floor_number;
                    newHouses.add(floorSection);

                    lastSection = new HouseSection(bean);
                    lastSection.floor_id = bean.floor_id;
                    newHouses.add(lastSection);
                }
            }
        }
        return newHouses;
    }
}
