/*
 * Serializable contract for objects that supply a label name string.
 */
package com.bralemex.landlord.android.model;

import java.io.Serializable;

public interface ILabel extends Serializable {
    String labelName();
}
