/*
 * Drives the app through a first start from a new process: splash, then the guide pager, then
 * login. A second test checks that leaving the splash early stops its timed move to the next
 * screen.
 */
package com.bralemex.landlord.android;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.manager.SettingsPrefs;
import com.bralemex.landlord.android.ui.LaunchActivity;
import com.bralemex.landlord.android.ui.SplashActivity;
import com.bralemex.landlord.android.ui.personal.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app as it starts from its launcher on a first launch: splash, guide, then the login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstLaunchGoesThroughTheGuideToLogin() {
        Device.newProcess();
        Device device = new Device(System.out).launch();
        assertTrue(device.current() instanceof SplashActivity);
        // Waiting 3.5 s must be enough for the splash to hand over to the guide screen.
        device.waitFor(3.5);
        assertTrue(device.current() instanceof LaunchActivity);
        // Three left swipes move the guide pager to its last page, where tvNext is tapped.
        device.swipe("mFixedViewPager", "left").swipe("mFixedViewPager", "left").swipe("mFixedViewPager", "left");
        device.tap("tvNext");
        assertTrue(device.current() instanceof LoginActivity);
        // Finishing the guide must clear the first-launch flag.
        assertFalse(SettingsPrefs.isFirstLaunch());
    }

    @Test
    public void leavingTheSplashOpensNothingAfterIt() {
        Device.newProcess();
        // Back is pressed at 1 s, before the splash moves on; four more seconds later, no screen
        // may have been opened.
        Device device = new Device(System.out).launch().waitFor(1).back().waitFor(4);
        assertNull(device.current());
    }
}
