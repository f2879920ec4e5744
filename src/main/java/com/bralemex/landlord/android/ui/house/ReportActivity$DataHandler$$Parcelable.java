/*
 * Lets a ReportActivity.DataHandler travel inside an Android Parcel. writeToParcel writes -1 when
 * there is no handler; otherwise it writes 1 followed by the handler's uiConfig as a serializable
 * value. The Parcel constructor reads that int, gives null for -1, and otherwise creates a handler
 * and sets its uiConfig from the serialized value. CREATOR is the platform's entry point for
 * rebuilding, and getParcel returns the wrapped handler.
 */
package com.bralemex.landlord.android.ui.house;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ReportActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<ReportActivity.DataHandler>
{
    private ReportActivity.DataHandler dataHandler;
    public static final ReportDataHandlerCreator CREATOR = new ReportDataHandlerCreator();

    public ReportActivity$DataHandler$$Parcelable(Parcel paramParcel)
    {
        // This mirrors writeToParcel, so the int flag comes first and only -1 yields null.
        this.dataHandler = paramParcel.readInt() == -1 ? null : readDataHandler(paramParcel);
    }

    public ReportActivity$DataHandler$$Parcelable(ReportActivity.DataHandler paramDataHandler)
    {
        this.dataHandler = paramDataHandler;
    }

    private ReportActivity.DataHandler readDataHandler(Parcel paramParcel)
    {
        ReportActivity.DataHandler localDataHandler = new ReportActivity.DataHandler();
        // uiConfig is the only field carried across; the rest start as the constructor leaves
        // them.
        localDataHandler.uiConfig = ((ObservableField)paramParcel.readSerializable());
        return localDataHandler;
    }

    private void writeDataHandler(ReportActivity.DataHandler paramDataHandler, Parcel paramParcel, int paramInt)
    {
        paramParcel.writeSerializable(paramDataHandler.uiConfig);
    }

    public int describeContents()
    {
        return 0;
    }

    public ReportActivity.DataHandler getParcel()
    {
        return this.dataHandler;
    }

    public void writeToParcel(Parcel paramParcel, int paramInt)
    {
        // For a null handler only the flag is written, so the reader stops after reading -1.
        if (this.dataHandler == null)
        {
            paramParcel.writeInt(-1);
            return;
        }
        paramParcel.writeInt(1);
        writeDataHandler(this.dataHandler, paramParcel, paramInt);
    }

    public static final class ReportDataHandlerCreator
        implements Parcelable.Creator<ReportActivity$DataHandler$$Parcelable>
    {
        @Override
        public ReportActivity$DataHandler$$Parcelable createFromParcel(Parcel paramParcel)
        {
            return new ReportActivity$DataHandler$$Parcelable(paramParcel);
        }

        @Override
        public ReportActivity$DataHandler$$Parcelable[] newArray(int paramInt)
        {
            return new ReportActivity$DataHandler$$Parcelable[paramInt];
        }
    }
}
