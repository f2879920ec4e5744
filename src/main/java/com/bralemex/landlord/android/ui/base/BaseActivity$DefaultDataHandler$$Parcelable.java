/*
 * Converts a BaseActivity.DefaultDataHandler to and from an Android Parcel for Parceler, which
 * DefaultDataHandler.create relies on through Parcels.unwrap. The parcel holds an int presence
 * flag, -1 when the wrapped handler is null and 1 otherwise, followed only by uiConfig written
 * with Java serialization. The Parcel constructor reverses writeToParcel step by step, so the two
 * must change together. CREATOR is what Android calls to rebuild the wrapper and to create typed
 * arrays of it.
 */
package com.bralemex.landlord.android.ui.base;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BaseActivity$DefaultDataHandler$$Parcelable implements Parcelable, ParcelWrapper<BaseActivity.DefaultDataHandler> {
    private BaseActivity.DefaultDataHandler defaultDataHandler$$0;
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public BaseActivity$DefaultDataHandler$$Parcelable(Parcel parcel) {
        // Any flag other than -1 is taken to mean present, and the serialized uiConfig is read
        // next.
        this.defaultDataHandler$$0 = parcel.readInt() == -1 ? null : readcom_bralemex_landlord_android_ui_base_BaseActivity$DefaultDataHandler(parcel);
    }

    public BaseActivity$DefaultDataHandler$$Parcelable(BaseActivity.DefaultDataHandler defaultDataHandler) {
        this.defaultDataHandler$$0 = defaultDataHandler;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (this.defaultDataHandler$$0 == null) {
            parcel.writeInt(-1);
            // Returning right after the flag means a null handler costs one int and writes no
            // body.
            return;
        }
        parcel.writeInt(1);
        writecom_bralemex_landlord_android_ui_base_BaseActivity$DefaultDataHandler(this.defaultDataHandler$$0, parcel, i);
    }

    private BaseActivity.DefaultDataHandler readcom_bralemex_landlord_android_ui_base_BaseActivity$DefaultDataHandler(Parcel parcel) {
        BaseActivity.DefaultDataHandler defaultDataHandler = new BaseActivity.DefaultDataHandler();
        // The cast checks only the ObservableField type itself; the type of the value inside is
        // not checked here.
        defaultDataHandler.uiConfig = (ObservableField) parcel.readSerializable();
        return defaultDataHandler;
    }

    private void writecom_bralemex_landlord_android_ui_base_BaseActivity$DefaultDataHandler(BaseActivity.DefaultDataHandler defaultDataHandler, Parcel parcel, int i) {
        // uiConfig and its contents must be serializable at runtime, or the write fails.
        parcel.writeSerializable(defaultDataHandler.uiConfig);
    }

    @Override
    public BaseActivity.DefaultDataHandler getParcel() {
        return this.defaultDataHandler$$0;
    }

    public static final class WrapperCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int i) {
            return newWrapperArray(i);
        }

        public BaseActivity$DefaultDataHandler$$Parcelable createWrapper(Parcel parcel) {
            return new BaseActivity$DefaultDataHandler$$Parcelable(parcel);
        }

        public BaseActivity$DefaultDataHandler$$Parcelable[] newWrapperArray(int i) {
            return new BaseActivity$DefaultDataHandler$$Parcelable[i];
        }
    }
}
