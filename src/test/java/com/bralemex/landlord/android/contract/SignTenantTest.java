package com.bralemex.landlord.android.contract;

import static com.bralemex.landlord.android.contract.Landlord.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.ui.bill.HouseContractListActivity;
import com.bralemex.landlord.android.ui.bill.HouseContractManageActivity;
import com.bralemex.landlord.android.ui.signed.InputTenantInformationActivity;
import com.bralemex.landlord.android.ui.signed.SignedContractActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

/** Signing a tenant from the house list's button: tenant by SMS code, terms, bill preview (a bill a quarter), e-sign; then renewing and ending it from room management. */
@RunWith(RobolectricTestRunner.class)
public class SignTenantTest {

    @Test
    public void signsRenewsAndEndsATenancy() {
        Device device = toBillPreview();
        assertEquals("共 4 条账单", text(device, "tvCount"));
        Landlord.eSign(device);
        assertEquals("合同已成功发送至租客！", text(device, "tvMessage"));
        device.tap("tvSubmit").waitFor(1);
        assertTrue(device.current() instanceof SignedContractActivity);
        assertEquals(LocalDate.now().toString(), text(device, "tvContractDate"));
        // renewed from room management: it starts the day after the lease ends, its own e-sign page
        device.back().waitFor(1).tap("已签约").waitFor(1).tap("i9一号").waitFor(1).tap("续租").waitFor(1);
        device.tap("设置结束时间").tap("OK").tap("确认续约").waitFor(1);
        assertEquals("合同已成功发送至租客！", text(Landlord.eSign(device), "tvMessage"));
        // the room's contract list shows the lease and its renewal, then the tenancy ends
        device.tap("tvSubmit").waitFor(1).back().waitFor(1).tap("i9一号").waitFor(1).tap("合同").waitFor(1);
        assertTrue(device.current() instanceof HouseContractListActivity);
        assertTrue(device.screen().replaceFirst("周九", "").contains("周九"));
        device.back().waitFor(1).tap("退租").waitFor(1).tap("确认退租");
        assertTrue(((CheckBox) device.find("房间重新上架")).isChecked());
        device.tap("确定").waitFor(1);
        assertEquals("退租成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelsASigning() {
        toBillPreview();
        Device device = Landlord.houses().tap("管理").tap("合同管理").waitFor(1);
        assertEquals("签约中", text(device, "tvState"));
        device.tap("周九").waitFor(1).tap("取消签约").tap("房间重新上架").tap("确定").waitFor(1);
        assertEquals("取消成功", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof HouseContractManageActivity);
        assertEquals("已取消", text(device, "tvState"));
        // not re-listed: the room is back to unsigned and off the shelf
        assertTrue(Landlord.houses().screen().matches("(?s).*\"i9一号\".*?#tvHouseStatus \"已下架\".*"));
    }

    /** Tenant by SMS code, rent terms (a year from today, paid quarterly), the service terms, submitted: the bill preview. */
    private static Device toBillPreview() {
        Device device = Landlord.houses().tap("签约").waitFor(1);
        device.tap("tvTenantInfo").type("etAccount", "13860000103").tap("获取验证码").waitFor(0.5)
                .type("etVerifyCode", Device.SERVER.lastSmsTo("13860000103")).tap("提交").waitFor(0.5);
        device.tap("确认").waitFor(0.3).tap("tvRentPromise").waitFor(0.3);
        device.tap("季付").tap("开始日期").tap("OK").tap("设置结束时间").pick("datePicker", LocalDate.now().plusYears(1).minusDays(1).toString());
        device.tap("OK").type("1-31", "5");
        device.tap("押金方式").tap("确定").tap("下一步").waitFor(0.3);
        device.tap("租赁服务条款").waitFor(0.5).tap("我已阅读并同意").tap("同意").waitFor(0.3);
        return device.tap("提交").waitFor(1);
    }

    @Test
    public void refusesAWrongCodeAndAnEndBeforeTheStart() {
        Device device = Landlord.houses().tap("签约").waitFor(1);
        device.tap("tvTenantInfo").type("etAccount", "13860000103").tap("获取验证码").waitFor(0.5).type("etVerifyCode", "000000").tap("提交").waitFor(0.5);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof InputTenantInformationActivity);
        device.back().back().tap("tvRentPromise").waitFor(0.3).tap("开始日期").tap("OK").tap("设置结束时间");
        device.pick("datePicker", "2020-01-01");
        device.tap("OK");
        assertEquals("截止日期必须大于开始日期", ShadowToast.getTextOfLatestToast());
    }
}
