/*
 * Wraps a CollectRentListActivity.DataHandler for transport in an Android Parcel, so that
 * Parceler's Parcels.unwrap can hand the handler back from a saved Bundle. Writing puts a flag of
 * -1 for null or 1 for present, then uiConfig as a Serializable. The Parcel constructor reads that
 * flag and uiConfig in the same order. CREATOR is the entry point Android uses to build instances
 * and arrays of this wrapper.
 */
package com.bralemex.landlord.android.ui.bill;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CollectRentListActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<CollectRentListActivity.DataHandler>
{

    public CollectRentListActivity$DataHandler$$Parcelable(Parcel parcel)
    {
        CollectRentListActivity.DataHandler datahandler;
        // -1 is the null marker written by writeToParcel. Any other value means a serialized
        // uiConfig follows, so the two methods must agree on both the flag and the field order.
        if (parcel.readInt() == -1)
            datahandler = null;
        else
            datahandler = readcom_bralemex_landlord_android_ui_bill_CollectRentListActivity$DataHandler(parcel);
        dataHandler$$0 = datahandler;
    }

    public CollectRentListActivity$DataHandler$$Parcelable(CollectRentListActivity.DataHandler datahandler)
    {
        dataHandler$$0 = datahandler;
    }

    private CollectRentListActivity.DataHandler readcom_bralemex_landlord_android_ui_bill_CollectRentListActivity$DataHandler(Parcel parcel)
    {
        // The handler is built with its no-argument constructor, and only uiConfig is then filled
        // from the Parcel.
        CollectRentListActivity.DataHandler datahandler = new CollectRentListActivity.DataHandler();
        datahandler.uiConfig = (ObservableField)parcel.readSerializable();
        return datahandler;
    }

    private void writecom_bralemex_landlord_android_ui_bill_CollectRentListActivity$DataHandler(CollectRentListActivity.DataHandler datahandler, Parcel parcel, int i)
    {
        parcel.writeSerializable(datahandler.uiConfig);
    }

    public int describeContents()
    {
        return 0;
    }

    public CollectRentListActivity.DataHandler getParcel()
    {
        return dataHandler$$0;
    }

    public void writeToParcel(Parcel parcel, int i)
    {
        if(dataHandler$$0 == null)
        {
            parcel.writeInt(-1);
        } else
        {
            parcel.writeInt(1);
            // The flags argument is passed on but not used when writing uiConfig, since
            // writeSerializable takes none.
            writecom_bralemex_landlord_android_ui_bill_CollectRentListActivity$DataHandler(dataHandler$$0, parcel, i);
        }
    }

    /**
     * The Parcelable contract requires a public static field named CREATOR, through which the
     * system calls createFromParcel and newArray.
     */
    public static final CollectRentDataHandlerCreator CREATOR = new CollectRentDataHandlerCreator();
    private CollectRentListActivity.DataHandler dataHandler$$0;


    public static final class CollectRentDataHandlerCreator
        implements android.os.Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return ((Object) (createParcelable(parcel)));
        }

        public CollectRentListActivity$DataHandler$$Parcelable createParcelable(Parcel parcel)
        {
            return new CollectRentListActivity$DataHandler$$Parcelable(parcel);
        }

        public Object[] newArray(int i)
        {
            return ((Object []) (createParcelableArray(i)));
        }

        public CollectRentListActivity$DataHandler$$Parcelable[] createParcelableArray(int i)
        {
            return new CollectRentListActivity$DataHandler$$Parcelable[i];
        }

    }

}
