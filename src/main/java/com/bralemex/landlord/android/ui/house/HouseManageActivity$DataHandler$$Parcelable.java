/*
 * Wraps a HouseManageActivity.DataHandler so it can travel in a Parcel, using the org.parceler
 * ParcelWrapper contract. writeToParcel writes a presence marker and then each observable field in
 * a fixed order. The parcel constructor reads the marker and the fields back in the same order.
 * Parcels.unwrap reaches the restored handler through getParcel.
 */
package com.bralemex.landlord.android.ui.house;

import android.os.Parcelable;

public class HouseManageActivity$DataHandler$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<HouseManageActivity.DataHandler> {
    /**
     * The wrapped handler may be null; it is then written as the -1 marker alone, with no field
     * data.
     */
    private HouseManageActivity.DataHandler dataHandler;
    /**
     * The Android Parcelable entry point: createFromParcel hands the parcel to the reading
     * constructor, which must consume exactly the bytes writeToParcel produced.
     */
    public static final Parcelable.Creator<HouseManageActivity$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<HouseManageActivity$DataHandler$$Parcelable>() {
        @Override
        public HouseManageActivity$DataHandler$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new HouseManageActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public HouseManageActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new HouseManageActivity$DataHandler$$Parcelable[size];
        }
    };

    public HouseManageActivity$DataHandler$$Parcelable(android.os.Parcel parcel) {
        HouseManageActivity.DataHandler handler;
        // Any marker other than -1 counts as present, but writeToParcel only ever writes -1 or 1.
        if (parcel.readInt() == -1) {
            handler = null;
        } else {
            handler = readDataHandler(parcel);
        }
        this.dataHandler = handler;
    }

    public HouseManageActivity$DataHandler$$Parcelable(HouseManageActivity.DataHandler handler) {
        this.dataHandler = handler;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        if (dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataHandler(dataHandler, parcel, flags);
        }
    }

    /**
     * Reads fields in exactly the order writeDataHandler writes them. Swapping two lines would put
     * one flag's value into another, for example signingStatus into isRentRedDot. The
     * ObservableBoolean fields come back through readParcelable with this class's loader, and
     * location and uiConfig come back through readSerializable.
     */
    private HouseManageActivity.DataHandler readDataHandler(android.os.Parcel parcel) {
        HouseManageActivity.DataHandler handler = new HouseManageActivity.DataHandler();
        handler.isEvictionRedDot = (android.databinding.ObservableBoolean) parcel.readParcelable(HouseManageActivity$DataHandler$$Parcelable.class.getClassLoader());
        handler.signingStatus = (android.databinding.ObservableBoolean) parcel.readParcelable(HouseManageActivity$DataHandler$$Parcelable.class.getClassLoader());
        handler.isRentRedDot = (android.databinding.ObservableBoolean) parcel.readParcelable(HouseManageActivity$DataHandler$$Parcelable.class.getClassLoader());
        handler.location = (android.databinding.ObservableField) parcel.readSerializable();
        handler.relet = (android.databinding.ObservableBoolean) parcel.readParcelable(HouseManageActivity$DataHandler$$Parcelable.class.getClassLoader());
        handler.isReletRedDot = (android.databinding.ObservableBoolean) parcel.readParcelable(HouseManageActivity$DataHandler$$Parcelable.class.getClassLoader());
        handler.uiConfig = (android.databinding.ObservableField<com.bralemex.landlord.android.ui.base.BaseDataHandler.UIConfig>) parcel.readSerializable();
        return handler;
    }

    /**
     * The write order and the write method for each field must stay in step with readDataHandler.
     */
    private void writeDataHandler(final HouseManageActivity.DataHandler handler, android.os.Parcel parcel, int flags) {
        parcel.writeParcelable(handler.isEvictionRedDot, flags);
        parcel.writeParcelable(handler.signingStatus, flags);
        parcel.writeParcelable(handler.isRentRedDot, flags);
        parcel.writeSerializable(handler.location);
        parcel.writeParcelable(handler.relet, flags);
        parcel.writeParcelable(handler.isReletRedDot, flags);
        parcel.writeSerializable(handler.uiConfig);
    }

    /**
     * Returns the same instance that was passed in or rebuilt; no copy is made.
     */
    @Override
    public HouseManageActivity.DataHandler getParcel() {
        return dataHandler;
    }
}
