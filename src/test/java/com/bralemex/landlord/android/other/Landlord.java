/*
 * Provides the common starting point for these UI tests. It starts a new process, marks the first
 * launch done and grants the listed permissions. It then launches the app and logs in with the
 * given phone and a fixed password. Both overloads return a Device on HouseMainActivity or fail
 * the assertion. The one-argument form sends the extra output to System.out.
 */
package com.bralemex.landlord.android.other;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.manager.SettingsPrefs;
import com.bralemex.landlord.android.ui.HouseMainActivity;

import org.robolectric.RuntimeEnvironment;

import java.io.PrintStream;

/** The app started from its launcher, its permissions allowed, logged in as a seeded landlord. */
public final class Landlord {

    public static final String PROFESSIONAL = "13900000002";

    public static Device mainScreen(String phone) {
        return mainScreen(phone, System.out);
    }

    /** out takes what the Device tells besides screens: intents for other apps. */
    public static Device mainScreen(String phone, PrintStream out) {
        // Called first, before the settings and permissions below are applied.
        Device.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        SettingsPrefs.markFirstLaunchDone();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        Device device = new Device(out).launch().waitFor(3.5);
        device.type("手机号", phone).type("密码", "123456").tap("登录").waitFor(1.5);
        // Fails here when login does not reach the main screen, so every caller can assume it.
        assertTrue(device.current() instanceof HouseMainActivity);
        return device;
    }
}
