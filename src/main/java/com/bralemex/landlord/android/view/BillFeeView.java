/*
 * Renders one bill fee as a row with its name, a currency-prefixed amount, an optional date range
 * and a divider line. Both constructors inflate the layout and call refresh, which fills the texts
 * from bill. setBill swaps the entity and redraws the texts. The divider's visibility comes from
 * hideLine, which only the three-argument constructor sets.
 */
package com.bralemex.landlord.android.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.util.LandlordUtils;
import com.bralemex.landlord.android.model.BillFeeEntity;
import com.zuwoojia.landlord.android.R;

public class BillFeeView extends LinearLayout {

    private TextView nameView;
    private TextView moneyView;
    private TextView periodView;
    private View lineView;
    private BillFeeEntity bill;
    private Resources resources;
    private boolean hideLine;


    // Constructor {{

    public BillFeeView(Context context, BillFeeEntity bill, boolean hideLine) {
        super(context);
        // These are set before initView because initView reads both right away; the attribute
        // constructor leaves bill null and hideLine false, so the line shows.
        this.hideLine = hideLine;
        this.bill = bill;
        initView();
    }

    public BillFeeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    // }}

    // Init functions {{

    private void initView() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as root attaches the layout's children to this LinearLayout itself.
        View view = inflater.inflate(R.layout.view_add_rent, this);

        moneyView = (TextView) view.findViewById(R.id.tvMoney);
        nameView = (TextView) view.findViewById(R.id.tvName);
        periodView = (TextView) view.findViewById(R.id.tvPeriod);
        lineView = view.findViewById(R.id.vLine);

        refresh();

        updateLineVisibility();
    }

    // }}

    public void refresh() {
        resources = getResources();

        // A null bill leaves whatever the views already show.
        if (null != bill) {
            nameView.setText(bill.name);
            moneyView.setText(resources.getString(R.string.rmb_symbol) + bill.money);
            String period = "";
            // The range appears only when both timestamps are non-zero; otherwise the empty string
            // clears an earlier range.
            if (bill.rent_start_time != 0 && bill.rent_end_time != 0) {
                // Stored seconds become milliseconds in long arithmetic, e.g. 1500000000 becomes
                // 1500000000000.
                period = LandlordUtils.formatDay(bill.rent_start_time * 1000L) + "-" + LandlordUtils.formatDay(bill.rent_end_time * 1000L);
            }

            periodView.setText(period);
        }
    }

    public void setBill(BillFeeEntity bill) {
        this.bill = bill;
        refresh();
    }

    public void updateLineVisibility() {
        lineView.setVisibility(hideLine ? GONE : VISIBLE);
    }
}
