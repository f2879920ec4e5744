/*
 * Logs in as the seeded professional landlord and opens the management tab. The appointment and
 * contract tiles must open their own activities. Four other tiles must leave the main screen in
 * place and show the not-ready toast.
 */
package com.bralemex.landlord.android.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.ui.bill.HouseContractManageActivity;
import com.bralemex.landlord.android.ui.message.MeetMessageListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The management tab: appointments and contracts open their screens; the tiles not ready say so. */
@RunWith(RobolectricTestRunner.class)
public class ManagementTest {

    @Test
    public void tilesOpenTheirScreensOrSayTheyAreNotReady() {
        Device device = Landlord.mainScreen(Landlord.PROFESSIONAL).tap("管理");
        assertTrue(device.tap("约见消息").current() instanceof MeetMessageListActivity);
        assertTrue(device.back().tap("合同管理").current() instanceof HouseContractManageActivity);
        // Returns to the tab so each tile below is tapped from the main screen.
        device.back();
        for (String tile : new String[]{"账单管理", "水电管理", "收支记录", "发布公告"}) {
            // Cleared before each tap, so the toast checked comes from this tile and not from the
            // one before.
            ShadowToast.reset();
            assertTrue(device.tap(tile).current() instanceof HouseMainActivity);
            assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        }
    }
}
