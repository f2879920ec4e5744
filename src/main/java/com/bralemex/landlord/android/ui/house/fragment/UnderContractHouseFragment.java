/*
 * House list tab for houses under contract (tabType 3) on RenterHouseListFragment; initViews sets
 * the tab type before building the list with its empty-state text.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.os.Bundle;

public class UnderContractHouseFragment extends RenterHouseListFragment {

    public static UnderContractHouseFragment newInstance() {
        UnderContractHouseFragment fragment = new UnderContractHouseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        this.tabType = 3;
        initList("你还没有签约中的房源");
    }
}
