/*
 * Saves an AccountManagementActivity.DataHandler into an Android Parcel and rebuilds it, so the
 * activity state can travel in Bundles through Parceler's ParcelWrapper. Writing puts an int
 * marker first: -1 for a null handler, or 1 followed by the handler's fields. Reading checks that
 * marker before touching any field data. Only the uiConfig field is carried, as a Java-serialized
 * object, so any other handler state is lost on restore.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class AccountManagementActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<AccountManagementActivity.DataHandler> {
    private AccountManagementActivity.DataHandler dataHandler;
    /**
     * Android finds this public static field by reflection when it rebuilds the wrapper from a
     * Parcel.
     */
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public AccountManagementActivity$DataHandler$$Parcelable(Parcel parcel) {
        // -1 marks a null handler
        dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public AccountManagementActivity$DataHandler$$Parcelable(AccountManagementActivity.DataHandler handler) {
        dataHandler = handler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The marker must be written before the field data because the Parcel constructor reads it
        // first; changing either side alone would misalign the stream.
        if (dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataHandler(dataHandler, parcel, flags);
        }
    }

    private AccountManagementActivity.DataHandler readDataHandler(Parcel parcel) {
        AccountManagementActivity.DataHandler handler = new AccountManagementActivity.DataHandler();
        // The cast is unchecked, so whatever serialized object sits at this position becomes
        // uiConfig.
        handler.uiConfig = (ObservableField) parcel.readSerializable();
        return handler;
    }

    /**
     * Must write fields in the same order that readDataHandler reads them; flags is not used.
     */
    private void writeDataHandler(AccountManagementActivity.DataHandler handler, Parcel parcel, int flags) {
        parcel.writeSerializable(handler.uiConfig);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public AccountManagementActivity.DataHandler getParcel() {
        return dataHandler;
    }

    /**
     * Used by the platform, through CREATOR, to rebuild single wrappers and arrays of them.
     */
    public static final class ParcelCreator implements Parcelable.Creator<AccountManagementActivity$DataHandler$$Parcelable> {

        @Override
        public AccountManagementActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new AccountManagementActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public AccountManagementActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new AccountManagementActivity$DataHandler$$Parcelable[size];
        }
    }

}
