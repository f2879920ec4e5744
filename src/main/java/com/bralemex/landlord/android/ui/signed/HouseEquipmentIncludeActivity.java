/*
 * Lets the user pick which pieces of equipment a house includes, using twelve check boxes mapped
 * to the ids 0 to 11. The ids that come in through "EXTRA_SELECTEDDEVICE" seed the selection, or
 * just 0 if none come in. One shared listener keeps HouseEquipmentDataHandler.selectedIds in step
 * with the boxes and treats 0 as exclusive: checking 0 reduces the list to [0], and checking any
 * other box unchecks 0. The confirm button is enabled only while some box is checked, and
 * confirming returns selectedIds under the same extra key. onCreate must run initSelectedDevices
 * before bindCheckListeners, because the listeners are attached by walking the checkBoxIds map
 * that initSelectedDevices builds.
 */
package com.bralemex.landlord.android.ui.signed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bralemex.landlord.android.binding.HouseEquipmentIncludeBinding;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;

import org.parceler.Parcels;

public class HouseEquipmentIncludeActivity extends BaseActivity {

    private HouseEquipmentIncludeBinding binding;
    private HouseEquipmentDataHandler dataHandler;
    /**
     * Maps each check box view to its equipment id; the shared listener looks ids up here, and
     * updateSubmitEnabled walks its keys.
     */
    private Hashtable<CheckBox, Integer> checkBoxIds;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_house_equipment_include, parent, true);
        binding.setListener(new DeviceConfirmClickHandler(this));
        dataHandler = HouseEquipmentDataHandler.createFromBundle(savedInstanceState);
        binding.setEquipmentData(dataHandler);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getUiConfig().setTitle("房屋设备包含");
        initSelectedDevices();
        bindCheckListeners();
    }

    private void initSelectedDevices() {
        ArrayList<Integer> selectedId = getIntent().getIntegerArrayListExtra("EXTRA_SELECTEDDEVICE");
        // A list from the intent replaces the handler's list outright, while a missing or empty
        // list leaves only id 0 selected.
        if (selectedId != null && selectedId.size() > 0) {
            dataHandler.selectedIds = selectedId;
            dataHandler.notifyChange();
        } else {
            dataHandler.selectedIds.add(0);
            dataHandler.notifyChange();
        }

        checkBoxIds = new Hashtable<>();
        checkBoxIds.put(binding.checkBoxItem1, 1);
        checkBoxIds.put(binding.checkBoxItem2, 2);
        checkBoxIds.put(binding.checkBoxItem3, 3);
        checkBoxIds.put(binding.checkBoxItem4, 4);
        checkBoxIds.put(binding.checkBoxItem5, 5);
        checkBoxIds.put(binding.checkBoxItem6, 6);
        checkBoxIds.put(binding.checkBoxItem7, 7);
        checkBoxIds.put(binding.checkBoxItem8, 8);
        checkBoxIds.put(binding.checkBoxItem9, 9);
        checkBoxIds.put(binding.checkBoxItem10, 10);
        checkBoxIds.put(binding.checkBoxItem11, 11);
        checkBoxIds.put(binding.checkBoxItem0, 0);
    }

    private void bindCheckListeners() {
        CompoundButton.OnCheckedChangeListener checkListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                CheckBox box = (CheckBox) compoundButton;
                // The id comes back as an Integer, so the remove calls below use
                // List.remove(Object) and remove the value, not an element at that position.
                Integer targetIndex = checkBoxIds.get(box);
                if (isChecked) {
                    if (!dataHandler.selectedIds.contains(targetIndex)) {
                        dataHandler.selectedIds.add(targetIndex);
                    }
                    // item 0 excludes every other item
                    if (box == binding.checkBoxItem0) {
                        // Checking box 0 leaves exactly [0] in the list; the other boxes' checked
                        // state is not changed here.
                        dataHandler.selectedIds.clear();
                        dataHandler.selectedIds.add(targetIndex);
                    } else {
                        // Unchecking box 0 fires this same listener with isChecked false, which
                        // already removes 0. The remove that follows then has no effect. Example:
                        // [0] plus box 3 gives [0, 3], then [3].
                        binding.checkBoxItem0.setChecked(false);
                        targetIndex = checkBoxIds.get(binding.checkBoxItem0);
                        dataHandler.selectedIds.remove(targetIndex);
                    }
                } else {
                    dataHandler.selectedIds.remove(targetIndex);
                }
                // The enabled state is worked out from the boxes' checked state, not from
                // selectedIds.
                updateSubmitEnabled(checkBoxIds);
                dataHandler.notifyChange();
            }
        };

        Enumeration<CheckBox> checkBoxEnumeration = checkBoxIds.keys();
        while (checkBoxEnumeration.hasMoreElements()) {
            checkBoxEnumeration.nextElement().setOnCheckedChangeListener(checkListener);
        }
    }

    private void updateSubmitEnabled(Hashtable<CheckBox, Integer> checkBoxIds) {
        CheckBox checkBox;
        boolean isChecked = false;
        Enumeration<CheckBox> checkBoxEnumeration = checkBoxIds.keys();
        // Stops at the first checked box; with none checked, the confirm button is disabled.
        while (checkBoxEnumeration.hasMoreElements()) {
            checkBox = checkBoxEnumeration.nextElement();
            if (checkBox.isChecked()) {
                isChecked = true;
                break;
            }
        }
        binding.confirmView.setEnabled(isChecked);
    }

    public class DeviceConfirmClickHandler extends ActivityHolder {
        public DeviceConfirmClickHandler(AppCompatActivity activity) {
            super(activity);
        }

        public void onConfirm(View view) {
            Intent data = new Intent();
            // The result uses the same key the activity reads its input from, so a caller can pass
            // the returned list straight back in.
            data.putExtra("EXTRA_SELECTEDDEVICE", dataHandler.selectedIds);
            HouseEquipmentIncludeActivity.this.setResult(RESULT_OK, data);
            HouseEquipmentIncludeActivity.this.finish();
        }
    }

    public static class HouseEquipmentDataHandler extends BaseDataHandler {

        /**
         * Starts empty, so a new handler has no selection until initSelectedDevices fills it.
         */
        public ArrayList<Integer> selectedIds = new ArrayList<>();

        /**
         * Restores the handler saved under "SAVED_STATE_DATA_HANDLER" when one is present, and
         * otherwise creates a new handler with an empty selection.
         */
        public static HouseEquipmentDataHandler createFromBundle(Bundle savedInstanceState) {
            HouseEquipmentDataHandler handler = null;
            if (savedInstanceState != null) {
                handler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }

            if (handler == null) {
                handler = new HouseEquipmentDataHandler();
            }

            return handler;
        }

    }


}
