/*
 * Shows a bottom sheet with three wheels for room, living-room and bathroom counts, and returns
 * the chosen indexes plus a joined label. newInstance puts the starting indexes in the arguments
 * and the callback in a public field. setupDialog builds the view, fills the three lists and sets
 * each wheel to its starting index. Confirm reads the wheels, reports to the listener and closes
 * the sheet. The listener is held in a field, not the arguments, so it is not restored when the
 * system recreates the fragment.
 */
package com.bralemex.landlord.android.view;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.bralemex.landlord.android.api.ListUtils;
import com.bralemex.landlord.android.ui.house.adapter.StringWheelAdapter;
import com.zuwoojia.landlord.android.R;

import java.util.ArrayList;
import java.util.List;

public class WheelDialogFragment extends BottomSheetDialogFragment {

    public OnWheelSelectListener listener;

    public static WheelDialogFragment newInstance(Bundle args, OnWheelSelectListener listener) {
        WheelDialogFragment dialog = new WheelDialogFragment();
        // The bundle may hold WHEEL_SHI_SELECT_INDEX, WHEEL_TING_SELECT_INDEX and
        // WHEEL_WEI_SELECT_INDEX as starting positions.
        dialog.setArguments(args);
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // 自定义样式
        final View contentView = View.inflate(getContext(), R.layout.view_select_house_room_tiolet, null);
        dialog.setContentView(contentView);

        contentView.findViewById(R.id.tvCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        contentView.findViewById(R.id.tvConfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A selection of -1 is replaced by 0, the first entry, so the list lookup below
                // stays in range.
                shiIndex = shiWheel.getSelected();
                if (-1 == shiIndex) {
                    shiIndex = 0;
                }
                String shi = shiList.get(shiIndex);
                tingIndex = tingWheel.getSelected();
                if (-1 == tingIndex) {
                    tingIndex = 0;
                }
                String ting = tingList.get(tingIndex);
                weiIndex = weiWheel.getSelected();
                if (-1 == weiIndex) {
                    weiIndex = 0;
                }
                String wei = weiList.get(weiIndex);
                // The label joins the three chosen entries in room, living-room, bathroom order.
                String text = shi + ting + wei;

                if (null != listener) {
                    // The indexes are list positions, not counts; the room list is built from a
                    // range starting at 1 and the others from 0, so the same index can stand for
                    // different counts.
                    listener.onSelected(shiIndex, tingIndex, weiIndex, text);
                }
                dismiss();
            }
        });

        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing key leaves index 0, the first entry of that wheel.
            shiIndex = bundle.getInt("WHEEL_SHI_SELECT_INDEX", 0);
            tingIndex = bundle.getInt("WHEEL_TING_SELECT_INDEX", 0);
            weiIndex = bundle.getInt("WHEEL_WEI_SELECT_INDEX", 0);
        }

        // addAll appends, so these lists must be empty here for the indexes to line up with the
        // wheels.
        shiList.addAll(ListUtils.rangeWithSuffix(1, 9, "室"));
        tingList.addAll(ListUtils.rangeWithSuffix(0, 9, "厅"));
        weiList.addAll(ListUtils.rangeWithSuffix(0, 9, "卫"));

        shiWheel = (WheelView) contentView.findViewById(R.id.wv_shi);
        shiAdapter = new StringWheelAdapter(shiList);
        shiWheel.setWheelAdapter(shiAdapter);
        // The starting index is applied after the adapter is set, so it refers to an entry of
        // shiList.
        shiWheel.setDefault(shiIndex);

        tingWheel = (WheelView) contentView.findViewById(R.id.wv_ting);
        tingAdapter = new StringWheelAdapter(tingList);
        tingWheel.setWheelAdapter(tingAdapter);
        tingWheel.setDefault(tingIndex);

        weiWheel = (WheelView) contentView.findViewById(R.id.wv_wei);
        weiAdapter = new StringWheelAdapter(weiList);
        weiWheel.setWheelAdapter(weiAdapter);
        weiWheel.setDefault(weiIndex);
    }

    /**
     * These fields are assigned in setupDialog, and the wheels and lists are read again when
     * confirm is tapped.
     */
    private StringWheelAdapter shiAdapter;
    private StringWheelAdapter tingAdapter;
    private StringWheelAdapter weiAdapter;

    private WheelView shiWheel;
    private WheelView tingWheel;
    private WheelView weiWheel;

    private int shiIndex = 0;
    private int tingIndex = 0;
    private int weiIndex = 0;

    private List<String> shiList = new ArrayList<>();
    private List<String> tingList = new ArrayList<>();
    private List<String> weiList = new ArrayList<>();

    public interface OnWheelSelectListener {

        void onSelected(int shiIndex, int tingIndex, int weiIndex, String text);
    }


}
