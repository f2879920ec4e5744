/*
 * Three plain constants, one per tab the host needs, with no numeric value or JSON mapping.
 */
package com.bralemex.landlord.android.model.e;

/**
 * 根据要用的tabHost个数添加itemType
 */
public enum ItemType {
    ONE, TWO, THIRD
}
