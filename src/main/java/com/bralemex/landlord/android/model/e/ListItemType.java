/*
 * Row kinds for a list adapter; the ordinals run header 0, item 1, footer 2.
 */
package com.bralemex.landlord.android.model.e;

/**
 * 列表controls类型
 */
public enum ListItemType {
    // 第一行TYPE
    TYPE_HEADER,
    TYPE_ITEM,
    TYPE_FOOTER// 底部的Type
}
