/*
 * Edits which fees and which devices the rent includes. The two lists come in as intent extras,
 * and each gets a catch-all entry appended when it is not already last. That entry starts selected
 * only if nothing else in its list is. Each list feeds a FeeDeviceAdapter shown in a grid, and the
 * confirm button stays enabled only while both adapters hold at least one selected item.
 * Confirming returns both adapters' lists as the activity result under the same extra keys.
 */
package com.bralemex.landlord.android.ui.signed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.FeeDeviceSelectActivityBinding;
import com.bralemex.landlord.android.model.FeeDeviceInfo;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.house.adapter.FeeDeviceAdapter;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;

import org.parceler.Parcels;

public class RentIncludeActivity extends BaseActivity {

    /**
     * Replaced in initData by the lists from the intent, which are then handed to the adapters.
     */
    public ArrayList<FeeDeviceInfo> selectedFees = new ArrayList<>();
    public ArrayList<FeeDeviceInfo> selectedDevices = new ArrayList<>();
    private FeeDeviceAdapter feeAdapter;
    private FeeDeviceAdapter deviceAdapter;
    private FeeDeviceSelectActivityBinding binding;
    private RentIncludeData data;

    @Override
    protected void initBinding(ViewGroup root, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_fee_device_select, root, true);
        binding.setListener(new RentIncludeHandler(this));

        // getUiConfig reads data, so it must be assigned before onCreate sets the title.
        data = RentIncludeData.fromBundle(savedInstanceState);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return data.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("租金及设备包含");
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // Both extras must be non-empty lists, because the last element is read straight away.
        selectedFees = (ArrayList<FeeDeviceInfo>) intent.getSerializableExtra("EXTRA_SELECTEDFEE");
        selectedDevices = (ArrayList<FeeDeviceInfo>) intent.getSerializableExtra("EXTRA_SELECTEDDEVICE");
        // Only the last entry is checked, so a list that already ends with "全部自理" gets no second
        // one. For example [water 0, power 0] becomes [water 0, power 0, 全部自理 1].
        if (!selectedFees.get(selectedFees.size() - 1).name.equals("全部自理")) {
            FeeDeviceInfo info = new FeeDeviceInfo();
            info.name = "全部自理";
            // select 1 counts as selected in hasSelectedItem, so the catch-all is preselected only
            // when the list has no selection.
            info.select = hasSelectedItem(selectedFees) ? 0 : 1;
            selectedFees.add(info);
        }
        if (!selectedDevices.get(selectedDevices.size() - 1).name.equals("不含设备")) {
            FeeDeviceInfo info = new FeeDeviceInfo();
            info.name = "不含设备";
            info.select = hasSelectedItem(selectedDevices) ? 0 : 1;
            selectedDevices.add(info);
        }

        feeAdapter = new FeeDeviceAdapter(this, selectedFees, 0);
        binding.feeGridView.setAdapter(feeAdapter);
        // A fully transparent selector hides the grid's default press highlight.
        binding.feeGridView.setSelector(new ColorDrawable(0x00000000));

        deviceAdapter = new FeeDeviceAdapter(this, selectedDevices, 1);
        binding.deviceGridView.setAdapter(deviceAdapter);
        binding.deviceGridView.setSelector(new ColorDrawable(0x00000000));

        // Sets the initial enabled state from the lists as they are after the catch-all entries
        // are added.
        updateConfirmButton();
    }

    public void updateConfirmButton() {
        // Recomputed from the adapters' current lists, not from the fields of this activity.
        boolean enabled = isAdapterSelected(feeAdapter) && isAdapterSelected(deviceAdapter);
        binding.secondaryButton.setEnabled(enabled);
    }

    /**
     * Returns true at the first item whose select is 1; an empty list gives false.
     */
    public boolean hasSelectedItem(ArrayList<FeeDeviceInfo> list) {
        boolean isSelected = false;
        for (FeeDeviceInfo info : list) {
            if (info.select == 1) {
                isSelected = true;
                break;
            }
        }
        return isSelected;
    }

    public boolean isAdapterSelected(FeeDeviceAdapter adapter) {
        return hasSelectedItem(adapter.getDevices());
    }

    public class RentIncludeHandler extends ActivityHolder {

        private RentIncludeActivity activity;

        public RentIncludeHandler(RentIncludeActivity activity) {
            super(activity);
            this.activity = activity;
        }

        /**
         * Switches to edit mode: it hides the primary button, relabels the secondary one (whose
         * enabled state updateConfirmButton controls), and makes both grids editable.
         */
        public void onEditClick(View v) {
            activity.binding.primaryButton.setVisibility(View.GONE);
            activity.binding.secondaryButton.setText("修改完成");
            activity.feeAdapter.setEditable(true);
            activity.deviceAdapter.setEditable(true);
        }

        public void onConfirmClick(View v) {
            Intent intent = new Intent();
            // The result uses the same extra keys as the input, so the caller reads it back the
            // same way it was sent.
            intent.putExtra("EXTRA_SELECTEDFEE", feeAdapter.getDevices());
            intent.putExtra("EXTRA_SELECTEDDEVICE", deviceAdapter.getDevices());
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    public static class RentIncludeData extends BaseDataHandler {

        public RentIncludeData() {

        }

        /**
         * Same restore pattern as the renew screen: it unwraps the saved Parceler state, or
         * returns a new instance when there is none.
         */
        public static RentIncludeData fromBundle(Bundle savedInstanceState) {
            RentIncludeData handler = null;
            if (savedInstanceState != null) {
                Parcelable parcelable = savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER");
                handler = Parcels.unwrap(parcelable);
            }
            return handler == null ? new RentIncludeData() : handler;
        }
    }
}
