/*
 * Lets a CertificationLandlordAuditActivity.DataHandler be saved in and restored from an Android
 * Parcel through Parceler's ParcelWrapper. Saving writes the int 1 followed by the serialized
 * uiConfig, or just -1 when no handler is wrapped. Restoring reads that marker; unless it is -1,
 * restoring builds a new DataHandler and sets its uiConfig from the stream. getParcel exposes the
 * wrapped handler so that Parcels.unwrap in the activity's DataHandler.create can return it.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CertificationLandlordAuditActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<CertificationLandlordAuditActivity.DataHandler>
{

    /**
     * The static CREATOR field is how Android rebuilds this wrapper from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    private CertificationLandlordAuditActivity.DataHandler dataHandler$$0;

    public CertificationLandlordAuditActivity$DataHandler$$Parcelable(Parcel parcel) {
        // A -1 marker restores a null handler without reading any further; otherwise
        // readDataHandler consumes the fields.
        dataHandler$$0 = ((parcel.readInt() == -1)?null:readDataHandler(parcel));
    }

    public CertificationLandlordAuditActivity$DataHandler$$Parcelable(CertificationLandlordAuditActivity.DataHandler dataHandler) {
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

    private CertificationLandlordAuditActivity.DataHandler readDataHandler(Parcel parcel) {
        CertificationLandlordAuditActivity.DataHandler dataHandler = new CertificationLandlordAuditActivity.DataHandler();
        // The read order must match writeDataHandler; here uiConfig is the single field carried
        // across.
        dataHandler.uiConfig = ((ObservableField) parcel.readSerializable());
        return dataHandler;
    }

    private void writeDataHandler(CertificationLandlordAuditActivity.DataHandler dataHandler, Parcel parcel, int flags) {
        parcel.writeSerializable(dataHandler.uiConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CertificationLandlordAuditActivity.DataHandler getParcel() {
        return dataHandler$$0;
    }

    public static final class ParcelableCreator
        implements Parcelable.Creator<CertificationLandlordAuditActivity$DataHandler$$Parcelable>
    {

        @Override
        public CertificationLandlordAuditActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new CertificationLandlordAuditActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public CertificationLandlordAuditActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new CertificationLandlordAuditActivity$DataHandler$$Parcelable[size];
        }

    }

}
