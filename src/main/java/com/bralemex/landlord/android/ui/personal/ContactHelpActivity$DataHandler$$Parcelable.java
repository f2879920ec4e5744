/*
 * Lets a ContactHelpActivity.DataHandler pass through an Android Parcel or Bundle. writeToParcel
 * writes -1 for a null handler, or 1 followed by the handler's uiConfig as a Serializable. The
 * Parcel constructor, called through CREATOR, reads that marker and value back in the same order.
 * getParcel returns the rebuilt handler to Parceler.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ContactHelpActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<ContactHelpActivity.DataHandler> {
    /**
     * Android looks for a public static CREATOR field to rebuild a Parcelable, so this field is
     * needed to restore the wrapper from saved state.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    private ContactHelpActivity.DataHandler dataHandler;

    public ContactHelpActivity$DataHandler$$Parcelable(Parcel parcel) {
        // Any marker other than -1 is taken to mean handler data follows.
        dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public ContactHelpActivity$DataHandler$$Parcelable(ContactHelpActivity.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The marker written here is what the Parcel constructor tests, so the two values must
        // stay in sync.
        if (dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataHandler(dataHandler, parcel, flags);
        }
    }

    private ContactHelpActivity.DataHandler readDataHandler(Parcel parcel) {
        // Starts from a fresh handler and restores only uiConfig, in the same order
        // writeDataHandler wrote it.
        ContactHelpActivity.DataHandler dataHandler = new ContactHelpActivity.DataHandler();
        dataHandler.uiConfig = (ObservableField) parcel.readSerializable();
        return dataHandler;
    }

    private void writeDataHandler(ContactHelpActivity.DataHandler dataHandler, Parcel parcel, int i) {
        // flags is not used. uiConfig must be serializable as a whole, or writeSerializable
        // throws.
        parcel.writeSerializable(dataHandler.uiConfig);
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are held in the parcelled data.
        return 0;
    }

    @Override
    public ContactHelpActivity.DataHandler getParcel() {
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

        public ContactHelpActivity$DataHandler$$Parcelable createParcelable(Parcel parcel) {
            return new ContactHelpActivity$DataHandler$$Parcelable(parcel);
        }

        public ContactHelpActivity$DataHandler$$Parcelable[] createArray(int size) {
            return new ContactHelpActivity$DataHandler$$Parcelable[size];
        }
    }
}
