/*
 * Wraps a PayRentListActivity.DataHandler so it can travel through an Android Parcel as a Parceler
 * ParcelWrapper. writeToParcel writes a presence marker (-1 or 1) and then the handler's uiConfig
 * as a Serializable. The Parcel constructor reads the marker and, if the handler was present,
 * rebuilds a new handler from that one field in the same order. Android rebuilds the wrapper
 * through the static CREATOR, and getParcel hands the inner handler back, which Parcels.unwrap
 * relies on in DataHandler.create.
 */
package com.bralemex.landlord.android.ui.bill;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class PayRentListActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<PayRentListActivity.DataHandler> {
    private PayRentListActivity.DataHandler dataHandler;
    public static final DataHandlerCreator CREATOR = new DataHandlerCreator();

    /**
     * The read must mirror writeToParcel exactly: -1 restores a null handler, and any other marker
     * is followed by the uiConfig read.
     */
    public PayRentListActivity$DataHandler$$Parcelable(Parcel parcel) {
        dataHandler = parcel.readInt() == -1 ? null : readcom_bralemex_landlord_android_ui_bill_PayRentListActivity$DataHandler(parcel);
    }

    public PayRentListActivity$DataHandler$$Parcelable(PayRentListActivity.DataHandler handler) {
        dataHandler = handler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (dataHandler == null) {
            // -1 tells the reader that no fields follow; 1 means a serialized uiConfig comes next.
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writecom_bralemex_landlord_android_ui_bill_PayRentListActivity$DataHandler(dataHandler, parcel, flags);
        }
    }

    /**
     * Only uiConfig is restored; everything else on the handler keeps whatever the no-argument
     * constructor gives it.
     */
    private PayRentListActivity.DataHandler readcom_bralemex_landlord_android_ui_bill_PayRentListActivity$DataHandler(Parcel parcel) {
        PayRentListActivity.DataHandler handler = new PayRentListActivity.DataHandler();
        handler.uiConfig = (ObservableField) parcel.readSerializable();
        return handler;
    }

    private void writecom_bralemex_landlord_android_ui_bill_PayRentListActivity$DataHandler(PayRentListActivity.DataHandler handler, Parcel parcel, int flags) {
        parcel.writeSerializable(handler.uiConfig);
    }

    @Override
    public int describeContents() {
        // Nothing in the content is a file descriptor, so no content flags are reported.
        return 0;
    }

    @Override
    public PayRentListActivity.DataHandler getParcel() {
        return dataHandler;
    }

    /**
     * Android finds this through the static CREATOR field when unparceling; the untyped Creator
     * methods just delegate to the typed ones.
     */
    public static final class DataHandlerCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public PayRentListActivity$DataHandler$$Parcelable fromParcel(Parcel parcel) {
            return new PayRentListActivity$DataHandler$$Parcelable(parcel);
        }

        public PayRentListActivity$DataHandler$$Parcelable[] newTypedArray(int size) {
            return new PayRentListActivity$DataHandler$$Parcelable[size];
        }
    }
}
