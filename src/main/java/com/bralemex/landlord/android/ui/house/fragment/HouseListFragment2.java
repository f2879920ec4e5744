/*
 * Sets up the renter house list for tab 0. It registers for ACTION_CLEAR_RED_POINT_ALL and sets
 * the no-house prompt through initList. Then it calls onLazyLoad directly, so loading starts as
 * soon as the views exist.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.os.Bundle;

public class HouseListFragment2 extends RenterHouseListFragment {


    public static HouseListFragment2 newInstance() {
        Bundle bundle = new Bundle();
        HouseListFragment2 fragment = new HouseListFragment2();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initViews() {
        registerActions(new String[]{"ACTION_CLEAR_RED_POINT_ALL"});
        tabType = 0;
        initList("你还没有发布过的房源\n赶紧发布吧");

        //开始加载数据
        onLazyLoad();
    }
}
