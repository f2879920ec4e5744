/*
 * Defines the callback through which a picker reports the order option the user chose.
 */
package com.bralemex.landlord.android.ui.order.picker.listener;

import com.bralemex.landlord.android.ui.order.picker.model.OrderOption;

public interface OrderSelectListener {
    void onOrderSelected(OrderOption orderOption);
}
