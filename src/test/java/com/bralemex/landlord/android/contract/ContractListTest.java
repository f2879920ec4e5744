package com.bralemex.landlord.android.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.ui.signed.SignedContractActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The landlord's contract list (management tab) and a contract opened from it. */
@RunWith(RobolectricTestRunner.class)
public class ContractListTest {

    @Test
    public void listsContractsAndShowsOne() {
        Device device = Landlord.mainScreen().tap("管理").tap("合同管理").waitFor(1);
        device.tap("张租客").waitFor(1);
        assertTrue(device.current() instanceof SignedContractActivity);
        assertEquals("13909000001", ((TextView) device.find("tvTenantPhone")).getText().toString());
        assertEquals("2026-01-01 至 2027-01-01", ((TextView) device.find("tvEffectiveDate")).getText().toString());
    }
}
