/*
 * A single-column filter: a list of Condition rows in which one is highlighted and reported to a
 * listener when tapped. setConditions installs the list and picks the first highlight, by an id
 * match against defaultId or else the first condition; taps update the highlight and then call the
 * listener. The inner adapter reads the view's conditions and selectedCondition fields directly,
 * so every change to them is followed by notifyDataSetChanged.
 */
package com.bralemex.landlord.android.ui.house.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.bralemex.landlord.android.model.Condition;
import com.bralemex.landlord.android.view.FilterItemView;
import com.zuwoojia.landlord.android.R;

import java.util.List;

public class SingleFilterView extends LinearLayout {
  private ListView listView;
  private ConditionAdapter adapter;

  private List<Condition> conditions;
  private Condition selectedCondition;
  private OnFilterSelectedListener listener;

  public SingleFilterView(Context context) {
    super(context);
    init();
  }

  public SingleFilterView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  private void init() {
    LayoutInflater mLayoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    mLayoutInflater.inflate(R.layout.view_house_single_filter, this);

    listView = (ListView) findViewById(R.id.lvLeft);
    adapter = new ConditionAdapter();
    listView.setAdapter(adapter);

    bindListeners();
  }

  private void bindListeners() {
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows exist only after setConditions, since getCount returns 0 while conditions is null.
        selectedCondition = conditions.get(position);
        refreshAdapter();

        // The listener is optional; the highlight still updates without one.
        if (listener != null) {
          listener.onFilterSelected(selectedCondition);
        }
      }
    });
  }

  private void refreshAdapter() {
    adapter.notifyDataSetChanged();
  }

  public void setConditions(List<Condition> cs, long defaultId) {
    conditions = cs;
    adapter.notifyDataSetChanged();

    if (cs != null && cs.size() > 0) {
      int selectedIndex = -1;
      int size = cs.size();
      for (int i = 0; i < size; i++) {
        // Each id is cast to int before it is compared with the long defaultId; for example,
        // defaultId 5 matches a condition whose id is 5 at index 1.
        if ((int) cs.get(i).id == defaultId) {
          selectedIndex = i;
          break;
        }
      }

      if (selectedIndex != -1) {
        selectedCondition = cs.get(selectedIndex);
      } else {
        // With no id match the first condition becomes the default; a null or empty list leaves
        // the previous selectedCondition unchanged.
        selectedCondition = cs.get(0);
      }

      refreshAdapter();
    }
  }

  public void setOnClickFilterListener(OnFilterSelectedListener listener) {
    this.listener = listener;
  }

  public interface OnFilterSelectedListener {
    void onFilterSelected(Condition condition);
  }

  class ConditionAdapter extends BaseAdapter {

    @Override
    public int getCount() {
      return conditions != null ? conditions.size() : 0;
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
      FilterItemView view;
      if (convertView == null) {
        // FilterItemView instances are created directly instead of inflated, and recycled views
        // are cast back to that type.
        view = new FilterItemView(getContext());
      } else {
        view = (FilterItemView) convertView;
      }

      Condition condition = conditions.get(position);
      view.bind(condition, false);
      // Rows are matched by name, not by reference or id, so two conditions with the same name are
      // both highlighted.
      view.setSelected(selectedCondition != null && selectedCondition.name.equals(condition.name));
      return view;
    }
  }
}
