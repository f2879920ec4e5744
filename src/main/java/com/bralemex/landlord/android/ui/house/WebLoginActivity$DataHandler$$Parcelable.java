/*
 * Carries a WebLoginActivity.DataHandler through an Android Parcel, and getParcel hands it back to
 * Parcels.unwrap in DataHandler.create. writeToParcel writes a marker int, -1 for a null handler
 * and 1 otherwise, followed by the handler's uiConfig as a Serializable. The Parcel constructor
 * reads the marker and rebuilds the handler only when the marker is not -1. uiConfig is the only
 * handler state that crosses the parcel.
 */
package com.bralemex.landlord.android.ui.house;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class WebLoginActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<WebLoginActivity.DataHandler> {
    private WebLoginActivity.DataHandler dataHandler;

    public static final DataHandlerCreator CREATOR = new DataHandlerCreator();

    public WebLoginActivity$DataHandler$$Parcelable(Parcel parcel) {
        // Any marker other than -1 is read as a present handler, matching the 1 written by
        // writeToParcel.
        dataHandler = parcel.readInt() == -1
                ? null : readDataHandler(parcel);
    }

    public WebLoginActivity$DataHandler$$Parcelable(WebLoginActivity.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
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

    private WebLoginActivity.DataHandler readDataHandler(Parcel parcel) {
        WebLoginActivity.DataHandler dataHandler = new WebLoginActivity.DataHandler();
        // Reads must mirror writeDataHandler exactly; adding a field to the handler means adding
        // it in the same order on both sides.
        dataHandler.uiConfig = (ObservableField) (parcel.readSerializable());
        return dataHandler;
    }

    private void writeDataHandler(WebLoginActivity.DataHandler dataHandler, Parcel parcel, int i) {
        // Only uiConfig is written, so other handler state comes back with its default value after
        // a restore.
        parcel.writeSerializable(dataHandler.uiConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public WebLoginActivity.DataHandler getParcel() {
        return dataHandler;
    }

    /**
     * Android locates this through the static CREATOR field when it rebuilds the wrapper from a
     * parcel.
     */
    public static final class DataHandlerCreator implements Parcelable.Creator<WebLoginActivity$DataHandler$$Parcelable> {
        @SuppressWarnings({
                "unchecked",
                "all"
        })
        @Override
        public WebLoginActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new WebLoginActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public WebLoginActivity$DataHandler$$Parcelable[] newArray(int i) {
            return new WebLoginActivity$DataHandler$$Parcelable[i];
        }
    }
}
