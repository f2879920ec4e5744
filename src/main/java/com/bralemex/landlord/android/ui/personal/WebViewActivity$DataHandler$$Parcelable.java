/*
 * Carries a WebViewActivity DataHandler across a Parcel so the handler can be saved and restored.
 * writeToParcel first writes an int marker, -1 for a null handler and 1 otherwise, and then calls
 * writeDataHandler. The Parcel constructor reads the marker and, if a handler is present, calls
 * readDataHandler. Those two paths must read and write the same values in the same order. CREATOR
 * builds wrappers through the Parcel constructor, and getParcel returns the wrapped handler.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.bralemex.landlord.android.ui.personal.WebViewActivity.DataHandler;

import org.parceler.ParcelWrapper;

public class WebViewActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<DataHandler> {
    /**
     * The wrapped handler, which may be null; it is set once by either constructor and never
     * changed.
     */
    private DataHandler dataHandler$$2;

    /**
     * Android looks up this static CREATOR field by name to rebuild wrappers from a Parcel, so it
     * must stay public, static and named CREATOR.
     */
    public static final DataHandlerCreator CREATOR = new DataHandlerCreator();

    public WebViewActivity$DataHandler$$Parcelable(Parcel parcel$$2) {
        DataHandler dataHandler$$4;
        // A -1 marker means writeToParcel saw a null handler and wrote nothing after it.
        if(parcel$$2.readInt() == -1) {
            dataHandler$$4 = null;
        } else {
            dataHandler$$4 = readDataHandler(parcel$$2);
        }
        dataHandler$$2 = dataHandler$$4;
    }

    public WebViewActivity$DataHandler$$Parcelable(DataHandler dataHandler$$3) {
        dataHandler$$2 = dataHandler$$3;
    }

    @Override
    public void writeToParcel(Parcel parcel$$0, int flags) {
        if(dataHandler$$2 == null) {
            parcel$$0.writeInt(-1);
        } else {
            parcel$$0.writeInt(1);
            writeDataHandler(dataHandler$$2, parcel$$0, flags);
        }
    }

    private DataHandler readDataHandler(Parcel parcel$$1) {
        // A fresh handler is built, and only uiConfig is read back into it, matching the single
        // value writeDataHandler writes.
        DataHandler dataHandler$$1 = new DataHandler();
        dataHandler$$1.uiConfig = (ObservableField)parcel$$1.readSerializable();
        return dataHandler$$1;
    }

    private void writeDataHandler(DataHandler dataHandler, Parcel parcel$$0, int flags) {
        // uiConfig goes through Java serialization, so whatever it holds must be Serializable or
        // this write fails.
        parcel$$0.writeSerializable(dataHandler.uiConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public DataHandler getParcel() {
        return dataHandler$$2;
    }

    public static final class DataHandlerCreator implements Parcelable.Creator<WebViewActivity$DataHandler$$Parcelable> {

        @Override
        public WebViewActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new WebViewActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public WebViewActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new WebViewActivity$DataHandler$$Parcelable[size];
        }
    }
}
