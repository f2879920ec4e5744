/*
 * Wraps a CertificationLandlordPrivilegeActivity.DataHandler so it can be stored in an Android
 * Parcel through Parceler's ParcelWrapper. writeToParcel writes an int marker, -1 for null or 1
 * otherwise. For a non-null handler, two fields follow in order: isLoading as a Parcelable, then
 * uiConfig as a Serializable. The Parcel constructor checks the marker, builds a new DataHandler,
 * and reads the two fields back in that same order. getParcel returns the wrapped handler for
 * Parcels.unwrap in DataHandler.create.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CertificationLandlordPrivilegeActivity$DataHandler$$Parcelable
    implements Parcelable, ParcelWrapper<CertificationLandlordPrivilegeActivity.DataHandler>
{

    /**
     * Android uses this CREATOR field, found by name, to rebuild the wrapper from a Parcel.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    private CertificationLandlordPrivilegeActivity.DataHandler dataHandler$$0;

    public CertificationLandlordPrivilegeActivity$DataHandler$$Parcelable(Parcel parcel) {
        // -1 marks a null handler with nothing after it; any other value means isLoading and
        // uiConfig follow.
        dataHandler$$0 = ((parcel.readInt() == -1)?null:readDataHandler(parcel));
    }

    public CertificationLandlordPrivilegeActivity$DataHandler$$Parcelable(CertificationLandlordPrivilegeActivity.DataHandler dataHandler) {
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

    private CertificationLandlordPrivilegeActivity.DataHandler readDataHandler(Parcel parcel) {
        CertificationLandlordPrivilegeActivity.DataHandler dataHandler = new CertificationLandlordPrivilegeActivity.DataHandler();
        // isLoading must be read first and uiConfig second, mirroring writeDataHandler; swapping
        // the order would misread the stream. This class's loader is used to resolve the
        // Parcelable type.
        dataHandler.isLoading = ((ObservableBoolean) parcel.readParcelable(CertificationLandlordPrivilegeActivity$DataHandler$$Parcelable.class.getClassLoader()));
        dataHandler.uiConfig = ((ObservableField) parcel.readSerializable());
        return dataHandler;
    }

    private void writeDataHandler(CertificationLandlordPrivilegeActivity.DataHandler dataHandler, Parcel parcel, int flags) {
        // Write order is isLoading, then uiConfig, and readDataHandler depends on exactly this
        // sequence.
        parcel.writeParcelable(dataHandler.isLoading, flags);
        parcel.writeSerializable(dataHandler.uiConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CertificationLandlordPrivilegeActivity.DataHandler getParcel() {
        return dataHandler$$0;
    }

    public static final class ParcelableCreator
        implements Parcelable.Creator<CertificationLandlordPrivilegeActivity$DataHandler$$Parcelable>
    {

        @Override
        public CertificationLandlordPrivilegeActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new CertificationLandlordPrivilegeActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public CertificationLandlordPrivilegeActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new CertificationLandlordPrivilegeActivity$DataHandler$$Parcelable[size];
        }

    }

}
