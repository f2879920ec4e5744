/*
 * Shows a bottom sheet with take-photo, choose-photo and cancel rows, inflated in setupDialog.
 * Each photo row dismisses the sheet and then passes its own TextView to the listener given to
 * newInstance, so a single listener can tell the two choices apart by the view it receives. Cancel
 * only dismisses.
 */
package com.bralemex.landlord.android.view;

import android.app.Dialog;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;
import android.widget.TextView;

import com.zuwoojia.landlord.android.R;

public class ImageEditPopupFragment extends BottomSheetDialogFragment {

    /**
     * Shared by both photo rows. It may be null, and each click checks for that before calling it.
     */
    android.view.View.OnClickListener listener;

    /**
     * The listener is kept only in a field, not in the arguments bundle, so it is null after the
     * fragment is re-created; both photo options then only dismiss the sheet.
     */
    public static ImageEditPopupFragment newInstance(android.view.View.OnClickListener listener) {
        ImageEditPopupFragment fragment = new ImageEditPopupFragment();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        final View contentView = View.inflate(getContext(), R.layout.view_image_edit_popup_window, null);
        dialog.setContentView(contentView);

        final TextView takePhotoView = (TextView) contentView.findViewById(R.id.tvTakePhoto);
        takePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback. The callback receives takePhotoView, which
                // is the same view as the clicked v here.
                dismiss();
                if (listener != null) {
                    listener.onClick(takePhotoView);
                }
            }
        });

        final TextView choicePhotoView = (TextView) contentView.findViewById(R.id.tvChoicePhoto);
        choicePhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onClick(choicePhotoView);
                }
            }
        });

        // Cancel has no callback, so the listener never learns that the sheet was closed this way.
        View cancelView = contentView.findViewById(R.id.tvCancel);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
