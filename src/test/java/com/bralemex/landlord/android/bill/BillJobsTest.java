package com.bralemex.landlord.android.bill;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.other.Landlord;
import com.bralemex.landlord.android.ui.bill.BillHintActivity;
import com.bralemex.landlord.android.ui.bill.BillListActivity;
import com.bralemex.landlord.android.ui.bill.LandlordBillDetailActivity;
import com.bralemex.landlord.android.ui.bill.MakeBillActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Bills from room management: collect rent, make and send a bill with its fee lines, the history and a bill's detail. */
@RunWith(RobolectricTestRunner.class)
public class BillJobsTest {

    /** Room management of the landlord's room, as the house list opens it. */
    private static Device room(String number) {
        return Landlord.mainScreen("13870000001").tap("房源").waitFor(1).tap(number).waitFor(1);
    }

    /** From the bill: a fee line of the wheel's pick (the last entry adds a new type). */
    private static Device pickFee(Device device, int index) {
        device.tap("添加其他费用").tap("tvFeeName").waitFor(1);
        NumberPicker wheel = (NumberPicker) device.find("mWheelView");
        return device.pick("mWheelView", String.valueOf(index < 0 ? wheel.getMaxValue() : index)).tap("确定");
    }

    private static String text(Device device, String id) {
        return ((TextView) device.find(id)).getText().toString();
    }

    private static void texts(View view, String id, List<String> into) {
        if (view.getId() > 0 && id.equals(view.getResources().getResourceEntryName(view.getId()))) {
            into.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), id, into);
        }
    }

    /** The texts of the views of that id inside the view of another (or the screen). */
    private static String texts(Device device, String within, String id) {
        List<String> found = new ArrayList<>();
        texts(within == null ? device.current().getWindow().getDecorView() : device.find(within), id, found);
        return found.toString();
    }

    @Test
    public void makesEditsAndSendsABillThenFindsItInTheHistory() {
        Device device = room("101").tap("收租").waitFor(1);
        assertEquals("[待处理, 待处理]", texts(device, null, "tvStatus"));
        device.tap("tvMoney").waitFor(1);
        assertTrue(device.current() instanceof MakeBillActivity);
        pickFee(device, 0).type("etMoney", "50").tap("rightButton3Text").waitFor(0.5);
        pickFee(device, -1).type("editContent", "保洁费").tap("tvOk").waitFor(1);
        device.tap("tvFeeName").waitFor(1).tap("确定"); // the wheel opens again on the new type
        // the picked day is formatted with the code's empty literal: the line goes without dates
        device.tap("请选择").tap("OK").type("etMoney", "30").tap("rightButton3Text").waitFor(0.5);
        assertEquals("[租金, 水费, 保洁费]", texts(device, "layoutRentDetailsContent", "tvName"));
        device.tap("水费").waitFor(0.5).type("etMoney", "60").tap("rightButton3Text").waitFor(0.5);
        assertEquals("2090.0", text(device, "tvTotalText"));
        device.type("tvRenterRemark", "含十二月水费").tap("发送账单").waitFor(1);
        assertEquals("账单已发送给租客", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof BillHintActivity);
        device.tap("账单已发送，查看账单").waitFor(1);
        assertTrue(device.current() instanceof BillListActivity);
        assertEquals("等待付款", text(device, "tvStatus"));
        assertEquals(" + 2090", text(device, "tvMoney"));
        device.tap("tvMoney").waitFor(1);
        assertTrue(device.current() instanceof LandlordBillDetailActivity);
        assertEquals("2090", text(device, "tvTotal"));
        assertEquals("[¥2000, ¥60.00, ¥30.00]", texts(device, "llRentInfo", "tvMoney"));
        assertEquals("含十二月水费", text(device, "tvRemarkText"));
    }

    /** A fee line needs a type, a new type a new name; a type on the bill isn't offered again; deleting every line leaves nothing to send. */
    @Test
    public void feeLinesNeedATypeAndABillSomethingToSend() {
        Device device = room("102").tap("收租").waitFor(1).tap("tvMoney").waitFor(1);
        device.tap("添加其他费用").type("etMoney", "10").tap("rightButton3Text");
        assertEquals("请填写费用类型", ShadowToast.getTextOfLatestToast());
        pickFee(device.back(), -1).tap("tvOk");
        assertEquals("请输入费用名称", ShadowToast.getTextOfLatestToast());
        device.type("editContent", "水费").tap("tvOk").waitFor(1);
        assertEquals("该费用类型已存在", ShadowToast.getTextOfLatestToast());
        device.back().back();
        pickFee(device, 1).type("etMoney", "10").tap("rightButton3Text").waitFor(0.5);
        assertEquals("[租金, 电费]", texts(device, "layoutRentDetailsContent", "tvName"));
        device.tap("添加其他费用").tap("tvFeeName").waitFor(1);
        assertFalse(Arrays.asList(((NumberPicker) device.find("mWheelView")).getDisplayedValues()).contains("电费"));
        device.tap("取消").back();
        device.hold("租金").tap("确定").hold("电费").tap("确定");
        assertFalse(device.find("发送账单").isEnabled());
    }

    /** The history shows each state (a phone tall enough for its six rows); a recycled bill stays with the SaaS platform; a bill opens with its state. */
    @Test
    @Config(qualifiers = "h720dp")
    public void historyShowsEachState() {
        Device device = room("102").tap("账单").waitFor(1);
        assertEquals("[等待付款, 账单逾期, 已回收, 账单失效, 线下支付, 交易成功]", texts(device, null, "tvStatus"));
        device.tap("已回收").waitFor(0.5);
        assertEquals("请登录Saas管理平台恢复此账单", ShadowToast.getTextOfLatestToast());
        device.tap("账单逾期").waitFor(1);
        assertEquals("账单逾期", text(device, "tvPayStatus"));
        device.back().tap("线下支付").waitFor(1);
        assertEquals("线下支付", text(device, "tvPayStatus"));
    }
}
