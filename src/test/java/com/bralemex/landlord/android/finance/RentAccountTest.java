/*
 * Fills the bank-card form reached from the mine tab, then checks the next button, the bank name
 * shown, the refusal toasts and the account on the stored user. form opens the form for one phone
 * and asserts that it arrived. fill types all four fields and waits a second, and the bank name
 * and any toast are read after that wait. The two tests use different phones, so a card bound in
 * one can't show in the other.
 */
package com.bralemex.landlord.android.finance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.other.Landlord;
import com.bralemex.landlord.android.model.session.UserDao;
import com.bralemex.landlord.android.ui.personal.MyRentAccountActivity;
import com.bralemex.landlord.android.ui.personal.UnionpayAddActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Binding the rent-collection bank card from the mine tab, and what the form and the server refuse. */
@RunWith(RobolectricTestRunner.class)
public class RentAccountTest {

    private static Device form(String phone) {
        Device device = Landlord.mainScreen(phone).tap("我的").tap("租金账户").tap("添加银行卡");
        assertTrue(device.current() instanceof UnionpayAddActivity);
        return device;
    }

    /**
     * Every call retypes all four fields, so calling it again on the same form replaces the
     * earlier values.
     */
    private static Device fill(Device device, String id, String card) {
        return device.type("etCardHolder", "钱进").type("etIDNumber", id).type("etCardNumber", card)
                .type("etPhone", "13840000001").waitFor(1);
    }

    @Test
    public void landlordBindsACardAndTheMineTabShowsIt() {
        Device device = fill(form("13840000001"), "11010119930303123X", "6217000000111122223");
        assertEquals("中国建设银行（借记卡）", ((TextView) device.find("tvBankName1")).getText().toString());
        device.tap("下一步").waitFor(2);
        assertTrue(device.current() instanceof MyRentAccountActivity);
        device.find("●●●● ●●●● ●●●● 2223");
        // Reads the user saved on the device, which shows the card number was stored and not just
        // displayed.
        assertEquals("6217000000111122223", UserDao.getInstance(RuntimeEnvironment.getApplication()).loadUser().account.account);
        assertEquals("已绑定", ((TextView) device.back().find("tvRentAccountStatus")).getText().toString());
    }

    @Test
    public void shortCardBadIdOrUnknownBankAreRefused() {
        // A 15-digit card keeps next disabled. The same ID with a 19-digit card then enables it.
        Device device = fill(form("13840000002"), "110101199303031234", "622202020099887");
        TextView next = (TextView) device.find("下一步");
        assertFalse(next.isEnabled());
        fill(device, "110101199303031234", "6217000000111122223");
        assertTrue(next.isEnabled());
        // A 19-digit card from an unsupported bank brings the unsupported-bank toast and disables
        // next again.
        fill(device, "110101199303031234", "6999990000111122223");
        assertEquals("暂不支持该银行卡", ShadowToast.getTextOfLatestToast());
        assertFalse(next.isEnabled());
        // A 17-character ID keeps next disabled. An 18-character one ending in A enables next, but
        // tapping it brings the wrong-ID toast and stays on the form.
        fill(device, "11010119930303123", "6222020200998877665");
        assertFalse(next.isEnabled());
        fill(device, "11010119930303123A", "6222020200998877665");
        device.tap("下一步").waitFor(1);
        assertEquals("身份证号码有误", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof UnionpayAddActivity);
        // account is still null, so a refused form binds nothing.
        assertEquals(null, UserDao.getInstance(RuntimeEnvironment.getApplication()).loadUser().account);
    }
}
