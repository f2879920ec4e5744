/*
 * Lets a ConcerningMainActivity.DataHandler travel through an Android Parcel or Bundle.
 * writeToParcel writes a presence marker and then, when a handler exists, its uiConfig as a single
 * Serializable. The Parcel constructor is reached through CREATOR and reads the same marker and
 * value back in the same order. getParcel then hands the rebuilt handler to Parceler's unwrapping.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class ConcerningMainActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<ConcerningMainActivity.DataHandler> {
    /**
     * Android requires a public static CREATOR field to rebuild a Parcelable, so renaming or
     * removing it breaks restoring this wrapper from a Bundle.
     */
    public static final ParcelableCreator CREATOR = new ParcelableCreator();
    private ConcerningMainActivity.DataHandler dataHandler;

    public ConcerningMainActivity$DataHandler$$Parcelable(Parcel parcel) {
        // Only -1 means null; any other marker, normally the 1 written by writeToParcel, must be
        // followed by the handler's data.
        dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public ConcerningMainActivity$DataHandler$$Parcelable(ConcerningMainActivity.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The -1/1 marker lets the Parcel constructor tell a null handler from one with data, so
        // both sides must keep the same marker values.
        if (dataHandler == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            writeDataHandler(dataHandler, parcel, flags);
        }
    }

    private ConcerningMainActivity.DataHandler readDataHandler(Parcel parcel) {
        // Only uiConfig is restored; any other state on the handler keeps whatever a fresh
        // instance starts with. This read must stay in step with writeDataHandler's order.
        ConcerningMainActivity.DataHandler dataHandler = new ConcerningMainActivity.DataHandler();
        dataHandler.uiConfig = (ObservableField) parcel.readSerializable();
        return dataHandler;
    }

    private void writeDataHandler(ConcerningMainActivity.DataHandler dataHandler, Parcel parcel, int i) {
        // The flags argument goes unused. uiConfig is written as one Serializable object, so
        // everything it holds must be serializable, or writeSerializable throws.
        parcel.writeSerializable(dataHandler.uiConfig);
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled content holds no file descriptors.
        return 0;
    }

    @Override
    public ConcerningMainActivity.DataHandler getParcel() {
        return dataHandler;
    }

    static public final class ParcelableCreator implements Parcelable.Creator {

        @Override
        public Object createFromParcel(Parcel parcel) {
            return createParcelable(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public ConcerningMainActivity$DataHandler$$Parcelable createParcelable(Parcel parcel) {
            return new ConcerningMainActivity$DataHandler$$Parcelable(parcel);
        }

        public ConcerningMainActivity$DataHandler$$Parcelable[] createArray(int size) {
            return new ConcerningMainActivity$DataHandler$$Parcelable[size];
        }
    }
}
