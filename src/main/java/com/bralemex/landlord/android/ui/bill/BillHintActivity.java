/*
 * Shows a bill hint screen, and a click on its list action opens BillListActivity for the same
 * house, then finishes this screen. The house id comes from the launch intent and is only passed
 * through. A DataHandler restored from the saved state bundle, or created fresh, supplies the
 * toolbar's UIConfig.
 */
package com.bralemex.landlord.android.ui.bill;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.ActivityBillHintBinding;
import com.bralemex.landlord.android.ui.base.ActivityHolder;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class BillHintActivity extends BaseActivity {

    private ActivityBillHintBinding binding;
    private DataHandler dataHandler;
    /**
     * Read from EXTRA_HOUSE_ID in loadIntentData and forwarded unchanged; null when the extra is
     * absent.
     */
    private String houseId;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_bill_hint, container, true);
        // Must be created before setupToolbar, because getUiConfig dereferences dataHandler.
        dataHandler = DataHandler.create(savedInstanceState);
        binding.setHandler(dataHandler);
        binding.setPresenter(new ListClickHandler(this));
        setupToolbar();
        loadIntentData();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        houseId = intent.getStringExtra("EXTRA_HOUSE_ID");
    }

    private void setupToolbar() {
        getUiConfig().setTitle("");
    }

    /**
     * Holds no fields of its own; create restores it from SAVED_STATE_DATA_HANDLER, or builds a
     * new one when the bundle or the unwrapped value is null.
     */
    @Parcel
    public static class DataHandler extends BaseDataHandler {
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler o = null;
            if (savedInstanceState != null) {
                o = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (o == null) {
                o = new DataHandler();
            }
            return o;
        }
    }

    public class ListClickHandler extends ActivityHolder {
        public ListClickHandler(AppCompatActivity activity) {
            super(activity);
        }

        public void onListClick(View view) {
            Intent intent = new Intent(BillHintActivity.this, BillListActivity.class);
            // The house id goes along under the same extra key it arrived with.
            intent.putExtra("EXTRA_HOUSE_ID", houseId);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return dataHandler.uiConfig.get();
    }
}
