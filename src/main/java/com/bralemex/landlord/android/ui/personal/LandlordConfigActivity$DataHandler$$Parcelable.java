/*
 * Wraps a LandlordConfigActivity.DataHandler so it can be carried in an Android Parcel. Writing
 * puts a presence flag first and then, when a handler is present, its fields. Reading checks the
 * flag and rebuilds the handler by reading the same fields back in the same order. The platform
 * uses the static CREATOR to rebuild the wrapper, and getParcel hands the restored handler back to
 * the caller.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LandlordConfigActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<LandlordConfigActivity.DataHandler> {
    private LandlordConfigActivity.DataHandler dataHandler$$0;
    public static final LandlordConfigActivity$DataHandler$$Parcelable.ConfigDataHandlerCreator CREATOR = new LandlordConfigActivity$DataHandler$$Parcelable.ConfigDataHandlerCreator();

    // A leading -1 marks a null wrapped value
    public LandlordConfigActivity$DataHandler$$Parcelable(Parcel parcel) {
        // writeToParcel writes either -1 or 1 here, so any value other than -1 means the four
        // field values follow in the parcel.
        this.dataHandler$$0 = parcel.readInt() == -1 ? null : read(parcel);
    }

    public LandlordConfigActivity$DataHandler$$Parcelable(LandlordConfigActivity.DataHandler dataHandler$$2) {
        this.dataHandler$$0 = dataHandler$$2;
    }

    /**
     * Builds a fresh handler and fills it in exactly the order write stores the values: feeMode,
     * billMode, houseMode, uiConfig. Reordering one method without the other would load each int
     * into the wrong field and misread the serialized object.
     */
    private LandlordConfigActivity.DataHandler read(Parcel parcel) {
        LandlordConfigActivity.DataHandler dataHandler = new LandlordConfigActivity.DataHandler();
        dataHandler.feeMode = parcel.readInt();
        dataHandler.billMode = parcel.readInt();
        dataHandler.houseMode = parcel.readInt();
        // The cast assumes the object serialized at this position was the uiConfig ObservableField
        // that write stored.
        dataHandler.uiConfig = (ObservableField)parcel.readSerializable();
        return dataHandler;
    }

    /**
     * Must mirror read field for field. The flags argument is passed in but plays no part in what
     * gets written.
     */
    private void write(LandlordConfigActivity.DataHandler dataHandler, Parcel parcel, int i) {
        parcel.writeInt(dataHandler.feeMode);
        parcel.writeInt(dataHandler.billMode);
        parcel.writeInt(dataHandler.houseMode);
        parcel.writeSerializable(dataHandler.uiConfig);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the flag the Parcel constructor tests: -1 for a null handler, or 1 followed by the
     * fields.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.dataHandler$$0 == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            write(this.dataHandler$$0, parcel, flags);
        }
    }

    public LandlordConfigActivity.DataHandler getParcel() {
        return this.dataHandler$$0;
    }

    /**
     * Android looks up the static CREATOR field to rebuild wrappers, and createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final class ConfigDataHandlerCreator implements Parcelable.Creator<LandlordConfigActivity$DataHandler$$Parcelable> {
        public ConfigDataHandlerCreator() {
        }

        public LandlordConfigActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new LandlordConfigActivity$DataHandler$$Parcelable(parcel);
        }

        public LandlordConfigActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new LandlordConfigActivity$DataHandler$$Parcelable[size];
        }
    }
}
