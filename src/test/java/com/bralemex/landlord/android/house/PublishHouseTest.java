/*
 * Publishes houses through the three-step form against Device.SERVER and checks what each step
 * lets through. openRelease writes two small PNGs to the DCIM folder of external storage before
 * opening the form, so the photo picker has something to choose. It also stores the Device that
 * fillFirstStep and title then use. After step one, a test either goes on through fees, devices
 * and remarks or stops on a refused value, and the title's counter shows which step is on screen.
 */
package com.bralemex.landlord.android.house;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.drawable.TransitionDrawable;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.bralemex.landlord.android.launcher.Device;
import com.bralemex.landlord.android.other.Landlord;
import com.bralemex.landlord.android.ui.HouseMainActivity;
import com.bralemex.landlord.android.ui.personal.MyRentAccountActivity;
import com.bralemex.landlord.android.view.PicturesGrid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Publishing a house from the main screen's "+" against the stand-in server: the three steps, their checks. */
@RunWith(RobolectricTestRunner.class)
public class PublishHouseTest {
    /**
     * Set by openRelease, which every test calls first; the helpers below use it.
     */
    private Device device;

    /** Two photos on the phone's storage, log in from the start, "+" and "publish house". */
    private void openRelease(String phone) throws IOException {
        device = Landlord.mainScreen(phone);
        // The PNG writes below throw if this folder can't be made, and that fails the test.
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        for (String name : new String[]{"room1.png", "room2.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                // Writes a 40x30 ARGB bitmap as PNG. The quality of 100 is ignored because PNG is
                // lossless.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        device.tap("ivAdd").tap("发布房源").waitFor(0.5);
    }

    /** Step 1: village, area, map point, layout, deposit, size, floors, rent and both photos. */
    private void fillFirstStep(String village, String rent) {
        // The area picker goes from city to district to street, each chosen by its text.
        device.type("小区名称", village).tap("区域").waitFor(0.5).tap("城市").tap("北京市").tap("朝阳区").tap("建外街道");
        // The map point is tapped by its coordinate text before the street address is searched and
        // confirmed.
        device.tap("地址").waitFor(0.5).tap("39.90923,116.397428").type("etSearch", "建国路88号").tap("确认");
        device.tap("户型").tap("确定").tap("押金").tap("确定");
        device.type("请输入面积", "85").type("etFloor", "3").type("etTotalFloor", "12").type("请输入租金", rent);
        // Each tap on ○ ticks one of the two photos written by openRelease, and action_finish
        // returns both to the form.
        device.tap("pictureImage1").tap("确定").tap("tvChoicePhoto").waitFor(1).tap("○").tap("○").tap("action_finish").waitFor(1);
    }

    private String title() {
        return ((TextView) device.find("发布房源")).getText().toString();
    }

    /** Its fees, devices and photos show in the list and on the published house's detail; one without rent can't go on. */
    @Test
    public void publishesAHouseWithTwoPhotosAndRefusesOneWithoutRent() throws IOException {
        openRelease("13900000001");
        fillFirstStep("阳光花园A7", "4500");
        // Step two ticks one fee and one device, then moves on to step three.
        device.tap("下一步").tap("水费").tap("床").tap("tvNext");
        assertEquals("发布房源(3/3)", title());
        // The three-second wait covers the photo upload and the submit reply before returning to
        // the main screen.
        device.type("editOtherMsg", "近地铁").tap("提交").tap("确定").waitFor(3);
        assertTrue(device.current() instanceof HouseMainActivity);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        device.tap("ivAdd").tap("发布房源").waitFor(0.5);
        fillFirstStep("阳光花园B7", "");
        // Rent is empty here, so next stays disabled.
        assertFalse(device.find("下一步").isEnabled());
        // With rent restored, emptying the floor still keeps next disabled, so both fields are
        // required.
        device.type("请输入租金", "4500").type("etFloor", "");
        assertFalse(device.find("下一步").isEnabled());
        // Leaving with 退出 drops the second draft and returns to the list, where only the first
        // house is checked.
        device.tap("layoutBack").tap("退出").waitFor(1);
        assertEquals("阳光花园A7", ((TextView) device.find("tvName")).getText().toString());
        // the uploaded photo came: Glide fades to it from the placeholder, which a failed load leaves
        assertTrue(((ImageView) device.find("ivIcon")).getDrawable() instanceof TransitionDrawable);
        device.tap("阳光花园A7").waitFor(1);
        // The detail page's image is set, which shows the uploaded photo came back from the
        // server.
        assertNotNull(((ImageView) device.find("ivImage")).getDrawable());
        assertEquals("水费", ((TextView) device.find("tvFee")).getText().toString());
        assertEquals("床", ((TextView) device.find("tvDevice")).getText().toString());
        // The floor line combines the floor and the total floor typed in step one, 3 and 12. The
        // lookup is the check.
        device.find("3/12层");
        assertEquals("备注 近地铁", ((TextView) device.find("tvRemarkTitle")).getText() + " " + ((TextView) device.find("tvRemark")).getText());
    }

    @Test
    public void badNumbersShowTheCodesMessageAndStayOnTheFirstStep() throws IOException {
        openRelease("13900000001");
        // 4500.555 has three decimals, one more than the form allows.
        fillFirstStep("阳光花园C7", "4500.555");
        device.tap("下一步");
        assertEquals("租金最多为两位小数", ShadowToast.getTextOfLatestToast());
        // Floor 15 is above the total of 12 typed by fillFirstStep, so the form stays on step one.
        device.type("请输入租金", "4500").type("etFloor", "15").tap("下一步");
        assertEquals("所在楼层不能比总楼层高", ShadowToast.getTextOfLatestToast());
        assertEquals("发布房源(1/3)", title());
    }

    @Test
    public void aPhotoFromTheCameraJoinsTheForm() throws IOException {
        openRelease("13900000001");
        device.tap("pictureImage1").tap("确定").tap("拍照").waitFor(0.5);
        // The camera shot is the grid's only image, because the two DCIM photos were never picked
        // in this test.
        assertEquals(1, ((PicturesGrid) device.find("vAddPictures")).getImages().size());
    }

    @Test
    public void anUnauthorisedLandlordIsSentToBindAnAccount() throws IOException {
        // This phone's account is refused at submit and sent to bind a rent account, unlike
        // 13900000001 above.
        openRelease("13900000071");
        fillFirstStep("阳光花园D7", "3000");
        device.tap("下一步").tap("水费").tap("床").tap("tvNext").tap("提交");
        device.find("您还未绑定收租账户");
        device.tap("确定");
        assertTrue(device.current() instanceof MyRentAccountActivity);
    }
}
