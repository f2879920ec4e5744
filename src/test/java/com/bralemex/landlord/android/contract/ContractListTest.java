package com.bralemex.landlord.android.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.ui.bill.HouseContractListActivity;
import com.bralemex.landlord.android.ui.signed.SignedContractActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A room's contract list and a contract opened from it. */
@RunWith(RobolectricTestRunner.class)
public class ContractListTest {

    @Test
    public void listsARoomsContractsAndShowsOne() {
        Device device = Landlord.mainScreen();
        // started as room management starts it (that screen is another issue's)
        Intent intent = new Intent(device.current(), HouseContractListActivity.class).putExtra("EXTRA_ROOM_ID", "20211");
        device.current().startActivity(intent.putExtra("CONTRACT_ID", "9001"));
        device.waitFor(1).tap("张租客").waitFor(1);
        assertTrue(device.current() instanceof SignedContractActivity);
        assertEquals("13909000001", ((TextView) device.find("tvTenantPhone")).getText().toString());
    }
}
