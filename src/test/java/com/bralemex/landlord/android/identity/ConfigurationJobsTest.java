/*
 * Walks a landlord's configuration jobs from the app's start: appointment mode saved and read back
 * after a relaunch, certification review followed by the configuration wizard, the CA certificate
 * consent, and the contact phones of houses changed and tagged. Each test begins from a fresh
 * registration or from a login after Device.newProcess. The @After step drops the app's
 * singletons, so each test starts on its own storage.
 */
package com.bralemex.landlord.android.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.ui.house.FunctionConfigActivity;
import com.bralemex.landlord.android.ui.house.PhoneConfigListActivity;
import com.bralemex.landlord.android.ui.personal.CertificationLandlordAuditActivity;
import com.bralemex.landlord.android.ui.personal.CertificationLandlordPrivilegeActivity;
import com.bralemex.landlord.android.ui.personal.CreditSesameGuideActivity;
import com.bralemex.landlord.android.ui.personal.CreditSesameMainActivity;
import com.bralemex.landlord.android.ui.personal.GrantWebViewActivity;
import com.bralemex.landlord.android.ui.personal.LandlordConfigActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Certification and the configuration wizard, the CA certificate, appointment mode and contact phones, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationJobsTest {

    @After
    public void leave() throws ReflectiveOperationException {
        Landlord.leave();
    }

    /**
     * Throws ClassCastException if the first match for id is not a TextView.
     */
    private static String text(Device device, String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    @Test
    public void appointmentModeIsSavedAndKeptAfterARestart() {
        Device device = Landlord.authenticated("13810000103").tap("我的");
        assertEquals("默认关闭", text(device, "tvAppointMode"));
        device.tap("功能配置").tap("switchSound").waitFor(1);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已开启", text(device.back(), "tvAppointMode"));

        // Launching a new Device ends the previous one's activities, so the value read here comes
        // from what the app saved, not from the old views.
        device = Landlord.start().waitFor(1).tap("我的");
        assertEquals("已开启", text(device, "tvAppointMode"));
        device.tap("功能配置");
        assertTrue(((CompoundButton) device.find("switchSound")).isChecked());
    }

    @Test
    public void certifiedLandlordIsReviewedThenChoosesTheModes() {
        Device device = Landlord.fill(Landlord.register("13810000104"), "王五", Landlord.ID, "6228480000111122223").tap("确定").waitFor(1.5);
        device.tap("授权").waitFor(1.5).tap("我的").tap("房东认证");
        assertTrue(device.tap("认证特权").waitFor(1).current() instanceof CertificationLandlordPrivilegeActivity);
        device.back().tap("提交认证").waitFor(1);
        assertTrue(device.current() instanceof CertificationLandlordAuditActivity);
        device.find("资料审核中，请耐心等待");
        assertEquals("审核中", text(device.back(), "tvAuthStatus"));
        device.waitFor(2.5);

        // After the relaunch the main screen offers the configuration entry that opens the wizard.
        device = Landlord.start().waitFor(1).tap("去配置");
        assertTrue(device.current() instanceof LandlordConfigActivity);
        TextView next = (TextView) device.find("下一步");
        assertFalse(next.isEnabled());
        // Each of the three steps needs a row picked before 下一步 moves on; the summary then names
        // the bill mode that the second choice set.
        device.tap("rlSingleRelease").tap("下一步").tap("rlLeaseStart").tap("下一步").tap("rlFixationMonthRent").tap("下一步");
        assertEquals("按租约起始日生成账单", text(device, "tvBillMode"));
        device.tap("确认保存").tap("确定").waitFor(1.5).tap("我的").tap("功能配置");
        assertTrue(device.current() instanceof FunctionConfigActivity);
        device.find("单间发布");
        device.find("按固定月计算");
        device.back().tap("芝麻信用").waitFor(1);
        assertTrue(device.current() instanceof CreditSesameMainActivity);
        // Only the rating's form, three digits, is checked, since its value comes from the server.
        assertTrue(text(device, "tvRating").matches("\\d{3}"));
        assertTrue(device.tap("tvRating").current() instanceof CreditSesameGuideActivity);
    }

    @Test
    public void certificateConsentGrantsAndShowsTheCertificate() {
        Device device = Landlord.authenticated("13810000105").tap("我的").tap("支付宝授权").waitFor(1);
        assertTrue(device.current() instanceof GrantWebViewActivity);
        assertFalse(device.find("tvConfirm").isEnabled());
        device.tap("cbView").tap("确定").waitFor(1.5);
        // The certificate page shows the whole ID, unmasked.
        assertEquals(Landlord.ID, text(device, "tvId"));
        assertEquals("已授权", text(device.back(), "tvGrantStatus"));
    }

    @Test
    public void contactPhoneOfChosenHousesIsChangedAndTheListReloads() {
        // This account logs in instead of registering, so any user left stored by a previous test
        // is logged out first.
        Device.newProcess();
        Device device = Landlord.start().type("手机号", "13900000002").type("密码", "123456").tap("登录").waitFor(1.5);
        device.tap("我的").tap("功能配置").find("批量发布");
        device.tap("关闭").waitFor(1);
        assertTrue(device.current() instanceof PhoneConfigListActivity);
        device.find("共有 2 套房源");
        RecyclerView list = (RecyclerView) device.find("recyclerView");
        // Adjacent rows are laid out exactly one pixel apart.
        assertEquals(list.getChildAt(0).getBottom() + 1, list.getChildAt(1).getTop()); // the 1dp divider between the rows
        assertEquals("已选：0", text(device, "tvSelectNum"));
        assertFalse(device.find("tvMondifyPhone").isEnabled());
        assertEquals("已选：2", text(device.tap("ivSelect"), "tvSelectNum"));
        // A second tap on select-all deselects both houses, so modify stays disabled at zero.
        assertFalse(device.tap("ivSelect").find("tvMondifyPhone").isEnabled());
        // A five-digit mobile number is refused; the landline form then takes an area code and
        // number, which the reloaded list shows joined by a hyphen.
        device.tap("朝外青年公寓").tap("tvMondifyPhone").type("etPhoneNumber", "12345").tap("tvConfirm");
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        device.tap("座机号码").type("etAreaCode", "010").type("etPhoneNumber", "12345678").tap("tvConfirm").waitFor(1.5);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        device.find("010-12345678");
    }

    /** By room (13860000001): the contact list tags each house by its rooms, the three let ones signed. */
    @Test
    public void contactListTagsTheLetHousesSigned() {
        Device.newProcess();
        Device device = Landlord.start().type("手机号", "13860000001").type("密码", "123456").tap("登录").waitFor(1.5);
        device.tap("我的").tap("功能配置").tap("关闭").waitFor(1);
        // The list does not show every row at once, so the text before and after one swipe is
        // joined; a row seen twice maps to the same key, and the LinkedHashMap keeps the order in
        // which rows were first seen.
        String rows = device.screen() + device.swipe("i9三号", "up").screen();
        Map<String, String> tags = new LinkedHashMap<>();
        // Pairs each #tvName text with the next #tvTagPloidy text before another #tvName; DOTALL
        // lets the gap cross lines, and a row without a tag gives no pair.
        Matcher row = Pattern.compile("#tvName \"(\\S+)\"(?:(?!#tvName).)*?#tvTagPloidy \"(\\S+)\"", Pattern.DOTALL).matcher(rows);
        while (row.find()) {
            tags.put(row.group(1), row.group(2));
        }
        // LinkedHashMap prints in insertion order, so this string also fixes the order of the rows
        // on screen.
        assertEquals("{i9一号=未签约, i9三号=已签约, i9四号=已签约, i9五号=已签约}", tags.toString());
    }
}
