package com.bralemex.landlord.android.contract;

import static com.bralemex.landlord.android.contract.Landlord.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.ui.bill.PayRentListActivity;
import com.bralemex.landlord.android.ui.signed.PayRentInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Renewing a lease entered offline (i9三号, ends 2027-06-01) from room management: a first one cancelled from its rent record, then one confirmed from the bill preview, no e-sign; its rent records. */
@RunWith(RobolectricTestRunner.class)
public class RenewContractTest {

    @Test
    public void renewsAnEnteredLeaseAndListsItsRentRecords() {
        Device device = Landlord.houses().tap("已签约").waitFor(1).tap("i9三号").waitFor(1).tap("续租").waitFor(1);
        ((ViewGroup) device.find("rlStartTime")).getChildAt(0).performClick();
        device.pick("datePicker", "2027-05-31");
        device.tap("OK");
        assertEquals("所选日期必须大于上份合同的结束日期", ShadowToast.getTextOfLatestToast());
        device.tap("设置结束时间").tap("OK").type("etRentMoney", "3300").tap("确认续约").waitFor(1);
        // left unconfirmed, it waits in the rent records, the only state whose record offers its cancel
        device.back().back().waitFor(1).tap("交租信息").waitFor(1).tap("签约中").waitFor(1);
        device.tap("取消合同").find("取消续租");
        device.tap("确定").waitFor(1);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        device.back().waitFor(1).tap("续租").waitFor(1).tap("设置结束时间").tap("OK").type("etRentMoney", ".").type("etRentMoney", "3300");
        device.tap("确认续约").waitFor(1).tap("下一步").waitFor(1);
        device.tap("tvSubmit").waitFor(1);
        assertTrue(device.current() instanceof PayRentInfoActivity);
        assertEquals("2027-06-02 至 2027-06-03", text(device, "tvLeaseCycle"));
        assertFalse(device.screen().contains("取消合同"));
        // no second renewal while this one waits; the room's rent records list both
        device.back().waitFor(1).tap("i9三号").waitFor(1).tap("续租");
        assertEquals("仍有交租信息未生效,不可再续", ShadowToast.getTextOfLatestToast());
        device.tap("交租信息").waitFor(1);
        assertTrue(device.current() instanceof PayRentListActivity);
        assertEquals("2027/06/02-2027/06/03", text(device, "tvTimeLimit"));
        assertTrue(device.tap("钱九").waitFor(1).current() instanceof PayRentInfoActivity);
    }
}
