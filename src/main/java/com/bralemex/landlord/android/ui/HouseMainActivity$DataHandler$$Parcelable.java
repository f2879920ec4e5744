/*
 * Lets a HouseMainActivity.DataHandler travel through an Android Parcel, as a ParcelWrapper whose
 * getParcel hands the object back. A leading int marks presence: -1 for null, 1 when a DataHandler
 * follows. The fields are written as currentTab and then uiConfig, and readDataHandler reads them
 * back in that same order. CREATOR rebuilds a wrapper from a parcel.
 */
package com.bralemex.landlord.android.ui;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.bralemex.landlord.android.ui.base.BaseDataHandler;

import org.parceler.ParcelWrapper;

public class HouseMainActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<HouseMainActivity.DataHandler> {
    private HouseMainActivity.DataHandler dataHandler;

    public HouseMainActivity$DataHandler$$Parcelable(Parcel parcel) {
        // -1 is the null marker that writeToParcel writes. Any other value means the DataHandler's
        // fields follow.
        dataHandler = parcel.readInt() == -1 ?
                null : readDataHandler(parcel);
    }

    public HouseMainActivity$DataHandler$$Parcelable(HouseMainActivity.DataHandler dataHandler) {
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

    private HouseMainActivity.DataHandler readDataHandler(Parcel parcel) {
        HouseMainActivity.DataHandler dataHandler = new HouseMainActivity.DataHandler();
        dataHandler.currentTab = parcel.readInt();
        // uiConfig comes back whole through Java serialization, and the cast to the generic field
        // type is unchecked.
        dataHandler.uiConfig = (ObservableField<BaseDataHandler.UIConfig>) parcel.readSerializable();
        return dataHandler;
    }

    private void writeDataHandler(HouseMainActivity.DataHandler dataHandler, Parcel parcel, int flags) {
        // This order must match readDataHandler: currentTab first, then uiConfig.
        parcel.writeInt(dataHandler.currentTab);
        parcel.writeSerializable(dataHandler.uiConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public HouseMainActivity.DataHandler getParcel() {
        return dataHandler;
    }

    /**
     * Android finds the wrapper's creator through this public static final field named CREATOR.
     */
    public static final DataHandlerCreator CREATOR = new DataHandlerCreator();

    public static final class DataHandlerCreator implements Parcelable.Creator<HouseMainActivity$DataHandler$$Parcelable> {
        @Override
        public HouseMainActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new HouseMainActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public HouseMainActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new HouseMainActivity$DataHandler$$Parcelable[size];
        }
    }
}
