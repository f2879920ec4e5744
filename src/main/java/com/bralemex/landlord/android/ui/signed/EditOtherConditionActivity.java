/*
 * Shows a clause text passed in the intent under "EXTRA_CONTENT" and lets the user open it for
 * editing. Pressing the right button starts OtherContionActivity with the same text and finishes
 * this screen. DataHandler supplies the UI configuration, and create restores it from the saved
 * state or builds a new one.
 */
package com.bralemex.landlord.android.ui.signed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.ViewGroup;

import com.bralemex.landlord.android.binding.EditOtherConditionBinding;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;
import org.parceler.Parcels;

public class EditOtherConditionActivity extends BaseActivity {

    //////////////////DataHandler////////////////////////
    @Parcel
    public static class DataHandler extends BaseDataHandler {

        /**
         * Returns the handler saved under "SAVED_STATE_DATA_HANDLER" when the bundle has one, and
         * otherwise a new handler; a null bundle or a missing entry both lead to a new handler.
         */
        public static DataHandler create(Bundle savedInstanceState) {
            DataHandler handler = null;
            if (savedInstanceState != null) {
                handler = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }

            if (handler == null) {
                handler = new DataHandler();
            }

            return handler;
        }

    }

    EditOtherConditionBinding mBinding;
    DataHandler mHandler;
    String content;

    @Override
    protected void initBinding(ViewGroup parent, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_edit_other_condition, parent, true);
        mHandler = DataHandler.create(savedInstanceState);
        mBinding.setHandler(mHandler);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return mHandler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = getIntent().getStringExtra("EXTRA_CONTENT");
        // Uses mBinding, which initBinding assigns.
        mBinding.contentView.setText(content);
        getUiConfig().setTitle("编辑条款");
        getUiConfig().setShowRightButton3(true);
        setRightButtonText("编辑", 0);
    }

    @Override
    protected void onClickRightButton3() {
        super.onClickRightButton3();
        Intent intent = new Intent(this, OtherContionActivity.class);
        intent.putExtra("EXTRA_CONTENT", content);
        startActivity(intent);
        // This screen finishes right after the edit screen starts, so pressing back from the edit
        // screen does not return here.
        finish();
    }
}
