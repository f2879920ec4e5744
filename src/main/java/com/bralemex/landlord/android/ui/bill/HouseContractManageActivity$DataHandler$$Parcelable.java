/*
 * Wraps a HouseContractManageActivity.DataHandler for writing to and rebuilding from an Android
 * Parcel, and returns it through getParcel for Parcels.unwrap. The layout is an int marker, -1 for
 * null and 1 otherwise, then uiConfig as one Serializable. readDataHandler and writeDataHandler
 * must keep this same order and field set. CREATOR lets Android rebuild the wrapper.
 */
package com.bralemex.landlord.android.ui.bill;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HouseContractManageActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<HouseContractManageActivity.DataHandler>
{
    private HouseContractManageActivity.DataHandler dataHandler;

    @SuppressWarnings("unused")
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public HouseContractManageActivity$DataHandler$$Parcelable(Parcel parcel) {
        // The marker comes first. Only -1 means null, so any other value is taken to mean a
        // handler follows.
        dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public HouseContractManageActivity$DataHandler$$Parcelable(HouseContractManageActivity.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataHandler(dataHandler, parcel, flags);
        }
    }

    /**
     * Creates a new handler with its no-arg constructor and restores just uiConfig. Nothing else
     * in DataHandler survives the round trip here.
     */
    private HouseContractManageActivity.DataHandler readDataHandler(Parcel parcel) {
        HouseContractManageActivity.DataHandler dataHandler = new HouseContractManageActivity.DataHandler();
        dataHandler.uiConfig = (ObservableField) parcel.readSerializable();
        return dataHandler;
    }

    private void writeDataHandler(HouseContractManageActivity.DataHandler dataHandler, Parcel parcel, int flags) {
        // The single value written after the marker, read back by the one readSerializable in
        // readDataHandler.
        parcel.writeSerializable(dataHandler.uiConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HouseContractManageActivity.DataHandler getParcel() {
        // Null when the parcel held the -1 marker.
        return dataHandler;
    }

    @SuppressWarnings("unused")
    public static final class ParcelCreator
        implements Parcelable.Creator<HouseContractManageActivity$DataHandler$$Parcelable>
    {

        @Override
        public HouseContractManageActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new HouseContractManageActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public HouseContractManageActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new HouseContractManageActivity$DataHandler$$Parcelable[size];
        }

    }

}
