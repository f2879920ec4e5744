/*
 * Shows the map for one house passed in the launching intent under "HOUSE". initBinding reads the
 * house, inflates the layout and restores or creates the DataHandler. onCreate then takes the
 * house's info, uses its village as the page title and places a HouseMapFragment for that house in
 * the map container. getUiConfig reads the DataHandler, so it only works after initBinding has set
 * it.
 */
package com.bralemex.landlord.android.ui.house;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.HouseLocationBinding;
import com.bralemex.landlord.android.model.HouseDetailBean;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class HouseMapInfoActivity extends BaseActivity {

    private HouseLocationBinding binding;
    private DataHandler dataHandler;

    private HouseDetailBean.DataBean houseData;
    private HouseDetailBean.DataBean.InfoBean houseInfo;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        // If the extra is missing this stays null, and the title then falls back to an empty
        // string.
        houseData = (HouseDetailBean.DataBean) getIntent().getSerializableExtra("HOUSE");
        binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.activity_house_location, container, true);
        dataHandler = DataHandler.create(savedInstanceState);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        // Throws if called before initBinding has assigned dataHandler.
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadHouseInfo();
        // houseInfo is null when there is no house or the house has no info, which gives an empty
        // title.
        getUiConfig().setTitle(houseInfo == null ? "" : houseInfo.getVillage());
        HouseMapFragment fragment = HouseMapFragment.newInstance(houseData);
        // This runs on every creation, including recreation, so any fragment restored in
        // flHouseMap is replaced by a new one built from the intent's house.
        getSupportFragmentManager().beginTransaction().replace(R.id.flHouseMap, fragment).commit();
    }

    private void loadHouseInfo() {
        if(houseData != null){
            houseInfo = houseData.getInfo();
        }
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {

        /**
         * Uses the handler saved under "SAVED_STATE_DATA_HANDLER" when a bundle holds one.
         * Otherwise, or if unwrapping gives null, it returns a new handler.
         */
        public static DataHandler create(Bundle bundle) {
            DataHandler dataHandler = null;
            if (bundle != null) {
                dataHandler = Parcels.unwrap(bundle.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            return dataHandler == null ? new DataHandler() : dataHandler;
        }
    }
}
