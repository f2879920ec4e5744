/*
 * Caches the area-code JSON and the city district list in static fields, each loaded on first
 * request and kept for the life of the process. District data comes first from a file in the app's
 * internal files directory and falls back to the bundled asset. findDistrict searches the cached
 * list by name.
 */
package com.bralemex.landlord.android.ui.house.helper;

import android.content.Context;

import com.bralemex.landlord.android.MyApplication;
import com.bralemex.landlord.android.util.CommonUtils;
import com.bralemex.landlord.android.util.FileUtil;
import com.bralemex.landlord.android.util.JsonUtil;
import com.bralemex.landlord.android.model.District;
import com.bralemex.landlord.android.model.FeeDeviceInfo;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class DistrictRepository {

    private static ArrayList<District> districts = null;

    private static JSONObject areaCodeJson =null;

    public static ArrayList<FeeDeviceInfo> feeDevices = new ArrayList<>();

    public static ArrayList<FeeDeviceInfo> feeDeviceHistory = new ArrayList<>();

    /**
     * Parses the area_code asset only while the cache is null. A failed read or parse is printed
     * and returns null, and the cache stays empty so the next call tries again.
     */
    public static JSONObject loadAreaCodes(Context context){
        try {
            if (areaCodeJson == null) {
                String areaCodeText = CommonUtils.readAssetText(context, "area_code");
                areaCodeJson = new JSONObject(areaCodeText);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return areaCodeJson;
    }

    /**
     * Replaces the cached list outright, so later getDistricts calls return it without touching
     * the file or the asset.
     */
    public static void setDistricts(ArrayList<District> districts) {
        DistrictRepository.districts = districts;
    }

    public static String getDistrictFilePath(Context context){
        return  context.getFilesDir().getAbsolutePath() + "/CITY_DISTRICT_PATH.dat";
    }

    /**
     * 本地获取城市行政区数据
     */
    public static ArrayList<District> getDistricts(){
        if(districts==null) {
            Context context = MyApplication.getInstance().getApplicationContext();
            try {
                // A file read that throws or returns null falls through to the asset below. The
                // bytes are decoded with the platform default charset.
                byte[] bytes =  FileUtil.readFileBytes(new File(getDistrictFilePath(context)));
                if(bytes!=null){
                    String json = new String(bytes);
                    districts = JsonUtil.parseList(json, District.class);
                    return districts;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            try{
                String json = CommonUtils.readAssetText(context,"citys");
                districts = JsonUtil.parseList(json, District.class);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        // Returns null only when both the file and the asset fail, and a later call retries both.
        return districts;
    }

    /**
     * Compares the argument to each district's name. The loop keeps the last entry it looked at,
     * so with no match the last district in the list comes back, and an empty list gives null. If
     * the list is null, or cityCode is null, the exception is caught. With a null cityCode the
     * first district has already been assigned and is returned.
     */
    public static District findDistrict(String cityCode){
        District district = null;
        try {
            districts = getDistricts();
            for (int i = 0; i < districts.size(); i++) {
                district = districts.get(i);
                if (cityCode.equals(district.name)) {
                    break;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return district;
    }
}
