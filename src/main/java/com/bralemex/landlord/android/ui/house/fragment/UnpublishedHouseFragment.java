/*
 * House list tab for houses not yet published (tabType 1) on RenterHouseListFragment: initViews
 * sets the tab type and builds the list, and for personal renters it also calls onLazyLoad
 * straight away.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.os.Bundle;

import com.bralemex.landlord.android.model.session.UserDao;

public class UnpublishedHouseFragment extends RenterHouseListFragment {

    public static UnpublishedHouseFragment newInstance() {
        UnpublishedHouseFragment fragment = new UnpublishedHouseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initViews() {
        this.tabType = 1;
        initList("你还没有发布过的房源\n赶紧发布吧");
        // Other users get no onLazyLoad call from here.
        if (UserDao.getInstance(getActivity()).isPersonalRenter()) {
            onLazyLoad();
        }
    }
}
