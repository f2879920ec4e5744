/*
 * Bottom-sheet picker that shows one wheel of BillFeeEntity items, with the list and the starting
 * index both taken from the fragment arguments. setupDialog inflates the sheet and wires Cancel to
 * simply dismiss. Confirm reports the chosen index and that item's name to the listener, then
 * dismisses. The listener is attached only through newInstance and is not stored in the arguments
 * bundle.
 */
package com.bralemex.landlord.android.ui.bill;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.bralemex.landlord.android.model.BillFeeEntity;
import com.bralemex.landlord.android.ui.bill.adapter.BillFeeWheelAdapter;
import com.bralemex.landlord.android.view.WheelView;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 单轮选择器
 */

public class SingleSelectDialogFragment extends BottomSheetDialogFragment {

    private WheelView wheelView;
    private int selectedIndex;
    private BillFeeWheelAdapter wheelAdapter;
    private List<BillFeeEntity> items = new ArrayList<>();
    public OnItemSelectedListener listener;

    /**
     * Use this rather than the constructor, or no listener is attached. The arguments should carry
     * WHEEL_LIST_DATAS and may carry WHEEL_SELECT_INDEX.
     */
    public static SingleSelectDialogFragment newInstance(Bundle arguments, OnItemSelectedListener listener) {
        SingleSelectDialogFragment fragment = new SingleSelectDialogFragment();
        fragment.setArguments(arguments);
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        View view = View.inflate(getContext(), R.layout.view_single_select, null);
        dialog.setContentView(view);
        view.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //未选中时默认第一项
                selectedIndex = wheelView.getSelected();
                // After this fallback, items.get needs at least one item even when the wheel
                // reports no selection.
                if (selectedIndex == -1) {
                    selectedIndex = 0;
                }
                BillFeeEntity object = items.get(selectedIndex);
                if (listener != null) {
                    listener.onItemSelected(selectedIndex, object.name);
                }
                dismiss();
            }
        });
        Bundle arguments = getArguments();
        if (arguments != null) {
            // A missing index defaults to 0. The list must be read before the adapter below is
            // built from it.
            selectedIndex = arguments.getInt("WHEEL_SELECT_INDEX", 0);
            items = (List<BillFeeEntity>) arguments.getSerializable("WHEEL_LIST_DATAS");
        }
        wheelView = (WheelView) view.findViewById(R.id.mWheelView);
        wheelAdapter = new BillFeeWheelAdapter(items);
        wheelView.setWheelAdapter(wheelAdapter);
        wheelView.setDefault(selectedIndex);
    }


    public interface OnItemSelectedListener{
        public void onItemSelected(int selectedIndex, String name);
    }
}
