/*
 * Lets a MessageDetailsActivity.DataHandler travel through an Android Parcel, using Parceler's
 * ParcelWrapper contract so that Parcels.unwrap can hand the handler back. writeToParcel writes a
 * marker int, -1 for a null handler and 1 otherwise, and then the serialized uiConfig field. The
 * Parcel constructor reads the same marker and rebuilds a new DataHandler from that one field.
 * Reads and writes must stay in the same order, because a Parcel carries no field names.
 */
package com.bralemex.landlord.android.ui.message;

import android.databinding.ObservableField;
import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.ParcelWrapper;

public class MessageDetailsActivity$DataHandler$$Parcelable implements Parcelable, ParcelWrapper<MessageDetailsActivity.DataHandler> {
    /**
     * Android looks up this static field by the name CREATOR when it unparcels, so renaming it
     * breaks restoring.
     */
    public static final MessageDetailsDataHandlerCreator CREATOR = new MessageDetailsDataHandlerCreator();
    private MessageDetailsActivity.DataHandler dataHandler;

    public MessageDetailsActivity$DataHandler$$Parcelable(Parcel parcel$$1) {
        // Any marker other than -1 counts as present, but writeToParcel only ever writes -1 or 1.
        if (parcel$$1.readInt() == -1) {
            this.dataHandler = null;
        } else {
            this.dataHandler = readDataHandler(parcel$$1);
        }
    }

    public MessageDetailsActivity$DataHandler$$Parcelable(MessageDetailsActivity.DataHandler dataHandler) {
        this.dataHandler = dataHandler;
    }

    public void writeToParcel(Parcel parcel$$1, int flags) {
        if (this.dataHandler == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(1);
            writeDataHandler(this.dataHandler, parcel$$1, flags);
        }
    }

    private MessageDetailsActivity.DataHandler readDataHandler(Parcel parcel$$1) {
        MessageDetailsActivity.DataHandler localDataHandler = new MessageDetailsActivity.DataHandler();
        // Only uiConfig is restored, so any other field keeps the value a new DataHandler starts
        // with. The cast is unchecked, so a different Serializable at this position fails here
        // with ClassCastException.
        localDataHandler.uiConfig = ((ObservableField) parcel$$1.readSerializable());
        return localDataHandler;
    }

    private void writeDataHandler(MessageDetailsActivity.DataHandler localDataHandler, Parcel parcel, int flags) {
        // Uses Java serialization, so the ObservableField and everything reachable from it must be
        // serializable, or the write throws.
        parcel.writeSerializable(localDataHandler.uiConfig);
    }

    public int describeContents() {
        return 0;
    }

    public MessageDetailsActivity.DataHandler getParcel() {
        // Returns null when the marker read from the parcel was -1.
        return this.dataHandler;
    }

    public static final class MessageDetailsDataHandlerCreator implements Parcelable.Creator<MessageDetailsActivity$DataHandler$$Parcelable> {
        public MessageDetailsActivity$DataHandler$$Parcelable createFromParcel(Parcel parcel$$1) {
            return new MessageDetailsActivity$DataHandler$$Parcelable(parcel$$1);
        }

        public MessageDetailsActivity$DataHandler$$Parcelable[] newArray(int size) {
            return new MessageDetailsActivity$DataHandler$$Parcelable[size];
        }
    }
}
