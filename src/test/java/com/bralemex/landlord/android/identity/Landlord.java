package com.bralemex.landlord.android.identity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.manager.SettingsPrefs;
import com.bralemex.landlord.android.permission.PermissionManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** A landlord's steps through the app as it starts, shared by the identity and configuration tests. */
final class Landlord {
    static final String ID = "110101199203034567";

    private Landlord() {
    }

    /** The app from its launcher, past the splash (guide already seen, permissions granted). */
    static Device start() {
        SettingsPrefs.markFirstLaunchDone();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.getRequiredPermissions());
        return new Device(System.out).launch().waitFor(3.5);
    }

    /** Drops the singletons that hold this test's application, as a new process would. */
    static void leave() throws ReflectiveOperationException {
        Device.newProcess();
    }

    /** Registers the phone from the login screen; the app then asks for authentication. */
    static Device register(String phone) {
        Device.newProcess();
        Device device = start().tap("注册").type("手机号", phone).tap("获取验证码").waitFor(1);
        device.type("etVerifyCode", Device.SERVER.lastSmsTo(phone)).type("请输入密码", "abc12345");
        checkBox(device.current().getWindow().getDecorView()).setChecked(true);
        return device.tap("注册").waitFor(1);
    }

    /** Fills the authentication form: name, ID and, with a card, the bank card section. */
    static Device fill(Device device, String name, String id, String card) {
        device.type("etName", name).type("etIDCard", id);
        if (card != null) {
            device.type("etCardHolder", name).type("etIDNumber", id).type("etCardNumber", card).type("etPhone", "13810000000").waitFor(1);
        }
        return device;
    }

    /** Registers and authenticates (no card, no certificate), then skips the credit authorisation to the main screen. */
    static Device authenticated(String phone) {
        Device device = fill(register(phone), "李四", ID, null).tap("确定").waitFor(1.5);
        return device.tap("cbRegistrationTerms").tap("授权").waitFor(1);
    }

    private static CheckBox checkBox(View v) {
        if (v instanceof CheckBox) {
            return (CheckBox) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            CheckBox box = checkBox(((ViewGroup) v).getChildAt(i));
            if (box != null) {
                return box;
            }
        }
        return null;
    }
}
