/*
 * Wraps an OtherContionActivity.DataHandler so Android can write it into a Parcel and rebuild it,
 * and getParcel returns the wrapped object. writeToParcel writes an int presence marker and then
 * the handler's uiConfig as a Serializable. The Parcel constructor reads the same marker and field
 * in the same order. CREATOR routes each incoming parcel to that constructor.
 */
package com.bralemex.landlord.android.ui.signed;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class OtherContionActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<OtherContionActivity.DataHandler> {
    private OtherContionActivity.DataHandler dataHandler;

    public OtherContionActivity$DataHandler$$Parcelable(Parcel parcel) {
        // A marker of -1 means the handler was null. Any other value means a uiConfig follows, as
        // writeToParcel writes it.
        dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public OtherContionActivity$DataHandler$$Parcelable(OtherContionActivity.DataHandler handler) {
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

    private OtherContionActivity.DataHandler readDataHandler(Parcel parcel) {
        OtherContionActivity.DataHandler handler = new OtherContionActivity.DataHandler();
        // uiConfig is the only field carried across, so this read must mirror the single
        // writeSerializable call in writeDataHandler.
        handler.uiConfig = (ObservableField)parcel.readSerializable();
        return handler;
    }

    private void writeDataHandler(OtherContionActivity.DataHandler handler, Parcel parcel, int flags) {
        parcel.writeSerializable(handler.uiConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OtherContionActivity.DataHandler getParcel() {
        return dataHandler;
    }

    public static final DataHandlerCreator CREATOR = new DataHandlerCreator();

    /**
     * Android looks up the static CREATOR to rebuild instances, and newArray only allocates a
     * typed array of empty slots.
     */
    public static final class DataHandlerCreator implements Parcelable.Creator<OtherContionActivity$DataHandler$$Parcelable> {
        @Override
        public OtherContionActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel) {
            return new OtherContionActivity$DataHandler$$Parcelable(parcel);
        }

        @Override
        public OtherContionActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new OtherContionActivity$DataHandler$$Parcelable[size];
        }
    }
}
