/*
 * Binds a grid of eight picture slots to the string list imagePaths of a PicturesGrid.DataHandler
 * and to one PicturesGrid.PictureActionListener. Each slot is a RelativeLayout holding a picture
 * ImageView and a delete ImageView. The two setters store their value, set a dirty bit and request
 * a rebind, while the list itself is registered as an observable inside executeBindings, so edits
 * to it also trigger a pass. Each pass derives from the list size which slots and delete buttons
 * are visible and which path each picture loads. Clicks on pictures or delete buttons reach the
 * listener through two reusable adapter classes.
 */
package com.bralemex.landlord.android.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableArrayList;
import android.databinding.ViewDataBinding;
import android.databinding.DynamicUtil;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bralemex.landlord.android.ui.base.ViewUtils;
import com.bralemex.landlord.android.view.PicturesGrid;
import com.zuwoojia.landlord.android.R;

/**
 * 图片列表布局
 */
public class PicturesGridBinding extends ViewDataBinding {
    /**
     * There are no includes and no id lookups, so every view below is found by its tag.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView deleteButton1;
    public final ImageView deleteButton2;
    public final ImageView deleteButton3;
    public final ImageView deleteButton4;
    public final ImageView deleteButton5;
    public final ImageView deleteButton6;
    public final ImageView deleteButton7;
    public final ImageView deleteButton8;
    public final ImageView pictureImage1;
    public final ImageView pictureImage2;
    public final ImageView pictureImage3;
    public final ImageView pictureImage4;
    public final ImageView pictureImage5;
    public final ImageView pictureImage6;
    public final ImageView pictureImage7;
    public final ImageView pictureImage8;
    private final LinearLayout gridLayout;
    private final RelativeLayout pictureSlot1;
    private final RelativeLayout pictureSlot4;
    private final RelativeLayout pictureSlot5;
    private final RelativeLayout pictureSlot6;
    private final RelativeLayout pictureSlot7;
    private final RelativeLayout pictureSlot8;
    private final RelativeLayout pictureSlot2;
    private final RelativeLayout pictureSlot3;
    private PicturesGrid.PictureActionListener pictureListener;
    private PicturesGrid.DataHandler dataHandler;
    /**
     * Bit 0x1 marks a change in the observed list, 0x2 the listener, 0x4 the data handler and 0x8
     * a full invalidate. Higher bits are only ever set on the local copy inside executeBindings.
     */
    private long dirtyFlags = -1L;
    /**
     * Both adapters are created on the first pass that has a listener and reused afterwards; each
     * rebind only swaps the wrapped listener.
     */
    private PictureClickListener pictureClickListener;
    private PictureDeleteListener pictureDeleteListener;

