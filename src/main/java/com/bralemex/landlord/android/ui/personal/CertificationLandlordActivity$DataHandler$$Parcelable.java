/*
 * Wraps a CertificationLandlordActivity.DataHandler so it can be stored in an Android Parcel
 * through Parceler's ParcelWrapper. writeToParcel first writes an int marker: -1 for a null
 * handler, 1 otherwise. When the marker is 1, it then writes the handler's uiConfig with Java
 * serialization. The Parcel constructor reads that marker and, unless it is -1, builds a new
 * DataHandler and assigns it the deserialized uiConfig. getParcel returns the wrapped handler,
 * which is what Parcels.unwrap hands back in DataHandler.create.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CertificationLandlordActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<CertificationLandlordActivity.DataHandler>
{

    /**
     * Android finds this static field by the name CREATOR when it rebuilds the wrapper from a
     * Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    private CertificationLandlordActivity.DataHandler dataHandler$$0;

    public CertificationLandlordActivity$DataHandler$$Parcelable(Parcel parcel) {
        // The marker written by writeToParcel comes first; -1 means null was wrapped, and any
        // other value means handler fields follow.
        dataHandler$$0 = ((parcel.readInt() == -1)?null:readDataHandler(parcel));
    }

    public CertificationLandlordActivity$DataHandler$$Parcelable(CertificationLandlordActivity.DataHandler dataHandler) {
        dataHandler$$0 = dataHandler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if ((dataHandler$$0) == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataHandler((dataHandler$$0), parcel, flags);
        }
    }

    private CertificationLandlordActivity.DataHandler readDataHandler(Parcel parcel) {
        CertificationLandlordActivity.DataHandler dataHandler = new CertificationLandlordActivity.DataHandler();
        // Reads must mirror writeDataHandler in order; uiConfig is the only field restored, and
        // the cast drops its generic type.
        dataHandler.uiConfig = ((ObservableField) parcel.readSerializable());
        return dataHandler;
    }

    private void writeDataHandler(CertificationLandlordActivity.DataHandler dataHandler, Parcel parcel, int flags) {
        parcel.writeSerializable(dataHandler.uiConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CertificationLandlordActivity.DataHandler getParcel() {
        return dataHandler$$0;
    }

    public static final class ParcelableCreator
        implements Parcelable.Creator<CertificationLandlordActivity$DataHandler$$Parcelable>
    {

        @Override
        public CertificationLandlordActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new CertificationLandlordActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public CertificationLandlordActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new CertificationLandlordActivity$DataHandler$$Parcelable[size];
        }

    }

}
