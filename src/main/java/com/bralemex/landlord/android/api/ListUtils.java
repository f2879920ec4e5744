package com.bralemex.landlord.android.api;

import java.util.ArrayList;

public class ListUtils {

    /**
     * 获取range的集合并加上后缀
     */
    public static ArrayList<String> rangeWithSuffix(int from, int to, String suffix) {
        ArrayList<String> options = new ArrayList<>();
        for (int i = from; i < to + 1; i++) {
            options.add(i + suffix);
        }
        return options;
    }

    public static ArrayList<String> getPaymentOptions() {
        ArrayList<String> options = new ArrayList<>();
        options.add("押一");
        options.add("押二");
        options.add("押三");
        options.add("其他金额");
        return options;
    }

}
