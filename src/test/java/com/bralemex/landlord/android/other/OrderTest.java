/*
 * Opens the order list by activity name instead of a tile and checks the seeded orders in the
 * screen text. It then opens one order's web page, filters to finished orders and deletes one with
 * a long press. Finally it checks that the deleted order is also absent from the full list. Every
 * step that changes the list waits before the screen text is read.
 */
package com.bralemex.landlord.android.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.ui.order.OrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Orders: the host starts the list, which opens an order's page, filters by status and deletes an order on a long press. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Test
    public void theHostStartsTheListWhichFiltersByStatusAndDeletes() {
        Device device = Landlord.mainScreen(Landlord.PROFESSIONAL);
        device.open("OrderListActivity").waitFor(1);
        assertTrue(device.current() instanceof OrderListActivity);
        // Matching the titles with their quotes checks whole texts on screen, not parts of longer
        // ones.
        assertTrue(device.screen().contains("\"保洁服务（两室一厅）\"") && device.screen().contains("\"订单金额：￥80.00\""));
        // an order opens its own page
        assertTrue(device.tap("保洁服务（两室一厅）").waitFor(1).screen().contains("/oto/order-page?order_id=501"));
        // imageRight1 opens the status filter, from which only finished orders are chosen.
        device.back().waitFor(1).tap("imageRight1").tap("已完成").waitFor(1);
        String finished = device.screen();
        assertTrue(finished.contains("\"搬家服务（小面包车）\"") && !finished.contains("保洁服务"));
        // hold is the long press. The short wait comes before tapping 删除 in the menu it opens.
        device.hold("搬家服务（小面包车）").waitFor(0.2).tap("删除").waitFor(1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(device.screen().contains("搬家服务"));
        device.tap("imageRight1").tap("所有订单").waitFor(1);
        String all = device.screen();
        // After switching back to all orders, another order shows but the deleted one stays gone.
        assertTrue(all.contains("\"家电维修（空调）\"") && !all.contains("搬家服务"));
    }
}
