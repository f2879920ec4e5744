package com.bralemex.landlord.android.api;

import com.bralemex.landlord.android.model.TipsBean;

import java.io.Serializable;
import java.util.ArrayList;

public class RequestListResult<T> implements ApiResult, Serializable {
    public int code;
    public int page;
    public int pages;
    public int all_total;
    public int single_total;
    public ArrayList<T> data;
    public ArrayList<T> batch_list;


    public int contract_status;
    public int contract_type;
    public ArrayList<T> list;
    public int total;
    public int page_size;
    public String message;
    public int pending_contract_id;

    public int pageTime;
    public long server_time;

    private TipsBean tips;

    @Override
    public int code() {
        return code;
    }

    @Override
    public String message() {
        return message;
    }

    @Override
    @Deprecated
    public Object data() {
        return null;
    }

    @Override
    public TipsBean tips() {
        return tips;
    }
}
