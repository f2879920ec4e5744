/*
 * Lets a CreditSesameActivity.DataHandler travel through an Android Parcel or Bundle.
 * writeToParcel writes a presence marker, then the handler's uiConfig as a Serializable when a
 * handler exists. The Parcel constructor, reached through CREATOR, reads them back in the same
 * order. getParcel hands the rebuilt handler to Parceler's unwrapping.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class CreditSesameActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<CreditSesameActivity.DataHandler> {
    /**
     * The public static CREATOR field is what Android uses to rebuild this Parcelable, so it must
     * keep this name.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    private CreditSesameActivity.DataHandler dataHandler;

    public CreditSesameActivity$DataHandler$$Parcelable(Parcel parcel) {
        // Only -1 reads back as null; any other marker means the handler's uiConfig follows.
        dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public CreditSesameActivity$DataHandler$$Parcelable(CreditSesameActivity.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writing -1 for null and 1 otherwise gives the Parcel constructor a single int to test
        // before reading anything else.
        if (dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataHandler(dataHandler, parcel, flags);
        }
    }

    private CreditSesameActivity.DataHandler readDataHandler(Parcel parcel) {
        // Only uiConfig is carried across; other handler state comes from a newly constructed
        // instance. The read order matches writeDataHandler.
        CreditSesameActivity.DataHandler dataHandler = new CreditSesameActivity.DataHandler();
        dataHandler.uiConfig = (ObservableField) parcel.readSerializable();
        return dataHandler;
    }

    private void writeDataHandler(CreditSesameActivity.DataHandler dataHandler, Parcel parcel, int i) {
        // The flags argument is ignored. uiConfig goes out as one Serializable, so its whole
        // content must be serializable.
        parcel.writeSerializable(dataHandler.uiConfig);
    }

    @Override
    public int describeContents() {
        // 0 tells Android the content contains no file descriptors.
        return 0;
    }

    @Override
    public CreditSesameActivity.DataHandler getParcel() {
        return dataHandler;
    }

    static public final class ParcelableCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createParcelable(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public CreditSesameActivity$DataHandler$$Parcelable createParcelable(Parcel parcel) {
            return new CreditSesameActivity$DataHandler$$Parcelable(parcel);
        }

        public CreditSesameActivity$DataHandler$$Parcelable[] createArray(int size) {
            return new CreditSesameActivity$DataHandler$$Parcelable[size];
        }
    }
}
