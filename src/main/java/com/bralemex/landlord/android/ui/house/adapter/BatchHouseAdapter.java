/*
 * Shows a list of batch houses as rows of house name and room count, and highlights the row at the
 * chosen index in red. The caller passes the list and the selected index at construction and
 * replaces both through updateHouses, which triggers a redraw. getItem and getItemId carry no
 * data, so click handlers must work from the row position.
 */
package com.bralemex.landlord.android.ui.house.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralemex.landlord.android.model.BatchHouseEntity;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;

public class BatchHouseAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  private ArrayList<BatchHouseEntity> houses = new ArrayList<>();
  /**
   * Position of the highlighted row; a value outside 0 to getCount()-1 leaves every row in the
   * normal color.
   */
  private int selectedIndex = 0;
  private Context context;

  public BatchHouseAdapter(Context context, ArrayList<BatchHouseEntity> houses, int selectedIndex) {
    this.houses = houses;
    this.inflater = LayoutInflater.from(context);
    this.context = context;
    this.selectedIndex = selectedIndex;
  }

  @Override
  public int getCount() {
    return houses.size();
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
  public View getView(final int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      // Recycled rows are reused as they are and their child views are looked up again on each
      // bind, so both texts and both colors must be set on every call.
      convertView = inflater.inflate(R.layout.dialog_list_item, parent, false);
    }

    TextView textView = (TextView) convertView.findViewById(R.id.btnSelect);
    TextView countView = (TextView) convertView.findViewById(R.id.tvCount);
    BatchHouseEntity house = houses.get(position);
    // total_rooms is joined to an empty string so setText receives text rather than an int, which
    // TextView would treat as a resource id.
    countView.setText(house.total_rooms + "");
    textView.setText(house.house_name);
    // Both views get a color in either branch, so a recycled row never keeps the red of a
    // previously selected position.
    if (selectedIndex == position) {
      textView.setTextColor(context.getResources().getColor(R.color.red_main));
      countView.setTextColor(context.getResources().getColor(R.color.red_main));
    } else {
      textView.setTextColor(context.getResources().getColor(R.color.houst_list_title));
      countView.setTextColor(context.getResources().getColor(R.color.houst_list_title));
    }
    return convertView;
  }

  public void updateHouses(ArrayList<BatchHouseEntity> houses, int selectedIndex) {
    this.selectedIndex = selectedIndex;
    this.houses = houses;
    notifyDataSetChanged();
  }
}
