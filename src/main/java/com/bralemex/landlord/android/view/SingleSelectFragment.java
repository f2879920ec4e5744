/*
 * Bottom sheet with a wheel picker for choosing one string from a list passed in the arguments
 * bundle. setupDialog reads the list under WHEEL_LIST_DATAS and the start index under
 * WHEEL_SELECT_INDEX, then fills the wheel. On confirm it reports the index and text to the
 * callback before dismissing, while cancel only dismisses.
 */
package com.bralemex.landlord.android.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.bralemex.landlord.android.ui.house.adapter.StringWheelAdapter;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectFragment extends BottomSheetDialogFragment {
    private WheelView wheelView;

    private List<String> items = new ArrayList<>();
    private int selectedIndex;
    private StringWheelAdapter adapter;
    /**
     * Set only through newInstance and not stored in the arguments, so it is null after
     * re-creation and confirm then reports nothing.
     */
    public OnItemSelectedListener callback;

    public interface OnItemSelectedListener {
        /**
         * 回调函数
         *
         * @param selectedIndex 选择的序列
         * @param selectedText  选中的文字
         */
        void onItemSelected(int selectedIndex, String selectedText);
    }

    public static SingleSelectFragment newInstance(Bundle args, OnItemSelectedListener callback) {
        SingleSelectFragment fragment = new SingleSelectFragment();
        fragment.setArguments(args);
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View contentView = View.inflate(getContext(), R.layout.view_single_select, null);

        dialog.setContentView(contentView);
        contentView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = wheelView.getSelected();
                // A value of -1 from the wheel means no selection and falls back to the first
                // item. For example, with items A, B and C, -1 reports index 0 and A.
                if (selectedIndex == -1) {
                    selectedIndex = 0;
                }
                // Throws if the list is empty, so callers must supply at least one item.
                final String selectedText = items.get(selectedIndex);

                if (callback != null) {
                    callback.onItemSelected(selectedIndex, selectedText);
                }

                dismiss();
            }
        });
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without the index key the wheel starts at 0. The list key must be present, because
            // its value goes straight into addAll.
            selectedIndex = arguments.getInt("WHEEL_SELECT_INDEX", 0);
            items.addAll(arguments.getStringArrayList("WHEEL_LIST_DATAS"));
        }

        wheelView = (WheelView) contentView.findViewById(R.id.mWheelView);
        adapter = new StringWheelAdapter(items);
        wheelView.setWheelAdapter(adapter);
        // The wheel is built after the arguments are read, so the default index is applied to an
        // adapter that already holds the items.
        wheelView.setDefault(selectedIndex);
    }
}
