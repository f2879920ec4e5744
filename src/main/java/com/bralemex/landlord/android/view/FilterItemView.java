/*
 * Draws one row of the filter list as a title plus a selection marker, styled by level. bind sets
 * the text and records whether the row is second level, and setSelected depends on that flag, so
 * bind must come first. Selected first-level rows show the marker and the highlight colour.
 * Second-level rows use setSecondSelected, which changes only the text colour.
 */
package com.bralemex.landlord.android.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bralemex.landlord.android.model.Condition;
import com.zuwoojia.landlord.android.R;

public class FilterItemView extends LinearLayout {

    private RelativeLayout container;
    private View selectedView;
    private TextView titleView;
    private boolean secondLevel;
    private Condition condition;
    private boolean selected;

    // Constructor {{

    public FilterItemView(Context context) {
        super(context);
        initViews();
    }

    public FilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    // }}

    // Init functions {{

    private void initViews() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_house_filter_item, this);

        container = (RelativeLayout) findViewById(R.id.rlContainer);
        selectedView = findViewById(R.id.vSelected);
        titleView = (TextView) findViewById(R.id.tvTitle);
    }

    // }}

    public void bind(Condition condition, boolean secondLevel) {
        this.secondLevel = secondLevel;
        this.condition = condition;

        if (null != condition) {
            titleView.setText(condition.name);
        }
    }

    /**
     * super is not called, so the View's own selected state stays as it was; only the marker and
     * colour change.
     */
    @Override
    public void setSelected(boolean selected) {
        this.selected = selected;

        // Resetting to the default look first matters because the adapter recycles rows, and a row
        // once shown as selected would otherwise keep its marker.
        selectedView.setVisibility(INVISIBLE);
        titleView.setTextColor(Color.parseColor("#424242"));

        if (secondLevel) {
            titleView.setTextColor(Color.parseColor("#424242"));
        }

        // A second-level row never shows the marker or highlight through this method, even when
        // selected is true.
        if (selected && !secondLevel) {
            selectedView.setVisibility(VISIBLE);
            titleView.setTextColor(Color.parseColor("#e63c37"));
        }
    }

    public void setSecondSelected(boolean selected) {
        // The marker stays hidden on this path; selection shows only through the text colour.
        selectedView.setVisibility(INVISIBLE);
        titleView.setTextColor(Color.parseColor("#424242"));
        if (selected) {
            titleView.setTextColor(Color.parseColor("#e63c37"));
        }
    }

}
