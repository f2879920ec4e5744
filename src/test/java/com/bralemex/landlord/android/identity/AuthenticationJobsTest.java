/*
 * Drives real-name authentication through the app's own screens under Robolectric. Landlord
 * helpers register a fresh phone and fill the form, and each following screen is checked by its
 * activity class and its visible text. One test walks from registration through the card check,
 * the credit authorisation and the status page; the other tracks when the confirm button is
 * enabled.
 */
package com.bralemex.landlord.android.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.ui.personal.AuthenticCompleteActivity;
import com.bralemex.landlord.android.ui.personal.CreditSesameActivity;
import com.bralemex.landlord.android.ui.personal.CreditSesameGuideActivity;
import com.bralemex.landlord.android.ui.personal.WebViewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Real-name authentication, viewing it, and the credit authorisation, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationJobsTest {

    /**
     * Runs after each test so that the app's singletons, which outlive Robolectric's application,
     * are dropped before the next test registers on new storage.
     */
    @After
    public void leave() throws ReflectiveOperationException {
        Landlord.leave();
    }

    @Test
    public void newLandlordAuthenticatesWithABankCardThenAuthorisesCredit() {
        // The card section is filled as well, so after its one-second wait the bank name has been
        // looked up from the card number.
        Device device = Landlord.fill(Landlord.register("13810000101"), "张三", Landlord.ID, "6222020200998877665");
        assertEquals("中国工商银行（借记卡）", ((TextView) device.find("tvBankName")).getText().toString());
        assertTrue(device.tap("cbView").tap("CA数字证书").waitFor(1).current() instanceof WebViewActivity);
        device.back().tap("确定").waitFor(1.5);
        assertTrue(device.current() instanceof CreditSesameActivity);
        // The credit screen shows the ID masked: of its eighteen digits the first six and the last
        // four are kept, and the eight between become asterisks.
        assertEquals("110101********4567", ((TextView) device.find("etCardId")).getText().toString());

        assertTrue(device.tap("芝麻信用授权指引").current() instanceof CreditSesameGuideActivity);
        device.tap("开始授权").tap("授权").waitFor(1.5);
        assertTrue(ShadowToast.showedToast("芝麻信用授权成功"));
        assertTrue(device.current() instanceof HouseMainActivity);

        // The status page shows the same masked ID, so the authentication is still on record after
        // the credit step.
        device.tap("我的").tap("身份认证");
        assertTrue(device.current() instanceof AuthenticCompleteActivity);
        device.find("110101********4567");
    }

    @Test
    public void confirmStaysOffUntilNameIdAndAWholeKnownCardAreThere() {
        Device device = Landlord.register("13810000102");
        // Found once and checked after each fill, because the same button view changes state in
        // place.
        TextView confirm = (TextView) device.find("确定");
        Landlord.fill(device, "", Landlord.ID, null);
        assertFalse(confirm.isEnabled());
        // An ID one digit short (seventeen digits) keeps confirm off.
        Landlord.fill(device, "张三", "11010119920303456", null);
        assertFalse(confirm.isEnabled());
        // A name and a full ID with an empty card section are enough to enable confirm.
        Landlord.fill(device, "张三", Landlord.ID, null);
        assertTrue(confirm.isEnabled());
        // A card number typed with nothing else in the card section turns confirm off again.
        device.type("etCardNumber", "6999990000111122223");
        assertFalse(confirm.isEnabled());
        Landlord.fill(device, "张三", Landlord.ID, "6999990000111122223");
        assertEquals("暂不支持该银行卡", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isEnabled());
        // A card the app recognises, with a phone, enables confirm once the lookup returns; typing
        // the unknown number back turns it off.
        device.type("etCardNumber", "6217000000111122223").type("etPhone", "13810000102").waitFor(1);
        assertEquals("中国建设银行（借记卡）", ((TextView) device.find("tvBankName")).getText().toString());
        assertTrue(confirm.isEnabled());
        device.type("etCardNumber", "6999990000111122223").type("etPhone", "13810000102").waitFor(1);
        assertFalse(confirm.isEnabled());
    }
}
