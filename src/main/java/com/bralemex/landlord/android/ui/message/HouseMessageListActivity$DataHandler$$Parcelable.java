/*
 * Wraps a HouseMessageListActivity.DataHandler so it can be stored in an Android Parcel, and so in
 * a saved-state Bundle. writeToParcel writes a marker int, -1 for a null handler and 1 otherwise,
 * then the handler's uiConfig as a Serializable. The Parcel constructor reads the marker back and,
 * unless it is -1, builds a new DataHandler carrying the read uiConfig. CREATOR is how Android
 * calls that constructor, and getParcel returns the wrapped handler.
 */
package com.bralemex.landlord.android.ui.message;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HouseMessageListActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<HouseMessageListActivity.DataHandler> {
    public static final DataHandlerCreator CREATOR = new DataHandlerCreator();
    private HouseMessageListActivity.DataHandler dataHandler;

    public HouseMessageListActivity$DataHandler$$Parcelable(Parcel parcel) {
        // The marker has to be read before the payload, mirroring writeToParcel; any value other
        // than -1 means a handler follows.
        this.dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public HouseMessageListActivity$DataHandler$$Parcelable(HouseMessageListActivity.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataHandler(this.dataHandler, parcel, flags);
        }
    }

    private HouseMessageListActivity.DataHandler readDataHandler(Parcel parcel) {
        HouseMessageListActivity.DataHandler dataHandler = new HouseMessageListActivity.DataHandler();
        // Only uiConfig is read back; any other field keeps whatever the no-argument constructor
        // gives it.
        dataHandler.uiConfig=(ObservableField) parcel.readSerializable();
        return dataHandler;
    }

    private void writeDataHandler(HouseMessageListActivity.DataHandler dataHandler, Parcel parcel, int flags) {
        // This must stay the same field, in the same order, as readDataHandler reads, or restoring
        // fails.
        parcel.writeSerializable(dataHandler.uiConfig);
    }

    public int describeContents() {
        return 0;
    }

    public HouseMessageListActivity.DataHandler getParcel() {
        return this.dataHandler;
    }

    public static final class DataHandlerCreator implements Parcelable.Creator<HouseMessageListActivity$DataHandler$$Parcelable> {
        public HouseMessageListActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new HouseMessageListActivity$DataHandler$$Parcelable[size];
        }

        public HouseMessageListActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new HouseMessageListActivity$DataHandler$$Parcelable(parcel);
        }
    }
}
