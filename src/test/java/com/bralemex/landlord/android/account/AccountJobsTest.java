/*
 * Runs the account flows end to end through the Device driver and the Phone helper. They cover
 * logging in, registering, resetting a password, the main screen's tabs, restart, logging out, the
 * account and settings screens, the update dialog and feedback. Each test begins with
 * Phone.start(), and the @After hook calls Phone.leave. Results are checked on the current
 * activity, toasts, stored preferences and users, and on what Device.SERVER recorded or answers.
 */
package com.bralemex.landlord.android.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.ui.SplashActivity;
import com.bralemex.landlord.android.ui.house.SearchHouseActivity;
import com.bralemex.landlord.android.ui.house.WebLoginActivity;
import com.bralemex.landlord.android.ui.message.MessageActivity;
import com.bralemex.landlord.android.ui.message.MessageSettingActivity;
import com.bralemex.landlord.android.ui.personal.AccountManagementActivity;
import com.bralemex.landlord.android.ui.personal.AuthenticActivity;
import com.bralemex.landlord.android.ui.personal.ConcerningMainActivity;
import com.bralemex.landlord.android.ui.personal.ContactHelpActivity;
import com.bralemex.landlord.android.ui.personal.FeedbackActivity;
import com.bralemex.landlord.android.ui.personal.LoginActivity;
import com.bralemex.landlord.android.ui.personal.RegisterActivity;
import com.bralemex.landlord.android.ui.personal.SettingActivity;
import com.bralemex.landlord.android.ui.signed.ServiceProvisionActivity;
import com.bralemex.landlord.android.util.Preferences;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Map;
import java.util.Scanner;

