/*
 * Wraps a LimitCreditActivity.DataHandler so it can be written to and rebuilt from an Android
 * Parcel. writeToParcel puts an int marker first, -1 meaning no handler and 1 meaning one follows,
 * and then writes uiConfig as a serializable value. The Parcel constructor checks the marker and,
 * unless it is -1, creates a new handler and fills uiConfig from the next serializable value.
 * CREATOR exposes that constructor to the platform, and getParcel returns the held handler.
 */
package com.bralemex.landlord.android.ui.house;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LimitCreditActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<LimitCreditActivity.DataHandler>
{
    private LimitCreditActivity.DataHandler dataHandler;
    public static final LimitCreditDataHandlerCreator CREATOR = new LimitCreditDataHandlerCreator();

    public LimitCreditActivity$DataHandler$$Parcelable(Parcel paramParcel)
    {
        // The marker must be read before anything else because writeToParcel writes it first. Only
        // -1 means null.
        this.dataHandler = paramParcel.readInt() == -1 ? null : readDataHandler(paramParcel);
    }

    public LimitCreditActivity$DataHandler$$Parcelable(LimitCreditActivity.DataHandler paramDataHandler)
    {
        this.dataHandler = paramDataHandler;
    }

    private LimitCreditActivity.DataHandler readDataHandler(Parcel paramParcel)
    {
        LimitCreditActivity.DataHandler localDataHandler = new LimitCreditActivity.DataHandler();
        // Only uiConfig comes back, so fields set only elsewhere start at their constructor
        // values.
        localDataHandler.uiConfig = ((ObservableField)paramParcel.readSerializable());
        return localDataHandler;
    }

    private void writeDataHandler(LimitCreditActivity.DataHandler paramDataHandler, Parcel paramParcel, int paramInt)
    {
        // writeSerializable needs uiConfig and what it holds to be serializable, or writing fails.
        paramParcel.writeSerializable(paramDataHandler.uiConfig);
    }

    public int describeContents()
    {
        return 0;
    }

    public LimitCreditActivity.DataHandler getParcel()
    {
        return this.dataHandler;
    }

    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        // With no handler, only the -1 marker is written and nothing follows it.
        if (this.dataHandler == null)
        {
            paramParcel.writeInt(-1);
            return;
        }
        paramParcel.writeInt(1);
        writeDataHandler(this.dataHandler, paramParcel, paramInt);
    }

    public static final class LimitCreditDataHandlerCreator
        implements Parcelable.Creator<LimitCreditActivity$DataHandler$$Parcelable>
    {
        @Override
        public LimitCreditActivity$DataHandler$$Parcelable createFromParcel(Parcel paramParcel)
        {
            return new LimitCreditActivity$DataHandler$$Parcelable(paramParcel);
        }

        @Override
        public LimitCreditActivity$DataHandler$$Parcelable[] newArray(int paramInt)
        {
            return new LimitCreditActivity$DataHandler$$Parcelable[paramInt];
        }
    }
}
