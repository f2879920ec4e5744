/*
 * House list tab for signed houses (tabType 2), built on RenterHouseListFragment; initViews
 * registers ACTION_CLEAR_RED_POINT_SIGN, then sets the tab type and builds the list with its
 * empty-state text.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.os.Bundle;

public class NoSignedHouseFragment extends RenterHouseListFragment {

    public static NoSignedHouseFragment newInstance() {
        NoSignedHouseFragment fragment = new NoSignedHouseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        registerActions(new String[]{"ACTION_CLEAR_RED_POINT_SIGN"});
        tabType = 2;
        initList("你还没有签约过的房源");
    }
}
