/*
 * Lets Parceler store a SplashActivity.DataHandler in an Android Parcel and rebuild it, as
 * SplashActivity does when it restores state through Parcels.unwrap. writeToParcel writes an int
 * marker, -1 for a null handler and 1 otherwise, and then the handler's uiConfig through Java
 * serialization. The Parcel constructor reads the data back in exactly that order. CREATOR is the
 * static field Android looks up to recreate the wrapper, and getParcel returns the wrapped
 * handler.
 */
package com.bralemex.landlord.android.ui;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class SplashActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<SplashActivity.DataHandler> {
    private SplashActivity.DataHandler dataHandler$$0;
    public static final WrapperCreator CREATOR = new WrapperCreator();

    public SplashActivity$DataHandler$$Parcelable(Parcel parcel) {
        // A -1 marker means nothing else was written, so the body is read only when the marker has
        // any other value.
        this.dataHandler$$0 = parcel.readInt() == -1 ? null : readcom_bralemex_landlord_android_ui_SplashActivity$DataHandler(parcel);
    }

    public SplashActivity$DataHandler$$Parcelable(SplashActivity.DataHandler dataHandler) {
        this.dataHandler$$0 = dataHandler;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        if (this.dataHandler$$0 == null) {
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writecom_bralemex_landlord_android_ui_SplashActivity$DataHandler(this.dataHandler$$0, parcel, i);
    }

    private SplashActivity.DataHandler readcom_bralemex_landlord_android_ui_SplashActivity$DataHandler(Parcel parcel) {
        SplashActivity.DataHandler dataHandler = new SplashActivity.DataHandler();
        // Only uiConfig travels in the parcel; all other state of the restored handler is whatever
        // a freshly constructed DataHandler holds.
        dataHandler.uiConfig = (ObservableField) parcel.readSerializable();
        return dataHandler;
    }

    private void writecom_bralemex_landlord_android_ui_SplashActivity$DataHandler(SplashActivity.DataHandler dataHandler, Parcel parcel, int i) {
        // This uses Java serialization, so uiConfig and the value it holds must be serializable at
        // runtime or the write fails.
        parcel.writeSerializable(dataHandler.uiConfig);
    }

    @Override
    public SplashActivity.DataHandler getParcel() {
        return this.dataHandler$$0;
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

        public SplashActivity$DataHandler$$Parcelable createWrapper(Parcel parcel) {
            return new SplashActivity$DataHandler$$Parcelable(parcel);
        }

        public SplashActivity$DataHandler$$Parcelable[] newWrapperArray(int i) {
            return new SplashActivity$DataHandler$$Parcelable[i];
        }
    }
}
