package com.bralemex.landlord.android.contract;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.manager.SettingsPrefs;
import com.bralemex.landlord.android.permission.PermissionManager;
import com.bralemex.landlord.android.ui.HouseMainActivity;

import org.robolectric.RuntimeEnvironment;

/** The app started from its launcher, its permissions allowed, logged in as issue 9's landlord (professional, by room). */
final class Landlord {

    /** On the houses tab: i9一号 to let, i9三号 let by an entered lease, i9四号 let with an ended lease before. */
    static Device houses() {
        Device.newProcess();
        Application app = RuntimeEnvironment.getApplication();
        SettingsPrefs.markFirstLaunchDone();
        shadowOf(app).grantPermissions(PermissionManager.getRequiredPermissions());
        Device device = new Device(System.out).launch().waitFor(3.5);
        device.type("手机号", "13860000001").type("密码", "123456").tap("登录").waitFor(1.5);
        assertTrue(device.current() instanceof HouseMainActivity);
        return device.tap("房源").waitFor(1);
    }

    static String text(Device device, String target) {
        return ((TextView) device.find(target)).getText().toString();
    }

    /** The bill preview's next step, then the e-sign page redirecting to its return address, as the browser would report it. */
    static Device eSign(Device device) {
        device.tap("下一步").waitFor(1);
        String page = device.screen().replaceAll("(?s).* page=(\\S+).*", "$1");
        return device.follow(page.replace("esign-page", "esign-return")).waitFor(1);
    }
}
