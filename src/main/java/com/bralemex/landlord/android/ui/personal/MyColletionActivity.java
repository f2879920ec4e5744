/*
 * Shows the user's collected houses in a paged pull list and lets them open or uncollect an entry.
 * initBinding restores the data handler, builds the PullListController with a PagedLoader that
 * renders each House row through bindHouseItem, and starts the first refresh. A tap records the
 * row position and opens the tenant house detail with request code 100; when the detail returns
 * with the house no longer collected, onActivityResult removes that row. A long press opens a
 * warning dialog for uncollecting. Loader items are indexed one lower than list positions, so
 * position p uses items[p - 1].
 */
package com.bralemex.landlord.android.ui.personal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.bralemex.landlord.android.binding.ActivityMyColletionBinding;
import com.bralemex.landlord.android.binding.ItemHouseBinding;
import com.bralemex.landlord.android.util.DialogHelper;
import com.bralemex.landlord.android.util.PullListController;
import com.bralemex.landlord.android.model.House;
import com.bralemex.landlord.android.model.e.HouseListType;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.house.HouseDetailTenantActivity;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcels;

public class MyColletionActivity extends BaseActivity {

    private ActivityMyColletionBinding binding;

    private MyColletionDataHandler dataHandler;

    /**
     * Drives the pull list and is built in loadCollectionList.
     */
    private PullListController pager;

    /**
     * The PagedLoader that holds the loaded House items; it is also used directly for lookups and
     * removal.
     */
    private PullListController.PagedLoader adapter;

    /**
     * Raw list position of the last tapped row, read back when the detail screen returns.
     */
    private int selectedPosition;



    public static class MyColletionDataHandler extends BaseDataHandler {
        /**
         * Takes the handler saved under SAVED_STATE_DATA_HANDLER when present; otherwise, or with
         * no bundle, returns a new handler.
         */
        public static MyColletionDataHandler restoreFrom(Bundle savedState) {
            MyColletionDataHandler dataHandler = null;
            if (savedState != null) {
                dataHandler = Parcels.unwrap(savedState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (dataHandler == null) {
                dataHandler = new MyColletionDataHandler();
            }
            return dataHandler;
        }
    }

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_my_colletion, container, true);
        dataHandler = MyColletionDataHandler.restoreFrom(savedInstanceState);
        binding.setPresenter(dataHandler);

        // The empty-collection message starts hidden.
        binding.tvNoColletion.setVisibility(View.GONE);

        loadCollectionList(savedInstanceState);
        bindListListeners();
    }

