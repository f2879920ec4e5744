package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class UpdateBean implements Serializable {

    public int has_update; //是否更新   0不更新  1更新
    public int force_update; //是否强制更新 0不更新 1更新

    /**
     * version_code is a string; compare it numerically only after parsing.
     */
    public String version_code; //版本号

    public String download_url; // 下载地址

    public String version_log; //版本日志
    public long create_time;   //  创建时间
}
