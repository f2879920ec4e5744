/*
 * Shows a read-only summary of a rental agreement passed in as a HashMap under EXTRA_PROMISE_INFO,
 * and offers an edit button that forwards the same map to RentPromiseActivity and closes this
 * screen. bindPromise casts each entry to the type it expects. The map must therefore hold strings
 * for KEY_RENT, KEY_PAYDAY, KEY_DEPISITMONTH and KEY_DEPISITMONEY, Integers for KEY_RENTTYPE and
 * KEY_RENTDEPOSITINDEX, and Longs for KEY_RENTSTARTDATE and KEY_RENTENDDATE.
 */
package com.bralemex.landlord.android.ui.signed;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.bralemex.landlord.android.api.ListUtils;
import com.bralemex.landlord.android.binding.LookRentPromiseBinding;
import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.ui.base.BaseActivity;
import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.zuwoojia.landlord.android.R;

import java.util.HashMap;

import org.parceler.Parcels;

public class LookRentPromiseActivity extends BaseActivity {

    private LookRentPromiseBinding binding;
    private RentPromiseDataHandler handler;
    private HashMap<String, Object> promiseInfo;

    @Override
    protected void initBinding(ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_look_rent_promise, container, true);
        handler = RentPromiseDataHandler.restore(savedInstanceState);
        binding.setPresenter(handler);
    }

    @Override
    protected BaseDataHandler.UIConfig getUiConfig() {
        return handler.uiConfig.get();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getUiConfig().setTitle("租赁约定");
        bindPromise();	//获取intent传序列化过来的数据,并显示到相关控件

        // Shows right button 3 labelled for editing. Tapping it reaches onClickRightButton3.
        getUiConfig().setShowRightButton3(true);  // 右边编辑页面的显示
        setRightButtonText("编辑", 0);

    }

    @Override
    protected void onClickRightButton3() {
        super.onClickRightButton3();

        Intent rentPromiseIntent = new Intent(LookRentPromiseActivity.this, RentPromiseActivity.class);
        rentPromiseIntent.putExtra("EXTRA_PROMISE_INFO", promiseInfo);
        startActivity(rentPromiseIntent);
        // This screen is removed after the editor starts, so leaving the editor does not return to
        // the old summary.
        finish();

    }

    private void bindPromise() {
        //获取初始序列的对象
        promiseInfo = (HashMap<String, Object>) getIntent().getSerializableExtra("EXTRA_PROMISE_INFO");

        binding.rentText.setText((String) promiseInfo.get("KEY_RENT"));
        // The rent-cycle label is shown here and is also used below as the prefix of the pay-day
        // caption.
        binding.rentTypeText.setText(HouseConstants.rentCycleName((Integer) promiseInfo.get("KEY_RENTTYPE")));

        binding.rentStartDayText.setText((String) promiseInfo.get("KEY_PAYDAY"));
        binding.rentStartLabText.setText(HouseConstants.rentCycleName((Integer) promiseInfo.get("KEY_RENTTYPE")) + "交租日期");

        // The index is unboxed to int before the branch, so KEY_RENTDEPOSITINDEX has to be a
        // non-null Integer even when the amount branch is taken.
        int rentMoneyPosition = (Integer) promiseInfo.get("KEY_RENTDEPOSITINDEX");
        // A non-empty KEY_DEPISITMONTH selects the payment option at that index from
        // ListUtils.getPaymentOptions(). Otherwise the KEY_DEPISITMONEY amount is shown with 元
        // appended, for example "500" becomes "500元".
        if (!TextUtils.isEmpty((String) promiseInfo.get("KEY_DEPISITMONTH"))) {    //KEY_DEPISITMONTH 如果是不为空
            binding.rentMoneyText.setText((CharSequence) ListUtils.getPaymentOptions().get(rentMoneyPosition));
        } else {
            String rentMoneyStr = (String) promiseInfo.get("KEY_DEPISITMONEY");
            binding.rentMoneyText.setText(rentMoneyStr + "元");
        }

        // Both dates are Long values formatted by LandlordUtils.formatDay and joined with 至.
        String startDateStr = LandlordUtils.formatDay((Long) promiseInfo.get("KEY_RENTSTARTDATE"));
        String endDateStr = LandlordUtils.formatDay((Long) promiseInfo.get("KEY_RENTENDDATE"));
        binding.rentDateText.setText(startDateStr + "至" + endDateStr);


    }

    /**
     * Adds only the restore factory to BaseDataHandler: it unwraps a handler saved under
     * SAVED_STATE_DATA_HANDLER, or creates a new one.
     */
    public static class RentPromiseDataHandler extends BaseDataHandler {

        public static RentPromiseDataHandler restore(Bundle savedInstanceState) {
            RentPromiseDataHandler result = null;
            if (savedInstanceState != null) {
                result = Parcels.unwrap(savedInstanceState.getParcelable("SAVED_STATE_DATA_HANDLER"));
            }
            if (result == null) {
                result = new RentPromiseDataHandler();
            }
            return result;
        }
    }
}
