/*
 * Lists districts by name and colors the one whose name equals the name given at construction in
 * red, and the others in the normal title color. Rows reuse a ViewHolder tagged on the view, and
 * both colors are resolved once in the constructor rather than on each bind.
 */
package com.bralemex.landlord.android.ui.house.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralemex.landlord.android.model.District;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;

/**
 * District 条目适配器
 */
public class DistrictAdapter extends BaseAdapter {
  private Context context;
  private LayoutInflater inflater;
  /**
   * Set during binding to the position of the row whose name matched, so it only holds that
   * position once that row has been drawn.
   */
  private int selectedPosition;
  private ArrayList<District> districts;
  private int selectedColor;
  private int normalColor;

  /**
   * Compared with equals on each bind, so it must not be null; a name that matches several
   * districts highlights all of them.
   */
  private String selectedName;

  public DistrictAdapter(Context context, ArrayList<District> districts, String selectedName) {
    this.context = context;
    this.districts = districts;
    this.selectedName = selectedName;
    this.inflater = LayoutInflater.from(context);
    selectedColor = context.getResources().getColor(R.color.red_main);
    normalColor = context.getResources().getColor(R.color.houst_list_title);
  }

  @Override
  public int getCount() {
    return districts.size();
  }

  @Override
  public Object getItem(int position) {
    return null;
  }

  @Override
  public long getItemId(int position) {
    return 0;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    if (convertView == null) {
      convertView = inflater.inflate(R.layout.view_house_filter_item, parent, false);

      holder = new ViewHolder();
      holder.titleView = (TextView) convertView.findViewById(R.id.tvTitle);

      // The holder is stored as the view's tag so a recycled view skips the findViewById lookup.
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    holder.titleView.setText(districts.get(position).name);

    if (selectedName.equals(districts.get(position).name)) {
      holder.titleView.setTextColor(selectedColor);
      selectedPosition = position;
    } else {
      holder.titleView.setTextColor(normalColor);
    }

    return convertView;
  }

  private static class ViewHolder {
    public TextView titleView;
  }
}
