/*
 * Carries a HeaderButton across an Android Parcel through Parceler's wrapper interface.
 * writeToParcel writes a single int, and the Parcel constructor reads it back, building a new
 * HeaderButton for any value but -1. WrapperCreator rebuilds wrappers from a parcel.
 */
package com.bralemex.landlord.android.ui.base;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for BaseDataHandler.UIConfig.HeaderButton. The button has no fields, so only
 * the null marker crosses the parcel.
 */
public class BaseDataHandler$UIConfig$HeaderButton$$Parcelable implements Parcelable, ParcelWrapper<BaseDataHandler.UIConfig.HeaderButton> {
    private BaseDataHandler.UIConfig.HeaderButton headerButton$$0;
    /**
     * The Parcelable contract looks up this public static field named CREATOR to unparcel, so
     * renaming it breaks restoring.
     */
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public BaseDataHandler$UIConfig$HeaderButton$$Parcelable(Parcel parcel) {
        // -1 marks a null button, as writeToParcel emits it.
        this.headerButton$$0 = parcel.readInt() == -1 ? null : new BaseDataHandler.UIConfig.HeaderButton();
    }

    /**
     * Keeps the given reference as is, so getParcel returns the same object, and null is allowed.
     */
    public BaseDataHandler$UIConfig$HeaderButton$$Parcelable(BaseDataHandler.UIConfig.HeaderButton headerButton) {
        this.headerButton$$0 = headerButton;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must match the reading constructor: -1 for null, 1 otherwise, so a round trip keeps null
        // as null.
        parcel.writeInt(this.headerButton$$0 == null ? -1 : 1);
    }

    @Override
    public BaseDataHandler.UIConfig.HeaderButton getParcel() {
        return this.headerButton$$0;
    }

    /**
     * createFromParcel and newArray hand off to the typed methods below, which give callers typed
     * results.
     */
    public static final class WrapperCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newWrapperArray(i);
        }

        public BaseDataHandler$UIConfig$HeaderButton$$Parcelable createWrapper(Parcel parcel) {
            return new BaseDataHandler$UIConfig$HeaderButton$$Parcelable(parcel);
        }

        public BaseDataHandler$UIConfig$HeaderButton$$Parcelable[] newWrapperArray(int i) {
            return new BaseDataHandler$UIConfig$HeaderButton$$Parcelable[i];
        }
    }
}
