/*
 * Fills a grid with icon-and-title cells from two parallel arrays, pairing icons[i] with
 * titles[i]. The cell count comes from the icon array, so the title array must be at least as
 * long. getItem returns the drawable and getItemId the position.
 */
package com.bralemex.landlord.android.ui.house.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class DrawableGridAdapter extends BaseAdapter {
  private Context context;
  private Drawable[] icons;
  private String[] titles;

  public DrawableGridAdapter(Context con, Drawable[] image, String[] title) {
    context = con;
    icons = image;
    titles = title;
  }

  @Override
  public int getCount() {
    // Evaluates to icons.length in both branches; a null array would throw here.
    return icons.length == 0 ? 0 : icons.length;
  }

  @Override
  public Object getItem(int position) {
    return icons[position] == null ? null : icons[position];
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder holder = null;
    if (convertView == null) {
      holder = new ViewHolder();
      // Inflated without a parent, so the inflater does not apply the layout parameters from the
      // cell's root element in the XML.
      convertView = LayoutInflater.from(context).inflate(R.layout.item_house_manage, null);
      holder.iconView = (ImageView) convertView.findViewById(R.id.tvHouseIco);
      holder.titleView = (TextView) convertView.findViewById(R.id.tvHouseOperation);
      convertView.setTag(holder);
    } else {
      holder = (ViewHolder) convertView.getTag();
    }
    // Cells are recycled, so both the icon and the text are reset on each bind.
    holder.iconView.setImageDrawable(icons[position]);
    holder.titleView.setText(titles[position]);
    return convertView;
  }

  static class ViewHolder {
    public ImageView iconView;
    public TextView titleView;
  }
}
