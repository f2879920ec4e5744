/*
 * Lists either floors (listType 1) or rooms (any other type) in a filter column, optionally with a
 * "不限" (unrestricted) row at position 0 when showAllOption is 1. Callers fill the lists through
 * setFloors and setRooms and move the highlight with setSelectedIndex; getSelectedFloor maps the
 * highlighted position back to a Floor. Only the floor list shows the selection marker, while both
 * lists color the selected row red.
 */
package com.bralemex.landlord.android.ui.house.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bralemex.landlord.android.model.Floor;
import com.bralemex.landlord.android.model.Room;
import com.bralemex.landlord.android.util.CommonUtils;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Floor 条目适配器
 */
public class FloorRoomAdapter extends BaseAdapter {
  private LayoutInflater inflater;
  private ArrayList<Floor> floors = new ArrayList<>();
  private ArrayList<Room> rooms = new ArrayList<>();
  /**
   * Adapter position of the highlighted row, so it counts the "不限" row when that row is shown.
   */
  private int selectedIndex;
  private int selectedColor;
  private int normalColor;

  private int listType;
  /**
   * Used as a flag: 1 adds the leading "不限" row and 0 leaves it out.
   */
  private int showAllOption;

  public FloorRoomAdapter(Context context, int type, int showAllOption) {
    this.inflater = LayoutInflater.from(context);
    this.listType = type;
    this.showAllOption = showAllOption;
    selectedColor = context.getResources().getColor(R.color.red_main);
    normalColor = context.getResources().getColor(R.color.houst_list_title);
  }

  public void setSelectedIndex(int position) {
    this.selectedIndex = position;
    notifyDataSetChanged();
  }

  public Floor getSelectedFloor() {
    if (showAllOption == 1 && selectedIndex == 0) {
      return null;
    }
    // For example, with the "不限" row selectedIndex 3 returns floors.get(2); without it,
    // floors.get(3).
    return showAllOption == 0 ? floors.get(selectedIndex) : floors.get(selectedIndex - 1);
  }

  public void setFloors(ArrayList<Floor> newFloors) {
    floors.clear();
    // For null or empty input the current list is emptied in place; otherwise the adapter takes
    // the caller's list itself, without copying it.
    if (!CommonUtils.isEmpty((Collection) newFloors)) {
      floors = newFloors;
    }
    notifyDataSetChanged();
  }

  public void setRooms(ArrayList<Room> roomTentative) {
    // Replacing the rooms resets the highlight to the first row, while setFloors keeps the current
    // selectedIndex.
    selectedIndex = 0;
    rooms.clear();
    if (!CommonUtils.isEmpty((Collection) roomTentative)) {
      // Rooms are copied into the adapter's own list, unlike floors in setFloors.
      rooms.addAll(roomTentative);
    }
    notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    // For example, 4 floors with showAllOption 1 give 5 rows.
    if (showAllOption == 1) {
      if (listType == 1) {
        return floors.size() + 1;
      } else {
        return rooms.size() + 1;
      }
    } else {
      if (listType == 1) {
        return floors.size();
      } else {
        return rooms.size();
      }
    }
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

    if (listType == 1) {
      if (showAllOption == 1) {
        holder.titleView.setText(position == 0 ? "不限" : floors.get(position - 1).floor_number);
      } else {
        holder.titleView.setText(floors.get(position).floor_number);
      }
      holder.selectedMark.setVisibility(selectedIndex == position ? View.VISIBLE : View.INVISIBLE);
    } else {
      if (showAllOption == 1) {
        holder.titleView.setText(position == 0 ? "不限" : rooms.get(position - 1).room_number);
      } else {
        holder.titleView.setText(rooms.get(position).room_number);
      }
      holder.selectedMark.setVisibility(View.INVISIBLE);
    }

    holder.titleView.setTextColor(position == selectedIndex ? selectedColor : normalColor);

    return convertView;
  }

  private static class ViewHolder {
    public TextView titleView;
    private View selectedMark;
  }
}
