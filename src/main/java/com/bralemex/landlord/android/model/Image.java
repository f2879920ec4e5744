/*
 * Serializable image entry with a path, a thumbnail path and an images string.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public class Image implements Serializable{
    public String path;
    public String thumbPath;
    public String images;

}
