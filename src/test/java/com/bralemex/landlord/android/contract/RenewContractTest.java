package com.bralemex.landlord.android.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.ui.signed.BillPeriodListActivity;
import com.bralemex.landlord.android.ui.signed.RenewContractActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Renewing the seeded contract (ends 2027-01-01): new dates and rent, then the bill preview of the renewal. */
@RunWith(RobolectricTestRunner.class)
public class RenewContractTest {

    @Test
    public void renewsAContract() {
        Device device = Landlord.mainScreen();
        // started as room management's renew button starts it (that screen is another issue's)
        device.current().startActivity(new Intent(device.current(), RenewContractActivity.class).putExtra("EXTRA_CONTRACT_ID", "9001"));
        device.waitFor(1);
        pick(device, "rlStartTime", 2026, 11, 31);
        assertEquals("所选日期必须大于上份合同的结束日期", ShadowToast.getTextOfLatestToast());
        pick(device, "rlStartTime", 2027, 0, 2);
        pick(device, "rlStopTime", 2028, 0, 1);
        ((EditText) device.find("etRentMoney")).setText("3000");
        device.tap("确认续约").waitFor(1);
        assertTrue(device.current() instanceof BillPeriodListActivity);
        assertTrue(((TextView) device.find("tvCount")).getText().toString().startsWith("已选择 "));
    }

    private static void pick(Device device, String row, int year, int month, int day) {
        ((ViewGroup) device.find(row)).getChildAt(0).performClick();
        ((DatePicker) device.find("datePicker")).updateDate(year, month, day);
        device.tap("OK");
    }
}
