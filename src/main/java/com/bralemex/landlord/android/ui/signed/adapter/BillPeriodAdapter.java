/*
 * Binds each BillPeriod row of a vertical bill timeline. Dates stored in seconds are shown as
 * short dates. A year header appears only where the year changes from the row above. In mode 1 the
 * divider icon and line backgrounds show the run of selected rows, which BillPeriodFragment keeps
 * contiguous. In any other mode every row is drawn as past, and the first row's push date reads as
 * the signing day in red.
 */
package com.bralemex.landlord.android.ui.signed.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bralemex.landlord.android.util.DateUtils;
import com.bralemex.landlord.android.model.BillPeriod;
import com.zuwoojia.landlord.android.R;

import java.util.List;

public class BillPeriodAdapter extends BaseQuickAdapter {

    private int mode;
    private Context context;

    public BillPeriodAdapter(int layoutResId, List<BillPeriod> data, int mode, Context context) {
        super(layoutResId, data);
        this.mode = mode;
        this.context = context;
    }

    /**
     * Reads the previous row through getItem, so it depends on the adapter's data list matching
     * the layout positions.
     */
    protected void bindPeriod(BaseViewHolder helper, BillPeriod item) {
        int position = helper.getLayoutPosition();
        int year = item.year;
        if (mode == 1 || position != 0) {
            // Seconds are multiplied by 1000L into long milliseconds, so 1,000,000 becomes
            // 1,000,000,000 ms before formatting.
            helper.setText(R.id.tvPushDate, DateUtils.formatWith(item.push_tenant_time * 1000L, DateUtils.shortDateFormat))
                    .setTextColor(R.id.tvPushDate, ContextCompat.getColor(context, R.color.houst_list_title));
        } else {
            helper.setText(R.id.tvPushDate, "签约当天")
                    .setTextColor(R.id.tvPushDate, ContextCompat.getColor(context, R.color.red_main));
        }
        helper.setText(R.id.tvBillPeriod, DateUtils.formatWith(item.bill_start_time * 1000L, DateUtils.shortDateFormat)
                + "\n" + DateUtils.formatWith(item.bill_end_time * 1000L, DateUtils.shortDateFormat));
        helper.setText(R.id.tvMoneyPeriod, DateUtils.formatWith(item.pay_rent_time * 1000L, DateUtils.shortDateFormat));
        int count = 0;
        // count is always 0, so this branch is taken for every row after the first.
        if (count < position) {
            BillPeriod prevItem = (BillPeriod) getItem(position - 1);
            // With years Y, Y, Y+1 the header shows on rows 0 and 2 and is hidden on row 1.
            if (prevItem.year == year) {
                helper.setVisible(R.id.tvYear, false);
            } else {
                helper.setText(R.id.tvYear, year + "年").setVisible(R.id.tvYear, true);
            }
        } else {
            helper.setText(R.id.tvYear, year + "年").setVisible(R.id.tvYear, true);
        }
        if (mode == 1) {
            if (!item.isSelect) {
                helper.setImageResource(R.id.imgDivider, R.mipmap.over_setel_nor)
                        .setBackgroundRes(R.id.line1, R.drawable.shape_line_gray)
                        .setBackgroundRes(R.id.line2, R.drawable.shape_line_gray);
            } else {
                // The position check comes first so getItem(-1) is never called for the top row. A
                // selected row under an unselected one gets a gray line1 and a red line2, marking
                // where the red run starts.
                if (position == 0 || ((BillPeriod) getItem(position - 1)).isSelect) {
                    helper.setImageResource(R.id.imgDivider, R.mipmap.over_setel_sel)
                            .setBackgroundRes(R.id.line1, R.drawable.shape_line_red)
                            .setBackgroundRes(R.id.line2, R.drawable.shape_line_red);
                } else {
                    helper.setImageResource(R.id.imgDivider, R.mipmap.over_setel_sel)
                            .setBackgroundRes(R.id.line1, R.drawable.shape_line_gray)
                            .setBackgroundRes(R.id.line2, R.drawable.shape_line_red);
                }
            }
        } else {
            helper.setImageResource(R.id.imgDivider, R.mipmap.over)
                    .setBackgroundRes(R.id.line1, R.drawable.shape_line_red)
                    .setBackgroundRes(R.id.line2, R.drawable.shape_line_red);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPeriod(helper, (BillPeriod) item);
    }
}
