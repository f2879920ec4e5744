package com.bralemex.landlord.android.contract;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.ui.bill.HouseContractManageActivity;
import com.bralemex.landlord.android.ui.house.EvictionTenantActivity;
import com.bralemex.landlord.android.ui.signed.InputTenantInformationActivity;
import com.bralemex.landlord.android.ui.signed.SigntoRenterActivity;
import com.bralemex.landlord.android.view.SafeWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Signing a tenant: tenant by SMS code, terms, bill preview, the e-sign page, "sent to the tenant"; and what the screens refuse. */
@RunWith(RobolectricTestRunner.class)
public class SignTenantTest {

    @Test
    public void signsATenantAndEndsTheTenancy() {
        Device device = toBillPreview();
        device.tap("下一步").waitFor(1);
        // the e-sign page redirects to its return address, as the browser would report it
        WebView page = webView(device.current().getWindow().getDecorView());
        String returnUrl = shadowOf(page).getLastLoadedUrl().replace("esign-page", "esign-return");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, returnUrl);
        device.waitFor(1);
        assertTrue(device.current() instanceof SigntoRenterActivity);
        assertEquals("合同已成功发送至租客！", ((TextView) device.find("tvMessage")).getText().toString());
        // ending it, as the house list's button starts it (that list is another issue's)
        Intent intent = new Intent(device.current(), EvictionTenantActivity.class);
        device.current().startActivity(intent.putExtra("CONTRACT_ID", returnUrl.substring(returnUrl.indexOf('=') + 1)));
        device.waitFor(1).tap("确认退租").tap("确定").waitFor(1);
        assertEquals("退租成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelsASigning() {
        toBillPreview();
        Device device = Landlord.mainScreen().tap("管理").tap("合同管理").waitFor(1);
        assertEquals("签约中", ((TextView) device.find("tvState")).getText().toString());
        device.tap("王租客").waitFor(1).tap("取消签约").tap("确定").waitFor(1);
        assertTrue(device.current() instanceof HouseContractManageActivity);
        assertEquals("已取消", ((TextView) device.find("tvState")).getText().toString());
    }

    /** Tenant by SMS code, rent terms, the service terms, submitted: the bill preview. */
    private static Device toBillPreview() {
        Device device = Landlord.signing("20111");
        device.tap("tvTenantInfo").type("etAccount", "13909000002").tap("获取验证码").waitFor(0.5)
                .type("etVerifyCode", Device.SERVER.lastSmsTo("13909000002")).tap("提交").waitFor(0.5);
        device.tap("确认").waitFor(0.3).tap("tvRentPromise").waitFor(0.3);
        device.tap("开始日期").tap("OK").tap("设置结束时间").tap("OK");
        ((EditText) ((ViewGroup) device.find("layoutTotalMoney")).getChildAt(1)).setText("5");
        device.tap("押金方式").tap("确定").tap("下一步").waitFor(0.3);
        device.tap("租赁服务条款").waitFor(0.5).tap("我已阅读并同意").tap("同意").waitFor(0.3);
        return device.tap("提交").waitFor(1);
    }

    @Test
    public void refusesAWrongCodeAndAnEndBeforeTheStart() {
        Device device = Landlord.signing("20111");
        device.tap("tvTenantInfo").type("etAccount", "13909000001").tap("获取验证码").waitFor(0.5).type("etVerifyCode", "000000").tap("提交").waitFor(0.5);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(device.current() instanceof InputTenantInformationActivity);
        device.back().back().tap("tvRentPromise").waitFor(0.3).tap("开始日期").tap("OK").tap("设置结束时间");
        ((DatePicker) device.find("datePicker")).updateDate(2020, 0, 1);
        device.tap("OK");
        assertEquals("截止日期必须大于开始日期", ShadowToast.getTextOfLatestToast());
    }

    private static WebView webView(View view) {
        if (view instanceof SafeWebView) {
            return (WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
