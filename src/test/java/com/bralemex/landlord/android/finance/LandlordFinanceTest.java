/*
 * Opens room 101's finance button for landlord 13870000001 and checks the finance activity's
 * pager. It has three pages, and two left swipes reach the last one, whose image is fd_finance3.
 * The confirm button there returns to room management.
 */
package com.bralemex.landlord.android.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.other.Landlord;
import com.bralemex.landlord.android.ui.house.HouseManageActivity;
import com.bralemex.landlord.android.ui.personal.LandlordFinanceActivity;
import com.zuwoojia.landlord.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Room management's finance button: the finance service's three pages, and its button back. */
@RunWith(RobolectricTestRunner.class)
public class LandlordFinanceTest {

    @Test
    public void roomManagementOpensTheFinancePages() {
        Device device = Landlord.mainScreen("13870000001").tap("房源").waitFor(1).tap("101").waitFor(1).tap("财务");
        assertTrue(device.current() instanceof LandlordFinanceActivity);
        assertEquals(3, ((ViewPager) device.find("mFixedViewPager")).getAdapter().getCount());
        device.swipe("mFixedViewPager", "left").swipe("mFixedViewPager", "left");
        // Robolectric records the resource id a drawable was created from, so the image shown is
        // compared by id rather than by pixels.
        assertEquals(R.drawable.fd_finance3, shadowOf(((ImageView) device.find("ivPager")).getDrawable()).getCreatedFromResId());
        assertTrue(device.tap("确定").current() instanceof HouseManageActivity);
    }
}
