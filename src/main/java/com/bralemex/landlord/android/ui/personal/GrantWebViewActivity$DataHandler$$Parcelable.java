/*
 * Wraps the activity's DataHandler so it can travel in a Bundle as a Parcelable. The Parcel
 * constructor rebuilds it through readDataHandler, writeToParcel stores it through
 * writeDataHandler, and getParcel hands the wrapped handler back. Only the uiConfig field crosses
 * the parcel, and it does so as a serialized object.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.bralemex.landlord.android.ui.base.BaseDataHandler;
import com.bralemex.landlord.android.ui.personal.GrantWebViewActivity.DataHandler;

import org.parceler.ParcelWrapper;

public class GrantWebViewActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<DataHandler> {
    private DataHandler dataHandler;

    public static final Parcelable.Creator<GrantWebViewActivity$DataHandler$$Parcelable> CREATOR = new Parcelable.Creator<GrantWebViewActivity$DataHandler$$Parcelable>() {
        public GrantWebViewActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new GrantWebViewActivity$DataHandler$$Parcelable(parcel);
        }

        public GrantWebViewActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new GrantWebViewActivity$DataHandler$$Parcelable[size];
        }
    };

    public GrantWebViewActivity$DataHandler$$Parcelable(Parcel parcel) {
        // A leading -1 marks a null handler, mirroring writeToParcel; any other int means a
        // handler body follows.
        dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public GrantWebViewActivity$DataHandler$$Parcelable(DataHandler handler) {
        dataHandler = handler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The marker int is written before the body so the Parcel constructor can read it first
        // and decide whether to read further.
        if (dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataHandler(dataHandler, parcel, flags);
        }
    }

    private DataHandler readDataHandler(Parcel parcel) {
        DataHandler handler = new DataHandler();
        // Reads back the single serialized value that writeDataHandler stores; a new field must be
        // added to both methods in the same order.
        handler.uiConfig = (ObservableField<BaseDataHandler.UIConfig>) parcel.readSerializable();
        return handler;
    }

    private void writeDataHandler(DataHandler handler, Parcel parcel, int flags) {
        parcel.writeSerializable(handler.uiConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DataHandler getParcel() {
        return dataHandler;
    }
}
