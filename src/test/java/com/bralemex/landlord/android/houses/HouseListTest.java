package com.bralemex.landlord.android.houses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bralemex.landlord.android.WBShareActivity;
import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.other.Landlord;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.ui.bill.CollectRentListActivity;
import com.bralemex.landlord.android.ui.house.EvictionTenantActivity;
import com.bralemex.landlord.android.ui.house.HouseDetailTenantActivity;
import com.bralemex.landlord.android.ui.house.ReportActivity;
import com.bralemex.landlord.android.ui.house.fragment.HouseListFragment;
import com.bralemex.landlord.android.model.SelectFloorRoom;
import com.bralemex.landlord.android.ui.personal.MyColletionActivity;

import com.zuwoojia.landlord.android.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The landlord's house lists from the main screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HouseListTest {
    private Device device;

    private Device logIn(String phone) {
        return device = Landlord.mainScreen(phone);
    }

    /** A let room: its lease (the contract counting the same days left), the tenant called, the rent's red dot cleared on the way to the rent list. */
    @Test
    public void managesALetRoom() {
        logIn("13900000082").tap("房源").waitFor(1);
        device.tap("502").waitFor(1);
        assertEquals("当前合同剩余 265 天", text("tvDay"));
        device.tap("合同").waitFor(1);
        assertEquals("合同剩余 265 天", text("tvDay"));
        device.back().waitFor(1).find("i8花园 502");
        device.tap("联系租客").waitFor(0.5);
        device.find("13700008802");
        device.tap("呼叫").waitFor(0.5);
        View rentDot = device.find("vRentRedDot");
        assertTrue(rentDot.getWidth() > 0 && rentDot.getHeight() > 0 && rentDot.getBackground() != null);
        device.tap("收租").waitFor(1);
        assertEquals(View.GONE, rentDot.getVisibility());
    }

    private void search(String keyword) {
        device.type("房间号、姓名、手机号码", keyword).enter("房间号、姓名、手机号码").waitFor(1);
    }

    /** Search by tenant or house name; the history lists the newest first, deletes one, clears all. */
    @Test
    public void searchesAndKeepsTheHistory() {
        logIn("13900000082").tap("房源").waitFor(1).tap("imageRight1").waitFor(1);
        search("赵租客");
        device.find("搜索结果 1");
        assertEquals("502", text("tvHouseNumber"));
        device.tap("imageRight2").waitFor(0.5);
        search("i8小筑");
        assertEquals("101", text("tvHouseNumber"));
        device.tap("imageRight2").waitFor(0.5);
        assertEquals("i8小筑", text("textContent"));
        device.tap("imageDelete").waitFor(0.5);
        assertEquals("赵租客", text("textContent"));
        device.tap("清除").tap("确定").waitFor(0.5);
        assertFalse(device.screen().contains("历史搜索"));
    }

    /** The detail's "more" pop-up: shared to Weibo through its screen, then the house deleted and gone from the lists. */
    @Test
    public void sharesAndDeletesAHouse() {
        logIn("13900000082").tap("房源").waitFor(1).tap("i8花园").waitFor(1).tap("i8草堂").waitFor(1);
        device.tap("111").waitFor(1).tap("imageRight1").waitFor(1).tap("微博").waitFor(1);
        assertTrue(device.current() instanceof WBShareActivity);
        device.back().waitFor(1).tap("imageRight1").waitFor(1).tap("删除").waitFor(1);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof HouseMainActivity);
        assertFalse(device.screen().contains("i8草堂"));
    }

    /** Room mode: the house's row with its count, put off shelf from the list, which reloads. */
    @Test
    public void roomModeListsAHouseAndPutsItOffShelf() {
        logIn("13900000081").tap("房源").waitFor(1);
        assertEquals("i8小院", text("i8小院"));
        device.find("共 1 套");
        device.tap("tvHouseDeal3").tap("确定").waitFor(1);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已下架", text("tvHouseStatus"));
    }

    private String text(String target) {
        return ((TextView) device.find(target)).getText().toString();
    }

    /** House mode: the title's batch pop-up picks the house, the tabs list its rooms by floor and state. */
    @Test
    public void listsTheRoomsOfThePickedHouseAndPutsOneOffShelfFromItsDetail() {
        logIn("13900000082").tap("房源").waitFor(1).tap("i8花园").waitFor(1).tap("i8小筑").waitFor(1);
        assertEquals("101", text("tvHouseNumber"));
        device.tap("i8小筑").waitFor(1).tap("i8花园").waitFor(1);
        assertEquals("501", text("tvHouseNumber"));
        device.find("5 楼");
        device.find("赵租客");
        device.tap("已签约").waitFor(1);
        assertEquals("502", text("tvHouseNumber"));
        device.tap("全部").waitFor(1).tap("501").waitFor(1);
        assertTrue(device.current() instanceof HouseDetailTenantActivity);
        assertEquals("未签约上架中(空置0天)", text("tvHint"));
        assertFalse(device.screen().contains("rlRemark"));
        device.tap("下架").tap("确定").waitFor(1);
        assertEquals("下架成功", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof HouseMainActivity);
        device.tap("501").waitFor(1);
        assertEquals("未签约下架中(空置0天)", text("tvHint"));
        device.tap("上架").tap("确定").waitFor(1);
        assertEquals("上架成功", ShadowToast.getTextOfLatestToast());
        // the pop-up asked for on this tab does not open over the next one
        device.tap("i8花园").tap("管理").waitFor(1);
        assertFalse(device.screen().contains("i8小筑"));
    }

    /** Report: the pop-up's entry stays disabled, so its starter opens the screen; submit needs an option, "other" a reason. */
    @Test
    public void reportsAHouse() {
        logIn("13900000091").tap("房源").waitFor(1).tap("203").waitFor(1);
        ((HouseDetailTenantActivity) device.current()).openReport("9101");
        assertFalse(device.waitFor(1).find("提交").isEnabled());
        device.tap("房源信息不实").tap("其他").tap("提交").waitFor(1);
        assertEquals("请填写举报原因", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof ReportActivity);
        device.type("请描述举报原因", "照片与实物不符").tap("提交").waitFor(1);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof HouseDetailTenantActivity);
    }

    /** The floor and room picker as the host starts it for a house (nothing in the app does): a floor's rooms, the pick handed back. */
    @Test
    public void picksAFloorAndRoom() {
        Activity picker = logIn("13900000091").open("SelectHouseNumberActivity", "EXTRA_HOUSE_ID=9101").waitFor(1).current();
        device.find("103");
        device.tap("2").waitFor(0.5).tap("202").waitFor(0.5);
        SelectFloorRoom pick = (SelectFloorRoom) shadowOf(picker).getResultIntent().getSerializableExtra("EXTRA_BEAN");
        assertEquals("2", pick.floor_number);
        assertEquals("910122", pick.room.room_id);
        // to search signing: only rooms still to sign, after an "any" row
        picker = device.open("SelectHouseNumberActivity", "action=ACTION_SEARCH_SIGN_HOUSE", "EXTRA_HOUSE_ID=9101").waitFor(1).current();
        device.tap("2").waitFor(0.5);
        assertFalse(device.screen().contains("\"202\""));
        device.tap("203").waitFor(0.5);
        assertEquals("910123", ((SelectFloorRoom) shadowOf(picker).getResultIntent().getSerializableExtra("EXTRA_BEAN")).room.room_id);
    }

    /** Collections as the host starts them (nothing in the app does): the screen opens with its title and an empty list (its loader asks for nothing). */
    @Test
    public void opensCollections() {
        assertTrue(logIn("13900000091").open("MyColletionActivity").waitFor(1).current() instanceof MyColletionActivity);
        device.find("我的收藏");
    }

    private String chip(String name) {
        device.tap(name).waitFor(1);
        String screen = device.screen();
        device.tap("imageRight2").waitFor(0.5);
        return screen;
    }

    /** The search chips: leases ending within 30 or 7 days, ended, this month's bill overdue, a bill to make. */
    @Test
    public void searchChipsFindTheirRooms() {
        logIn("13900000091").tap("房源").waitFor(1).tap("imageRight1").waitFor(1);
        String in30 = chip("合同30天内到期");
        assertTrue(in30.contains("\"101\"") && in30.contains("\"102\"") && !in30.contains("\"103\""));
        String in7 = chip("合同7天内到期");
        assertTrue(in7.contains("\"101\"") && !in7.contains("\"102\""));
        assertTrue(chip("合同到期").contains("\"103\""));
        assertTrue(chip("本月账单逾期").contains("\"201\""));
        String toMake = chip("待制作账单");
        assertTrue(toMake.contains("\"202\"") && !toMake.contains("\"201\""));
    }

    /** A let room whose lease has bills to make (i9三号): the bills-to-make chip finds it with the rent's red dot, which 收租 clears on the way to the bills. */
    @Test
    public void findsARoomWithBillsToMakeAndClearsItsRedDot() {
        logIn("13860000001").tap("房源").waitFor(1).tap("imageRight1").waitFor(1).tap("待制作账单").waitFor(1);
        View rentDot = row("i9三号").findViewById(R.id.vUnreadPoint);
        assertTrue(rentDot.isShown() && rentDot.getWidth() > 0 && rentDot.getHeight() > 0 && rentDot.getBackground() != null);
        row("i9三号").findViewById(R.id.tvHouseDeal3).performClick();
        assertTrue(device.waitFor(1).current() instanceof CollectRentListActivity);
        device.back().waitFor(1);
        assertEquals(View.GONE, row("i9三号").findViewById(R.id.vUnreadPoint).getVisibility());
    }

    /** A let lease past its end (i9五号): the lease-ended chip finds it with the end's red dot, which 退租 clears on the way to ending it. */
    @Test
    public void findsAnEndedLeaseAndClearsItsRedDot() {
        logIn("13860000001").tap("房源").waitFor(1).tap("imageRight1").waitFor(1).tap("合同到期").waitFor(1);
        assertEquals(View.VISIBLE, row("i9五号").findViewById(R.id.vUnreadPoint2).getVisibility());
        row("i9五号").findViewById(R.id.tvHouseDeal2).performClick();
        assertTrue(device.waitFor(1).current() instanceof EvictionTenantActivity);
        device.back().waitFor(1);
        assertEquals(View.GONE, row("i9五号").findViewById(R.id.vUnreadPoint2).getVisibility());
    }

    private View row(String title) {
        View row = device.find(title);
        while (!(row.getParent() instanceof ListView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Room mode past 15 rooms: a finger pulling the list up to its end loads the second page. */
    @Test
    public void loadsTheSecondPageAtTheEnd() {
        logIn("13900000092").tap("房源").waitFor(1);
        View row = device.find("i9大院");
        while (!(row instanceof ListView)) {
            row = (View) row.getParent();
        }
        ListView list = (ListView) row;
        int firstPage = list.getAdapter().getCount();
        for (int i = 0; i < 20 && list.canScrollVertically(1); i++) {
            device.swipe("i9大院", "up");
        }
        device.waitFor(1);
        assertEquals(firstPage + 1, list.getAdapter().getCount());
    }

    /** The tenant-side list, which nothing in the app hosts (here the main screen does): the default city's published houses by rent, then lease type and sex. */
    @Test
    public void listsPublishedHousesByRentAndType() {
        ((HouseMainActivity) logIn("13900000091").current()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new HouseListFragment()).commitNow();
        String all = device.waitFor(1.5).screen();
        assertTrue(all.contains("\"i9南山居\"") && all.contains("\"i9蛇口苑\"") && all.contains("\"i9海岸城\"") && !all.contains("i8花园"));
        String byRent = device.tap("btnRent").tap("2000-3000元").waitFor(1).screen();
        assertTrue(byRent.contains("\"i9南山居\"") && byRent.contains("\"i9蛇口苑\"") && !byRent.contains("i9海岸城"));
        String byType = device.tap("btnType").tap("合租").tap("限女").waitFor(1).screen();
        assertTrue(byType.contains("\"i9蛇口苑\"") && !byType.contains("i9南山居"));
    }
}
