/*
 * Wraps an AuthenticActivity.DataHandler so it can be written to an Android Parcel and rebuilt
 * from one. writeToParcel first writes a marker int: -1 for a null handler, 1 otherwise. After a 1
 * it writes the sex and uiConfig fields as Serializable values. The Parcel constructor reads that
 * marker and, unless it is -1, builds a new handler by reading the same fields in the same order.
 * The platform calls the constructor through CREATOR, and getParcel returns the rebuilt handler.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.bralemex.landlord.android.ui.base.BaseDataHandler;

import org.parceler.ParcelWrapper;

public class AuthenticActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<AuthenticActivity.DataHandler> {
    private AuthenticActivity.DataHandler dataHandler;
    public static final ParcelCreator CREATOR = new ParcelCreator();
    public AuthenticActivity$DataHandler$$Parcelable(Parcel parcel) {
        // Any marker other than -1 means a handler follows, so this check must match the values
        // writeToParcel writes.
        this.dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public AuthenticActivity$DataHandler$$Parcelable(AuthenticActivity.DataHandler handler) {
        this.dataHandler = handler;
    }

    private AuthenticActivity.DataHandler readDataHandler(Parcel parcel) {
        AuthenticActivity.DataHandler handler = new AuthenticActivity.DataHandler();
        // Reads must keep the exact order used in writeDataHandler: sex first, then uiConfig. A
        // field added to DataHandler has to go in the same position in both methods, or every
        // later value is read wrongly.
        handler.sex = (ObservableField<Integer>)parcel.readSerializable();
        handler.uiConfig = (ObservableField<BaseDataHandler.UIConfig>)parcel.readSerializable();
        return handler;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if(dataHandler == null) {
            parcel.writeInt(-1);
        }
        else {
            parcel.writeInt(1);
            writeDataHandler(dataHandler, parcel, flags);
        }
    }

    private void writeDataHandler(AuthenticActivity.DataHandler handler, Parcel parcel, int flags) {
        parcel.writeSerializable(handler.sex);
        parcel.writeSerializable(handler.uiConfig);
    }

    @Override
    public AuthenticActivity.DataHandler getParcel() {
        return dataHandler;
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public AuthenticActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new AuthenticActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public AuthenticActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new AuthenticActivity$DataHandler$$Parcelable[size];
        }
    }

}
