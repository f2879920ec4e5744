/*
 * Checks what the account screens refuse. Each test starts the app through Phone, acts on views
 * found by their text or id, and waits a set number of seconds. It then reads the latest toast,
 * the current activity or a view's state. The @After hook resets the app's process state, so a
 * stored user from one test can't carry into the next.
 */
package com.bralemex.landlord.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.ui.personal.LoginActivity;
import com.bralemex.landlord.android.ui.personal.RegisterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** What the account screens refuse, with the message that the code or the stand-in server gives. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /**
     * Runs after every test, failed ones too. Phone.start also calls leave itself before
     * launching.
     */
    @After
    public void leave() {
        Phone.leave();
    }

    @Test
    public void logInRefusesAWrongPasswordAndStaysDisabledWithAnEmptyField() {
        // Phone.logIn asserts that the login screen is showing, so it has to follow start
        // directly. It then waits 1.5 s for the reply.
        Device device = Phone.logIn(Phone.start(), Phone.PRO, "654321");
        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof LoginActivity);
        // The password field is found by the text it now holds, 654321, and emptied. With one
        // field empty the login button must stay disabled.
        assertFalse(device.type("654321", "").find("登录").isEnabled());
    }

    @Test
    public void registerRefusesAKnownPhoneAndAWrongSmsCode() {
        // PRO is already registered on Device.SERVER, so asking for a code is refused and the code
        // button stays enabled.
        Device device = Phone.start().tap("注册").type("手机号", Phone.PRO).tap("获取验证码").waitFor(0.5);
        assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
        assertTrue(device.find("获取验证码").isEnabled());
        device.type(Phone.PRO, "13800000003").tap("获取验证码").waitFor(0.5);
        // Picks a code that differs from the one the server last sent. If it sent 000000, the test
        // types 111111; otherwise it types 000000.
        String wrong = Device.SERVER.lastSmsTo("13800000003").equals("000000") ? "111111" : "000000";
        device.type("验证码", wrong).type("请输入密码", "abc123").tap("cbTerms").tap("注册").waitFor(0.5);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof RegisterActivity);
    }

    @Test
    public void resetRefusesAShortPasswordAndTwoThatDiffer() {
        Device device = Phone.start().tap("忘记密码").type("手机号", "13800000004").type("验证码", "123456");
        device.type("请输入新的密码", "abc").type("再次输入密码", "abc").tap("确定");
        assertEquals("密码长度不能少于6位", ShadowToast.getTextOfLatestToast());
        // Both fields hold abc at this point. The first type finds and changes the first one to
        // abc123, so the second type can only find the other field, which becomes abc124.
        device.type("abc", "abc123").type("abc", "abc124").tap("确定");
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof RegisterActivity);
    }

    @Test
    public void aForcedUpdateCantBeDismissed() {
        // The newer version is published before start, so the launch's version check finds it.
        // back() then tries to dismiss the dialog.
        Device.SERVER.publishVersion("9.0.0", 1);
        try {
            Device device = Phone.start().back();
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(device.find("不了").isShown() && device.find("立即更新").isShown());
        } finally {
            // Republishing in finally means a failed assertion still leaves the shared server on
            // the old version for later tests.
            Device.SERVER.publishVersion("1.2.0", 0);
        }
    }
}
