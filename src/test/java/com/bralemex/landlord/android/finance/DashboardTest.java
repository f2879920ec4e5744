/*
 * Checks the main screen's finance tab for two landlords on the shared Device.SERVER: one whose
 * tenant has paid a bill, and one with no rooms. Each test sets server data before logging in
 * through Landlord.mainScreen, so the tab loads that data when it first opens. Values are read
 * from views by id. The grid's cells are read one by one, and the chart's private month list is
 * read by reflection.
 */
package com.bralemex.landlord.android.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;
import android.widget.TextView;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.other.Landlord;
import com.bralemex.landlord.android.ui.house.LimitCreditActivity;
import com.bralemex.landlord.android.view.chart.SimleLineChart;
import com.bralemex.landlord.server.Bills;
import com.bralemex.landlord.server.Messages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.List;

/** The professional landlord's finance tab: the month's takings, the year's chart, the rooms' grid, the credit line. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Casts the found view to TextView, so a view of any other type fails the test with a
     * ClassCastException.
     */
    private static String text(Device device, String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    /** Two signed contracts (of three rooms), and the bill sent on one paid by its tenant; the credit is the rent still due. */
    @Test
    public void financeTabShowsTheContractsAndThePaidBillThenTheCreditLimit() throws ReflectiveOperationException {
        // The bill is paid before login, so the first load of the tab already includes it.
        Bills.of(Device.SERVER).pay("13870000002", true);
        Device device = Landlord.mainScreen("13870000002").waitFor(1);
        assertEquals("¥2000", text(device, "tvTotalRevenue"));
        assertEquals("¥2000", text(device, "tvThisMonthRevenue"));
        assertEquals("¥1000套", text(device, "tvAverageRevenue"));
        assertEquals("58000.0", text(device, "tvAvailableMoney"));

        GridView grid = (GridView) device.find("gvHouseRelated");
        List<String> cells = new ArrayList<>();
        // getChildAt only reaches cells that have been laid out, so all eight cells must be on
        // screen.
        for (int i = 0; i < 8; i++) {
            cells.add(((TextView) grid.getChildAt(i).findViewById(com.zuwoojia.landlord.android.R.id.tvHouseNumber)).getText().toString());
        }
        // The two rates follow from the counts: 2 of 3 rooms gives 66.67%, and 1 of 3 gives
        // 33.33%.
        assertEquals("[3, 2, 0, 1, 0, 0, 66.67%, 33.33%]", cells.toString());

        // xItems is private in SimleLineChart, so reflection reads it. It holds six month labels,
        // with the current month last.
        Field months = SimleLineChart.class.getDeclaredField("xItems");
        months.setAccessible(true);
        List<?> labels = (List<?>) months.get(device.find("chartView"));
        assertEquals(6, labels.size());
        assertEquals(YearMonth.now().getMonthValue() + "月", labels.get(5));

        assertTrue(device.tap("预授信额度").waitFor(1).current() instanceof LimitCreditActivity);
        assertEquals("58000.0", text(device, "tvAvailableMoney"));
    }

    @Test
    public void landlordWithoutRoomsOrBillsSeesNoughtsAndTheExitRowWhenTheTipsSaySo() {
        // The tips are set for this phone before login so that the tab sees the flag when it
        // loads.
        Messages.of(Device.SERVER).tips("13840000003", "{\"tips_saas_login\":1}");
        Device device = Landlord.mainScreen("13840000003").waitFor(1);
        assertEquals("职业房东 (分散式公寓)", text(device, "tvProfessionalLandlord"));
        assertEquals("¥0", text(device, "tvTotalRevenue"));
        GridView grid = (GridView) device.find("gvHouseRelated");
        // Child 6, the seventh cell, is the 66.67% rate cell in the order of the first test. With
        // no rooms it shows 0.
        TextView rented = (TextView) grid.getChildAt(6).findViewById(com.zuwoojia.landlord.android.R.id.tvHouseNumber);
        assertEquals("0", rented.getText().toString());
        // There is no assertion around this call; the lookup itself is the whole check for the
        // exit row.
        device.find("退出集中式账号");
    }
}
