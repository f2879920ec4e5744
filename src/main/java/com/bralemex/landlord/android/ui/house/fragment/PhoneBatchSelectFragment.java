/*
 * Builds the batch variant of the phone selection list: it inflates the shared refresh-list
 * layout, sets up the recycler view with a batch row layout and a divider, then runs the parent's
 * list setup and first load.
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

public class PhoneBatchSelectFragment extends PhoneItemSelectFragment {

    public PhoneBatchSelectFragment() {
    }

    /**
     * 获取新的实例
     */
    public static PhoneBatchSelectFragment newInstance() {
        PhoneBatchSelectFragment fragment = new PhoneBatchSelectFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_refresh_list, container, false);
        // Must run before initList and onRefresh, because they use the recycler view, adapter and
        // refresh layout assigned here.
        initRecyclerView();
        initList();
        onRefresh();
        return binding.getRoot();
    }

    private void initRecyclerView() {
        recyclerView = binding.recyclerView;
        refreshLayout = binding.swipeRefreshLayout;
        layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Rows use the batch item layout, and the adapter starts on the current phoneItems list,
        // which loadPhoneList later replaces through setNewData.
        adapter = new PhoneConfigAdapter(R.layout.layout_phone_item_batch, phoneItems, getActivity());
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.divider));
    }

}
