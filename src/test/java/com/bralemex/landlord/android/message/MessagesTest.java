/*
 * Drives the app end to end under Robolectric for one landlord. A Device launches the app, finds
 * views by id name, text or hint, taps and types, and waits between actions. A Messages handle
 * bound to the same Device.SERVER posts messages, makes a request fail and sets notices by phone
 * number. Each test logs in first through logIn. The app's statics outlive a test, so
 * noSessionLeft runs before and after every test. Tests that set notices reset them to empty JSON
 * in finally, so a failing assertion cannot carry a notice into a later test.
 */
package com.bralemex.landlord.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.manager.SettingsPrefs;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.ui.bill.MakeBillActivity;
import com.bralemex.landlord.android.ui.house.helper.HouseConstants;
import com.bralemex.landlord.android.ui.message.MessageActivity;
import com.bralemex.landlord.android.ui.personal.LoginActivity;
import com.bralemex.landlord.android.ui.signed.MyDialogActivity;
import com.bralemex.landlord.server.Messages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;

import cn.jpush.android.api.JPushInterface;

/**
 * Messages, appointments, pushes and server notices, through the app as it starts, for the seeded
 * professional landlord; only the first test reads the messages and the appointment of the seed.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
    /**
     * The seeded landlord's phone number, used both as the login name and as the key for server
     * events, so the two stay tied to the same account.
     */
    private static final String LANDLORD = "13900000002";
    private final Device device = new Device(System.out);
    /**
     * Built on Device.SERVER, so what it posts or fails reaches the back end that the launched app
     * calls.
     */
    private final Messages server = Messages.of(Device.SERVER);

    /** The app's statics outlive a test here: as in a new process, no session or push dialog is left. */
    @Before
    public void noSessionLeft() {
        Device.newProcess();
        HouseConstants.pushSuppressed = false;
    }

    @After
    public void leaveNoSession() {
        // Resetting again after each test means a class that runs later does not start with this
        // class's session or push flag.
        noSessionLeft();
    }

    /** Logs the landlord in from the app's start, permissions granted. */
    private Device logIn() {
        SettingsPrefs.markFirstLaunchDone();
        // These permissions are granted before launch, so startup does not wait on a permission
        // prompt before the login fields are searched.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Waits 3.5 seconds for startup, finds the login fields by their hints, taps the button by
        // its text, then allows 2 seconds for the login reply.
        return device.launch().waitFor(3.5).type("手机号", LANDLORD).type("密码", "123456").tap("登录").waitFor(2);
    }

    private String text(String target) {
        // Fails with ClassCastException if the target is not a TextView.
        return ((TextView) device.find(target)).getText().toString();
    }

    private boolean shown(String target) {
        // find throws IllegalArgumentException when nothing matches, and this turns that into
        // false so a test can assert that a view is gone.
        try {
            device.find(target);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Test
    public void landlordReadsOneMessageDeletesTheOtherAndAcceptsTheAppointment() {
        logIn();
        // The seed starts with 3 unread. Reading one message and deleting another leaves 3 − 1 − 1
        // = 1, which is checked after returning to the main screen.
        assertEquals("3", text("vUnreadPoint"));
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)), text("tvToday"));
        device.tap("btnLeft").waitFor(1).tap("系统消息").waitFor(1).tap("春节期间服务安排").waitFor(1);
        assertTrue(shadowOf((WebView) device.find("wvProvision")).getLastLoadDataWithBaseURL().data.contains("客服时间调整为"));
        device.back().back();
        assertTrue(device.current() instanceof MessageActivity);
        assertFalse(shown("vUnreadPoint"));
        device.tap("房源消息").waitFor(1).tap("imageRight2").tap("删除消息").tap("建外公寓A座302的租客已提交退租申请").tap("tvDel").waitFor(1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(shown("建外公寓A座302的租客已提交退租申请"));
        device.back().back().waitFor(1);
        assertEquals("1", text("vUnreadPoint"));
        device.tap("管理").tap("约见消息").waitFor(1).tap("张先生").waitFor(1).tap("同意约见").waitFor(1);
        assertEquals("13700000123", text("tvPhone"));
        // performClick is called directly, and the dial intent it starts is taken from the shadow
        // application.
        device.find("联系租客").performClick();
        assertEquals("tel:13700000123", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        device.back().waitFor(1);
        assertEquals("已同意", text("tvStatus"));
        device.back().waitFor(1);
        // Accepting the appointment clears the last unread item, so the dot disappears.
        assertFalse(shown("vUnreadPoint"));
    }

    @Test
    public void aListTakesWhatItShowedOffItsOwnRowOnly() {
        // Posted before login so that the bill row's count is 1 when the list first loads.
        server.post(LANDLORD, "messages", "{\"message_type\": 2, \"type\": 1, \"content\": \"建外公寓A座301的1月账单已逾期\"}");
        logIn().tap("btnLeft").waitFor(1);
        // Records the house row's count, or an empty string when its dot is hidden, so the last
        // assertion can show that opening bills left that row unchanged.
        String house = shown("tvHouseUnreadPoint") ? text("tvHouseUnreadPoint") : "";
        assertEquals("1", text("tvBillUnreadPoint"));
        device.tap("账单消息").waitFor(1);
        assertTrue(shown("建外公寓A座301的1月账单已逾期"));
        device.back();
        assertFalse(shown("tvBillUnreadPoint"));
        assertEquals(house, shown("tvHouseUnreadPoint") ? text("tvHouseUnreadPoint") : "");
    }

    private void push(String action, String extra) {
        Bundle extras = new Bundle();
        extras.putString(JPushInterface.EXTRA_EXTRA, extra);
        // The assertion fails unless deliver returns true, and the half-second wait lets the
        // resulting screen come up.
        assertTrue(JPushInterface.deliver(RuntimeEnvironment.getApplication(), action, extras));
        device.waitFor(0.5);
    }

    @Test
    public void pushesOpenTheScreensTheyAreFor() {
        logIn();
        assertEquals("landlord_2", JPushInterface.alias());
        assertEquals(new HashSet<>(Arrays.asList("landlord", "profession")), JPushInterface.tags());
        // A received contract push shows its subtitle in a dialog, and that dialog is dismissed
        // before the next push.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type_name\": \"contract\", \"type\": 1, \"subtitle\": \"租客王五已确认合同\", \"contract_id\": \"9\"}");
        assertEquals("租客王五已确认合同", text("tvMessage"));
        device.tap("取消");
        String bill = "{\"type_name\": \"bill\", \"type\": 1, \"billId\": \"5\"}";
        // A received bill push leaves the main screen in place; only the opened push at the end
        // moves to MakeBillActivity.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, bill);
        assertTrue(device.current() instanceof HouseMainActivity);
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, "{\"type_name\": \"system\", \"type\": 1}");
        assertTrue(device.current() instanceof MyDialogActivity);
        assertTrue(shown("去配置"));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, bill);
        assertTrue(device.current() instanceof MakeBillActivity);
    }

    @Test
    public void serverFailuresShowTheServerDialogOrLogOut() {
        logIn();
        // Status 503 makes the next request show the server's text in a dialog, while code -1
        // later sends the user back to login with a toast.
        server.failNext(LANDLORD, 503, "服务器维护中，请稍后再试");
        device.tap("btnLeft").waitFor(1);
        assertEquals("服务器维护中，请稍后再试", text("tvMessage"));
        device.tap("tvCancel");
        server.failNext(LANDLORD, -1, "登录已失效，请重新登录");
        device.back().waitFor(1);
        assertTrue(device.current() instanceof LoginActivity);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void tipsConfigOpensTheConfigurationPrompt() {
        logIn();
        server.tips(LANDLORD, "{\"tips_config\": 1}");
        try {
            device.tap("btnLeft").waitFor(1);
            assertTrue(device.current() instanceof MyDialogActivity);
            assertTrue(shown("去配置"));
        } finally {
            // Clearing the notice in finally keeps later tests from seeing the configuration
            // prompt.
            server.tips(LANDLORD, "{}");
        }
    }

    @Test
    public void blacklistedLandlordSeesTheNoticeOnTheMainScreen() {
        server.tips(LANDLORD, "{\"tips_black_message\": \"账号存在违规行为，已被限制使用\"}");
        try {
            logIn();
            assertTrue(device.current() instanceof MyDialogActivity);
            assertEquals("账号存在违规行为，已被限制使用", text("tvMessage"));
            // Back does not dismiss the blacklist notice.
            device.back();
            assertTrue(device.current() instanceof MyDialogActivity);
        } finally {
            server.tips(LANDLORD, "{}");
        }
    }
}
