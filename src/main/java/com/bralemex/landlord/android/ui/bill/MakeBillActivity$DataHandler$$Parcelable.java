/*
 * Carries a MakeBillActivity.DataHandler across an Android Parcel so that Parceler can restore it.
 * writeToParcel writes a presence marker, -1 for null and 1 otherwise, and then the handler's
 * uiConfig as a serialized object. The Parcel constructor reads the marker first and rebuilds a
 * fresh handler from that one field, so both sides must keep the same order of reads and writes.
 */
package com.bralemex.landlord.android.ui.bill;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.bralemex.landlord.android.ui.base.BaseDataHandler;

import org.parceler.ParcelWrapper;

/**
 * Wrapper for {@link MakeBillActivity.DataHandler} to implement {@link Parcelable}.
 */
@SuppressWarnings("ALL")
public class MakeBillActivity$DataHandler$$Parcelable
        implements
        Parcelable,
        ParcelWrapper<MakeBillActivity.DataHandler> {

    private MakeBillActivity.DataHandler dataHandler;

    public static final Parcelable.Creator<MakeBillActivity$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<MakeBillActivity$DataHandler$$Parcelable>() {

        @Override
        public MakeBillActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new MakeBillActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public MakeBillActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new MakeBillActivity$DataHandler$$Parcelable[size];
        }
    };

    public MakeBillActivity$DataHandler$$Parcelable(Parcel parcel) {
        MakeBillActivity.DataHandler handler;
        // A -1 marker restores a null handler without reading anything more; any other value means
        // a serialized uiConfig follows.
        if (parcel.readInt() == -1) {
            handler = null;
        } else {
            handler = readDataHandler(parcel);
        }
        dataHandler = handler;
    }

    public MakeBillActivity$DataHandler$$Parcelable(MakeBillActivity.DataHandler handler) {
        dataHandler = handler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        if (dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataHandler(dataHandler, parcel, flags);
        }
    }

    private MakeBillActivity.DataHandler readDataHandler(Parcel parcel) {
        MakeBillActivity.DataHandler handler = new MakeBillActivity.DataHandler();
        // Only uiConfig is restored, and the cast expects the object that writeDataHandler wrote.
        // Any field added to DataHandler has to be written and read here in the same order.
        handler.uiConfig = (ObservableField<BaseDataHandler.UIConfig>) parcel.readSerializable();
        return handler;
    }

    private void writeDataHandler(MakeBillActivity.DataHandler handler, Parcel parcel, int flags) {
        parcel.writeSerializable(handler.uiConfig);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public MakeBillActivity.DataHandler getParcel() {
        return dataHandler;
    }
}
