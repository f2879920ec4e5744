/*
 * Wraps a LaunchActivity.DataHandler so it can be stored in an Android Parcel, which is how
 * Parcels.unwrap in LaunchActivity gets it back from a saved Bundle. writeToParcel writes a
 * presence marker, -1 for null and 1 otherwise, and then the handler's uiConfig as a Serializable.
 * The Parcel constructor reads the same marker and, when the handler was present, builds a fresh
 * DataHandler that holds only the restored uiConfig. CREATOR is the entry point the platform uses
 * to rebuild the wrapper.
 */
package com.bralemex.landlord.android.ui;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LaunchActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<LaunchActivity.DataHandler> {
    private LaunchActivity.DataHandler dataHandler$$0;

    public LaunchActivity$DataHandler$$Parcelable(Parcel parcel) {
        // A marker of -1 yields a null handler; any other value means a handler body follows, so
        // this read must stay in step with writeToParcel.
        dataHandler$$0 = parcel.readInt() == -1 ? null : readcom_bralemex_landlord_android_ui_LaunchActivity$DataHandler(parcel);
    }

    public LaunchActivity$DataHandler$$Parcelable(LaunchActivity.DataHandler dataHandler$$2) {
        dataHandler$$0 = dataHandler$$2;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (dataHandler$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_bralemex_landlord_android_ui_LaunchActivity$DataHandler(dataHandler$$0, parcel, flags);
        }
    }

    private LaunchActivity.DataHandler readcom_bralemex_landlord_android_ui_LaunchActivity$DataHandler(Parcel parcel) {
        LaunchActivity.DataHandler dataHandler = new LaunchActivity.DataHandler();
        // The cast is unchecked, and this must read exactly what the write method below wrote, in
        // the same order.
        dataHandler.uiConfig = (ObservableField) parcel.readSerializable();
        return dataHandler;
    }

    private void writecom_bralemex_landlord_android_ui_LaunchActivity$DataHandler(LaunchActivity.DataHandler dataHandler, Parcel parcel, int flags) {
        // uiConfig is the only field carried across, so any other DataHandler state comes back at
        // its default.
        parcel.writeSerializable(dataHandler.uiConfig);
    }

    @Override
    public int describeContents() {
        // Returning 0 declares no special contents such as file descriptors.
        return 0;
    }

    @Override
    public LaunchActivity.DataHandler getParcel() {
        return dataHandler$$0;
    }

    public static final class DataHandlerParcelableCreator implements Creator<LaunchActivity$DataHandler$$Parcelable> {
        @Override
        public LaunchActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new LaunchActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public LaunchActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new LaunchActivity$DataHandler$$Parcelable[size];
        }
    }

    /**
     * Android looks up a static field named CREATOR to rebuild Parcelables, so the name must not
     * change.
     */
    public static final DataHandlerParcelableCreator CREATOR = new DataHandlerParcelableCreator();
}
