/*
 * Wraps a LandlordFinanceActivity.DataHandler so it can be carried in an Android Parcel. Writing
 * puts a presence flag first and then, only when a handler is present, its single stored value,
 * uiConfig, as a Serializable. The static CREATOR rebuilds wrappers through the Parcel
 * constructor, and getParcel returns the restored handler.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LandlordFinanceActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<LandlordFinanceActivity.DataHandler> {
    private LandlordFinanceActivity.DataHandler dataHandler$$0;
    public static final LandlordFinanceActivity$DataHandler$$Parcelable.FinanceDataHandlerCreator CREATOR = new LandlordFinanceActivity$DataHandler$$Parcelable.FinanceDataHandlerCreator();

    // A leading -1 marks a null wrapped value
    public LandlordFinanceActivity$DataHandler$$Parcelable(Parcel parcel) {
        // Any flag other than -1 (writeToParcel writes 1) means a serialized uiConfig follows.
        this.dataHandler$$0 = parcel.readInt() == -1 ? null : read(parcel);
    }

    public LandlordFinanceActivity$DataHandler$$Parcelable(LandlordFinanceActivity.DataHandler dataHandler$$2) {
        this.dataHandler$$0 = dataHandler$$2;
    }

    /**
     * uiConfig is the handler's only parcelled field, so read and write each handle that one value
     * and must stay matched.
     */
    private LandlordFinanceActivity.DataHandler read(Parcel parcel) {
        LandlordFinanceActivity.DataHandler dataHandler = new LandlordFinanceActivity.DataHandler();
        // The cast assumes the object serialized here was the uiConfig that write stored.
        dataHandler.uiConfig = (ObservableField)parcel.readSerializable();
        return dataHandler;
    }

    private void write(LandlordFinanceActivity.DataHandler dataHandler, Parcel parcel, int i) {
        parcel.writeSerializable(dataHandler.uiConfig);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes -1 for a null handler, or 1 followed by uiConfig; the Parcel constructor reads this
     * flag first.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.dataHandler$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            write(this.dataHandler$$0, parcel, flags);
        }
    }

    public LandlordFinanceActivity.DataHandler getParcel() {
        return this.dataHandler$$0;
    }

    /**
     * Android looks up the static CREATOR field to rebuild wrappers from a parcel; newArray only
     * allocates an empty array.
     */
    public static final class FinanceDataHandlerCreator implements Parcelable.Creator<LandlordFinanceActivity$DataHandler$$Parcelable> {
        public FinanceDataHandlerCreator() {
        }

        public LandlordFinanceActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new LandlordFinanceActivity$DataHandler$$Parcelable(parcel);
        }

        public LandlordFinanceActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new LandlordFinanceActivity$DataHandler$$Parcelable[size];
        }
    }
}
