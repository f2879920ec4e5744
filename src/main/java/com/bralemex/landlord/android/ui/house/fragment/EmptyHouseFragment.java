/*
 * Lists the houses in the empty-house tab. It reuses the list fields and loading logic of
 * HouseListBaseFragment. onCreateView inflates the section layout, sets tabType and listMode to 0,
 * and wires the inherited recycler, refresh and empty views before setupViews runs. The first
 * loadList call waits for onViewCreated.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zuwoojia.landlord.android.R;

public class EmptyHouseFragment extends HouseListBaseFragment {

    public static EmptyHouseFragment newInstance() {
        Bundle args = new Bundle();
        EmptyHouseFragment fragment = new EmptyHouseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_section, container, false);
        tabType = 0;
        listMode = 0;
        bindListViews();
        setupViews();
        return binding.getRoot();
    }

    /**
     * Points the inherited recyclerView, refreshLayout and emptyView fields at views in this
     * layout. It also sets the no-house icon and the prompt shown in the empty state.
     */
    private void bindListViews() {
        recyclerView = binding.rvList;
        refreshLayout = binding.swipeRefresh;
        emptyView = binding.flContainer;

        binding.layoutEmpty.imageNodata.setImageResource(R.mipmap.icon_no_house);
        binding.layoutEmpty.tvEmpty.setText("你还没有发布过的房源\n赶紧发布吧");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated, so the view setup from onCreateView is already in place
        // when loading begins.
        loadList();
    }
}
