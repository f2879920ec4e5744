/*
 * Carries a HouseMapInfoActivity.DataHandler through an Android Parcel so it can be saved and
 * rebuilt. writeToParcel writes an int flag, -1 for a null handler and 1 otherwise, and then the
 * handler's uiConfig field through Java serialization. The Parcel constructor reads the same flag
 * and, unless it is -1, builds a fresh handler from that field. The static CREATOR is how the
 * platform reaches that constructor, and getParcel returns whichever handler was wrapped.
 */
package com.bralemex.landlord.android.ui.house;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HouseMapInfoActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<HouseMapInfoActivity.DataHandler>
{
    private HouseMapInfoActivity.DataHandler dataHandler;
    public static final HouseMapInfoDataHandlerCreator CREATOR = new HouseMapInfoDataHandlerCreator();

    public HouseMapInfoActivity$DataHandler$$Parcelable(Parcel paramParcel)
    {
        // Any flag other than -1 counts as present. The reads must follow the same order as
        // writeToParcel or the fields would shift.
        this.dataHandler = paramParcel.readInt() == -1 ? null : readDataHandler(paramParcel);
    }

    public HouseMapInfoActivity$DataHandler$$Parcelable(HouseMapInfoActivity.DataHandler paramDataHandler)
    {
        this.dataHandler = paramDataHandler;
    }

    private HouseMapInfoActivity.DataHandler readDataHandler(Parcel paramParcel)
    {
        HouseMapInfoActivity.DataHandler localDataHandler = new HouseMapInfoActivity.DataHandler();
        // Only uiConfig is restored; other fields keep what the no-argument constructor gives
        // them.
        localDataHandler.uiConfig = ((ObservableField)paramParcel.readSerializable());
        return localDataHandler;
    }

    private void writeDataHandler(HouseMapInfoActivity.DataHandler paramDataHandler, Parcel paramParcel, int paramInt)
    {
        paramParcel.writeSerializable(paramDataHandler.uiConfig);
    }

    public int describeContents()
    {
        return 0;
    }

    public HouseMapInfoActivity.DataHandler getParcel()
    {
        return this.dataHandler;
    }

    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        // A null handler writes only the -1 flag, so the reader makes no serializable read for it.
        if (this.dataHandler == null)
        {
            paramParcel.writeInt(-1);
            return;
        }
        paramParcel.writeInt(1);
        writeDataHandler(this.dataHandler, paramParcel, paramInt);
    }

    /**
     * The platform uses newArray to size arrays of wrappers.
     */
    public static final class HouseMapInfoDataHandlerCreator
        implements Parcelable.Creator<HouseMapInfoActivity$DataHandler$$Parcelable>
    {
        @Override
        public HouseMapInfoActivity$DataHandler$$Parcelable createFromParcel(Parcel paramParcel)
        {
            return new HouseMapInfoActivity$DataHandler$$Parcelable(paramParcel);
        }

        @Override
        public HouseMapInfoActivity$DataHandler$$Parcelable[] newArray(int paramInt)
        {
            return new HouseMapInfoActivity$DataHandler$$Parcelable[paramInt];
        }
    }
}
