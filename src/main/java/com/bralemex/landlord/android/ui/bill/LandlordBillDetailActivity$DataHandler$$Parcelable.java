/*
 * Saves and restores LandlordBillDetailActivity.DataHandler through an Android Parcel, so the bill
 * screen can keep its handler in a Bundle and recover it with Parceler's Parcels.unwrap.
 * writeToParcel writes the marker -1 for a null handler. Otherwise it writes 1, followed by
 * uiConfig as a Serializable. The Parcel constructor reads the marker first and, unless it is -1,
 * creates a new DataHandler and reads uiConfig back from the same position. CREATOR is the entry
 * point the platform uses to rebuild instances, and getParcel returns the wrapped handler.
 */
package com.bralemex.landlord.android.ui.bill;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LandlordBillDetailActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<LandlordBillDetailActivity.DataHandler> {
    /**
     * Android finds this static field by name when reading the wrapper back. createFromParcel ends
     * in the Parcel constructor.
     */
    public static final LandlordBillDataHandlerCreator CREATOR = new LandlordBillDataHandlerCreator();
    private LandlordBillDetailActivity.DataHandler dataHandler$$0;

    public LandlordBillDetailActivity$DataHandler$$Parcelable(Parcel parcel) {
        // The read order must mirror writeToParcel: marker first, then the body only when the
        // marker is not -1.
        this.dataHandler$$0 = parcel.readInt() == -1 ? null : readcom_bralemex_landlord_android_ui_bill_LandlordBillDetailActivity$DataHandler(parcel);
    }

    public LandlordBillDetailActivity$DataHandler$$Parcelable(LandlordBillDetailActivity.DataHandler dataHandler) {
        this.dataHandler$$0 = dataHandler;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.dataHandler$$0 == null) {
            // For a null handler only the marker is written, so the reader takes nothing further.
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writecom_bralemex_landlord_android_ui_bill_LandlordBillDetailActivity$DataHandler(this.dataHandler$$0, parcel, flags);
    }

    private LandlordBillDetailActivity.DataHandler readcom_bralemex_landlord_android_ui_bill_LandlordBillDetailActivity$DataHandler(Parcel parcel) {
        LandlordBillDetailActivity.DataHandler dataHandler = new LandlordBillDetailActivity.DataHandler();
        // uiConfig is the single field carried across. It must be read back with readSerializable
        // because writeSerializable wrote it.
        dataHandler.uiConfig = (ObservableField) parcel.readSerializable();
        return dataHandler;
    }

    private void writecom_bralemex_landlord_android_ui_bill_LandlordBillDetailActivity$DataHandler(LandlordBillDetailActivity.DataHandler landlordBillDetailActivity$DataHandler, Parcel parcel, int i) {
        parcel.writeSerializable(landlordBillDetailActivity$DataHandler.uiConfig);
    }

    public int describeContents() {
        return 0;
    }

    public LandlordBillDetailActivity.DataHandler getParcel() {
        return this.dataHandler$$0;
    }

    public static final class LandlordBillDataHandlerCreator implements Creator {

        public LandlordBillDetailActivity$DataHandler$$Parcelable buildFromParcel(Parcel parcel) {
            return new LandlordBillDetailActivity$DataHandler$$Parcelable(parcel);
        }

        public LandlordBillDetailActivity$DataHandler$$Parcelable[] buildArray(int size) {
            return new LandlordBillDetailActivity$DataHandler$$Parcelable[size];
        }

        public LandlordBillDetailActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return buildFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return buildArray(size);
        }
    }
}
