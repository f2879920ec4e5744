/*
 * Feeds a list view with rows that each show two texts, taken from two parallel string arrays at
 * the same position. The arrays are kept as passed in, and getView reuses recycled rows through a
 * holder stored as the row's tag.
 */
package com.bralemex.landlord.android.ui.house.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class FinancialAdapter extends BaseAdapter {

    private Context context;

    private String[] houseNumbers ;

    private String[] houseContents ;

    public FinancialAdapter(Context context, String[] houseNumbers, String[] houseContents) {
        this.context = context;
        this.houseNumbers = houseNumbers;
        this.houseContents = houseContents;
    }

    @Override
    public int getCount() {
        // Both branches yield the array length, so the row count follows houseNumbers alone.
        // houseContents must be at least that long or getView throws for the extra rows.
        return houseNumbers.length == 0 ? 0 : houseNumbers.length;
    }

    @Override
    public Object getItem(int i) {
        // Both branches give the same value, so this returns the number text at the position, null
        // included.
        return houseNumbers[i]== null?null:houseNumbers[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_financial, null);
            holder.houseNumber = (TextView) view.findViewById(R.id.tvHouseNumber);
            holder.houseContent = (TextView) view.findViewById(R.id.tvHouseContent);
            // Storing the holder as the tag lets a recycled row skip the two findViewById lookups
            // on later binds.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        holder.houseNumber.setText(houseNumbers[i]);
        holder.houseContent.setText(houseContents[i]);
        return view;
    }

    static class ViewHolder {
        public TextView houseNumber;
        public TextView houseContent;
    }
}
