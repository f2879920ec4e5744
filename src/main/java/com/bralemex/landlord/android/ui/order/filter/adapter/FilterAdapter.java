/*
 * Turns a list of OrderOption items into the rows of the filter popup. Each row shows its option's
 * remark, and the selected option is drawn in red with an arrow. Rows are recycled through a
 * ViewHolder stored in the row's tag, so each inflated row looks up its child views only once.
 */
package com.bralemex.landlord.android.ui.order.filter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;
import com.bralemex.landlord.android.ui.order.picker.model.OrderOption;

import java.util.List;

public class FilterAdapter extends BaseAdapter {
    private Context context;
    public List<OrderOption> items ;

    public FilterAdapter(List<OrderOption> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the list view draws nothing instead of failing.
        return items != null ? items.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // A position past the end returns null instead of throwing.
        return items != null && items.size()>position? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id follows the slot, not the option, when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();

            // Inflating with a null root means the layout parameters on the row's root element in
            // XML are not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.listfilter_item, null);
            holder.nameView = (TextView)convertView.findViewById(R.id.name);
            holder.divider = (ImageView) convertView.findViewById(R.id.line);
            holder.arrowView = (ImageView) convertView.findViewById(R.id.selectArrow);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder)convertView.getTag();
        }

        OrderOption option = items.get(position);
        holder.nameView.setText(option.getRemark());
        // the last row shows no divider
        if (items.size()>0){
            if (position == items.size()-1){
                holder.divider.setVisibility(View.GONE);
            } else {
                holder.divider.setVisibility(View.VISIBLE);
            }
        }
        // Both branches set the color and the arrow visibility, because a recycled row may still
        // show the previous option's state.
        if (option.isSelected()){
            holder.nameView.setTextColor(context.getResources().getColor(R.color.red_main));
            holder.arrowView.setVisibility(View.VISIBLE);
        } else {
            holder.nameView.setTextColor(context.getResources().getColor(R.color.gray));
            holder.arrowView.setVisibility(View.GONE);
        }

        return convertView;
    }

    final static class ViewHolder {
        TextView nameView;
        ImageView divider;
        ImageView arrowView;
    }

}
