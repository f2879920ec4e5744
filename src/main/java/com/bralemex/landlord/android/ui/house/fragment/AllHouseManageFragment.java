/*
 * Shows a six-cell grid of house-management shortcuts. onCreateView inflates the layout, attaches
 * a restored or new DataHandler to the binding, and then builds the grid adapter and click
 * listener. The adapter pairs six drawables with LandlordUtils.menuTitles by index. The click
 * switch relies on that same ordering: position 0 opens the meeting message list, position 2 opens
 * contract management, and the other four show a "coming soon" toast.
 */
package com.bralemex.landlord.android.ui.house.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bralemex.landlord.android.binding.ManagementBinding;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.base.BaseFragment;
import com.bralemex.landlord.android.ui.bill.HouseContractManageActivity;
import com.bralemex.landlord.android.ui.house.adapter.DrawableGridAdapter;
import com.bralemex.landlord.android.ui.message.MeetMessageListActivity;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.util.ToastUtils2;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

/**
 * 全部(房源管理)
 */
public class AllHouseManageFragment extends BaseFragment {

    private ManagementBinding binding;
    private Resources resources;

    private DrawableGridAdapter adapter;
    private DataHandler dataHandler;

    public static AllHouseManageFragment newInstance() {
        return new AllHouseManageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_management, container, false);
        // The handler is assigned to the field and bound in one step. DataHandler.create returns a
        // new instance when there is no saved state.
        binding.setDataHandler(dataHandler = DataHandler.create(savedInstanceState));
        // Must run after binding is assigned, because both setup steps use binding.deviceGrid.
        setupViews();
        return binding.getRoot();
    }

    private void setupViews() {
        setupAdapter();
        setupItemClickListener();
    }

    private void setupItemClickListener() {
        binding.deviceGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions follow the icon array order built in setupAdapter. Any position
                // outside 0–5 falls through the switch and does nothing.
                switch (position) {
                    case 0:
                        startActivity(new Intent(getActivity(), MeetMessageListActivity.class));
                        break;
                    case 1:
                        ToastUtils2.showToast("敬请期待");
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), HouseContractManageActivity.class));
                        break;
                    case 3:
                        ToastUtils2.showToast("敬请期待");
                        break;
                    case 4:
                        ToastUtils2.showToast("敬请期待");
                        break;
                    case 5:
                        ToastUtils2.showToast("敬请期待");
                        break;
                }
            }
        });
    }

    private void setupAdapter() {
        //设置图标
        resources = getActivity().getResources();
        // The index of each icon fixes its grid position, and that position is the one the click
        // switch handles.
        Drawable[] icons = new Drawable[6];
        icons[0] = resources.getDrawable(R.drawable.manage_message);
        icons[1] = resources.getDrawable(R.drawable.manage_bill);
        icons[2] = resources.getDrawable(R.drawable.manage_contract);
        icons[3] = resources.getDrawable(R.drawable.manage_water);
        icons[4] = resources.getDrawable(R.drawable.manage_record);
        icons[5] = resources.getDrawable(R.drawable.manage_announcement);
        adapter = new DrawableGridAdapter(getActivity(), icons, LandlordUtils.menuTitles);
        binding.deviceGrid.setAdapter(adapter);
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * Returns the handler unwrapped from the bundle under "SAVED_STATE_DATA_HANDLER". It falls
         * back to a new DataHandler when the bundle is null or the unwrap gives null.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler handler = null;
            if (savedInstanceState != null) {
                handler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return handler == null ? new DataHandler() : handler;
        }
    }
}
