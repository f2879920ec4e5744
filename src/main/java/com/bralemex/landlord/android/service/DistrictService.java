/*
 * Downloads the full region list in a background IntentService and caches it. onHandleIntent signs
 * a request carrying the current Unix time in seconds and subscribes on the io scheduler. When
 * data arrives, it stores the list in DistrictRepository, sends GET_CITY_DISTRICT_SUCCESS through
 * MessageDispatcher, then writes the list as Gson JSON to the repository's district file. Request
 * failures are only logged.
 */
package com.bralemex.landlord.android.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.bralemex.landlord.android.MyApplication;
import com.bralemex.landlord.android.api.ApiClient;
import com.bralemex.landlord.android.api.RequestListResult;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.model.District;
import com.bralemex.landlord.android.ui.house.helper.DistrictRepository;
import com.bralemex.landlord.android.util.FileUtil;
import com.bralemex.landlord.android.util.Logger;
import com.bralemex.landlord.android.util.RequestSigner;

import java.io.File;

import rx.Subscriber;
import rx.schedulers.Schedulers;

/**
 * 区域Service
 */
public class DistrictService extends IntentService {
    public DistrictService() {
        super("DistrictService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Seconds, not milliseconds. The same value goes into the signed params and also as a
        // separate argument, so both must come from this one reading.
        long timestamp = System.currentTimeMillis() / 1000;
        ArrayMap<String, String> params = new ArrayMap<>();
        params.put("timestamp", timestamp + "");

        ApiClient.getRestService().getAllregion(RequestSigner.signParams(params, timestamp), timestamp)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Subscriber() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logWarning("Retrofit", "getAllregion failed: " + e);
                    }

                    @Override
                    public void onNext(Object o) {
                        // The raw Subscriber receives Object, so the element is cast to the list
                        // result the region call is expected to emit.
                        handleDistricts((RequestListResult<District>) o);
                    }

                    public void handleDistricts(RequestListResult<District> result) {
                        try {
                            if (result != null && result.data != null) {
                                // 城市列表
                                DistrictRepository.setDistricts(result.data);
                                Context context = MyApplication.getInstance().getApplicationContext();
                                // The success message goes out before the file is written, so the
                                // cache file may not exist yet when listeners react to it.
                                MessageDispatcher.getInstance().dispatch("GET_CITY_DISTRICT_SUCCESS");
                                Gson gson = new Gson();
                                String json = gson.toJson(result.data);
                                // Writes the JSON's bytes in the platform default charset; the
                                // returned flag is only logged.
                                boolean isSuccess = FileUtil.writeFileBytes(
                                        new File(DistrictRepository.getDistrictFilePath(context)),
                                        json.getBytes());
                                Logger.logWarning("Retrofit", "isSuccess=" + isSuccess);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
