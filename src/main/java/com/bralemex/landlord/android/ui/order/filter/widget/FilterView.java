package com.bralemex.landlord.android.ui.order.filter.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.bralemex.landlord.android.ui.order.filter.adapter.FilterAdapter;
import com.bralemex.landlord.android.ui.order.picker.listener.OrderSelectListener;
import com.bralemex.landlord.android.ui.order.picker.model.OrderOption;

import java.util.ArrayList;

/**
 * Drop-down list of order statuses. onClick(anchor) opens it under the anchor, or closes it when it
 * is showing. Picking a row marks that option selected, closes the list and reports the option.
 */
public class FilterView extends ListView implements View.OnClickListener {
    private PopupWindow popupWindow;
    private FilterAdapter adapter;
    private OrderSelectListener listener;

    public FilterView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A background lets a touch outside the list close it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (int i = 0; i < adapter.items.size(); i++) {
                    adapter.items.get(i).setSelected(i == position);
                }
                adapter.notifyDataSetChanged();
                popupWindow.dismiss();
                if (listener != null) {
                    listener.onOrderSelected(adapter.items.get(position));
                }
            }
        });
    }

    public void setData(ArrayList<OrderOption> options) {
        adapter = new FilterAdapter(options, getContext());
        setAdapter(adapter);
    }

    public void setOnOrderSelectListener(OrderSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View anchor) {
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            popupWindow.showAsDropDown(anchor);
        }
    }
}
