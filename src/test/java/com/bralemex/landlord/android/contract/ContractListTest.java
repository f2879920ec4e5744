package com.bralemex.landlord.android.contract;

import static com.bralemex.landlord.android.contract.Landlord.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.ui.bill.HouseContractListActivity;
import com.bralemex.landlord.android.ui.personal.WebViewActivity;
import com.bralemex.landlord.android.ui.signed.ServiceProvisionActivity;
import com.bralemex.landlord.android.ui.signed.SignedContractActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A room's contract list from room management (i9四号: an ended lease and the one in force), the one in force and its page; the landlord's contract search. */
@RunWith(RobolectricTestRunner.class)
public class ContractListTest {

    @Test
    public void listsARoomsContractsAndShowsOneWithItsTerms() {
        Device device = Landlord.houses().tap("已签约").waitFor(1).tap("i9四号").waitFor(1).tap("合同").waitFor(1);
        assertTrue(device.current() instanceof HouseContractListActivity);
        // the ended lease, ended a day after its end, has no days left; the one in force shows the day it was signed
        assertEquals("合同剩余 0 天", text(device.tap("失效").waitFor(1), "tvDay"));
        device.back().waitFor(1).tap("已签约").waitFor(1);
        assertTrue(device.current() instanceof SignedContractActivity);
        assertEquals("2025-12-20", text(device, "tvContractDate"));
        assertEquals("13860000102", text(device, "tvTenantPhone"));
        assertEquals("吴九 13860000001", text(device, "tvHostName") + " " + text(device, "tvHostPhone"));
        String page = device.screen();
        assertFalse(page.contains("取消签约") || page.contains("我已阅读并同意"));
        assertTrue(((CheckBox) device.find("cbAgreeProvision")).isChecked());
        assertTrue(device.tap("查看合同").waitFor(0.5).current() instanceof WebViewActivity);
        assertTrue(device.screen().contains("/contract/300/view-page?contract_id=86903"));
        assertTrue(device.back().tap("租房服务条款").waitFor(1).current() instanceof ServiceProvisionActivity);
    }

    @Test
    public void searchesContractsByKeywordAndByStatus() {
        Device device = Landlord.houses().tap("管理").tap("合同管理").waitFor(1).tap("imageRight2").waitFor(0.5);
        device.type("小区名称、姓名、手机号码", "孙九").waitFor(1);
        assertEquals("已签约", text(device, "tvState"));
        assertFalse(device.screen().contains("钱九"));
        assertEquals("失效", text(device.tap("失效").waitFor(1), "tvState"));
    }
}
