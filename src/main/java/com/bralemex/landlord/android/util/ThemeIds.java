package com.bralemex.landlord.android.util;

public class ThemeIds {
    public static final int[] lightThemeIds = new int[] {
            2130903098,
            2130903099,
            2130903100,
            2130903101,
            2130903102
    };

    public static final int[] darkThemeIds = new int[] {
            2130903093,
            2130903094,
            2130903095,
            2130903096,
            2130903097
    };

}