/** The account jobs, each run from the app's start against the stand-in server (new users: 138000000xx). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @After
    public void leave() {
        // Runs after every test, failed ones included, so no test starts with the Phone state
        // another one left.
        Phone.leave();
    }

    @Test
    public void logInStoresTheUserButNotItsPasswordAndOpensTheMainScreen() {
        Device device = Phone.logIn(Phone.start(), Phone.PRO, "123456");
        assertTrue(device.current() instanceof HouseMainActivity);
        assertEquals(Phone.PRO, UserDao.getInstance(device.current()).loadUser().phone);
        // The last-login-password preference must hold exactly "1", and the stored user must have
        // no password set.
        assertEquals("1", Preferences.getInstance().getString("LAST_LOGIN_PASSWORD"));
        assertNull(UserDao.getInstance(device.current()).loadUser().password);
    }

    @Test
    public void registerTakesTheSmsCodeAndTheAgreementThenOpensAuthentication() {
        // Waits 1.2 s after asking for the SMS code so that the countdown has started.
        Device device = Phone.start().tap("注册").type("手机号", "13800000001").tap("获取验证码").waitFor(1.2);
        // The send-code button is found by its countdown text and must be disabled while it counts
        // down.
        TextView sendCode = (TextView) device.find("秒后重发");
        assertFalse(sendCode.isEnabled());
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        assertTrue(device.tap("示例屋软件许可及服务协议").waitFor(1).current() instanceof ServiceProvisionActivity);
        // The agreement screen must not show the registration form's consent line.
        assertFalse(device.screen().contains("我已阅读并同意"));
        // The SMS code is taken from the server's record for this number.
        device.back().type("验证码", Device.SERVER.lastSmsTo("13800000001")).type("请输入密码", "abc123");
        device.tap("cbTerms").tap("注册").waitFor(1);
        assertTrue(device.current() instanceof AuthenticActivity);
        // A new user lands on authentication, with state 0.
        assertEquals(0, UserDao.getInstance(device.current()).loadUser().state);
    }

    @Test
    public void resetPasswordFromTheLoginScreenThenLogInWithTheNewOne() {
        // Registers a fresh number first, then backs out to the login screen.
        Device device = Phone.register(Phone.start(), "13800000002", "abc123").back();
        device.tap("忘记密码").type("手机号", "13800000002").tap("获取验证码").waitFor(0.5);
        device.type("验证码", Device.SERVER.lastSmsTo("13800000002")).type("请输入新的密码", "xyz789").type("再次输入密码", "xyz789");
        device.tap("确定").waitFor(1);
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // Logging in with the new password leads to authentication, the same screen a fresh
        // registration opens.
        assertTrue(Phone.logIn(device, "13800000002", "xyz789").current() instanceof AuthenticActivity);
    }

    @Test
    public void mainScreenShowsTheProfessionalTabsHeaderButtonsAndPublishMenu() {
        Device device = Phone.logIn(Phone.start(), Phone.PRO, "123456");
        for (String tab : new String[] {"首页", "房源", "管理", "我的"}) {
            assertTrue(device.find(tab).isShown());
        }
        // Tab taps must move the main pager: 房源 to page 1, 管理 to 2, 我的 to 3.
        ViewPager pages = (ViewPager) device.find("viewPager");
        device.tap("房源");
        assertEquals(1, pages.getCurrentItem());
        assertTrue(device.tap("imageRight1").current() instanceof SearchHouseActivity);
        assertTrue(device.back().tap("btnLeft").current() instanceof MessageActivity);
        device.back().tap("管理");
        assertEquals(2, pages.getCurrentItem());
        device.tap("我的");
        assertEquals(3, pages.getCurrentItem());
        assertTrue(device.find("账户管理").isShown() && device.find("设置").isShown());
        // The add button opens a menu whose tvSweepLogin entry must open WebLoginActivity.
        assertTrue(device.tap("ivAdd").tap("tvSweepLogin").current() instanceof WebLoginActivity);
    }

    @Test
    public void restartAfterALogInRefreshesTheUserAndLeavesTheSplashWithTheSettingsKept() {
        // Turns the sound switch off so the restart can show that the setting was kept.
        Device device = Phone.logIn(Phone.start(), Phone.PRO, "123456").tap("我的").tap("设置").tap("消息设置").tap("switchSound");
        // After a restart the splash comes first; by 4 s it must have moved on to the main screen
        // with no new login.
        assertTrue(device.restart().current() instanceof SplashActivity);
        assertTrue(device.waitFor(4).current() instanceof HouseMainActivity);
        // The default passed is true, so false here can only come from the stored value.
        assertFalse(Preferences.getInstance().getBoolean("MESSAGE_SETTING_SOUND", true));
    }

    @Test
    public void logOutDropsTheTokenAtTheServerAndTheStoredUser() throws Exception {
        Device device = Phone.logIn(Phone.start(), Phone.PRO, "123456");
        // The token is read before logging out, while the stored user still exists.
        String token = UserDao.getInstance(device.current()).getToken();
        device.tap("我的").tap("设置").tap("退出登录").tap("tvLoginout").waitFor(0.5);
        assertTrue(device.current() instanceof LoginActivity);
        assertNull(UserDao.getInstance(device.current()).loadUser());
        // Sends the old token to the server's refresh endpoint; Scanner.next reads the reply up to
        // its first whitespace, and that part must contain code -1.
        String answer = new Scanner(new URL(Device.SERVER.url() + "/user/300/renter/refresh?token=" + token).openStream(), "UTF-8").next();
        assertTrue(answer, answer.contains("\"code\":-1"));
    }

    @Test
    public void accountManagementAndSettingsOpenTheirScreensAndStoreTheMessageSwitches() throws Exception {
        Device device = Phone.logIn(Phone.start(), Phone.PRO, "123456").tap("我的").tap("账户管理");
        assertTrue(device.current() instanceof AccountManagementActivity);
        // The phone number must be shown masked.
        assertEquals("139****0002", ((TextView) device.find("tvPhoneNumber")).getText().toString());
        device.tap("重置密码");
        // Reset password reuses RegisterActivity, shown with the 重置密码 title and the logged-in
        // number.
        assertTrue(device.current() instanceof RegisterActivity && device.find("重置密码").isShown() && device.find(Phone.PRO).isShown());
        device.back().back().tap("设置").tap("清除缓存").tap("确定");
        assertEquals("缓存清理成功", ShadowToast.getTextOfLatestToast());
        device.tap("检查更新").waitFor(1);
        // No update may be offered while the server publishes the version that the update test
        // restores in its finally block.
        assertEquals("已经是最新版本，无需更新", ShadowToast.getTextOfLatestToast());
        assertTrue(device.tap("关于我们").current() instanceof ConcerningMainActivity);
        assertTrue(device.back().tap("联系客服").current() instanceof ContactHelpActivity);
        assertTrue(device.find("400-0000-000").isShown());
        assertTrue(device.back().tap("消息设置").current() instanceof MessageSettingActivity);
        device.tap("switchSound");
        assertFalse(Preferences.getInstance().getBoolean("MESSAGE_SETTING_SOUND", true));
        // The JPush notification builders are read from a static map by reflection, to check that
        // builder 1 lost its sound default.
        Field builders = JPushInterface.class.getDeclaredField("builders");
        builders.setAccessible(true);
        int defaults = ((Map<Integer, BasicPushNotificationBuilder>) builders.get(null)).get(1).notificationDefaults;
        // The DEFAULT_SOUND bit of that builder's defaults must be clear.
        assertEquals(0, defaults & Notification.DEFAULT_SOUND);
        assertTrue(device.back().current() instanceof SettingActivity);
    }

    @Test
    public void updateCheckOffersTheNewerVersionOnStartAndMainScreenAndDownloadsIt() throws Exception {
        // Publishing a newer version makes the update dialog appear; the finally block puts back
        // 1.2.0 so other tests see no update.
        Device.SERVER.publishVersion("9.0.0", 0);
        try {
            Device device = Phone.start();
            assertEquals("9.0.0", ((TextView) device.find("tvUpdateVersion")).getText().toString());
            // Declining closes the dialog, but the check runs again on the main screen after
            // login.
            device.tap("不了");
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            device = Phone.logIn(device, Phone.PRO, "123456");
            assertTrue(device.current() instanceof HouseMainActivity && ShadowDialog.getLatestDialog().isShowing());
            device.find("立即更新").performClick(); // not device.tap: the installer that opens is no screen of the app
            Intent install = null;
            // Polls up to 50 rounds, each sleeping 100 ms and then running the main looper forward
            // 100 ms, until an activity start is recorded.
            for (int i = 0; i < 50 && install == null; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            // The started activity must be an install intent, marked by the APK MIME type.
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertEquals("点击安装", ((TextView) device.find("tvConfirm")).getText().toString());
            // The downloaded file must exist in external storage and have some content.
            assertTrue(new File(android.os.Environment.getExternalStorageDirectory(), "bralemex.apk").length() > 0);
        } finally {
            Device.SERVER.publishVersion("1.2.0", 0);
        }
    }

    @Test
    public void feedbackIsSentToTheServerAndAnEmptyOneRefused() {
        Device device = Phone.logIn(Phone.start(), Phone.PRO, "123456").tap("我的").tap("设置").tap("意见反馈");
        // An empty submit must be refused with a toast and leave the feedback screen open.
        device.tap("提交");
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof FeedbackActivity);
        device.type("请输入反馈内容", "账单页面希望能按月筛选").tap("提交").waitFor(1);
        assertTrue(device.current() instanceof SettingActivity);
        // The server must have recorded the text against the logged-in phone.
        assertTrue(Device.SERVER.feedbackFrom(Phone.PRO).contains("账单页面希望能按月筛选"));
    }
}
