/*
 * Server tips: a blacklist message, which UserDao shows in a dialog, plus two yes/no flags.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class TipsBean implements Serializable {
    public String tips_black_message;
    public int tips_config;//服务条款更新：0否 1是
    public int tips_saas_login;//是否需要显示SAAS系统登录入口，0否，1是
}
