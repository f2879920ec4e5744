/*
 * Wraps a BillListActivity.DataHandler so it can be carried in an Android Parcel, in the
 * ParcelWrapper form that Parceler's Parcels.unwrap reads back. writeToParcel writes a presence
 * flag and then the handler's uiConfig as a Serializable. The Parcel constructor, reached through
 * CREATOR, reads the same flag and field back in the same order. getParcel then returns the
 * restored handler, or null.
 */
package com.bralemex.landlord.android.ui.bill;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class BillListActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<BillListActivity.DataHandler>
{

    public BillListActivity$DataHandler$$Parcelable(Parcel parcel)
    {
        BillListActivity.DataHandler datahandler;
        // A flag of -1 marks a null handler and anything else means a uiConfig follows, so this
        // check has to mirror the flags written in writeToParcel.
        if (parcel.readInt() == -1)
            datahandler = null;
        else
            datahandler = readcom_bralemex_landlord_android_ui_bill_BillListActivity$DataHandler(parcel);
        dataHandler$$0 = datahandler;
    }

    public BillListActivity$DataHandler$$Parcelable(BillListActivity.DataHandler datahandler)
    {
        dataHandler$$0 = datahandler;
    }

    private BillListActivity.DataHandler readcom_bralemex_landlord_android_ui_bill_BillListActivity$DataHandler(Parcel parcel)
    {
        // Only uiConfig is read back, so it must stay the only value the matching write method
        // puts into the Parcel.
        BillListActivity.DataHandler datahandler = new BillListActivity.DataHandler();
        datahandler.uiConfig = (ObservableField)parcel.readSerializable();
        return datahandler;
    }

    private void writecom_bralemex_landlord_android_ui_bill_BillListActivity$DataHandler(BillListActivity.DataHandler datahandler, Parcel parcel, int i)
    {
        parcel.writeSerializable(datahandler.uiConfig);
    }

    public int describeContents()
    {
        return 0;
    }

    public BillListActivity.DataHandler getParcel()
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
            writecom_bralemex_landlord_android_ui_bill_BillListActivity$DataHandler(dataHandler$$0, parcel, i);
        }
    }

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the wrapper from a
     * Parcel.
     */
    public static final BillDataHandlerCreator CREATOR = new BillDataHandlerCreator();
    private BillListActivity.DataHandler dataHandler$$0;


    public static final class BillDataHandlerCreator
        implements android.os.Parcelable.Creator
    {

        public Object createFromParcel(Parcel parcel)
        {
            return ((Object) (createParcelable(parcel)));
        }

        public BillListActivity$DataHandler$$Parcelable createParcelable(Parcel parcel)
        {
            return new BillListActivity$DataHandler$$Parcelable(parcel);
        }

        public Object[] newArray(int i)
        {
            return ((Object []) (createParcelableArray(i)));
        }

        public BillListActivity$DataHandler$$Parcelable[] createParcelableArray(int i)
        {
            return new BillListActivity$DataHandler$$Parcelable[i];
        }

    }

}
