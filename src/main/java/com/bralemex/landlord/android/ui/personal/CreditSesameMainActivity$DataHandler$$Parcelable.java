package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for CreditSesameMainActivity.DataHandler. Its fields cross the parcel through Java serialization, in the same
 * order on both sides.
 */
public class CreditSesameMainActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<CreditSesameMainActivity.DataHandler> {
    private CreditSesameMainActivity.DataHandler dataHandler;
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public CreditSesameMainActivity$DataHandler$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null handler, as writeToParcel emits it.
        this.dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public CreditSesameMainActivity$DataHandler$$Parcelable(CreditSesameMainActivity.DataHandler handler) {
        this.dataHandler = handler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (this.dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataHandler(this.dataHandler, parcel);
        }
    }

    private CreditSesameMainActivity.DataHandler readDataHandler(Parcel parcel) {
        CreditSesameMainActivity.DataHandler handler = new CreditSesameMainActivity.DataHandler();
        handler.uiConfig = (ObservableField) parcel.readSerializable();
        return handler;
    }

    private void writeDataHandler(CreditSesameMainActivity.DataHandler handler, Parcel parcel) {
        parcel.writeSerializable(handler.uiConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CreditSesameMainActivity.DataHandler getParcel() {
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

        public CreditSesameMainActivity$DataHandler$$Parcelable createWrapper(Parcel parcel) {
            return new CreditSesameMainActivity$DataHandler$$Parcelable(parcel);
        }

        public CreditSesameMainActivity$DataHandler$$Parcelable[] createWrapperArray(int size) {
            return new CreditSesameMainActivity$DataHandler$$Parcelable[size];
        }
    }
}
