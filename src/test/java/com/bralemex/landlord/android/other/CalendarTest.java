/*
 * Drives the landlord app's calendar screen through a Device that Landlord.mainScreen has logged
 * in. The Device's extra output goes to a byte buffer, so each test can check which intents for
 * other apps it reported. The first test is refused for a day too far ahead and accepted for a
 * nearer one. It then fills the card, saves it and shares it. The second test denies storage
 * before sharing and expects the permission to be allowed and the WeChat share to follow. pick is
 * the helper that sets a date in the picker dialog.
 */
package com.bralemex.landlord.android.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.DatePickerDialog;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.bralemex.landlord.android.launcher.Device;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Calendar;

/** Landlord calendar cards: a day picked, a text put on its card, saved to the gallery and shared to WeChat. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    /**
     * Opens the date dialog from imageRight1, sets the date directly on its DatePicker and
     * confirms. Calendar.MONTH is zero-based, as updateDate expects, so no offset is added here.
     * The half-second wait follows OK, before the caller checks the result.
     */
    private static void pick(Device device, Calendar day) {
        device.tap("imageRight1");
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        device.tap("OK").waitFor(0.5);
    }

    @Test
    public void pickADayWriteOnItsCardSaveAndShareIt() {
        // Holds the Device's report of intents for other apps, searched at the end for the WeChat
        // component.
        ByteArrayOutputStream host = new ByteArrayOutputStream();
        Device device = Landlord.mainScreen(Landlord.PROFESSIONAL, new PrintStream(host, true)).tap("layoutCalender");
        Calendar day = Calendar.getInstance();
        // 200 days ahead is expected to be refused with the out-of-range toast.
        day.add(Calendar.DATE, 200);
        pick(device, day);
        assertEquals("你所选择的日期超出范围", ShadowToast.getTextOfLatestToast());
        // Going back 190 from 200 leaves a day 10 days ahead, which must be accepted.
        day.add(Calendar.DATE, -190);
        pick(device, day);
        // Found before leaving the page, so the test can check its animation after the screen
        // changes.
        View more = device.find("imageMore");
        device.tap("制作图片");
        assertNull("the icon stops pulsing once the page is left", more.getAnimation());
        // The card screen must receive the date as year/month/day with a zero-padded month and
        // day. One is added to the month because Calendar counts from 0, so month index 2 and day
        // 5 give "03/05".
        assertEquals(String.format("%d/%02d/%02d", day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DATE)),
                device.current().getIntent().getStringExtra("EXTRA_KEY_STRING"));
        // This greeting fills the field exactly, so the counter must show zero characters left.
        device.type("editOtherMsg", "新年快乐，房源多多，租客满满，收租顺顺利利，万事如意");
        assertEquals("还可输入0个字", ((TextView) device.find("tvWordCount")).getText().toString());
        device.tap("确定").waitFor(1).tap("保存图片");
        assertEquals("保存成功，请在相册里面查看", ShadowToast.getTextOfLatestToast());
        // Exactly one non-empty file is expected in DCIM/Camera, namely the saved card.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera").listFiles();
        assertTrue(saved.length == 1 && saved[0].length() > 0);
        device.tap("imageShareToWc");
        assertTrue(host.toString().contains("cmp=com.tencent.mm/"));
    }

    /** Sharing a day's card asks for storage first, and shares once it is allowed. */
    @Test
    public void sharingAsksForStorageFirst() {
        ByteArrayOutputStream host = new ByteArrayOutputStream();
        Device device = Landlord.mainScreen(Landlord.PROFESSIONAL, new PrintStream(host, true)).tap("layoutCalender");
        // Storage is denied after login, because mainScreen grants it. Sharing must then produce
        // the "allowed" report and still reach WeChat.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        device.tap("imageShareToWc").waitFor(1);
        assertTrue(host.toString().contains("allowed android.permission.WRITE_EXTERNAL_STORAGE"));
        assertTrue(host.toString().contains("cmp=com.tencent.mm/"));
    }
}
