/*
 * Wraps a LoginActivity.DataHandler so it can travel in a Parcel as saved activity state, in the
 * Parceler wrapper form. writeToParcel first writes an int marker: -1 for a null handler, or 1
 * followed by the handler's fields. The Parcel constructor reads that marker back the same way.
 * The three fields password, phone and uiConfig are written and read as Serializable objects in
 * that fixed order, so both sides must change together. ParcelCreator is the CREATOR the platform
 * uses to rebuild the wrapper, and getParcel hands back the handler it holds.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class LoginActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<LoginActivity.DataHandler> {
    private LoginActivity.DataHandler dataHandler;
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public LoginActivity$DataHandler$$Parcelable(Parcel parcel) {
        // Any marker other than -1 means handler fields follow; writeToParcel writes 1 for that
        // case.
        this.dataHandler = parcel.readInt() == -1?null:this.readDataHandler(parcel);
    }

    public LoginActivity$DataHandler$$Parcelable(LoginActivity.DataHandler handler) {
        this.dataHandler = handler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if(this.dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            this.writeDataHandler(this.dataHandler, parcel, flags);
        }
    }

    private LoginActivity.DataHandler readDataHandler(Parcel parcel) {
        // A fresh handler is built, then all three of its fields are replaced by the deserialized
        // values, so the field defaults do not survive.
        LoginActivity.DataHandler handler = new LoginActivity.DataHandler();
        handler.password = (ObservableField)parcel.readSerializable();
        handler.phone = (ObservableField)parcel.readSerializable();
        handler.uiConfig = (ObservableField)parcel.readSerializable();
        return handler;
    }

    private void writeDataHandler(LoginActivity.DataHandler handler, Parcel parcel, int flags) {
        parcel.writeSerializable(handler.password);
        parcel.writeSerializable(handler.phone);
        parcel.writeSerializable(handler.uiConfig);
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special contents are reported.
        return 0;
    }

    @Override
    public LoginActivity.DataHandler getParcel() {
        return this.dataHandler;
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createWrapper(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createWrapperArray(size);
        }

        public LoginActivity$DataHandler$$Parcelable createWrapper(Parcel parcel) {
            return new LoginActivity$DataHandler$$Parcelable(parcel);
        }

        public LoginActivity$DataHandler$$Parcelable[] createWrapperArray(int size) {
            return new LoginActivity$DataHandler$$Parcelable[size];
        }
    }
}
