package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

/**
 * Parcelable wrapper for CreditSesameGuideActivity.DataHandler. Its fields cross the parcel through Java serialization, in the same
 * order on both sides.
 */
public class CreditSesameGuideActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<CreditSesameGuideActivity.DataHandler> {
    private CreditSesameGuideActivity.DataHandler dataHandler;
    public static final ParcelCreator CREATOR = new ParcelCreator();

    public CreditSesameGuideActivity$DataHandler$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null handler, as writeToParcel emits it.
        this.dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public CreditSesameGuideActivity$DataHandler$$Parcelable(CreditSesameGuideActivity.DataHandler handler) {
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

    private CreditSesameGuideActivity.DataHandler readDataHandler(Parcel parcel) {
        CreditSesameGuideActivity.DataHandler handler = new CreditSesameGuideActivity.DataHandler();
        handler.uiConfig = (ObservableField) parcel.readSerializable();
        return handler;
    }

    private void writeDataHandler(CreditSesameGuideActivity.DataHandler handler, Parcel parcel) {
        parcel.writeSerializable(handler.uiConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public CreditSesameGuideActivity.DataHandler getParcel() {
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

        public CreditSesameGuideActivity$DataHandler$$Parcelable createWrapper(Parcel parcel) {
            return new CreditSesameGuideActivity$DataHandler$$Parcelable(parcel);
        }

        public CreditSesameGuideActivity$DataHandler$$Parcelable[] createWrapperArray(int size) {
            return new CreditSesameGuideActivity$DataHandler$$Parcelable[size];
        }
    }
}
