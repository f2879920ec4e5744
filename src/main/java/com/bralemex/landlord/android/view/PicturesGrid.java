/*
 * Shows up to eight picture slots, bound through data binding to one DataHandler whose path list
 * the layout reads. Taps on picture and delete views come back through a PictureActionListener.
 * They are turned into slot indexes by matching the view against the eight fixed views, then
 * reported to the PicturesGridListener as view, add or delete. The grid itself never changes the
 * list; callers edit the list returned by getImages or the one they pass to setImages.
 */
package com.bralemex.landlord.android.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableArrayList;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bralemex.landlord.android.binding.PicturesGridBinding;
import com.zuwoojia.landlord.android.R;

import org.parceler.Parcel;

import java.util.ArrayList;

/**
 * 发布房源的图片宫格：最多 8 张，已选图片后面是一个添加格，每张图片带删除按钮
 */
public class PicturesGrid extends FrameLayout {

    /**
     * Created and attached in the constructor, so the binding exists before any setter runs.
     */
    private final PicturesGridBinding binding;
    private final DataHandler dataHandler = new DataHandler();
    private PicturesGridListener listener;

    public PicturesGrid(Context context) {
        this(context, null);
    }

    public PicturesGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_pictures_grid, this, true);
        binding.setDataHandler(dataHandler);
        binding.setPictureListener(new PictureActionListener() {
            @Override
            public void onPictureClick(View view) {
                int index = indexOf(view, binding.pictureImage1, binding.pictureImage2, binding.pictureImage3, binding.pictureImage4,
                        binding.pictureImage5, binding.pictureImage6, binding.pictureImage7, binding.pictureImage8);
                if (listener == null) {
                    return;
                }
                // A slot past the last image is the add slot: with 3 images, tapping the fourth
                // picture (index 3) asks to add one. A viewed picture is reported with a copy of
                // the list, so the listener's changes do not reach the grid.
                if (index < dataHandler.imagePaths.size()) {
                    listener.onPictureClick(new ArrayList<>(dataHandler.imagePaths), index);
                } else {
                    listener.onAddPicture();
                }
            }

            @Override
            public void onDeleteClick(View view) {
                int index = indexOf(view, binding.deleteButton1, binding.deleteButton2, binding.deleteButton3, binding.deleteButton4,
                        binding.deleteButton5, binding.deleteButton6, binding.deleteButton7, binding.deleteButton8);
                // Delete is reported only for a slot that holds an image.
                if (listener != null && index < dataHandler.imagePaths.size()) {
                    listener.onDeletePicture(index);
                }
            }
        });
    }

    /**
     * Matches by identity and returns the slot position, or -1 when the view is none of the slots.
     */
    private static int indexOf(View view, View... slots) {
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == view) {
                return i;
            }
        }
        return -1;
    }

    public ObservableArrayList<String> getImages() {
        return dataHandler.imagePaths;
    }

    /**
     * 显示这个列表，列表的增删会直接反映到宫格上
     */
    public void setImages(ObservableArrayList<String> images) {
        // The list is held by reference; rebinding makes the layout pick up the new list object.
        dataHandler.imagePaths = images;
        binding.setDataHandler(dataHandler);
    }

    public void setListener(PicturesGridListener listener) {
        this.listener = listener;
    }

    @Parcel
    public static class DataHandler {
        /**
         * Public and non-final so that the Parcelable wrapper and setImages can replace it.
         */
        public ObservableArrayList<String> imagePaths = new ObservableArrayList<>();
    }

    /**
     * 宫格内图片与删除按钮的点击
     */
    public interface PictureActionListener {
        void onPictureClick(View view);

        void onDeleteClick(View view);
    }

    /**
     * 通知使用宫格的页面：查看图片、添加图片、删除图片
     */
    public interface PicturesGridListener {
        void onPictureClick(ArrayList<String> imagePaths, int position);

        void onAddPicture();

        void onDeletePicture(int position);
    }
}
