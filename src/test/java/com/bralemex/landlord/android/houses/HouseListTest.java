package com.bralemex.landlord.android.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.manager.SettingsPrefs;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.permission.PermissionManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The landlord's house lists from the main screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HouseListTest {
    private Device device;

    private Device logIn(String phone) {
        SettingsPrefs.markFirstLaunchDone();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionManager.getRequiredPermissions());
        device = new Device(System.out).launch().waitFor(3.5);
        return device.type("手机号", phone).type("密码", "123456").tap("登录").waitFor(1.5);
    }

    @After
    public void logOut() {
        if (UserDao.getInstance(RuntimeEnvironment.getApplication()).loadUser() != null) {
            UserDao.getInstance(RuntimeEnvironment.getApplication()).logout2();
        }
    }

    static void dump(android.view.View v, String p) {
        if (v.getClass().getSimpleName().contains("ViewPager") || v instanceof android.support.v7.widget.RecyclerView || p.length() > 0) {
            System.out.println("DUMP" + p + v.getClass().getSimpleName() + " vis=" + v.getVisibility() + " " + v.getWidth() + "x" + v.getHeight()
                + (v instanceof android.support.v7.widget.RecyclerView ? " items=" + ((android.support.v7.widget.RecyclerView) v).getAdapter().getItemCount() : ""));
            p = p + "  ";
        }
        if (v instanceof android.view.ViewGroup && p.length() < 12) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                dump(((android.view.ViewGroup) v).getChildAt(i), p);
            }
        }
    }

    @Test
    public void explore() {
        logIn("13900000002");
        device.tap("房源").waitFor(1).tap("建外公寓").waitFor(1).tap("i8花园").waitFor(1);
        device.print();
        device.tap("501").waitFor(1);
        device.print();
    }
}
