/*
 * Serializable region tree node holding a name, a code, a selection flag and a list of child
 * districts, which is null until set.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;
import java.util.ArrayList;

public class District implements Serializable {

    public String name;
    //区域编号
    public String code;
    //是否选择
    public boolean isSelected;
    //下级区域
    public ArrayList<District> child;

}
