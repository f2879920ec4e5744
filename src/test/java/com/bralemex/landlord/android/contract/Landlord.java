package com.bralemex.landlord.android.contract;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.manager.SettingsPrefs;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.permission.PermissionManager;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.view.SafeWebView;

import org.robolectric.RuntimeEnvironment;

/** The app started from its launcher, its permissions allowed, logged in as issue 9's landlord (professional, by room). */
final class Landlord {

    /** On the houses tab: i9一号 to let, i9三号 let by an entered lease, i9四号 let with an ended lease before. */
    static Device houses() {
        Application app = RuntimeEnvironment.getApplication();
        if (UserDao.getInstance(app).loadUser() != null) {
            UserDao.getInstance(app).logout2();
        }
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
        WebView page = webView(device.current().getWindow().getDecorView());
        String returnUrl = shadowOf(page).getLastLoadedUrl().replace("esign-page", "esign-return");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, returnUrl);
        return device.waitFor(1);
    }

    private static WebView webView(View view) {
        if (view instanceof SafeWebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