    public PicturesGridBinding(DataBindingComponent bindingComponent, View view) {
        // There is one observed local field, id 0: the imagePaths list registered in
        // executeBindings.
        super(bindingComponent, view, 1);
        // After the root at index 0, the views come in triplets: for slot k the RelativeLayout is
        // at 3k-2, its picture at 3k-1 and its delete button at 3k. For example, slot 4 uses 10,
        // 11 and 12.
        Object[] bindings = mapBindings(bindingComponent, view, 25, sIncludes, sViewsWithIds);
        this.deleteButton1 = (ImageView) bindings[3];
        this.deleteButton1.setTag(null);
        this.deleteButton2 = (ImageView) bindings[6];
        this.deleteButton2.setTag(null);
        this.deleteButton3 = (ImageView) bindings[9];
        this.deleteButton3.setTag(null);
        this.deleteButton4 = (ImageView) bindings[12];
        this.deleteButton4.setTag(null);
        this.deleteButton5 = (ImageView) bindings[15];
        this.deleteButton5.setTag(null);
        this.deleteButton6 = (ImageView) bindings[18];
        this.deleteButton6.setTag(null);
        this.deleteButton7 = (ImageView) bindings[21];
        this.deleteButton7.setTag(null);
        this.deleteButton8 = (ImageView) bindings[24];
        this.deleteButton8.setTag(null);
        this.pictureImage1 = (ImageView) bindings[2];
        this.pictureImage1.setTag(null);
        this.pictureImage2 = (ImageView) bindings[5];
        this.pictureImage2.setTag(null);
        this.pictureImage3 = (ImageView) bindings[8];
        this.pictureImage3.setTag(null);
        this.pictureImage4 = (ImageView) bindings[11];
        this.pictureImage4.setTag(null);
        this.pictureImage5 = (ImageView) bindings[14];
        this.pictureImage5.setTag(null);
        this.pictureImage6 = (ImageView) bindings[17];
        this.pictureImage6.setTag(null);
        this.pictureImage7 = (ImageView) bindings[20];
        this.pictureImage7.setTag(null);
        this.pictureImage8 = (ImageView) bindings[23];
        this.pictureImage8.setTag(null);
        this.gridLayout = (LinearLayout) bindings[0];
        this.gridLayout.setTag(null);
        this.pictureSlot1 = (RelativeLayout) bindings[1];
        this.pictureSlot1.setTag(null);
        this.pictureSlot4 = (RelativeLayout) bindings[10];
        this.pictureSlot4.setTag(null);
        this.pictureSlot5 = (RelativeLayout) bindings[13];
        this.pictureSlot5.setTag(null);
        this.pictureSlot6 = (RelativeLayout) bindings[16];
        this.pictureSlot6.setTag(null);
        this.pictureSlot7 = (RelativeLayout) bindings[19];
        this.pictureSlot7.setTag(null);
        this.pictureSlot8 = (RelativeLayout) bindings[22];
        this.pictureSlot8.setTag(null);
        this.pictureSlot2 = (RelativeLayout) bindings[4];
        this.pictureSlot2.setTag(null);
        this.pictureSlot3 = (RelativeLayout) bindings[7];
        this.pictureSlot3.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x8 alone falls inside both the 0xa and 0xd masks, so the next pass rebinds
            // listeners, pictures and visibility.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    public void setPictureListener(PicturesGrid.PictureActionListener pictureListener) {
        // The listener isn't observed, so only this setter marks it dirty.
        this.pictureListener = pictureListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public void setDataHandler(PicturesGrid.DataHandler dataHandler) {
        // The handler itself isn't registered, only the list it holds during a pass. Pointing the
        // handler at a different list is therefore seen only when some other change triggers a
        // pass.
        this.dataHandler = dataHandler;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is only ever registered with the imagePaths list, which is what
                // makes this cast hold.
                return onChangeImagePaths((ObservableArrayList<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the list dirty; any other id returns false and causes no rebind.
     */
    private boolean onChangeImagePaths(ObservableArrayList<String> imagePaths, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        int pictureDeleteButton7ViewVISIBLE = 0;
        long dirtyFlags = 0;
        java.lang.String pictureImagesGet = null;
        int pictureDeleteButton8ViewVISIBLE = 0;
        int pictureDeleteButton1ViewVISIBLE = 0;
        int pictureItem4ViewVISIBLE = 0;
        java.lang.String pictureImagesGet4 = null;
        java.lang.String pictureImagesGet5 = null;
        int pictureDeleteButton4ViewVISIBLE = 0;
        int imagePathsSizeGt1 = 0;
        int pictureItem8ViewVISIBLE = 0;
        int imagePathsSizeGt7 = 0;
        int imagePathsSizeGt3 = 0;
        int pictureDeleteButton5ViewVISIBLE = 0;
        java.lang.String pictureImagesGet6 = null;
        int imagePathsSizeGt4 = 0;
        int pictureDeleteButton6ViewVISIBLE = 0;
        int pictureDeleteButton2ViewVISIBLE = 0;
        int imagePathsSizeGt5 = 0;
        ObservableArrayList<java.lang.String> imagePaths = null;
        int imagePathsSizeGt6 = 0;
        int imagePathsSizeEq1 = 0;
        int imagePathsSizeGt2 = 0;
        int imagePathsSizeEq8 = 0;
        java.lang.String pictureImagesGet2 = null;
        java.lang.String pictureImagesGet3 = null;
        int imagePathsSizeEq0 = 0;
        int imagePathsSizeEq3 = 0;
        int pictureItem1ViewVISIBLE = 0;
        int pictureItem6ViewVISIBLE = 0;
        int pictureDeleteButton3ViewVISIBLE = 0;
        java.lang.String pictureImagesGet7 = null;
        int pictureItem5ViewVISIBLE = 0;
        int pictureItem3ViewVISIBLE = 0;
        int imagePathsSizeEq2 = 0;
        boolean imagePathsNotNull = false;
        int imagePathsSizeEq4 = 0;
        int imagePathsSizeEq5 = 0;
        java.lang.String pictureImagesGet1 = null;
        int pictureDeleteButton8ViewVISIBLE1 = 0;
        int imagePathsSizeEq6 = 0;
        int imagePathsSizeEq7 = 0;
        java.lang.String pictureImagePictureImage1Url = null;
        int pictureItem7ViewVISIBLE = 0;
        int pictureItem2ViewVISIBLE = 0;
        java.lang.String pictureImagePictureImage2Url = null;
        java.lang.String pictureImagePictureImage3Url = null;
        java.lang.String pictureImagePictureImage4Url = null;
        java.lang.String pictureImagePictureImage5Url = null;
        java.lang.String pictureImagePictureImage6Url = null;
        java.lang.String pictureImagePictureImage7Url = null;
        java.lang.String pictureImagePictureImage8Url = null;
        android.view.View.OnClickListener pictureCallback = null;
        android.view.View.OnClickListener pictureDeleteCallback = null;

        synchronized (this) {
            // The flags are taken and cleared under the lock, so a change during this pass sets
            // fresh bits for another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PicturesGrid.PictureActionListener pictureListener = this.pictureListener;
        PicturesGrid.DataHandler dataHandler = this.dataHandler;

        // The 0xa mask means the listener changed or everything was invalidated. With a null
        // listener both callbacks stay null, and the block further down then sets null click
        // listeners, removing click handling from all sixteen image views.
        if ((dirtyFlags & 0xaL) != 0 && pictureListener != null) {
            pictureCallback = ((pictureClickListener == null) ? (pictureClickListener = new PictureClickListener()) : pictureClickListener).withListener(pictureListener);
            pictureDeleteCallback = ((pictureDeleteListener == null) ? (pictureDeleteListener = new PictureDeleteListener()) : pictureDeleteListener).withListener(pictureListener);
        }
        int imagePathsSize1;
        // The 0xd mask means the list changed, the handler changed or everything was invalidated,
        // which covers every input of the size checks.
        if ((dirtyFlags & 0xdL) != 0) {
            if (dataHandler != null) {
                imagePaths = dataHandler.imagePaths;
            }
            // The list currently held by the handler is re-registered as local field 0 on every
            // such pass, so the observed list follows the handler.
            updateRegistration(0, imagePaths);

            // A null handler or a null list counts as size 0, leaving only slot 1 shown and empty.
            imagePathsSize1 = 0;
            if (imagePaths != null) {
                imagePathsSize1 = imagePaths.size();
            }
            // With n = imagePathsSize1, picture k uses the Gt flags (Eq0 for picture 8), which
            // hold n > k-1. Slot k uses the Eq flags, which hold n >= k-1, as the names stand. For
            // n = 3, Gt1 to Gt3 are 1 and Gt4 onward 0, while Eq1 to Eq4 are 1 and Eq5 onward 0.
            imagePathsSizeGt1 = (imagePathsSize1 > 0) ? 1 : 0;
            imagePathsSizeGt2 = (imagePathsSize1 > 1) ? 1 : 0;
            imagePathsSizeGt3 = (imagePathsSize1 > 2) ? 1 : 0;
            imagePathsSizeGt4 = (imagePathsSize1 > 3) ? 1 : 0;
            imagePathsSizeGt5 = (imagePathsSize1 > 4) ? 1 : 0;
            imagePathsSizeGt6 = (imagePathsSize1 > 5) ? 1 : 0;
            imagePathsSizeGt7 = (imagePathsSize1 > 6) ? 1 : 0;
            imagePathsSizeEq0 = (imagePathsSize1 > 7) ? 1 : 0;
            // A size is never negative, so this is always 1 and slot 1 is always visible.
            imagePathsSizeEq1 = (imagePathsSize1 >= 0) ? 1 : 0;
            imagePathsSizeEq2 = (imagePathsSize1 >= 1) ? 1 : 0;
            imagePathsSizeEq3 = (imagePathsSize1 >= 2) ? 1 : 0;
            imagePathsSizeEq4 = (imagePathsSize1 >= 3) ? 1 : 0;
            imagePathsSizeEq5 = (imagePathsSize1 >= 4) ? 1 : 0;
            imagePathsSizeEq6 = (imagePathsSize1 >= 5) ? 1 : 0;
            imagePathsSizeEq7 = (imagePathsSize1 >= 6) ? 1 : 0;
            imagePathsSizeEq8 = (imagePathsSize1 >= 7) ? 1 : 0;
            // This is true only for exactly eight paths, and it alone decides delete button 8.
            imagePathsNotNull = imagePathsSize1 == 8;
            // bits above 0xf record which side of each size check was taken
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsSizeGt1 != 0) ? 0x800L : 0x400L;
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsSizeGt2 != 0) ? 0x80000000000L : 0x40000000000L;
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsSizeGt3 != 0) ? 0x8000000000000L : 0x4000000000000L;
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsSizeGt4 != 0) ? 0x2000000000L : 0x1000000000L;
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsSizeGt5 != 0) ? 0x20L : 0x10L;
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsSizeGt6 != 0) ? 0x8000L : 0x4000L;
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsSizeGt7 != 0) ? 0x8000000L : 0x4000000L;
            // Eq0, which holds n > 7, sets 0x2000000, the bit that later gates fetching path 7.
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsSizeEq0 != 0) ? 0x2000000L : 0x1000000L;
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsSizeEq1 != 0) ? 0x2000000000000L : 0x1000000000000L;
            // Each Eq check sets two bits, one per view whose visibility it decides; none of these
            // bits is read again in this method.
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsSizeEq2 != 0) ? 0x80L | 0x200000000L : 0x40L | 0x100000000L;
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsSizeEq3 != 0) ? 0x20000L | 0x200000000000L : 0x10000L | 0x100000000000L;
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsSizeEq4 != 0) ? 0x8000000000L | 0x20000000000L : 0x4000000000L | 0x10000000000L;
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsSizeEq5 != 0) ? 0x2000L | 0x800000000L : 0x1000L | 0x400000000L;
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsSizeEq6 != 0) ? 0x200000L | 0x80000000L : 0x100000L | 0x40000000L;
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsSizeEq7 != 0) ? 0x200L | 0x800000L : 0x100L | 0x400000L;
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsSizeEq8 != 0) ? 0x20000000L | 0x800000000000L : 0x10000000L | 0x400000000000L;
            if ((dirtyFlags & 0xdL) != 0)
                dirtyFlags |= (imagePathsNotNull) ? 0x80000L : 0x40000L;

            // a slot shows once the slot before it holds a picture, a delete button once its own slot does
            pictureItem1ViewVISIBLE = (imagePathsSizeEq1) != 0 ? 0 : 4;
            // The value 0 is View.VISIBLE, 4 is INVISIBLE and 8 is GONE. Hidden slots stay
            // INVISIBLE and keep their space, while hidden delete buttons are GONE. For n = 3,
            // slots 1 to 4 show (slot 4 empty) and delete buttons 1 to 3 show.
            pictureDeleteButton1ViewVISIBLE = (imagePathsSizeGt1) != 0 ? 0 : 8;
            pictureDeleteButton2ViewVISIBLE = (imagePathsSizeGt2) != 0 ? 0 : 8;
            // Slot 4 and delete button 3 both test n > 2, which is the same as n >= 3 used by the
            // other slots.
            pictureItem4ViewVISIBLE = (imagePathsSizeGt3) != 0 ? 0 : 4;
            pictureDeleteButton3ViewVISIBLE = (imagePathsSizeGt3) != 0 ? 0 : 8;
            pictureDeleteButton8ViewVISIBLE1 = (imagePathsNotNull) ? 0 : 8;
            pictureItem6ViewVISIBLE = (imagePathsSizeEq6) != 0 ? 0 : 4;
            pictureDeleteButton5ViewVISIBLE = (imagePathsSizeEq6) != 0 ? 0 : 8;
            pictureItem5ViewVISIBLE = (imagePathsSizeEq5) != 0 ? 0 : 4;
            pictureDeleteButton7ViewVISIBLE = (imagePathsSizeEq8) != 0 ? 0 : 8;
            pictureItem8ViewVISIBLE = (imagePathsSizeEq8) != 0 ? 0 : 4;
            pictureItem7ViewVISIBLE = (imagePathsSizeEq7) != 0 ? 0 : 4;
            pictureItem2ViewVISIBLE = (imagePathsSizeEq2) != 0 ? 0 : 4;
            pictureItem3ViewVISIBLE = (imagePathsSizeEq3) != 0 ? 0 : 4;
            pictureDeleteButton4ViewVISIBLE = (imagePathsSizeEq5) != 0 ? 0 : 8;
            pictureDeleteButton6ViewVISIBLE = (imagePathsSizeEq7) != 0 ? 0 : 8;

        }
        // The branch bit 0x800 is set only when n > 0, so path 0 is fetched only when the list has
        // an entry. Each later fetch is gated the same way by the bit paired with its own Gt
        // check; for n = 3, 0x1000000000 is set instead of 0x2000000000, so path 3 is never
        // fetched.
        if ((dirtyFlags & 0x800L) != 0 && (imagePaths != null))
            pictureImagesGet = getFromList(imagePaths, 0);

        if ((dirtyFlags & 0xdL) != 0) {
            // Picture k gets path k-1 only when n > k-1 and an empty string otherwise. For n = 3,
            // pictures 1 to 3 get their paths and pictures 4 to 8 get "".
            pictureImagePictureImage1Url = (imagePathsSizeGt1 != 0) ? pictureImagesGet : "";
        }
        if ((dirtyFlags & 0x80000000000L) != 0 && (imagePaths != null))
            pictureImagesGet1 = getFromList(imagePaths, 1);

        if ((dirtyFlags & 0xdL) != 0) {
            pictureImagePictureImage2Url = (imagePathsSizeGt2 != 0) ? pictureImagesGet1 : "";
        }
        if ((dirtyFlags & 0x8000000000000L) != 0 && (imagePaths != null))
            pictureImagesGet2 = getFromList(imagePaths, 2);

        if ((dirtyFlags & 0xdL) != 0) {
            pictureImagePictureImage3Url = (imagePathsSizeGt3 != 0) ? pictureImagesGet2 : "";
        }
        if ((dirtyFlags & 0x2000000000L) != 0 && (imagePaths != null))
            pictureImagesGet3 = getFromList(imagePaths, 3);

        if ((dirtyFlags & 0xdL) != 0) {
            pictureImagePictureImage4Url = (imagePathsSizeGt4 != 0) ? pictureImagesGet3 : "";
        }
        if ((dirtyFlags & 0x20L) != 0 && (imagePaths != null))
            pictureImagesGet4 = getFromList(imagePaths, 4);

        if ((dirtyFlags & 0xdL) != 0) {
            pictureImagePictureImage5Url = (imagePathsSizeGt5 != 0) ? pictureImagesGet4 : "";
        }
        if ((dirtyFlags & 0x8000L) != 0 && (imagePaths != null))
            pictureImagesGet5 = getFromList(imagePaths, 5);

        if ((dirtyFlags & 0xdL) != 0) {
            pictureImagePictureImage6Url = (imagePathsSizeGt6 != 0) ? pictureImagesGet5 : "";
        }
        if ((dirtyFlags & 0x8000000L) != 0 && (imagePaths != null))
            pictureImagesGet6 = getFromList(imagePaths, 6);

        if ((dirtyFlags & 0xdL) != 0) {
            pictureImagePictureImage7Url = (imagePathsSizeGt7 != 0) ? pictureImagesGet6 : "";
        }
        if ((dirtyFlags & 0x2000000L) != 0 && (imagePaths != null))
            pictureImagesGet7 = getFromList(imagePaths, 7);

        if ((dirtyFlags & 0xdL) != 0) {
            // Picture 8 uses imagePathsSizeEq0, which holds n > 7.
            pictureImagePictureImage8Url = (imagePathsSizeEq0 != 0) ? pictureImagesGet7 : "";
        }
        // All pictures share one click callback and all delete buttons share one delete callback,
        // so the listener must tell them apart by the view it receives.
        if ((dirtyFlags & 0xaL) != 0) {
            this.deleteButton1.setOnClickListener(pictureDeleteCallback);
            this.deleteButton2.setOnClickListener(pictureDeleteCallback);
            this.deleteButton3.setOnClickListener(pictureDeleteCallback);
            this.deleteButton4.setOnClickListener(pictureDeleteCallback);
            this.deleteButton5.setOnClickListener(pictureDeleteCallback);
            this.deleteButton6.setOnClickListener(pictureDeleteCallback);
            this.deleteButton7.setOnClickListener(pictureDeleteCallback);
            this.deleteButton8.setOnClickListener(pictureDeleteCallback);
            this.pictureImage1.setOnClickListener(pictureCallback);
            this.pictureImage2.setOnClickListener(pictureCallback);
            this.pictureImage3.setOnClickListener(pictureCallback);
            this.pictureImage4.setOnClickListener(pictureCallback);
            this.pictureImage5.setOnClickListener(pictureCallback);
            this.pictureImage6.setOnClickListener(pictureCallback);
            this.pictureImage7.setOnClickListener(pictureCallback);
            this.pictureImage8.setOnClickListener(pictureCallback);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // Delete button 8 takes its value from the exactly-eight check computed above.
            pictureDeleteButton8ViewVISIBLE = pictureDeleteButton8ViewVISIBLE1;
            this.deleteButton1.setVisibility(pictureDeleteButton1ViewVISIBLE);
            this.deleteButton2.setVisibility(pictureDeleteButton2ViewVISIBLE);
            this.deleteButton3.setVisibility(pictureDeleteButton3ViewVISIBLE);
            this.deleteButton4.setVisibility(pictureDeleteButton4ViewVISIBLE);
            this.deleteButton5.setVisibility(pictureDeleteButton5ViewVISIBLE);
            this.deleteButton6.setVisibility(pictureDeleteButton6ViewVISIBLE);
            this.deleteButton7.setVisibility(pictureDeleteButton7ViewVISIBLE);
            this.deleteButton8.setVisibility(pictureDeleteButton8ViewVISIBLE);

            // Every picture is loaded with its url, possibly empty, and the ic_logo drawable as
            // the extra argument.
            ViewUtils.loadImage(this.pictureImage1, pictureImagePictureImage1Url, DynamicUtil.getDrawableFromResource(this.pictureImage1, R.drawable.ic_logo));
            ViewUtils.loadImage(this.pictureImage2, pictureImagePictureImage2Url, DynamicUtil.getDrawableFromResource(this.pictureImage2, R.drawable.ic_logo));
            ViewUtils.loadImage(this.pictureImage3, pictureImagePictureImage3Url, DynamicUtil.getDrawableFromResource(this.pictureImage3, R.drawable.ic_logo));
            ViewUtils.loadImage(this.pictureImage4, pictureImagePictureImage4Url, DynamicUtil.getDrawableFromResource(this.pictureImage4, R.drawable.ic_logo));
            ViewUtils.loadImage(this.pictureImage5, pictureImagePictureImage5Url, DynamicUtil.getDrawableFromResource(this.pictureImage5, R.drawable.ic_logo));
            ViewUtils.loadImage(this.pictureImage6, pictureImagePictureImage6Url, DynamicUtil.getDrawableFromResource(this.pictureImage6, R.drawable.ic_logo));
            ViewUtils.loadImage(this.pictureImage7, pictureImagePictureImage7Url, DynamicUtil.getDrawableFromResource(this.pictureImage7, R.drawable.ic_logo));
            ViewUtils.loadImage(this.pictureImage8, pictureImagePictureImage8Url, DynamicUtil.getDrawableFromResource(this.pictureImage8, R.drawable.ic_logo));

            // Slot visibility is applied after the pictures, all inside the same 0xd mask.
            this.pictureSlot1.setVisibility(pictureItem1ViewVISIBLE);
            this.pictureSlot4.setVisibility(pictureItem4ViewVISIBLE);
            this.pictureSlot5.setVisibility(pictureItem5ViewVISIBLE);
            this.pictureSlot6.setVisibility(pictureItem6ViewVISIBLE);
            this.pictureSlot7.setVisibility(pictureItem7ViewVISIBLE);
            this.pictureSlot8.setVisibility(pictureItem8ViewVISIBLE);
            this.pictureSlot2.setVisibility(pictureItem2ViewVISIBLE);
            this.pictureSlot3.setVisibility(pictureItem3ViewVISIBLE);

        }
    }

    /**
     * No variable is accepted through the generic setter; the listener and handler are set through
     * their own setters.
     */
    public boolean setVariable(int variableId, Object value) { return false; }
    public static PicturesGridBinding bind(View view, DataBindingComponent bindingComponent) {
        // This rejects any view whose tag differs from the one on the root of the
        // view_pictures_grid layout.
        if (!"layout/view_pictures_grid_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PicturesGridBinding(bindingComponent, view);
    }

    /**
     * The adapter forwards a click to the wrapped listener's onPictureClick along with the clicked
     * view.
     */
    public static class PictureClickListener implements View.OnClickListener {
        private PicturesGrid.PictureActionListener value;

        public PictureClickListener withListener(PicturesGrid.PictureActionListener value) {
            this.value = value;
            // Returning null for a null listener yields a null OnClickListener, which clears
            // clicks on the views it is set on.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onPictureClick(view);
        }
    }

    /**
     * The adapter forwards a click to the wrapped listener's onDeleteClick along with the clicked
     * delete button.
     */
    public static class PictureDeleteListener implements View.OnClickListener {
        private PicturesGrid.PictureActionListener value;

        public PictureDeleteListener withListener(PicturesGrid.PictureActionListener value) {
            this.value = value;
            // As in PictureClickListener, a null listener yields null instead of this adapter.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.onDeleteClick(view);
        }
    }
}