    private void bindListListeners() {
        // 点击打开详情
        binding.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Remembered so that onActivityResult can find this row; the row's House is read
                // from the list's own adapter at the same raw position.
                selectedPosition = position;
                House house = (House) parent.getAdapter().getItem(position);
                Intent intent = new Intent(MyColletionActivity.this, HouseDetailTenantActivity.class);
                intent.putExtra("EXTRA_HOUSE_ID", house.id);
                intent.putExtra("EXTRA_LOCATION", house.village);
                // Request code 100 is the one onActivityResult checks for.
                startActivityForResult(intent, 100);
            }
        });

        // 长按询问取消收藏
        binding.listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                confirmUncollect(position);
                // Returning true consumes the long press, so it does not also count as a click.
                return true;
            }
        });
    }


    private void loadCollectionList(Bundle savedInstanceState) {
        pager = PullListController.create(this).bindListView(binding.listView)
                .setLoader(adapter = new PullListController.PagedLoader<House>() {
                    @Override
                    protected void loadData() {
                        // Each load flags loading-more before moving the loader to the next page.
                        adapter.setLoadingMore(true);
                        adapter.nextPage();
                        adapter.legacyCallback();
                    }

                    @Override
                    protected void bindViewHolder(House model, ViewDataBinding binding, int position) {
                        ItemHouseBinding itemBinding = (ItemHouseBinding) binding;
                        // Each row is set to the SEARCH list style before its fields are filled.
                        itemBinding.setHouseListType(HouseListType.SEARCH);
                        bindHouseItem(itemBinding,model);
                    }

                    @Override
                    protected ViewDataBinding createViewHolder(int viewType, ViewGroup parent) {
                        // Inflated without attaching; the list attaches the row itself.
                        return (ItemHouseBinding) DataBindingUtil.inflate(getLayoutInflater(), R.layout.view_item_house, parent, false);
                    }
                })
                .build();
        // State is restored before startRefresh so a saved list position is applied first.
        pager.restoreState(savedInstanceState);

        pager.startRefresh();
    }



    private void bindHouseItem(ItemHouseBinding itemBinding, House entity){
        // A null house leaves the row as it was.
        if(entity != null){
            itemBinding.tvName.setText(entity.village);
            String areaRegion = entity.houseDistrict.name;
            // A null or empty district name becomes an empty string, so the text starts with a
            // space; for example, houseType 3 with lease value 1 gives " 3(合租)", and lease value 0
            // gives 整租 instead.
            if(TextUtils.isEmpty(areaRegion)){
                areaRegion = "";
            }
            String typeStr = areaRegion +" "+entity.houseType+"("+(entity.leaseType.getValue() == 0?"整租":"合租")+")" ;
            itemBinding.tvHouseType.setText(typeStr);
            itemBinding.tvRent.setText(entity.rent + "");
            // Rent types 0, 1 and 2 pick the direct, sublet and roommate labels; other values
            // leave the label unchanged.
            if (entity.rentType == 0) {
                itemBinding.tvRentType.setText("直租");
            } else if (entity.rentType == 1) {
                itemBinding.tvRentType.setText("转租");
            } else if (entity.rentType == 2) {
                itemBinding.tvRentType.setText("求室友");
            }

            // The sex label is hidden first and shown only for limit 0 (female only, red) or limit
            // 1 (male only, blue).
            itemBinding.tvSex.setVisibility(View.GONE);
            if (entity.sexLimit == 0) {
                itemBinding.tvSex.setVisibility(View.VISIBLE);
                itemBinding.tvSex.setText("限女");
                itemBinding.tvSex.setBackgroundResource(R.drawable.sl_btn_corner10_red);
                itemBinding.tvSex.setTextColor(getResources().getColor(R.color.red_main));

            } else if (entity.sexLimit == 1) {
                itemBinding.tvSex.setVisibility(View.VISIBLE);
                itemBinding.tvSex.setText("限男");
                itemBinding.tvSex.setBackgroundResource(R.drawable.sl_btn_corner10_blue);
                itemBinding.tvSex.setTextColor(getResources().getColor(R.color.house_list_male));
            }

        }
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return this.dataHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate because getUiConfig needs the handler created in initBinding.
        getUiConfig().setTitle("我的收藏");
    }

    private void confirmUncollect(final int position) {
        // On confirm, the house is taken from items[position - 1], using the same one-lower
        // mapping as onActivityResult, and the loading state is shown.
        DialogHelper.showWarningDialog(this, "取消收藏", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int itemId = (int)((House)adapter.getItems().get(position - 1)).id;
                 getUiConfig().setShowLoading(true);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request 100 that came back with RESULT_OK are handled.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            long houseId = data.getLongExtra("EXTRA_HOUSE_ID", 0);
            // A missing flag defaults to true, so nothing is removed unless the detail reports the
            // house as uncollected.
            boolean isCollection = data.getBooleanExtra("EXTRA_IS_COLLECTION", true);
            // The id is checked against the row at the raw selectedPosition, while the loader list
            // is indexed one lower; for example, tapped position 3 removes items[2].
            if (!isCollection && houseId == ((House) binding.listView.getAdapter().getItem(selectedPosition)).id) {
                // 取消收藏
                adapter.getItems().remove(selectedPosition - 1);
                // The list is told to redraw after the removal.
                adapter.notifyDataChanged();
            }
        }
    }
}
