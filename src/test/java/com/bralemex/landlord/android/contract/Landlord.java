package com.bralemex.landlord.android.contract;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.manager.SettingsPrefs;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.ui.signed.SignedActivity;

import org.robolectric.RuntimeEnvironment;

/** The app started from its launcher, its permissions allowed, logged in as the professional landlord. */
final class Landlord {

    static Device mainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        if (UserDao.getInstance(app).loadUser() != null) {
            UserDao.getInstance(app).logout2();
        }
        SettingsPrefs.release();
        SettingsPrefs.init(app);
        SettingsPrefs.markFirstLaunchDone();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        Device device = new Device(System.out).launch().waitFor(3.5);
        device.type("手机号", "13900000002").type("密码", "123456").tap("登录").waitFor(1.5);
        assertTrue(device.current() instanceof HouseMainActivity);
        return device;
    }

    /** Signing a room of the landlord's, started as a house list's sign button starts it (that list is another issue's). */
    static Device signing(String roomId) {
        Device device = mainScreen();
        Intent intent = new Intent(device.current(), SignedActivity.class);
        intent.putExtra("EXTRA_HOUSE_ID", "201").putExtra("EXTRA_FLOOR_ID", "2011").putExtra("EXTRA_ROOM_ID", roomId);
        device.current().startActivity(intent);
        return device.waitFor(1);
    }
}
