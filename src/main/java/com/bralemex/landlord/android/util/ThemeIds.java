/*
 * Holds two parallel arrays of five mipmap ids each, the share_light and share_dark images, so one
 * index picks matching images in either set.
 */
package com.bralemex.landlord.android.util;

import com.zuwoojia.landlord.android.R;

public class ThemeIds {
    public static final int[] lightThemeIds = new int[] {
            R.mipmap.share_light_1,
            R.mipmap.share_light_2,
            R.mipmap.share_light_3,
            R.mipmap.share_light_4,
            R.mipmap.share_light_5
    };

    public static final int[] darkThemeIds = new int[] {
            R.mipmap.share_dark_1,
            R.mipmap.share_dark_2,
            R.mipmap.share_dark_3,
            R.mipmap.share_dark_4,
            R.mipmap.share_dark_5
    };

}
