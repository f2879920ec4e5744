/*
 * Section-style list of unpublished houses on HouseListBaseFragment, inflated from
 * fragment_section with tabType and listMode both set to 1. onCreateView inflates the binding,
 * hands its list, refresh and empty views to the base class fields, then calls setupViews. Loading
 * starts in onViewCreated through loadList, once the view exists.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zuwoojia.landlord.android.R;

public class UnpublishedHouseSectionFragment extends HouseListBaseFragment {

    public static UnpublishedHouseSectionFragment newInstance() {
        UnpublishedHouseSectionFragment fragment = new UnpublishedHouseSectionFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding must be inflated first. bindListViews assigns the base view fields, so it has
        // to run before setupViews.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_section, container, false);
        // Both values are set before setupViews and loadList run.
        this.tabType = 1;
        this.listMode = 1;
        bindListViews();
        setupViews();
        return binding.getRoot();
    }

    private void bindListViews() {
        recyclerView = binding.rvList;
        refreshLayout = binding.swipeRefresh;
        emptyView = binding.flContainer;
        // The empty state shows the no-house icon with a two-line message prompting a first
        // release.
        binding.layoutEmpty.imageNodata.setImageResource(R.mipmap.icon_no_house);
        binding.layoutEmpty.tvEmpty.setText("你还没有发布过的房源\n赶紧发布吧");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadList();
    }
}
