package com.bralemex.landlord.android.contract;

import android.widget.TextView;

import com.bralemex.landlord.android.launcher.Device;

/** The app started from its launcher, its permissions allowed, logged in as the by-room professional landlord 13860000001. */
final class Landlord {

    /** On the houses tab: i9一号 to let, i9三号 let by an entered lease, i9四号 let with an ended lease before. */
    static Device houses() {
        return com.bralemex.landlord.android.other.Landlord.mainScreen("13860000001").tap("房源").waitFor(1);
    }

    static String text(Device device, String target) {
        return ((TextView) device.find(target)).getText().toString();
    }

    /** The bill preview's next step, then the e-sign page redirecting to its return address, as the browser would report it. */
    static Device eSign(Device device) {
        device.tap("下一步").waitFor(1);
        String page = device.screen().replaceAll("(?s).* page=(\\S+).*", "$1");
        return device.follow(page.replace("esign-page", "esign-return")).waitFor(1);
    }
}
