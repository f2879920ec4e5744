/*
 * Shows a list of search strings as rows with a history icon, a delete icon and the text, and
 * reports taps on the delete icon to a registered listener. The list can be read back live through
 * getItems or replaced through setItems, which refreshes the view. The adapter itself never
 * removes entries, so the listener decides what a delete does.
 */
package com.bralemex.landlord.android.ui.house.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;

public class HouseSearchAdapter extends BaseAdapter {
    private OnDeleteListener listener;
    private ArrayList<String> items = new ArrayList<>();
    private Context context;
    private LayoutInflater inflater;

    public HouseSearchAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the held list itself, so changes made through it show only after
     * notifyDataSetChanged is called.
     */
    public ArrayList<String> getItems() {
        return items;
    }

    /**
     * A null list is allowed, and getCount then reports zero rows.
     */
    public void setItems(ArrayList<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener){
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_search_house, viewGroup, false);

            viewHolder = new ViewHolder();
            viewHolder.historyIcon = (ImageView) view.findViewById(R.id.imageHistory);
            viewHolder.deleteIcon = (ImageView) view.findViewById(R.id.imageDelete);
            viewHolder.contentText = (TextView) view.findViewById(R.id.textContent);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // Gravity and icon visibility are set on every bind, not only on inflation, so a recycled
        // row always comes back in the same state.
        viewHolder.contentText.setGravity(Gravity.CENTER_VERTICAL);
        viewHolder.historyIcon.setVisibility(View.VISIBLE);
        viewHolder.deleteIcon.setVisibility(View.VISIBLE);
        viewHolder.contentText.setText(items.get(i));
        // A new click listener is set on each bind and captures this row's position. The text is
        // read from items at click time, so it matches the row only while the list is unchanged
        // since the last bind.
        viewHolder.deleteIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener registered the tap does nothing.
                if(listener != null){
                   listener.onDelete(i,items.get(i));
                }
            }
        });
        return view;
    }

    static class ViewHolder {
        public ImageView historyIcon;
        public ImageView deleteIcon;
        public TextView contentText;
    }

    public interface OnDeleteListener{
        void onDelete(int  position,String content);
    }
}
