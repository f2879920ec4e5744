/*
 * Wraps a CaptureActivity.DataHandler so it can travel inside a Parcel or Bundle, such as saved
 * instance state. writeToParcel writes a presence flag, -1 for a null handler and 1 otherwise,
 * followed by the serialized uiConfig. The Parcel constructor reads the same flag and rebuilds the
 * handler only when the flag is not -1, so the writer and the reader must keep the same field
 * order.
 */
package com.bralemex.landlord.android.ui;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CaptureActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<CaptureActivity.DataHandler>
{

    private CaptureActivity.DataHandler dataHandler$$0;
    /**
     * Android looks up this static field by name when it recreates instances of the wrapper from a
     * Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        if(dataHandler$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            writeDataHandler(dataHandler$$0, parcel, i);
        }
    }

    public CaptureActivity$DataHandler$$Parcelable(CaptureActivity.DataHandler datahandler)
    {
        dataHandler$$0 = datahandler;
    }

    public CaptureActivity.DataHandler getParcel()
    {
        return dataHandler$$0;
    }

    private CaptureActivity.DataHandler readDataHandler(Parcel parcel)
    {
        // Only uiConfig is restored here, so any other handler state keeps the default that a new
        // DataHandler gives it.
        CaptureActivity.DataHandler datahandler = new CaptureActivity.DataHandler();
        datahandler.uiConfig = (ObservableField)parcel.readSerializable();
        return datahandler;
    }

    private void writeDataHandler(CaptureActivity.DataHandler datahandler, Parcel parcel, int i)
    {
        parcel.writeSerializable(datahandler.uiConfig);
    }

    public CaptureActivity$DataHandler$$Parcelable(Parcel parcel)
    {
        CaptureActivity.DataHandler datahandler = null;
        // A flag of -1 marks a handler that was null when written, so dataHandler$$0 stays null.
        if(parcel.readInt() != -1)
        {
            datahandler = readDataHandler(parcel);
        }
        dataHandler$$0 = datahandler;
    }

    public static final class ParcelableCreator
        implements Parcelable.Creator<CaptureActivity$DataHandler$$Parcelable>
    {

        public CaptureActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel)
        {
            return new CaptureActivity$DataHandler$$Parcelable(parcel);
        }

        public CaptureActivity$DataHandler$$Parcelable[] newArray(int i)
        {
            return new CaptureActivity$DataHandler$$Parcelable[i];
        }

    }
}
