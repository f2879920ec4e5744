/*
 * Wraps an UnionpayAddActivity.DataHandler so it can travel in a Parcel, for instance inside a
 * saved-state bundle, and hands it back through getParcel. Writing puts a presence marker, -1 for
 * null and 1 otherwise, then the handler's user and uiConfig fields as Serializable values.
 * Reading checks the marker and, unless it is -1, builds a new handler and fills those two fields
 * in the same order. CREATOR is the static factory Android uses to rebuild the wrapper from a
 * Parcel.
 */
package com.bralemex.landlord.android.ui.personal;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class UnionpayAddActivity$DataHandler$$Parcelable
        implements Parcelable, ParcelWrapper<UnionpayAddActivity.DataHandler> {
    private UnionpayAddActivity.DataHandler dataHandler$$0;

    public static final ParcelableCreator CREATOR = new ParcelableCreator();

    public UnionpayAddActivity$DataHandler$$Parcelable(Parcel parcel$$4) {
        // Any marker other than -1 is taken as present, so this read must mirror writeToParcel
        // exactly.
        dataHandler$$0 = parcel$$4.readInt() == -1 ? null : readDataHandler(parcel$$4);
    }

    private UnionpayAddActivity.DataHandler readDataHandler(Parcel parcel$$0) {
        UnionpayAddActivity.DataHandler dataHandler$$1 = new UnionpayAddActivity.DataHandler();
        // Order must match writeDataHandler, user first and then uiConfig; swapping either side
        // would put each value into the wrong field.
        dataHandler$$1.user = (ObservableField) parcel$$0.readSerializable();
        dataHandler$$1.uiConfig = (ObservableField) parcel$$0.readSerializable();
        return dataHandler$$1;
    }

    public UnionpayAddActivity$DataHandler$$Parcelable(UnionpayAddActivity.DataHandler dataHandler$$1) {
        dataHandler$$0 = dataHandler$$1;
    }

    public void writeToParcel(Parcel parcel$$2, int flags) {
        if (dataHandler$$0 == null) {
            parcel$$2.writeInt(-1);
        } else {
            parcel$$2.writeInt(1);
            writeDataHandler(dataHandler$$0, parcel$$2, flags);
        }
    }

    private void writeDataHandler(UnionpayAddActivity.DataHandler dataHandler$$2, Parcel parcel$$3, int flags) {
        parcel$$3.writeSerializable(dataHandler$$2.user);
        parcel$$3.writeSerializable(dataHandler$$2.uiConfig);
    }

    public int describeContents() {
        // Zero means the contents carry no file descriptors.
        return 0;
    }

    /**
     * Parcels.unwrap calls this, so callers get the handler itself rather than the wrapper.
     */
    public UnionpayAddActivity.DataHandler getParcel() {
        return dataHandler$$0;
    }

    public static final class ParcelableCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel$$5) {
            return create(parcel$$5);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public UnionpayAddActivity$DataHandler$$Parcelable create(Parcel parcel$$5) {
            return new UnionpayAddActivity$DataHandler$$Parcelable(parcel$$5);
        }

        public UnionpayAddActivity$DataHandler$$Parcelable[] createArray(int size) {
            return new UnionpayAddActivity$DataHandler$$Parcelable[size];
        }
    }
}
