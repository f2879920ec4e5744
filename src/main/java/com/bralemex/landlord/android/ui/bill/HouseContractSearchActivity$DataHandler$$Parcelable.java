/*
 * Saves and restores HouseContractSearchActivity.DataHandler through an Android Parcel, so the
 * activity can keep its handler in a Bundle and get it back with Parceler's Parcels.unwrap.
 * writeToParcel first writes a presence marker, -1 for a null handler or 1 otherwise, and then
 * writes the uiConfig field as a Serializable. The Parcel constructor reads that marker first.
 * Unless the marker is -1, it builds a new DataHandler and reads uiConfig back from the same
 * position. getParcel returns the wrapped handler, and the CREATOR field lets the platform rebuild
 * instances.
 */
package com.bralemex.landlord.android.ui.bill;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class HouseContractSearchActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<HouseContractSearchActivity.DataHandler> {
    /**
     * Android looks up this static field by name when it reads the wrapper from a Parcel.
     * createFromParcel goes through buildFromParcel to the Parcel constructor.
     */
    public static final HouseContractDataHandlerCreator CREATOR = new HouseContractDataHandlerCreator();
    private HouseContractSearchActivity.DataHandler dataHandler$$0;

    public HouseContractSearchActivity$DataHandler$$Parcelable(Parcel parcel) {
        // The marker must be read before the body, in the same order writeToParcel wrote it. A
        // marker of -1 leaves the wrapped handler null, and nothing more is read.
        this.dataHandler$$0 = parcel.readInt() == -1 ? null : readcom_bralemex_landlord_android_ui_bill_HouseContractSearchActivity$DataHandler(parcel);
    }

    public HouseContractSearchActivity$DataHandler$$Parcelable(HouseContractSearchActivity.DataHandler dataHandler) {
        this.dataHandler$$0 = dataHandler;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        if (this.dataHandler$$0 == null) {
            // A null handler writes only the -1 marker, which is why the reader stops after the
            // marker.
            parcel.writeInt(-1);
            return;
        }
        parcel.writeInt(1);
        writecom_bralemex_landlord_android_ui_bill_HouseContractSearchActivity$DataHandler(this.dataHandler$$0, parcel, flags);
    }

    private HouseContractSearchActivity.DataHandler readcom_bralemex_landlord_android_ui_bill_HouseContractSearchActivity$DataHandler(Parcel parcel) {
        HouseContractSearchActivity.DataHandler dataHandler = new HouseContractSearchActivity.DataHandler();
        // uiConfig is the only field restored. It is read as a Serializable, so it must have been
        // written with writeSerializable at this same position.
        dataHandler.uiConfig = (ObservableField) parcel.readSerializable();
        return dataHandler;
    }

    private void writecom_bralemex_landlord_android_ui_bill_HouseContractSearchActivity$DataHandler(HouseContractSearchActivity.DataHandler houseContractSearchActivity$DataHandler, Parcel parcel, int i) {
        parcel.writeSerializable(houseContractSearchActivity$DataHandler.uiConfig);
    }

    public int describeContents() {
        return 0;
    }

    public HouseContractSearchActivity.DataHandler getParcel() {
        return this.dataHandler$$0;
    }

    public static final class HouseContractDataHandlerCreator implements Creator {

        public HouseContractSearchActivity$DataHandler$$Parcelable buildFromParcel(Parcel parcel) {
            return new HouseContractSearchActivity$DataHandler$$Parcelable(parcel);
        }

        public HouseContractSearchActivity$DataHandler$$Parcelable[] buildArray(int size) {
            return new HouseContractSearchActivity$DataHandler$$Parcelable[size];
        }

        public HouseContractSearchActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return buildFromParcel(parcel);
        }

        public Object[] newArray(int size) {
            return buildArray(size);
        }
    }
}
