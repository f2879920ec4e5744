/*
 * Flattens an AddOtherFeeActivity.DataHandler into an Android Parcel and rebuilds it, so the
 * handler can travel in a Bundle and be handed back through ParcelWrapper.getParcel. writeToParcel
 * puts a leading int flag before the fields, -1 for a null handler and 1 otherwise, and the Parcel
 * constructor reads that flag back. readDataHandler must consume fields in exactly the order
 * writeDataHandler writes them, or every later value is read from the wrong offset.
 */
package com.bralemex.landlord.android.ui.bill;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AddOtherFeeActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<AddOtherFeeActivity.DataHandler>
{

    private AddOtherFeeActivity.DataHandler dataHandler$$0;
    /**
     * The Parcelable contract looks up a static field named CREATOR to rebuild instances; it
     * delegates to the Parcel constructor.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public static final class ParcelCreator
        implements android.os.Parcelable.Creator
    {

        @Override
        public AddOtherFeeActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel)
        {
            return new AddOtherFeeActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public AddOtherFeeActivity$DataHandler$$Parcelable[] newArray(int i)
        {
            return new AddOtherFeeActivity$DataHandler$$Parcelable[i];
        }

    }


    public AddOtherFeeActivity$DataHandler$$Parcelable(Parcel parcel)
    {
        // Reads the flag written by writeToParcel: -1 gives a null handler, and any other value
        // means the handler fields follow.
        dataHandler$$0 = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public AddOtherFeeActivity$DataHandler$$Parcelable(AddOtherFeeActivity.DataHandler handler)
    {
        dataHandler$$0 = handler;
    }

    private AddOtherFeeActivity.DataHandler readDataHandler(Parcel parcel)
    {
        AddOtherFeeActivity.DataHandler handler = new AddOtherFeeActivity.DataHandler();
        handler.currentStartTime = parcel.readString();
        // ObservableField values go through Java serialization, so whatever they hold must itself
        // be Serializable.
        handler.showStopTime = (ObservableField) parcel.readSerializable();
        handler.totalMoney = parcel.readString();
        handler.showStartTime = (ObservableField) parcel.readSerializable();
        // Each Long is stored as a marker int followed by the long only when present, and a
        // negative marker yields null rather than the 0L a new DataHandler starts with. Example: a
        // set startTime was written as 1 and then the long, so this reads 1 and then the long. The
        // next line tests the same marker with the branches swapped.
        handler.startTime = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
        handler.endTime = parcel.readInt() >= 0 ? Long.valueOf(parcel.readLong()) : null;
        handler.currentStopTime = parcel.readString();
        handler.uiConfig = (ObservableField) parcel.readSerializable();
        return handler;
    }

    /**
     * Writes the strings, the serialized ObservableFields, and each Long as a marker int (-1 when
     * absent, 1 when present) plus its value, in the fixed order the reader expects.
     */
    private void writeDataHandler(AddOtherFeeActivity.DataHandler handler, Parcel parcel, int i)
    {
        parcel.writeString(handler.currentStartTime);
        parcel.writeSerializable(handler.showStopTime);
        parcel.writeString(handler.totalMoney);
        parcel.writeSerializable(handler.showStartTime);
        if(handler.startTime == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeLong(handler.startTime);
        }
        if(handler.endTime == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            parcel.writeLong(handler.endTime);
        }
        parcel.writeString(handler.currentStopTime);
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
            writeDataHandler(dataHandler$$0, parcel, i);
        }
    }

    @Override
    public AddOtherFeeActivity.DataHandler getParcel()
    {
        // Null when the parcel carried the -1 flag.
        return dataHandler$$0;
    }

}
