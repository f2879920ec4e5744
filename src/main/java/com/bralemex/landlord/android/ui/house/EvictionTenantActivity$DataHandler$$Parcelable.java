/*
 * Wraps an EvictionTenantActivity.DataHandler so it can be written into a Parcel and read back. A
 * leading int marks presence: -1 for null, or 1 followed by the handler's uiConfig written as a
 * Serializable. Reading checks the marker and builds a new DataHandler with only that field
 * restored. CREATOR lets the platform rebuild the wrapper from a Parcel, and getParcel hands the
 * held handler back to Parcels.unwrap.
 */
package com.bralemex.landlord.android.ui.house;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import com.bralemex.landlord.android.ui.base.BaseDataHandler;

public class EvictionTenantActivity$DataHandler$$Parcelable implements Parcelable, org.parceler.ParcelWrapper<EvictionTenantActivity.DataHandler> {
    private EvictionTenantActivity.DataHandler dataHandler;

    public EvictionTenantActivity$DataHandler$$Parcelable(Parcel parcel) {
        // Any marker other than -1 is taken as present, so the marker must be read before the
        // fields.
        dataHandler = parcel.readInt() == -1 ? null : readDataHandler(parcel);
    }

    public EvictionTenantActivity$DataHandler$$Parcelable(EvictionTenantActivity.DataHandler handler) {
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

    /**
     * Must read fields in the same order writeDataHandler writes them; a field added there needs a
     * matching read here.
     */
    private EvictionTenantActivity.DataHandler readDataHandler(Parcel parcel) {
        EvictionTenantActivity.DataHandler handler;
        handler = new EvictionTenantActivity.DataHandler();
        // The cast relies on the stream holding the ObservableField that writeDataHandler stored.
        handler.uiConfig = (ObservableField<BaseDataHandler.UIConfig>)parcel.readSerializable();
        return handler;
    }

    private void writeDataHandler(EvictionTenantActivity.DataHandler handler, Parcel parcel, int flags) {
        parcel.writeSerializable(handler.uiConfig);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public EvictionTenantActivity.DataHandler getParcel() {
        return dataHandler;
    }

    public static final DataHandlerCreator CREATOR = new DataHandlerCreator();

    /**
     * The raw Creator methods delegate to the typed ones below.
     */
    public static final class DataHandlerCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createInstance(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public EvictionTenantActivity$DataHandler$$Parcelable createInstance(Parcel parcel) {
            return new EvictionTenantActivity$DataHandler$$Parcelable(parcel);
        }

        public EvictionTenantActivity$DataHandler$$Parcelable[] createArray(int size) {
            return new EvictionTenantActivity$DataHandler$$Parcelable[size];
        }
    }
}
