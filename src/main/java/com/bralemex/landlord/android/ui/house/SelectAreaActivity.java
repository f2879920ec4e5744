/*
 * Lets the user pick a city, then a district and a place in it, and returns the choice as a
 * CityDistrictEntity under "EXTRA_BEAN" with RESULT_OK. The entity arrives through the same extra,
 * and onCreate settles its city name. loadDistricts then posts message 1 at once when
 * DistrictRepository knows the city. Otherwise it starts DistrictService and waits for
 * CityEventListener to hear "GET_CITY_DISTRICT_SUCCESS". handleMessage fills the left district
 * list and the right place list. A pop-up city list, opened and closed through listVisible and
 * CityButtonHandler, can switch both lists to another city.
 */
package com.bralemex.landlord.android.ui.house;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bralemex.landlord.android.binding.SelectAreaBinding;
import com.bralemex.landlord.android.listener.MessageDispatcher;
import com.bralemex.landlord.android.listener.MessageListener;
import com.bralemex.landlord.android.model.CityDistrictEntity;
import com.bralemex.landlord.android.model.District;
import com.bralemex.landlord.android.model.e.ItemType;
import com.bralemex.landlord.android.service.DistrictService;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.house.adapter.DistrictAdapter;
import com.bralemex.landlord.android.ui.house.adapter.DistrictFilterAdapter;
import com.bralemex.landlord.android.ui.house.helper.DistrictRepository;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class SelectAreaActivity extends BaseActivity {
    private SelectAreaBinding binding;
    private DataHandler dataHandler;
    /**
     * Holds 1 while the pop-up city list is open and 0 when it is closed; it is bound to the
     * layout as expanded.
     */
    private ObservableInt listVisible = new ObservableInt();

    private CityDistrictEntity cityDistrict;
    private DistrictAdapter cityAdapter;
    private DistrictFilterAdapter districtAdapter, placeAdapter;
    /**
     * Kept so that onDestroy removes the same instance that registerListener added.
     */
    private MessageListener eventListener;

    @Override
    protected void initBinding(ViewGroup root, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_select_area, root, true);
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setListener(new CityButtonHandler(this));
        binding.setHandler(dataHandler);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before loadDistricts may start DistrictService, so a later
        // "GET_CITY_DISTRICT_SUCCESS" message reaches this screen.
        registerListener();

        getUiConfig().setTitle("片区");
        binding.setExpanded(listVisible);

        // The "EXTRA_BEAN" extra is optional. Without it the screen starts from an empty entity.
        cityDistrict = (CityDistrictEntity) getIntent().getSerializableExtra("EXTRA_BEAN");
        if (cityDistrict == null) {
            cityDistrict = new CityDistrictEntity();
        }
        // Without a city name, the text already shown in tvArrow is used as the default city.
        if (LandlordUtils.isEmptyString(cityDistrict.cityName)) {
            cityDistrict.cityName = binding.tvArrow.getText().toString();
        }

        binding.tvArrow.setText(cityDistrict.cityName);
        // The label is set first, so it shows the name as given. The lookup name then gets 市
        // appended when it is missing, because findDistrict is called with this name.
        if (!cityDistrict.cityName.contains("市")) {
            cityDistrict.cityName += "市";
        }

        loadDistricts();
    }

    private void loadDistricts() {
        District district = DistrictRepository.findDistrict(cityDistrict.cityName);
        // An unknown city starts DistrictService, and the lists are filled later from
        // CityEventListener; a known city posts message 1 through handlerHolder to fill them now.
        if (district == null) {
            startService(new Intent(this, DistrictService.class));
        } else {
            handlerHolder.sendEmptyMessage(1);
        }
    }

    private void registerListener() {
        eventListener = new CityEventListener();
        MessageDispatcher.getInstance().addListener(eventListener);
    }

    @Override
    public boolean handleMessage(Message msg) {
        try {
            // The city is looked up again because this also runs after DistrictService reports
            // success, when the first lookup in loadDistricts had failed.
            District district = DistrictRepository.findDistrict(cityDistrict.cityName);
            if (district != null) {
                cityDistrict.cityCode = district.code;

                // Both adapters are built from the same city District, type ONE for the left list
                // and TYPE TWO for the right list. Picking a left row selects it and passes that
                // row's position to the right adapter as its parent index.
                districtAdapter = new DistrictFilterAdapter(this, ItemType.ONE, false, district, 0);
                binding.lvLeft.setAdapter(districtAdapter);

                placeAdapter = new DistrictFilterAdapter(this, ItemType.TWO, false, district, 0);
                binding.lvRight.setAdapter(placeAdapter);

                binding.lvLeft.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        districtAdapter.setSelectedIndex(position);
                        placeAdapter.setParentIndex(position);
                    }
                });

                binding.lvRight.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The district comes from the left list's current selection, not from the
                        // row tapped on the right.
                        District district = districtAdapter.getSelectedDistrict();
                        String districtCode = district.code;
                        String districtName = district.name;
                        cityDistrict.districtCode = districtCode;
                        cityDistrict.districtName = districtName;

                        placeAdapter.setSelectedIndex(position);
                        District place = placeAdapter.getSelectedDistrict();
                        // A null place leaves any placeCode and placeName already on the entity
                        // unchanged.
                        if (place != null) {
                            cityDistrict.placeCode = place.code;
                            cityDistrict.placeName = place.name;
                        }

                        Intent data = new Intent();
                        data.putExtra("EXTRA_BEAN", cityDistrict);
                        setResult(RESULT_OK, data);
                        finish();
                    }
                });
                return false;
            } else {
                finish();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes registerListener so the dispatcher no longer calls this destroyed activity's
        // listener.
        MessageDispatcher.getInstance().removeListener(eventListener);
    }

    private class CityEventListener extends MessageListener {
        @Override
        public void onMessage(String message) {
            if (message.equals("GET_CITY_DISTRICT_SUCCESS")) {
                handlerHolder.sendEmptyMessage(1);
            }
        }
    }

    public void showCityList() {
        listVisible.set(1);
        binding.setExpanded(listVisible);
        binding.layoutCity.setVisibility(View.VISIBLE);
        binding.viewOverlay.setVisibility(View.VISIBLE);

        // The adapter receives every city in DistrictRepository plus the current city name; the
        // click handler below indexes the same getDistricts list by position.
        cityAdapter = new DistrictAdapter(this, DistrictRepository.getDistricts(), cityDistrict.cityName);
        binding.cityListView.setAdapter(cityAdapter);
        binding.cityListView.setOnItemClickListener((parent, view, position, id) -> {
            listVisible.set(0);
            binding.setExpanded(listVisible);
            binding.layoutCity.setVisibility(View.GONE);
            binding.viewOverlay.setVisibility(View.GONE);

            District district = DistrictRepository.getDistricts().get(position);
            // Picking the city already selected only closes the list. A different city replaces
            // the code and name and rebuilds both lists from its District, while the entity's
            // district and place fields keep their earlier values.
            if (!district.code.equals(cityDistrict.cityCode)) {
                cityDistrict.cityCode = district.code;
                cityDistrict.cityName = district.name;

                String cityName = cityDistrict.cityName;
                // When the name contains 市, the label drops its last character; for example, a
                // five-character name ending in 市 shows its first four.
                if (cityName.contains("市")) {
                    cityName = cityName.substring(0, cityName.length() - 1);
                }
                binding.tvArrow.setText(cityName);

                districtAdapter = new DistrictFilterAdapter(this, ItemType.ONE, false, district, 0);
                binding.lvLeft.setAdapter(districtAdapter);

                placeAdapter = new DistrictFilterAdapter(this, ItemType.TWO, false, district, 0);
                binding.lvRight.setAdapter(placeAdapter);
            }
        });
    }

    /**
     * Bound to the layout as the listener. onSelectCity opens the city list, and onHideList closes
     * it with the same steps the city item click uses.
     */
    public static class CityButtonHandler extends ActivityHolder {
        SelectAreaActivity activity;

        public CityButtonHandler(SelectAreaActivity activity) {
            super(activity);
            this.activity = activity;
        }

        public void onSelectCity(View v) {
            activity.showCityList();
        }

        public void onHideList(View v) {
            activity.listVisible.set(0);
            activity.binding.setExpanded(activity.listVisible);
            activity.binding.layoutCity.setVisibility(View.GONE);
            activity.binding.viewOverlay.setVisibility(View.GONE);
        }
    }

    @Parcel
    public static class DataHandler extends BaseDataHandler {
        /**
         * Unwraps the handler stored under "SAVED_STATE_DATA_HANDLER" in a saved bundle, or makes
         * a new one when there is no bundle or the unwrap gives null.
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
