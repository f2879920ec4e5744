/*
 * Drives one column of a two-level district filter over a parent District tree. Type ONE lists the
 * parent's direct children; any other type lists the grandchildren under one child, chosen by
 * parentIndex and swapped by setParentIndex when the first column changes. With hasAllOption, an
 * extra "不限" (unrestricted) row sits at position 0 and every district is shifted down by one,
 * which getCount, getView and getSelectedDistrict all account for.
 */
package com.bralemex.landlord.android.ui.house.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralemex.landlord.android.model.District;
import com.bralemex.landlord.android.model.e.ItemType;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;

/**
 * District 条目适配器
 */
public class DistrictFilterAdapter extends BaseAdapter {
  private Context context;
  private LayoutInflater inflater;
  /**
   * Adapter position of the highlighted row, counting the "不限" row when present; it starts at 0.
   */
  private int selectedIndex;
  private ItemType itemType = ItemType.ONE;
  private ArrayList<District> districts;
  private int selectedColor;
  private int normalColor;
  private boolean hasAllOption;

  private District parentDistrict;
  private int parentIndex;

  public DistrictFilterAdapter(Context context, ItemType itemType, boolean hasAllOption, District parentDistrict, int parentIndex) {
    this.context = context;
    this.parentIndex = parentIndex;
    this.parentDistrict = parentDistrict;
    this.inflater = LayoutInflater.from(context);
    this.itemType = itemType;
    this.hasAllOption = hasAllOption;
    if (itemType == ItemType.ONE) {
      // The adapter shows the parent's own list rather than a copy.
      this.districts = parentDistrict.child;
    } else {
      // The constructor indexes parentDistrict.child with parentIndex as given, without the
      // hasAllOption offset that setParentIndex applies.
      this.districts = parentDistrict.child.get(parentIndex).child;
    }
    selectedColor = context.getResources().getColor(R.color.red_main);
    normalColor = context.getResources().getColor(R.color.houst_list_title);
  }

  public void setSelectedIndex(int position) {
    this.selectedIndex = position;
    notifyDataSetChanged();
  }

  public void setParentIndex(int parentIndex) {
    this.parentIndex = parentIndex;
    // parentIndex is a position in the first column, whose row 0 is "不限" in this mode, so it is
    // shifted back by one; for example, parentIndex 3 reads parentDistrict.child.get(2).
    if (hasAllOption) {
      this.districts = parentDistrict.child.get(parentIndex - 1).child;
    } else {
      this.districts = parentDistrict.child.get(parentIndex).child;
    }
    // The selection resets to the first row of the newly shown list.
    this.selectedIndex = 0;
    notifyDataSetChanged();
  }

  public District getSelectedDistrict() {
    if (!hasAllOption) {
      return districts.get(selectedIndex);
    }
    // Position 0 is the "不限" row and yields null; for example, selectedIndex 2 returns
    // districts.get(1).
    return selectedIndex == 0 ? null : districts.get(selectedIndex - 1);
  }

  @Override
  public int getCount() {
    return hasAllOption ? districts.size() + 1 : districts.size();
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
      holder.selectedMark = convertView.findViewById(R.id.vSelected);

      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }

    if (hasAllOption) {
      holder.titleView.setText(position == 0 ? "不限" : districts.get(position - 1).name);
    } else {
      holder.titleView.setText(districts.get(position).name);
    }

    holder.titleView.setTextColor(position == selectedIndex ? selectedColor : normalColor);

    if (itemType == ItemType.ONE) {
      // Only the first column shows the selection marker; the second column marks its choice by
      // text color alone.
      holder.selectedMark.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);
    } else {
      holder.selectedMark.setVisibility(View.INVISIBLE);
    }

    return convertView;
  }

  private static class ViewHolder {
    public TextView titleView;
    private View selectedMark;
  }
}
