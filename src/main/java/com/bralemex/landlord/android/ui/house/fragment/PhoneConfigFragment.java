/*
 * Shows a refreshable, single-line list of phone items built on PhoneItemSelectFragment's fields.
 * onCreateView inflates the layout, sets up the recycler view and PhoneConfigAdapter over the
 * inherited phoneItems, and then calls initList and onRefresh. The order matters because the first
 * refresh needs the adapter and refresh layout already assigned.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.ui.house.adapter.PhoneConfigAdapter;
import com.bralemex.landlord.android.view.DividerItemDecoration;
import com.zuwoojia.landlord.android.R;

public class PhoneConfigFragment extends PhoneItemSelectFragment {

    public static PhoneConfigFragment newInstance() {
        PhoneConfigFragment fragment = new PhoneConfigFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_refresh_list, container, false);
        initRecyclerView();
        initList();
        onRefresh();
        return binding.getRoot();
    }

    /**
     * Assigns the inherited recyclerView, refreshLayout, layoutManager and adapter fields, which
     * the base class then uses when it fills the list.
     */
    private void initRecyclerView() {
        recyclerView = binding.recyclerView;
        refreshLayout = binding.swipeRefreshLayout;

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new PhoneConfigAdapter(R.layout.layout_phone_item_single, phoneItems, getActivity());
        recyclerView.setAdapter(adapter);
        // Draws the divider drawable between rows, with 1 passed as the orientation argument.
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.divider));
    }
}
