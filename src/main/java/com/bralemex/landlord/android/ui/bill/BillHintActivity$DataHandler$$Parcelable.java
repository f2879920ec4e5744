/*
 * Parcels a BillHintActivity.DataHandler so it can be put into a Bundle and restored from it, and
 * exposes the handler through ParcelWrapper.getParcel. The only field carried is uiConfig, stored
 * with Java serialization behind a leading int flag that marks a null handler with -1.
 */
package com.bralemex.landlord.android.ui.bill;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BillHintActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<BillHintActivity.DataHandler>
{

    private BillHintActivity.DataHandler dataHandler$$0;
    /**
     * The Parcelable contract looks up a static field named CREATOR; it rebuilds an instance from
     * a Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator
        implements android.os.Parcelable.Creator
    {

        @Override
        public BillHintActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel)
        {
            return new BillHintActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public BillHintActivity$DataHandler$$Parcelable[] newArray(int i)
        {
            return new BillHintActivity$DataHandler$$Parcelable[i];
        }

    }


    public BillHintActivity$DataHandler$$Parcelable(Parcel parcel)
    {
        // A -1 flag restores a null handler; any other value means the uiConfig field follows.
        dataHandler$$0 = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public BillHintActivity$DataHandler$$Parcelable(BillHintActivity.DataHandler handler)
    {
        dataHandler$$0 = handler;
    }

    private BillHintActivity.DataHandler readDataHandler(Parcel parcel)
    {
        // A fresh handler is built, then only uiConfig is overwritten from the parcel; anything
        // else it holds keeps its constructor defaults.
        BillHintActivity.DataHandler handler = new BillHintActivity.DataHandler();
        handler.uiConfig = (ObservableField) parcel.readSerializable();
        return handler;
    }

    private void writeDataHandler(BillHintActivity.DataHandler handler, Parcel parcel, int i)
    {
        parcel.writeSerializable(handler.uiConfig);
    }


    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        if(dataHandler$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            // This single write must stay in step with the single read in readDataHandler.
            writeDataHandler(dataHandler$$0, parcel, i);
        }
    }

    @Override
    public BillHintActivity.DataHandler getParcel()
    {
        return dataHandler$$0;
    }

}
