package com.bralemex.landlord.android.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.manager.SettingsPrefs;
import com.bralemex.landlord.android.ui.personal.AuthenticActivity;
import com.bralemex.landlord.android.ui.personal.LoginActivity;

import org.robolectric.RuntimeEnvironment;

/** The steps of the account tests: a phone that has run the app before (guide seen, permissions granted). */
final class Phone {
    static final String PRO = "13900000002";

    private Phone() {
    }

    /** Starts the app from its launcher on a phone with no user stored, and waits out the splash. */
    static Device start() {
        leave();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION);
        SettingsPrefs.markFirstLaunchDone();
        return new Device(System.out).launch().waitFor(3.5);
    }

    /** The app's singletons outlive a test: no stored user or first-launch mark is left. */
    static void leave() {
        Device.newProcess();
    }

    static Device logIn(Device device, String phone, String password) {
        assertTrue(device.current() instanceof LoginActivity);
        return device.type("手机号", phone).type("密码", password).tap("登录").waitFor(1.5);
    }

    /** Registers a new phone from the login screen, the SMS code read off the stand-in; ends on authentication. */
    static Device register(Device device, String phone, String password) {
        device.tap("注册").type("手机号", phone).tap("获取验证码").waitFor(0.5);
        device.type("验证码", Device.SERVER.lastSmsTo(phone)).type("请输入密码", password).tap("cbTerms").tap("注册").waitFor(1);
        assertTrue(device.current() instanceof AuthenticActivity);
        return device;
    }
}
