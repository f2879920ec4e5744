/*
 * Holds one share link as text; getLink returns it unchanged, or null if unset.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

/**
 * 房源分享链接
 */
public class HouseDetailShareBean implements Serializable {
    private String link;

    public String getLink() {
        return link;
    }
}
