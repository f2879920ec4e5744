/*
 * A two-column filter picker: the left list holds top-level conditions and the right list holds
 * the towns of the chosen one. Both columns use the inner adapter, which reads the outer view's
 * conditions, selectedCondition and selectedSecondIndex. Changing those fields and notifying the
 * adapters is enough to redraw. setData loads a list and preselects the entry matching a district
 * id. Clicks then change the selection and report choices, with the tab given to setData, to the
 * registered listener.
 */
package com.bralemex.landlord.android.view;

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
import com.bralemex.landlord.android.ui.house.fragment.HouseListFragment;
import com.zuwoojia.landlord.android.R;

import java.util.List;

public class FilterView extends LinearLayout {

    // Inner Classes {{

    class FilterAdapter extends BaseAdapter {

        /**
         * false makes the adapter read the top-level conditions; true makes it read the selected
         * condition's towns.
         */
        private boolean secondLevel;

        public FilterAdapter(boolean secondLevel) {
            this.secondLevel = secondLevel;
        }

        @Override
        public int getCount() {
            // A null list or selection counts as 0 rows, so the column is empty.
            int count = 0;
            if (secondLevel) {
                if (null != selectedCondition && null != selectedCondition.districtTowns) {
                    count = selectedCondition.districtTowns.size();
                }
            } else {
                if (null != conditions) {
                    count = conditions.size();
                }
            }
            return count;
        }

        @Override
        public Object getItem(int i) {
            // The click handlers index the lists directly and never call getItem or getItemId.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View itemView, ViewGroup viewGroup) {
            FilterItemView item;
            // Reuses the recycled row when one is offered; this adapter creates only
            // FilterItemViews, so the cast holds.
            if (null == itemView) {
                item = new FilterItemView(getContext());
            } else {
                item = (FilterItemView) itemView;
            }

            List<Condition> list = conditions;
            if (secondLevel) {
                // The right column only gets here when getCount found a non-null town list, so
                // selectedCondition is set.
                list = selectedCondition.districtTowns;
            }
            Condition condition = list.get(i);
            item.bind(condition, secondLevel);

            if (secondLevel) {
                // Towns are matched by position, so the first town is highlighted after any
                // top-level change resets the index.
                if (i == selectedSecondIndex) {
                    item.setSecondSelected(true);
                } else {
                    item.setSecondSelected(false);
                }
            } else {
                boolean selected = false;
                // Top-level rows are matched by name, so conditions that share a name all show as
                // selected.
                if (null != selectedCondition && selectedCondition.name.equals(condition.name)) {
                    selected = true;
                }
                item.setSelected(selected);
            }

            return item;
        }
    }

    public interface OnFilterClickListener {
        /**
         * secondCondition is null when the chosen top-level condition has no towns.
         */
        void onFilterSelected(Condition condition, Condition secondCondition, HouseListFragment.TabPosition tabPosition);
    }

    // }}

    private LinearLayout container;
    private ListView leftList;
    private ListView rightList;

    private FilterAdapter leftAdapter;
    private FilterAdapter rightAdapter;

    private List<Condition> conditions;

    private OnFilterClickListener listener;
    private HouseListFragment.TabPosition tabPosition;

    // Constructor {{

    public FilterView(Context context) {
        super(context);
        initViews();
    }

    public FilterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    // }}

    // Init functions {{

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_house_filter, this);
        container = (LinearLayout) findViewById(R.id.llContainer);
        leftList = (ListView) findViewById(R.id.lvLeft);
        rightList = (ListView) findViewById(R.id.lvRight);
        leftAdapter = new FilterAdapter(false);
        leftList.setAdapter(leftAdapter);
        rightAdapter = new FilterAdapter(true);
        rightList.setAdapter(rightAdapter);
        bindListeners();
    }

    private void bindListeners() {
        leftList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Any new top-level choice moves the town highlight back to the first entry.
                selectedSecondIndex = 0;
                selectedCondition = conditions.get(i);
                // Only a condition with no towns is reported at once; one with towns waits until a
                // town is tapped on the right.
                if (null == selectedCondition ||
                        null == selectedCondition.districtTowns ||
                        selectedCondition.districtTowns.size() <= 0) {
                    if (null != listener) listener.onFilterSelected(selectedCondition, null, tabPosition);
                }
                refreshAdapters();
            }
        });

        rightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                selectedSecondIndex = i;
                // The tapped index comes from the right adapter, whose count is this same town
                // list, so it is in range.
                Condition condition = selectedCondition.districtTowns.get(i);
                if (null != listener) listener.onFilterSelected(selectedCondition, condition, tabPosition);
                // Only the town highlight changed, so only the right column is redrawn.
                rightAdapter.notifyDataSetChanged();
            }
        });
    }

    private void refreshAdapters() {
        // The right column is made visible on every top-level change, even when the chosen
        // condition has no towns and it shows no rows.
        rightList.setVisibility(View.VISIBLE);
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
    }

    private Condition selectedCondition;
    private int selectedSecondIndex = 0;

    // }}

    public void setData(List<Condition> conditions, HouseListFragment.TabPosition tabPosition, long districtId) {
        this.conditions = conditions;
        this.tabPosition = tabPosition;
        // Clearing the selection and notifying first empties both columns, which covers a null or
        // empty list where the block below is skipped.
        selectedCondition = null;
        selectedSecondIndex = 0;
        leftAdapter.notifyDataSetChanged();
        rightAdapter.notifyDataSetChanged();
        if (null != conditions && conditions.size() > 0) {
            int index = -1;
            int count = conditions.size();
            for (int i = 0; i < count; i++) {
                Condition condition = conditions.get(i);
                // The id is cast to int before comparing; e.g. a districtId of 12 selects the
                // first condition whose id is 12.
                if ((int) condition.id == districtId) {
                    index = i;
                    break;
                }
            }

            if (index != -1) {
                selectedCondition = conditions.get(index);
            } else {
                // With no match the first condition is preselected; the listener is not called for
                // either kind of preselection.
                selectedCondition = conditions.get(0);
            }

            refreshAdapters();
        }
    }

    public void setOnClickFilterListener(OnFilterClickListener l) {
        listener = l;
    }


}
