/*
 * Tests web login by scanned code from two entry points: the plus button on the main screen and
 * the 网页登录 row of the 我的 tab. The scan helper types a code into the scanner screen, scans it and
 * asserts the app is on WebLoginActivity. It then returns the latest toast for the caller to
 * compare. The valid code comes from Device.SERVER. The refused codes are a foreign link, an empty
 * string and one that must be reported as expired.
 */
package com.bralemex.landlord.android.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.ui.house.WebLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Web login by QR code: the code of the web page scanned and confirmed, and left again from the finance tab. */
@RunWith(RobolectricTestRunner.class)
public class WebLoginTest {

    /**
     * Used for valid and refused codes alike; in every case the app must stay on WebLoginActivity.
     */
    private static String scan(Device device, String code) {
        device.tap("扫码登录").type("扫描内容", code).tap("扫描").waitFor(0.5);
        assertTrue(device.current() instanceof WebLoginActivity);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void scanAndConfirmFromThePlusDialogThenLeaveFromTheFinanceTab() {
        Device device = Landlord.mainScreen(Landlord.PROFESSIONAL).tap("ivAdd").waitFor(0.3).tap("扫码登录");
        assertEquals("扫描成功，请确认登录", scan(device, Device.SERVER.webLoginCode()));
        // Confirming the login must show the success toast and return to the main screen.
        device.tap("登录").waitFor(0.5);
        assertEquals("网页版登录成功", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof HouseMainActivity);
        // Logout goes through the 退出集中式账号 entry and a confirm step; afterwards that entry must be
        // gone from the screen.
        device.tap("退出集中式账号").tap("退出SaaS管理平台").tap("退出").waitFor(0.5);
        assertEquals("已退出SaaS管理平台", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof HouseMainActivity);
        assertFalse(device.screen().contains("退出集中式账号"));
    }

    @Test
    public void codesNotOfTheAppOrNoLongerValidAreRefused() {
        Device device = Landlord.mainScreen(Landlord.PROFESSIONAL).tap("我的").tap("网页登录");
        // Each refusal leaves the app on WebLoginActivity, so the next scan starts from the same
        // screen.
        assertEquals("二维码解析异常或非法二维码", scan(device, "https://example.com/landlord"));
        assertEquals("解析二维码失败或非法二维码", scan(device, ""));
        assertEquals("二维码已失效，请刷新网页后重新扫描", scan(device, "zwj_code,expired,session"));
        device.find("扫码登录");
    }
}
