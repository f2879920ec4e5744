package com.bralemex.landlord.android.contract;

import android.view.ViewGroup;
import android.widget.EditText;

import com.bralemex.landlord.android.launcher.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Signing a tenant from the signing screen through the bill preview and e-sign page to "sent to the tenant". */
@RunWith(RobolectricTestRunner.class)
public class SignTenantTest {

    @Test
    public void signsATenant() {
        Device device = Landlord.signing("20111");
        device.tap("tvTenantInfo").type("etAccount", "13909000002").tap("获取验证码").waitFor(0.5)
                .type("etVerifyCode", Device.SERVER.lastSmsTo("13909000002")).tap("提交").waitFor(0.5);
        device.print();
        device.tap("确认").waitFor(0.3).tap("tvRentPromise").waitFor(0.3);
        device.tap("开始日期").tap("OK").tap("设置结束时间").tap("OK");
        ((EditText) ((ViewGroup) device.find("layoutTotalMoney")).getChildAt(1)).setText("5");
        device.tap("押金方式").tap("确定").tap("下一步").waitFor(0.3);
        device.tap("租赁服务条款").waitFor(0.5).tap("我已阅读并同意").tap("同意").waitFor(0.3);
        device.print();
        device.tap("提交").waitFor(1);
        device.print();
    }
}
